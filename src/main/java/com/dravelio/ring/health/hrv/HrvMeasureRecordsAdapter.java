/*
 * Grouped list adapter for HRV records. Each HealthGroupInfo is one header showing its date
 * string, with one child row per HrvEntity showing the value, unit, colour and time. setGroups
 * replaces the data and refreshes the list, and tapping a row opens BandDataStatisticsActivity for
 * that record's id.
 */
package com.dravelio.ring.health.hrv;

import android.content.Context;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.donkingliang.groupedadapter.holder.BaseViewHolder;
import com.dravelio.ring.bioRingo.R;
import com.dravelio.ring.common.db.entity.HrvEntity;
import com.dravelio.ring.health.BandDataStatisticsActivity;
import com.dravelio.ring.health.HealthGroupInfo;
import com.dravelio.ring.health.RecordsAdapter;

import java.util.ArrayList;

import timeformat.DateFormatHelper;

public class HrvMeasureRecordsAdapter extends RecordsAdapter {
    /**
     * Null until setGroups runs. getGroupCount reports 0 in that state, so no header or child is
     * bound.
     */
    protected ArrayList<HealthGroupInfo<HrvEntity>> groups;

    private void openStatistics(HrvEntity HrvEntity, View view) {
        // The record id is narrowed to int for the intent.
        mContext.startActivity(BandDataStatisticsActivity.newIntentWithId(mContext, HrvEntity.getId().intValue(),
                10, true));
    }

    @Override
    public void onBindFooterViewHolder(BaseViewHolder holder, int groupPosition) {

    }

    @Override
    public void onBindHeaderViewHolder(BaseViewHolder holder, int groupPosition) {
        String date = groups.get(groupPosition).getDate();
        holder.setText(R.id.tv_measure_date, date);
    }

    @Override
    public void onBindChildViewHolder(
            BaseViewHolder holder, int groupPosition, int childPosition) {
        // Base binding runs first, so the values set below take precedence for these views.
        super.onBindChildViewHolder(holder, groupPosition, childPosition);
        HrvEntity HrvEntity = groups.get(groupPosition).getHealthInfo().get(childPosition);
        holder.setText(R.id.tv_item_measure_data, String.valueOf(HrvEntity.getHrv()));
        holder.setText(R.id.tv_item_data_unit, R.string.unit_hrv);
        holder.setTextColor(R.id.tv_item_measure_data, ContextCompat.getColor(mContext, R.color.hrv_main));
        holder.setText(R.id.tv_item_measure_time, DateFormatHelper.formatTime(mContext, HrvEntity.getDate()));
        // The listener captures this row's entity, and each bind sets a new listener, so a
        // recycled holder opens the right record.
        holder.itemView.setOnClickListener(view -> openStatistics(HrvEntity, view));
    }

    public void setGroups(ArrayList<HealthGroupInfo<HrvEntity>> groups) {
        this.groups = groups;
        notifyDataChanged();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        ArrayList<HrvEntity> healthInfo = groups.get(groupPosition).getHealthInfo();
        // A group with no child list counts as empty.
        return healthInfo == null ? 0 : healthInfo.size();
    }

    @Override
    public int getGroupCount() {
        return groups == null ? 0 : groups.size();
    }

    public HrvMeasureRecordsAdapter(Context context) {
        super(context);
    }
}
