/*
 * Shows heart-rate measurements as a grouped list, with a date header per group and one row per
 * reading. Tapping a row opens the statistics screen for that reading's id. The adapter holds no
 * groups until setGroups supplies them. setGroups swaps in the whole list and redraws.
 */
package com.dravelio.ring.health.heartrate;

import android.content.Context;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.donkingliang.groupedadapter.holder.BaseViewHolder;
import com.dravelio.ring.bioRingo.R;
import com.dravelio.ring.common.db.entity.HeartRateEntity;
import com.dravelio.ring.health.BandDataStatisticsActivity;
import com.dravelio.ring.health.HealthGroupInfo;
import com.dravelio.ring.health.RecordsAdapter;

import java.util.ArrayList;

import timeformat.DateFormatHelper;

public class HeartRateMeasureRecordsAdapter extends RecordsAdapter {
    protected ArrayList<HealthGroupInfo<HeartRateEntity>> groups;

    public HeartRateMeasureRecordsAdapter(Context context) {
        super(context);
    }

    @Override
    public int getGroupCount() {
        return groups == null ? 0 : groups.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Needs groups to be set already, since groups is not null-checked here. A group whose
        // reading list is null counts as having zero rows.
        ArrayList<HeartRateEntity> heartRateEntities = groups.get(groupPosition).getHealthInfo();
        return heartRateEntities == null ? 0 : heartRateEntities.size();
    }

    @Override
    public void onBindHeaderViewHolder(BaseViewHolder holder, int groupPosition) {
        holder.setText(R.id.tv_measure_date, groups.get(groupPosition).getDate());
    }

    @Override
    public void onBindFooterViewHolder(BaseViewHolder holder, int groupPosition) {

    }

    @Override
    public void onBindChildViewHolder(BaseViewHolder holder, int groupPosition, int childPosition) {
        super.onBindChildViewHolder(holder, groupPosition, childPosition);
        // Reads the same group list that getGroupCount and getChildrenCount sized, so the
        // positions stay in range only while groups stays unchanged between counting and binding.
        HeartRateEntity entity = groups.get(groupPosition).getHealthInfo().get(childPosition);
        holder.setText(R.id.tv_item_measure_data, String.valueOf(entity.getHeartRate()));
        holder.setText(R.id.tv_item_data_unit, R.string.heart_rate_bpm);
        holder.setTextColor(R.id.tv_item_measure_data, ContextCompat.getColor(mContext, R.color.heart_rate_main));
        holder.setText(R.id.tv_item_measure_time, DateFormatHelper.formatTime(mContext, entity.getDate()));
        // The lambda captures this row's entity. When a recycled view is bound again, its listener
        // is replaced with one for the new row.
        holder.itemView.setOnClickListener(v -> openStatistics(entity, v));
    }

    private void openStatistics(HeartRateEntity entity, View view) {
        // The Long id is narrowed with intValue, so an id above Integer.MAX_VALUE would wrap to a
        // different number.
        mContext.startActivity(BandDataStatisticsActivity.newIntentWithId(mContext,
                entity.getId().intValue(),
                7,
                true));
    }


    /**
     * Keeps the caller's list reference itself. Later changes to that list show up on the next
     * rebind, and notifyDataChanged forces a redraw now.
     */
    public void setGroups(ArrayList<HealthGroupInfo<HeartRateEntity>> groups) {
        this.groups = groups;
        notifyDataChanged();
    }

}
