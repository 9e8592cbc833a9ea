package com.dravelio.ring.health.workout;

import android.content.Context;
import android.view.View;

import com.donkingliang.groupedadapter.holder.BaseViewHolder;
import com.dravelio.ring.bioRingo.R;
import com.dravelio.ring.health.BandDataStatisticsActivity;
import com.dravelio.ring.health.HealthGroupInfo;
import com.dravelio.ring.health.RecordsAdapter;
import com.dravelio.ring.health.workout.gps.GpsBaseWorkOutStatisticsActivity;

import formatting.DateFormatHelper;
import app.workout.HealthDataRecord;

import java.util.ArrayList;

/**
 * Binds the date groups built by WorkOutRecordsActivity, reading the reused record fields with the
 * meanings set there.
 */
public class WorkOutRecordsAdapter extends RecordsAdapter {
	protected ArrayList<HealthGroupInfo<HealthDataRecord>> measureGroups;

	public WorkOutRecordsAdapter(Context context) {
		super(context);
	}

	@Override
	public void G(BaseViewHolder holder, int groupPosition) {
		holder.e(R.id.tv_measure_date, measureGroups.get(groupPosition).getDate());
	}

	@Override
	public int k(int viewType) {
		return R.layout.item_workout_records;
	}

	@Override
	public void E(BaseViewHolder holder, int groupPosition, int childPosition) {
		super.E(holder, groupPosition, childPosition);
		HealthDataRecord healthDataRecord = measureGroups.get(groupPosition).getHealthInfo().get(childPosition);
		holder.e(R.id.tv_workout_name, healthDataRecord.getTitle());
		// 时间 分钟
		holder.e(R.id.tv_workout_duration, healthDataRecord.getHeartRate() + g.getString(R.string.unit_minute));
		// 卡路里
		holder.e(R.id.tv_workout_calories, healthDataRecord.getSteps() + g.getString(R.string.unit_calorie));
		// 心率 bpm
		holder.e(R.id.tv_workout_hr, healthDataRecord.getSleepMinutes() + g.getString(R.string.heart_rate_bpm));
		// icon
		holder.c(R.id.iv_workout, healthDataRecord.getCalories());
		// 时间
		holder.e(R.id.tv_workout_date, DateFormatHelper.formatDate(g, healthDataRecord.getDate()));
		holder.a(R.id.rl_records)
				.setOnClickListener(view -> {
					onWorkoutClick(healthDataRecord, view);
				});
	}

	private void onWorkoutClick(HealthDataRecord healthDataRecord, View view) {
		// GPS workouts open the GPS statistics screen with the record id and the pace value. All
		// other types open band statistics with the record id and training type.
		if (WorkOutTrainingType.isGpsWorkOut(healthDataRecord.getDistance())) {
			g.startActivity(
					GpsBaseWorkOutStatisticsActivity.createIntent(g, healthDataRecord.getDuration(), healthDataRecord.getPace(), true)
			);
		} else {
			g.startActivity(
					BandDataStatisticsActivity.newIntentWithTrainingType(g, healthDataRecord.getDuration(), healthDataRecord.getDistance(), 12, true)
			);
		}
	}

	@Override
	public void F(BaseViewHolder holder, int groupPosition) {

	}

	@Override
	public int r() {
		// Returns zero until setGroups is called.
		return measureGroups == null ? 0 : measureGroups.size();
	}

	@Override
	public int n(int groupIndex) {
		ArrayList<HealthDataRecord> healthDataRecords = measureGroups.get(groupIndex).getHealthInfo();
		// A group whose health info is null counts as having no children.
		return healthDataRecords == null ? 0 : healthDataRecords.size();
	}

	/**
	 * Keeps the given list itself rather than a copy.
	 */
	public void setGroups(ArrayList<HealthGroupInfo<HealthDataRecord>> groups) {
		measureGroups = groups;
		D();
	}
}
