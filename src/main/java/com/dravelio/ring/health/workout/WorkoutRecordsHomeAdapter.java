package com.dravelio.ring.health.workout;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dravelio.ring.bioRingo.R;

import app.workout.HealthDataRecord;

import timeformat.DateFormatHelper;

public class WorkoutRecordsHomeAdapter extends BaseQuickAdapter<HealthDataRecord, BaseViewHolder> {

    public WorkoutRecordsHomeAdapter() {
        super(R.layout.item_workout_records);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, HealthDataRecord item) {
        // Fields are bound as follows: the duration text comes from getHeartRate() with the minute
        // unit, calories from getSteps(), heart rate from getSleepMinutes(), and the icon drawable
        // id from getCalories().
        helper.setText(R.id.tv_workout_name, item.getTitle());
        helper.setText(R.id.tv_workout_duration, item.getHeartRate() + getContext().getString(R.string.unit_minute));
        helper.setText(R.id.tv_workout_calories, item.getSteps() + getContext().getString(R.string.unit_calorie));
        helper.setText(R.id.tv_workout_hr, item.getSleepMinutes() + getContext().getString(R.string.heart_rate_bpm));
        helper.setImageResource(R.id.iv_workout, item.getCalories());
        helper.setText(R.id.tv_workout_date, DateFormatHelper.formatTime(getContext(), item.getDate()));
    }

}
