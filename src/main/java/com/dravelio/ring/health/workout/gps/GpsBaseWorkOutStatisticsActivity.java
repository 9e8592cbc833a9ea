/*
 * Shows the statistics of one finished GPS workout, with a map route drawn by a subclass. onCreate
 * reads the record id from the intent, loads the record through WorkoutRepository and fills the
 * title, cycling layout, heart-rate zone bar, heart-rate chart, basic figures and step charts,
 * then runs the goal check last. createIntent picks the Google map or AMap subclass, and
 * loadTrackPoints passes the stored route to that subclass's showTrack. The boolean extra
 * "extra_data_from_history" is read in several places: it sets where back leads, which history
 * icon shows and whether the goal-reached dialog may appear. Distance, pace and stride switch to
 * imperial units when UnitSystemSettings.isImperial() is true.
 */
package com.dravelio.ring.health.workout.gps;

import android.content.Context;
import android.content.Intent;
import android.graphics.DashPathEffect;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.crrepa.ble.conn.type.CRPGoalsType;
import com.dravelio.frame.base.BaseVbActivity;
import com.dravelio.ring.MainActivity;
import com.dravelio.ring.bioRingo.R;
import com.dravelio.ring.common.component.segmentedbar.formatter.SegmentBarProxy;
import com.dravelio.ring.common.db.entity.WorkOutRecordsEntity;
import com.dravelio.ring.databinding.ActivityGpsWorkoutStatisticsBinding;
import com.dravelio.ring.health.sleep.SleepTimeCalculator;
import com.dravelio.ring.health.workout.WorkOutRecordsActivity;
import com.dravelio.ring.health.workout.WorkOutTrainingType;

import app.repository.WorkoutRepository;
import app.profile.UnitSystemSettings;
import app.fitness.JsonUtils;
import app.fitness.PaceFormatter;
import app.fitness.RouteFileStorage;
import app.heartrate.ChartUtils;
import app.workout.WorkoutUtils;
import util.NumberFormatter;
import app.util.UnitConverter;
import logging.Logger;
import actionbar.ActionBarHelper;
import dialog.GoalReachedDialog;

import java.util.List;

public abstract class GpsBaseWorkOutStatisticsActivity extends BaseVbActivity<ActivityGpsWorkoutStatisticsBinding> {
    /**
     * Record shown on this screen; it stays null until onCreate finds a record for the intent's
     * id, and loadTrackPoints needs it set.
     */
    WorkOutRecordsEntity workOutRecord = null;

    @Override
    protected void initBinding() {
        Logger.log(" GpsBaseWorkOutStatisticsActivity initBinding");
        setActionBar();
    }

    @Override
    protected void loadData() {

    }

    /**
     * Implemented by the map-specific subclass; it receives the route points read by
     * loadTrackPoints.
     */
    public abstract void showTrack(List<TrainingLocationPoint> points);

    protected void loadTrackPoints() {
        // The route is read from the file whose path the loaded record stores.
        List<TrainingLocationPoint> trainingLocationPointList = RouteFileStorage.readRoutePoints(workOutRecord.getFilePath());
        showTrack(trainingLocationPointList);
    }


    /**
     * The extra keys here must match the strings read by getRecordId, onBackPressed, setActionBar
     * and showCompletionDialog.
     */
    public static Intent createIntent(Context context, int id, int mapType, boolean isDataFromHistory) {
        Intent intent;
        // Only mapType 1 selects the Google map screen; any other value, including 0 or negative
        // numbers, opens the AMap screen.
        if (mapType == 1) { //google map
            intent = new Intent(context, GpsGoogleMapWorkoutStatisticsActivity.class);
        } else {
            intent = new Intent(context, GpsAMapWorkoutStatisticsActivity.class);
        }
        intent.putExtra("extra_id", id);
        intent.putExtra("TRAINING_MAP_TYPE", mapType);
        intent.putExtra("extra_data_from_history", isDataFromHistory);
        return intent;
    }

    @Override
    public void onBackPressed() {
        // A missing extra counts as false, so a screen opened without it behaves as a freshly
        // finished workout.
        boolean isDataFromHistory = getIntent().getBooleanExtra("extra_data_from_history", false);
        if (!isDataFromHistory) {
            // For a freshly finished workout, back opens the main screen and finishes this one
            // rather than popping the back stack.
            startActivity(MainActivity.createIntent(GpsBaseWorkOutStatisticsActivity.this));
            finish();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setStatusBarColor(ContextCompat.getColor(this, R.color.main_bg_ff));
        binding.flMap.setViewGroup(binding.toolbarLayout);
        WorkoutRepository trainingManager = new WorkoutRepository();
        // getRecordId gives -1 when the extra is absent, which is expected to find no record.
        int trainingId = getRecordId();
        workOutRecord = trainingManager.findById(trainingId);
        // With no record the screen stays unfilled; every show step below dereferences the record,
        // so they must stay behind this check.
        if (workOutRecord == null) {
            return;
        }
        showTitle(workOutRecord);
        updateCyclingLayout(workOutRecord);
        showHeartRateZone(workOutRecord);
        showHeartRate(workOutRecord);
        showBasicStats(workOutRecord);
        showStepStats(workOutRecord);
        // The goal check runs after all views are filled, so any dialog appears over a complete
        // screen.
        checkGoal(workOutRecord);
    }

    /**
     * Walks WorkOutTrainingType.values() and uses the matching index into R.array.training_names,
     * so the string array must list names in the same order as the enum constants; with no match
     * the title is left unchanged.
     */
    protected void showTitle(WorkOutRecordsEntity workOutRecord) {
        String[] trainingNameStringArray = getResources().getStringArray(R.array.training_names);
        WorkOutTrainingType[] trainingType = WorkOutTrainingType.values();
        for (int i = 0; i < trainingType.length; i++) {
            if (workOutRecord.getTrainingType() == trainingType[i].getValue()) {
                binding.tvTitle.setText(trainingNameStringArray[i]);
            }
        }
    }

    @Override
    protected void setActionBar() {
        ActionBarHelper actionBarHelper = new ActionBarHelper(binding.appbar);
        actionBarHelper.bind(binding.toolbar, binding.flMap);
        setSupportActionBar(binding.toolbar);

        // Records not opened from history get the ic_data icon; both cases open the record list
        // when tapped.
        boolean isDataFromHistory = getIntent().getBooleanExtra("extra_data_from_history", false);
        if (!isDataFromHistory) {
            binding.ivHistory.setImageResource(R.drawable.ic_data);
        }
        binding.ivHistory.setOnClickListener(this::openHistory);
        binding.ivTitleBack.setOnClickListener(this::onBackClick);

    }

    private void openHistory(View v) {
        startActivity(WorkOutRecordsActivity.newIntent(this));
    }

    private int getRecordId() {
        Intent intent = getIntent();
        return intent.getIntExtra("extra_id", -1);
    }

    /**
     * Each goal type divides the achieved amount by the goal, scales by 100 and truncates; 100 or
     * more shows the dialog. For example a distance of 4000 with a goal of 4000 gives 100. The
     * goalValue > 0 test keeps each division off zero, and a null goal type does nothing.
     */
    private void checkGoal(WorkOutRecordsEntity record) {

        if (record.getGoalType() == null) {
        } else if (record.getGoalType().intValue() == CRPGoalsType.DISTANCE.getValue()
                && record.getGoalValue() > 0) {
            int completionRate = (int) (record.getDistance() / record.getGoalValue() * 100);
            if (completionRate >= 100) {
                showCompletionDialog();
            }
        } else if (record.getGoalType().intValue() == CRPGoalsType.TIME.getValue() && record.getGoalValue() > 0) {
            int completionRate = (int) (record.getTrainingSeconds() / record.getGoalValue() * 100);
            if (completionRate >= 100) {
                showCompletionDialog();
            }
        } else if (record.getGoalType().intValue() == CRPGoalsType.CALORIES.getValue() && record.getGoalValue() > 0) {
            int completionRate = (int) (record.getCalories() / record.getGoalValue() * 100);
            if (completionRate >= 100) {
                showCompletionDialog();
            }
        } else if (record.getGoalType().intValue() == CRPGoalsType.PACE.getValue() && record.getGoalValue() > 0) {
            // Pace is a lower-is-better goal, so it gets its own check instead of the ratio test.
            checkPaceGoal(record);
        }
    }

    /**
     * The three summary figures are set even when no samples exist; the chart and the start/end
     * times are filled only when the sample list is non-empty.
     */
    private void showHeartRate(WorkOutRecordsEntity workOutRecord) {
        WorkoutUtils.setValueOrBlank(binding.tvHeartRateHighest, workOutRecord.getMaxHr());
        WorkoutUtils.setValueOrBlank(binding.tvHeartRateLowest, workOutRecord.getMinHr());
        WorkoutUtils.setValueOrBlank(binding.tvAverageHr, workOutRecord.getHeartRate());

        // The record keeps heart-rate samples as a JSON array string, parsed here into floats.
        List<Float> heartRateList = JsonUtils.fromJsonArray(workOutRecord.getHrList(), Float[].class);
        if (heartRateList.isEmpty()) {
            return;
        }
        binding.chartHeartRate.initChart(0);
        binding.chartHeartRate.enableLeftAxis();
        binding.chartHeartRate.getAxisLeft().setDrawLabels(false);
        binding.chartHeartRate.initXAxis();
        binding.chartHeartRate.getXAxis().setDrawAxisLine(false);

        // The axis gets 10% headroom above the maximum and 10% room below the minimum, e.g. maxHr
        // 150 gives 165 and minHr 80 gives 72.
        binding.chartHeartRate.setMaxValue(workOutRecord.getMaxHr() + workOutRecord.getMaxHr() * 0.1f);
        binding.chartHeartRate.getAxisLeft().setAxisMinimum(workOutRecord.getMinHr() - workOutRecord.getMinHr() * 0.1f);

        int heartRateColor = ContextCompat.getColor(GpsBaseWorkOutStatisticsActivity.this, R.color.heart_rate_main);
        binding.chartHeartRate.drawAverageLine(heartRateColor, workOutRecord.getHeartRate());
        Drawable fadeDrawable = ContextCompat.getDrawable(GpsBaseWorkOutStatisticsActivity.this, R.drawable.fade_heart_rate_chart);
        binding.chartHeartRate.setLineData(heartRateList, fadeDrawable, heartRateColor, 2f);

        binding.tvStart.setText(WorkoutUtils.formatTrainingStartTime(this, workOutRecord.getStartDate()));
        binding.tvEnd.setText(WorkoutUtils.formatTrainingEndTime(this, workOutRecord.getEndDate()));
    }

    /**
     * Sums minutes of the five heart-rate zones and uses that total both for the hour/minute
     * labels and for the segment bar's edges and colours.
     */
    private void showHeartRateZone(WorkOutRecordsEntity workOutRecord) {
        binding.customHeartRateRange.setRangeData(workOutRecord);
        int totalHeartRateMinute = workOutRecord.getLightMinutes()
                + workOutRecord.getWeightMinutes()
                + workOutRecord.getAerobicMinutes()
                + workOutRecord.getAnaerobicMinutes()
                + workOutRecord.getMaxMinutes();

        // A zero total shows blanks instead of "0"; the segment bar is still built with the zero
        // total.
        if (totalHeartRateMinute > 0) {
            SleepTimeCalculator.showSleepTime(binding.tvHeartRateHour, binding.tvHeartRateMinute, totalHeartRateMinute);
        } else {
            binding.tvHeartRateHour.setText(R.string.data_blank);
            binding.tvHeartRateMinute.setText(R.string.data_blank);
        }

        int[] workoutBarColors = ChartUtils.getWorkoutBarColors(this, workOutRecord, totalHeartRateMinute);
        float[] workoutBarEdges = ChartUtils.getWorkoutBarEdges(workOutRecord, totalHeartRateMinute);
        SegmentBarProxy segmentBarProxy = new SegmentBarProxy();
        segmentBarProxy.createBarView(binding.sbvHeartRateZone, workoutBarEdges, workoutBarColors);
    }

    /**
     * Derives average metres per second, then its inverse per 1000 m (scaled by 1.6 for imperial),
     * and compares that to the goal converted by WorkoutUtils.convertGoalValue.
     */
    private void checkPaceGoal(WorkOutRecordsEntity record) {
        int selectSecond = WorkoutUtils.convertGoalValue(CRPGoalsType.PACE, (int) record.getGoalValue());
        // Float cast before dividing keeps the fraction; e.g. 3000 / 900 gives 3.33.
        float distance = (float) record.getDistance() / record.getTrainingSeconds();

        float speed = 0;
        if (0 < distance) {
            // Continuing the example, 1000 / 3.33 gives 300.
            speed = 1000 / distance;
            if (UnitSystemSettings.isImperial()) {
                speed = 1.6f * speed;
            }
        }

        float maxProgress = 100f;
        int progress = 0;
        if (0 < speed) {
            // With selectSecond 6 and speed 300: (720 - 300) / 720 * 100 = 58, and since 300 < 360
            // the progress becomes 108, showing the dialog. With speed 400 the result is 44, below
            // 50, so no dialog; in effect the dialog shows when speed is at most selectSecond *
            // 60.
            float percent = ((selectSecond * 60 * 2 - speed) / (selectSecond * 60 * 2) * maxProgress);
            progress = (int) percent;
            if (speed < selectSecond * 60) {
                progress = progress + 50;
            } else if (progress < 0) {
                progress = 0;
            }
        }

        if (progress >= 50) {
            showCompletionDialog();
        }
    }

    /**
     * Distance is shown as distance / 1000 with the km label in metric, or via
     * UnitConverter.toMiles with the miles label in imperial, formatted to at most two decimals.
     */
    private void showBasicStats(WorkOutRecordsEntity workOutRecord) {
        int trainingTimes = workOutRecord.getTrainingSeconds();
        binding.tvTotalTimes.setText(WorkoutUtils.formatDuration(this, trainingTimes));

        int distance = workOutRecord.getDistance();
        double totalDistance;
        if (UnitSystemSettings.isImperial()) {
            totalDistance = UnitConverter.toMiles(distance);
            binding.tvKmUnit.setText(R.string.unit_miles);
        } else {
            totalDistance = distance / 1000d;
            binding.tvKmUnit.setText(R.string.unit_km);
        }

        binding.tvDistanceValue.setText(NumberFormatter.format(totalDistance, "#.##"));

        binding.tvCalories.setText(String.valueOf(workOutRecord.getCalories()));
        // Pace is built from average metres per second, e.g. 5000 over 1500 seconds gives 3.33
        // passed to PaceFormatter.
        String averagePace = PaceFormatter.formatPace((float) distance / trainingTimes, UnitSystemSettings.isImperial());
        binding.tvPace.setText(averagePace);
        binding.tvSteps.setText(String.valueOf(workOutRecord.getStep()));

        WorkoutUtils.setValueOrBlank(binding.tvRate, workOutRecord.getAverageStepFrequency());

        // Both elevation views get the same text because updateCyclingLayout decides which one is
        // visible.
        Float climb = workOutRecord.getClimb();
        if (null == climb) {
            binding.tvElevation.setText(R.string.data_blank);
            binding.tvCycleElevation.setText(R.string.data_blank);
        } else {
            String climbString = NumberFormatter.format(climb.floatValue(), "#.##");
            binding.tvElevation.setText(climbString);
            binding.tvCycleElevation.setText(climbString);
        }
    }

    /**
     * Fills the stride and cadence figures and a dual-axis chart: cadence on the left axis, stride
     * on the right.
     */
    private void showStepStats(WorkOutRecordsEntity workOutRecord) {
        // Unlike tvRate in showBasicStats, this writes the value directly with no blank fallback.
        binding.tvAvgRate.setText(String.valueOf(workOutRecord.getAverageStepFrequency()));
        Float averageStepStride = workOutRecord.getAverageStepStride();
        if (averageStepStride != null) {
            if (UnitSystemSettings.isImperial()) {
                // Stride is converted with UnitConverter.toFeet for imperial and shown raw
                // otherwise, both to at most two decimals.
                String averageStepStrideFeet = NumberFormatter.format(UnitConverter.toFeet(averageStepStride.floatValue()), "#.##");
                binding.tvAvgStride.setText(averageStepStrideFeet);
            } else {
                String averageStepStrideFormat = NumberFormatter.format(averageStepStride.floatValue(), "#.##");
                binding.tvAvgStride.setText(averageStepStrideFormat);
            }
        } else {
            binding.tvAvgStride.setText(R.string.data_blank);
        }

        binding.tvStepStart.setText(WorkoutUtils.formatTrainingStartTime(this, workOutRecord.getStartDate()));
        binding.tvStepEnd.setText(WorkoutUtils.formatTrainingEndTime(this, workOutRecord.getEndDate()));
        if (UnitSystemSettings.isImperial()) {
            binding.tvStrideUnit.setText(R.string.gps_training_finish_steps_stride_avg_stride_imperial_unit);
        } else {
            binding.tvStrideUnit.setText(R.string.gps_training_finish_steps_stride_avg_stride_unit);
        }

        String stepRateListString = workOutRecord.getStepFrequencyList();
        String stepStrideListString = workOutRecord.getStepStrideList();

        // Both series are stored as JSON array strings on the record.
        List<Float> stepRateList = JsonUtils.fromJsonArray(stepRateListString, Float[].class);
        List<Float> stepStrideList = JsonUtils.fromJsonArray(stepStrideListString, Float[].class);

        binding.chartSteps.initChart(5);
        binding.chartSteps.initXAxis();

        // Starting at 0 means an empty list gives an axis maximum of 0 and negative values never
        // raise it.
        float maxValueStepRate = 0f;
        for (int i = 0; i < stepRateList.size(); i++) {
            float value = stepRateList.get(i);
            if (maxValueStepRate < value) {
                maxValueStepRate = value;
            }
        }
        binding.chartSteps.enableLeftAxis();
        binding.chartSteps.getAxisLeft().setDrawZeroLine(false);
        binding.chartSteps.getAxisLeft().setDrawGridLines(true);
        binding.chartSteps.getAxisLeft().setGridLineWidth(1f);
        binding.chartSteps.getAxisLeft().setGridColor(ContextCompat.getColor(this, R.color.global_assist_4));
        // Dashed grid lines alternate 8 px drawn and 10 px gaps.
        binding.chartSteps.getAxisLeft().setGridDashedLine(new DashPathEffect(new float[]{8f, 10f, 8f, 10f}, 0f));
        // Left axis gets 10% headroom, e.g. a peak cadence of 170 gives 187.
        binding.chartSteps.getAxisLeft().setAxisMaximum(maxValueStepRate + maxValueStepRate * 0.1f);
        binding.chartSteps.getAxisLeft().setTextColor(ContextCompat.getColor(this, R.color.global_assist_3));


        float maxValueStride = 0f;
        for (int i = 0; i < stepStrideList.size(); i++) {
            float value = stepStrideList.get(i);
            // The right-axis maximum is measured in feet when imperial, so it matches the stride
            // unit label.
            if (UnitSystemSettings.isImperial()) {
                value = (float) UnitConverter.toFeet(value);
            }

            if (maxValueStride < value) {
                maxValueStride = value;
            }
        }

        binding.chartSteps.enableRightAxis();
        binding.chartSteps.getAxisRight().setDrawZeroLine(false);
        // Right axis gets 20% headroom, e.g. a largest stride of 1.2 gives 1.44.
        binding.chartSteps.getAxisRight().setAxisMaximum(maxValueStride + maxValueStride * 0.2f);
        binding.chartSteps.getAxisRight().setTextColor(ContextCompat.getColor(this, R.color.global_assist_3));

        binding.chartSteps.getXAxis().setDrawAxisLine(false);
        int entryColor = ContextCompat.getColor(this, R.color.gps_workout_main);
        int markerLineColor = ContextCompat.getColor(this, R.color.main);

        binding.chartSteps.setDualLineData(stepRateList, stepStrideList, entryColor, markerLineColor, 2f);
    }

    /**
     * Cycling hides the step chart and bottom step data and shows the cycling elevation; other
     * types show step sections and hide cycling elevation.
     */
    private void updateCyclingLayout(WorkOutRecordsEntity workOutRecord) {
        if (workOutRecord.getTrainingType() == WorkOutTrainingType.GPS_CYCLING.getValue()) {
            binding.llStepChart.setVisibility(View.GONE);
            binding.clBottomData.setVisibility(View.GONE);
            binding.clBottomTitle.setVisibility(View.GONE);
            binding.tvCycleElevation.setVisibility(View.VISIBLE);
            binding.tvCycleElevationTitle.setVisibility(View.VISIBLE);
        } else {
            binding.llStepChart.setVisibility(View.VISIBLE);
            binding.clBottomData.setVisibility(View.VISIBLE);
            binding.clBottomTitle.setVisibility(View.VISIBLE);
            binding.tvCycleElevation.setVisibility(View.VISIBLE);
            binding.tvCycleElevationTitle.setVisibility(View.VISIBLE);
            // These GONE calls come after the VISIBLE calls above, so the final state for
            // non-cycling records is hidden.
            binding.tvCycleElevation.setVisibility(View.GONE);
            binding.tvCycleElevationTitle.setVisibility(View.GONE);
        }
    }

    private void showCompletionDialog() {
        boolean isDataFromHistory = getIntent().getBooleanExtra("extra_data_from_history", false);
        // Records opened from history never show the goal-reached dialog, so it only appears right
        // after a workout.
        if (!isDataFromHistory) {
            GoalReachedDialog dialog = new GoalReachedDialog(this, 1);
            dialog.show();
        }
    }

    private final int requestCode = 100;

    /**
     * The toolbar back icon goes through onBackPressed so it follows the same history-based
     * navigation as the system back key.
     */
    private void onBackClick(View v) {
        onBackPressed();
    }

}
