/*
 * Binds the date-grouped workout records built by WorkOutRecordsActivity into a grouped list. Each
 * header shows its group's date and each child row shows one workout. Row values come from
 * HealthDataRecord fields used under other names, so this class and WorkOutRecordsActivity must
 * agree on the mapping. Tapping a row opens the GPS statistics screen for GPS training types and
 * the band statistics screen for all others.
 */
package com.dravelio.ring.health.workout;

import android.content.Context;
import android.view.View;

import com.donkingliang.groupedadapter.holder.BaseViewHolder;
import com.dravelio.ring.bioRingo.R;
import com.dravelio.ring.health.BandDataStatisticsActivity;
import com.dravelio.ring.health.HealthGroupInfo;
import com.dravelio.ring.health.RecordsAdapter;
import com.dravelio.ring.health.workout.gps.GpsBaseWorkOutStatisticsActivity;

import timeformat.DateFormatHelper;
import app.workout.HealthDataRecord;

import java.util.ArrayList;

public class WorkOutRecordsAdapter extends RecordsAdapter {
	/**
	 * Stays null until setGroups is called; getGroupCount treats null as zero groups.
	 */
	protected ArrayList<HealthGroupInfo<HealthDataRecord>> measureGroups;

	public WorkOutRecordsAdapter(Context context) {
		super(context);
	}

	@Override
	public void onBindHeaderViewHolder(BaseViewHolder holder, int groupPosition) {
		holder.setText(R.id.tv_measure_date, measureGroups.get(groupPosition).getDate());
	}

	@Override
	public int getChildLayout(int viewType) {
		return R.layout.item_workout_records;
	}

	@Override
	public void onBindChildViewHolder(BaseViewHolder holder, int groupPosition, int childPosition) {
		// Lets the base records adapter bind first, then fills the workout-specific views.
		super.onBindChildViewHolder(holder, groupPosition, childPosition);
		HealthDataRecord healthDataRecord = measureGroups.get(groupPosition).getHealthInfo().get(childPosition);
		holder.setText(R.id.tv_workout_name, healthDataRecord.getTitle());
		// 时间 分钟
		holder.setText(R.id.tv_workout_duration, healthDataRecord.getHeartRate() + mContext.getString(R.string.unit_minute));
		// 卡路里
		holder.setText(R.id.tv_workout_calories, healthDataRecord.getSteps() + mContext.getString(R.string.unit_calorie));
		// 心率 bpm
		holder.setText(R.id.tv_workout_hr, healthDataRecord.getSleepMinutes() + mContext.getString(R.string.heart_rate_bpm));
		// icon
		holder.setImageResource(R.id.iv_workout, healthDataRecord.getCalories());
		// 时间
		holder.setText(R.id.tv_workout_date, DateFormatHelper.formatTime(mContext, healthDataRecord.getDate()));
		// A fresh listener is set on every bind, replacing the one left by the holder's previous
		// record.
		holder.get(R.id.rl_records)
				.setOnClickListener(view -> {
					onWorkoutClick(healthDataRecord, view);
				});
	}

	/**
	 * The distance field holds the training type and decides the branch, and the duration field
	 * holds the record id passed to either screen. Only the GPS screen also receives pace, which
	 * was filled from the stored type or the locale.
	 */
	private void onWorkoutClick(HealthDataRecord healthDataRecord, View view) {
		if (WorkOutTrainingType.isGpsWorkOut(healthDataRecord.getDistance())) {
			mContext.startActivity(
					GpsBaseWorkOutStatisticsActivity.createIntent(mContext, healthDataRecord.getDuration(), healthDataRecord.getPace(), true)
			);
		} else {
			mContext.startActivity(
					BandDataStatisticsActivity.newIntentWithTrainingType(mContext, healthDataRecord.getDuration(), healthDataRecord.getDistance(), 12, true)
			);
		}
	}

	@Override
	public void onBindFooterViewHolder(BaseViewHolder holder, int groupPosition) {

	}

	@Override
	public int getGroupCount() {
		return measureGroups == null ? 0 : measureGroups.size();
	}

	@Override
	public int getChildrenCount(int groupIndex) {
		// groupIndex must be within measureGroups; only a null child list is treated as zero.
		ArrayList<HealthDataRecord> healthDataRecords = measureGroups.get(groupIndex).getHealthInfo();
		return healthDataRecords == null ? 0 : healthDataRecords.size();
	}

	/**
	 * Replaces the whole group list by reference and refreshes every row.
	 */
	public void setGroups(ArrayList<HealthGroupInfo<HealthDataRecord>> groups) {
		measureGroups = groups;
		notifyDataChanged();
	}
}
