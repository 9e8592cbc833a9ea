/*
 * Adds a date label to card holders: updateTime hides tv_date when the date is null, otherwise
 * shows it and has HomeDateView write the formatted date into it.
 */
package com.dravelio.ring.health;

import android.content.Context;
import android.widget.TextView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dravelio.ring.bioRingo.R;

import app.ring.sync.HomeDateView;

import java.util.Date;

public abstract class TimedViewHolder extends BaseHealthViewHolder {

    public TimedViewHolder(Context context, BaseViewHolder holder) {
        super(context, holder);
    }

    protected void updateTime(Date date) {
        if (date == null) {
            holder.setGone(R.id.tv_date, true);
        } else {
            holder.setVisible(R.id.tv_date, true);
            TextView homeDate = holder.getView(R.id.tv_date);
            HomeDateView.setHomeDateText(context, homeDate, date);
        }
    }
}
