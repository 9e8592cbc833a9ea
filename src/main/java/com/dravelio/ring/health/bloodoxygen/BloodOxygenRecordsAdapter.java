/*
 * Feeds grouped blood oxygen records to a header-and-child list. Each group becomes a header row
 * with its date text, and each record becomes a child row with its reading, percent unit and time.
 * Tapping a child opens the statistics screen for that record's id.
 */
package com.dravelio.ring.health.bloodoxygen;

import android.content.Context;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.donkingliang.groupedadapter.holder.BaseViewHolder;
import com.dravelio.ring.bioRingo.R;
import com.dravelio.ring.common.db.entity.BloodOxygenEntity;
import com.dravelio.ring.health.BandDataStatisticsActivity;
import com.dravelio.ring.health.HealthGroupInfo;
import com.dravelio.ring.health.RecordsAdapter;

import java.util.ArrayList;

import timeformat.DateFormatHelper;

public class BloodOxygenRecordsAdapter extends RecordsAdapter {
    /**
     * Stays null until setGroups is called, and getGroupCount reports that as zero groups.
     */
    protected ArrayList<HealthGroupInfo<BloodOxygenEntity>> groups;

    public BloodOxygenRecordsAdapter(Context context) {
        super(context);
    }

    @Override
    public int getGroupCount() {
        return groups == null ? 0 : groups.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        ArrayList<BloodOxygenEntity> healthInfo = groups.get(groupPosition).getHealthInfo();
        return healthInfo == null ? 0 : healthInfo.size();
    }

    @Override
    public void onBindChildViewHolder(BaseViewHolder holder, int groupPosition, int childPosition) {
        super.onBindChildViewHolder(holder, groupPosition, childPosition);
        HealthGroupInfo<BloodOxygenEntity> groupInfo = groups.get(groupPosition);
        BloodOxygenEntity entity = groupInfo.getHealthInfo().get(childPosition);
        holder.setText(R.id.tv_item_measure_data, String.valueOf(entity.getBloodOxygen()));
        holder.setTextColor(R.id.tv_item_measure_data, ContextCompat.getColor(mContext, R.color.blood_oxygen_main));
        holder.setText(R.id.tv_item_data_unit, R.string.percent_unit);
        holder.setText(R.id.tv_item_measure_time, DateFormatHelper.formatTime(mContext, entity.getDate()));
        // The listener captures this row's entity, so a recycled row gets a fresh listener on each
        // bind.
        holder.itemView.setOnClickListener(v -> openStatistics(entity, v));
    }

    @Override
    public void onBindFooterViewHolder(BaseViewHolder holder, int groupPosition) {

    }

    @Override
    public void onBindHeaderViewHolder(BaseViewHolder holder, int groupPosition) {
        holder.setText(R.id.tv_measure_date, groups.get(groupPosition).getDate());
    }

    private void openStatistics(BloodOxygenEntity entity, View view) {
        // The Long id is narrowed to int for the intent, and the screen is started from the
        // adapter's context.
        mContext.startActivity(BandDataStatisticsActivity.newIntentWithId(mContext, entity.getId().intValue(),6,true));
    }

    public void setGroups(ArrayList<HealthGroupInfo<BloodOxygenEntity>> groups) {
        this.groups = groups;
        // Refreshes the whole list, since the new groups may differ completely from the old ones.
        notifyDataChanged();
    }
}
