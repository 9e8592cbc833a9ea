/*
 * Base grouped list for measurement records: every group gets a date header and no footer, and all
 * child rows share one layout whose background and divider are chosen by the row's place in its
 * group. Subclasses supply the groups, counts and row content.
 */
package com.dravelio.ring.health;

import android.content.Context;

import com.donkingliang.groupedadapter.adapter.GroupedRecyclerViewAdapter;
import com.donkingliang.groupedadapter.holder.BaseViewHolder;
import com.dravelio.ring.bioRingo.R;

public abstract class RecordsAdapter extends GroupedRecyclerViewAdapter {


    @Override
    public void onBindChildViewHolder(final BaseViewHolder holder, final int groupPosition, int childPosition) {
        // A group with one child gets the single-item background and no divider; otherwise the
        // last row gets the bottom background without a divider, the first the top background with
        // one, and middle rows a plain background with one. For three children: row 0 top, row 1
        // plain, row 2 bottom. Subclasses overriding this must call super to keep the styling.
        if (getChildrenCount(groupPosition) - 1 == 0) {
            /*单项*/
            holder.setBackgroundRes(R.id.rl_records, R.drawable.selector_health_band_data_item_bg);
            holder.setVisible(R.id.view_line, false);
        } else if (childPosition == getChildrenCount(groupPosition) - 1) {
            holder.setBackgroundRes(R.id.rl_records, R.drawable.selector_health_band_data_bottom_item_bg);
            holder.setVisible(R.id.view_line, false);
        } else if (childPosition == 0) {
            holder.setBackgroundRes(R.id.rl_records, R.drawable.selector_health_band_data_top_item_bg);
            holder.setVisible(R.id.view_line, true);
        } else {
            holder.setBackgroundRes(R.id.rl_records, R.drawable.selector_pure_white_item_bg);
            holder.setVisible(R.id.view_line, true);
        }
    }

    public RecordsAdapter(Context context) {
        super(context);
    }

    @Override
    public int getChildLayout(int viewType) {
        return R.layout.item_measure_records;
    }

    @Override
    public boolean hasFooter(int groupPosition) {
        return false;
    }

    @Override
    public int getHeaderLayout(int viewType) {
        return R.layout.item_measure_date;
    }

    @Override
    public boolean hasHeader(int groupPosition) {
        return true;
    }

    @Override
    public int getFooterLayout(int viewType) {
        // Never inflated, since hasFooter returns false for every group.
        return -1;
    }


}
