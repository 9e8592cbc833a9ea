/*
 * Feeds the grouped list with stress records. Each group has a header showing its date string, one
 * child row per record, and an empty footer. Child rows show the stress value in the stress
 * colour, hide the unit view, show the measurement time and open a statistics screen when tapped.
 * setGroups replaces the whole data set and triggers a refresh.
 */
package com.dravelio.ring.health.stress;

import android.content.Context;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.donkingliang.groupedadapter.holder.BaseViewHolder;
import com.dravelio.ring.bioRingo.R;
import com.dravelio.ring.common.db.entity.StressEntity;
import com.dravelio.ring.health.BandDataStatisticsActivity;
import com.dravelio.ring.health.HealthGroupInfo;
import com.dravelio.ring.health.RecordsAdapter;

import java.util.ArrayList;

import timeformat.DateFormatHelper;

public class StressMeasureRecordsAdapter extends RecordsAdapter{

    /**
     * Null until setGroups is called; getGroupCount guards against that, but the other callbacks
     * index into it directly.
     */
    protected ArrayList<HealthGroupInfo<StressEntity>> groups;

    public StressMeasureRecordsAdapter(Context context) {
        super(context);
    }

    // group header
    @Override
    public void onBindHeaderViewHolder(BaseViewHolder baseViewHolder, int groupPosition) {
        baseViewHolder.setText(R.id.tv_measure_date, groups.get(groupPosition).getDate());
    }

    // group footer
    @Override
    public void onBindFooterViewHolder(BaseViewHolder baseViewHolder, int groupPosition) {

    }

    public void setGroups(ArrayList<HealthGroupInfo<StressEntity>> groups) {
        this.groups = groups;
        // Refreshes the list so it redraws from the new group list.
        notifyDataChanged();
    }

    // group count
    @Override
    public int getGroupCount() {
        return groups == null ? 0 : groups.size();
    }

    // children count of a group
    @Override
    public int getChildrenCount(int groupPosition) {
        ArrayList<StressEntity> healthInfo = groups.get(groupPosition).getHealthInfo();
        // A group whose record list is null counts as having zero children.
        return healthInfo == null ? 0 : healthInfo.size();
    }

    // child item
    @Override
    public void onBindChildViewHolder(BaseViewHolder holder, int groupPosition, int childPosition) {

        // The base class binds the shared row first; the lines below then set the stress-specific
        // text and colour.
        super.onBindChildViewHolder(holder, groupPosition, childPosition);

        StressEntity record=groups.get(groupPosition).getHealthInfo().get(childPosition);

        holder.setText(R.id.tv_item_measure_data,String.valueOf(record.getStress()));
        holder.setTextColor(R.id.tv_item_measure_data, ContextCompat.getColor(mContext, R.color.stress_main));
        // The unit view is hidden because the stress value is shown without a unit.
        holder.get(R.id.tv_item_data_unit).setVisibility(View.GONE);

        holder.setText(R.id.tv_item_measure_time, DateFormatHelper.formatTime(mContext,record.getDate()));

        holder.itemView.setOnClickListener(view -> openStatistics(record, view));
    }

    private void openStatistics(StressEntity record, View view) {
        Context context = this.mContext;
        // getId() is narrowed to int for the intent; the other two arguments are fixed values.
        context.startActivity(BandDataStatisticsActivity.newIntentWithId(context,record.getId().intValue(),11,true));
    }


}
