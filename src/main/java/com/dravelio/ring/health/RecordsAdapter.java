package com.dravelio.ring.health;

import android.content.Context;

import com.donkingliang.groupedadapter.adapter.GroupedRecyclerViewAdapter;
import com.donkingliang.groupedadapter.holder.BaseViewHolder;
import com.dravelio.ring.bioRingo.R;

public abstract class RecordsAdapter extends GroupedRecyclerViewAdapter {


    @Override
    public void onBindChildViewHolder(final BaseViewHolder holder, final int groupPosition, int childPosition) {
        if (n(groupPosition) - 1 == 0) {
            /*单项*/
            holder.b(R.id.rl_records, R.drawable.selector_health_band_data_item_bg);
            holder.g(R.id.view_line, false);
        } else if (childPosition == n(groupPosition) - 1) {
            holder.b(R.id.rl_records, R.drawable.selector_health_band_data_bottom_item_bg);
            holder.g(R.id.view_line, false);
        } else if (childPosition == 0) {
            holder.b(R.id.rl_records, R.drawable.selector_health_band_data_top_item_bg);
            holder.g(R.id.view_line, true);
        } else {
            holder.b(R.id.rl_records, R.drawable.selector_pure_white_item_bg);
            holder.g(R.id.view_line, true);
        }
    }

    public RecordsAdapter(Context context) {
        super(context);
    }

    @Override
    public int k(int viewType) {
        return R.layout.item_measure_records;
    }

    @Override
    public boolean y(int groupPosition) {
        return false;
    }

    @Override
    public int t(int viewType) {
        return R.layout.item_measure_date;
    }

    @Override
    public boolean z(int groupPosition) {
        return true;
    }

    @Override
    public int p(int viewType) {
        return -1;
    }


}
