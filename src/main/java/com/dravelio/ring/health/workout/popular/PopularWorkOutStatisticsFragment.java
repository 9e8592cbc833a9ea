/*
 * Shows one saved workout record. loadData reads an id from the fragment arguments, loads the
 * record, then fills the heart-rate zone bar, the statistic tiles and the heart-rate chart. The
 * tiles are not written to fixed views. bindEntity first picks a layout, which points the TextView
 * fields at binding views or sets them to null. The bind* methods then write through those fields
 * and skip any that are null, so the layout must be chosen before any of them run. When the record
 * has a goal, the metric that matches it fills pbGoal. Reaching the target opens GoalReachedDialog
 * unless the record was opened from history.
 */
package com.dravelio.ring.health.workout.popular;

import android.annotation.SuppressLint;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import app.fitness.JsonUtils;
import app.fitness.PaceFormatter;
import app.fitness.RouteFileStorage;
import app.heartrate.ChartUtils;
import app.profile.UnitSystemSettings;
import app.repository.WorkoutRepository;
import app.workout.WorkoutUtils;

import com.crrepa.ble.conn.type.CRPGoalsType;
import com.dravelio.frame.base.BaseVbFragment;
import com.dravelio.ring.bioRingo.R;
import com.dravelio.ring.common.component.segmentedbar.formatter.SegmentBarProxy;
import com.dravelio.ring.common.db.entity.WorkOutRecordsEntity;
import com.dravelio.ring.databinding.FragmentPopularWorkoutStatisticsDataBinding;
import com.dravelio.ring.health.sleep.SleepTimeCalculator;
import com.dravelio.ring.health.workout.WorkOutDataType;
import com.dravelio.ring.health.workout.WorkOutTrainingType;

import util.NumberFormatter;
import app.util.UnitConverter;

import logging.Logger;

import dialog.GoalReachedDialog;

import java.util.List;

public class PopularWorkOutStatisticsFragment extends BaseVbFragment<FragmentPopularWorkoutStatisticsDataBinding> {
    /**
     * Read once in the constructor. Every unit choice and conversion in this fragment uses this
     * value, so changing the setting while the fragment exists has no effect on it.
     */
    private final boolean imperialUnits;
    WorkoutRepository recordLoader = new WorkoutRepository();
    TextView timeUnitView;
    TextView mainValueView;
    TextView stepUnitView;
    TextView paceUnitView;
    TextView stepText;
    TextView distanceUnitView;
    TextView calorieUnitView;
    TextView heartRateUnitView;
    TextView paceValueView;
    TextView caloriesView;
    TextView heartRateView;
    TextView timeView;
    TextView titleView;
    TextView timeTitleView;

    public PopularWorkOutStatisticsFragment() {
        imperialUnits = UnitSystemSettings.isImperial();
    }

    /**
     * Called by each goal-progress check once its threshold is met. Records opened from history
     * never show the dialog.
     */
    private void showGoalDialogIfNeeded() {
        if (isFromHistory()) {
            return;
        }
        new GoalReachedDialog(requireActivity(), 2).show();
    }


    @Override
    protected void initBinding() {
        setupViews();
        setupListeners();
    }

    /**
     * The id is stored as an int and widened to long. Without arguments the id is -1.
     */
    private long readExtraId() {
        if (getArguments() != null) {
            return getArguments().getInt("extra_id");
        }
        return -1;
    }

    @Override
    protected void initViewModel() {

    }

    private void setupViews() {
    }

    private void setupListeners() {
    }


    /**
     * Base mapping for records without a goal. pbGoal is hidden and tvGoalValue is reused as the
     * distance unit, so bindDistance overwrites the text formatGoal put there. Every field except
     * timeUnitView gets a view, which later layout methods may reassign.
     */
    private void bindFullViews() {
        binding.pbGoal.setVisibility(View.GONE);
        mainValueView = binding.tvMainValue;
        distanceUnitView = binding.tvGoalValue;
        timeView = binding.tvCountTime;
        timeUnitView = null;
        caloriesView = binding.tvWorkoutDataOneValue;
        calorieUnitView = binding.tvWorkoutDataOneUnit;
        paceValueView = binding.tvWorkoutDataTwoValue;
        paceUnitView = binding.tvWorkoutDataTwoUnit;
        stepText = binding.tvWorkoutDataThreeValue;
        stepUnitView = binding.tvWorkoutDataThreeUnit;
        heartRateView = binding.tvWorkoutDataFourValue;
        heartRateUnitView = binding.tvWorkoutDataFourUnit;
    }

    /**
     * Same mapping as the no-goal case, except pbGoal is shown and distanceUnitView is null. With
     * that null, tvGoalValue keeps the "/goal" text from formatGoal instead of being overwritten
     * with the distance unit.
     */
    private void bindGoalViews() {
        binding.pbGoal.setVisibility(View.VISIBLE);
        mainValueView = binding.tvMainValue;
        distanceUnitView = null;
        timeView = binding.tvCountTime;
        timeUnitView = null;
        caloriesView = binding.tvWorkoutDataOneValue;
        calorieUnitView = binding.tvWorkoutDataOneUnit;
        paceValueView = binding.tvWorkoutDataTwoValue;
        paceUnitView = binding.tvWorkoutDataTwoUnit;
        stepText = binding.tvWorkoutDataThreeValue;
        stepUnitView = binding.tvWorkoutDataThreeUnit;
        heartRateView = binding.tvWorkoutDataFourValue;
        heartRateUnitView = binding.tvWorkoutDataFourUnit;
    }

    /**
     * Used for workouts without pace and distance. The pace column is hidden and tvMainValue shows
     * the duration. mainValueView is nulled so bindDistance writes nothing. tvCountTime is made
     * INVISIBLE rather than GONE, so it still takes up its space.
     */
    private void setupFourColumnLayout() {
        binding.glStatisticsData.setColumnCount(4);
        binding.layoutWorkoutDataTwo.setVisibility(View.GONE);
        binding.tvCountTime.setVisibility(View.INVISIBLE);
        binding.tvGoalValue.setVisibility(View.GONE);
        mainValueView = null;
        distanceUnitView = null;
        timeView = binding.tvMainValue;
        timeUnitView = null;
    }

    /**
     * Also hides the third column. stepText still points at that column, so bindSteps writes into
     * a hidden view.
     */
    private void setupNoStepLayout() {
        setupFourColumnLayout();
        binding.layoutWorkoutDataThree.setVisibility(View.GONE);
    }

    /**
     * Moves the goal metric into tvMainValue and moves distance into the slot it left. PACE:
     * distance goes to the second column with a title, and pace goes to the main value. CALORIES:
     * the same, using the first column. TIME: distance goes under tvCountTime with tvDistanceUnit
     * shown, and the duration takes the main value. DISTANCE has no case, so distance stays in the
     * main value as bindGoalViews left it.
     */
    private void setupAllDataLayout(CRPGoalsType goalType) {
        binding.glStatisticsData.setColumnCount(2);
        switch (goalType) {
            case PACE:
                // Setting titleView here is what makes bindDistance label this column and give
                // mainValueView the distance icon.
                mainValueView = binding.tvWorkoutDataTwoValue;
                distanceUnitView = binding.tvWorkoutDataTwoUnit;
                titleView = binding.tvWorkoutDataTwoTitle;
                paceUnitView = null;
                paceValueView = binding.tvMainValue;
                break;
            case CALORIES:
                mainValueView = binding.tvWorkoutDataOneValue;
                distanceUnitView = binding.tvWorkoutDataOneUnit;
                titleView = binding.tvWorkoutDataOneTitle;
                caloriesView = binding.tvMainValue;
                calorieUnitView = null;
                break;
            case TIME:
                mainValueView = binding.tvCountTime;
                binding.tvDistanceUnit.setVisibility(View.VISIBLE);
                distanceUnitView = binding.tvDistanceUnit;
                timeView = binding.tvMainValue;
                break;
        }
    }

    /**
     * Only TIME and CALORIES reassign a view to tvMainValue. mainValueView is nulled for every
     * goal type, so distance is never shown in this layout.
     */
    private void setupNoPaceLayout(CRPGoalsType goalType) {
        binding.layoutWorkoutDataTwo.setVisibility(View.GONE);
        binding.glStatisticsData.setColumnCount(4);
        mainValueView = null;
        switch (goalType) {
            case TIME:
                timeView = binding.tvMainValue;
                binding.tvCountTime.setVisibility(View.INVISIBLE);
                break;
            case CALORIES:
                binding.layoutWorkoutDataOne.setVisibility(View.GONE);
                caloriesView = binding.tvMainValue;
                calorieUnitView = null;
                break;
        }
    }

    /**
     * With a CALORIES goal, the duration moves into the first column. timeTitleView being set
     * makes bindTime add a title and an icon there, while calories take the main value.
     */
    private void setupNoStepsLayout(CRPGoalsType goalType) {
        binding.layoutWorkoutDataTwo.setVisibility(View.GONE);
        binding.layoutWorkoutDataThree.setVisibility(View.GONE);
        binding.glStatisticsData.setColumnCount(4);
        mainValueView = null;
        switch (goalType) {
            case TIME:
                timeView = binding.tvMainValue;
                binding.tvCountTime.setVisibility(View.INVISIBLE);
                break;
            case CALORIES:
                timeView = binding.tvWorkoutDataOneValue;
                timeUnitView = binding.tvWorkoutDataOneUnit;
                timeTitleView = binding.tvWorkoutDataOneTitle;
                caloriesView = binding.tvMainValue;
                binding.tvCountTime.setVisibility(View.INVISIBLE);
                calorieUnitView = null;
                break;
        }
    }

    /**
     * Picks the no-goal layout. ALL keeps the full mapping from bindFullViews unchanged.
     */
    private void setupLayoutForType(WorkOutDataType dataType) {
        bindFullViews();
        switch (dataType) {
            case NO_PACE_AND_DISTANCE:
                setupFourColumnLayout();
                break;
            case NO_STEPS_PACE_DISTANCE:
                setupNoStepLayout();
                break;
        }
    }

    /**
     * Goal codes -2, 1, 2 and 3 map to PACE, CALORIES, TIME and DISTANCE; bindEntity also passes 0,
     * which gives NOT_GOALS and the no-goal layout. formatGoal writes tvGoalValue before
     * bindGoalViews, and bindGoalViews stops bindDistance from touching it.
     */
    private void bindGoal(WorkOutDataType type, WorkOutRecordsEntity entity) {
        CRPGoalsType goalType;
        switch (entity.getGoalType()) {
            case -2:
                goalType = CRPGoalsType.PACE;
                break;
            case 1:
                goalType = CRPGoalsType.CALORIES;
                break;
            case 2:
                goalType = CRPGoalsType.TIME;
                break;
            case 3:
                goalType = CRPGoalsType.DISTANCE;
                break;
            default:
                goalType = CRPGoalsType.NOT_GOALS;
                break;
        }
        // The goal text is written before the views are mapped. This is why only the no-goal
        // mapping, which points distanceUnitView at tvGoalValue, can replace it.
        float convertedValue = WorkoutUtils.convertGoalValue(goalType, (int) entity.getGoalValue());
        formatGoal(goalType, convertedValue);
        // A code that maps to no goal falls back to the same layout as a record whose goal code
        // was rejected by bindEntity.
        if (goalType == CRPGoalsType.NOT_GOALS) {
            setupLayoutForType(type);
            return;
        }
        bindGoalViews();
        switch (type) {
            case ALL:
                setupAllDataLayout(goalType);
                break;
            case NO_PACE_AND_DISTANCE:
                setupNoPaceLayout(goalType);
                break;
            case NO_STEPS_PACE_DISTANCE:
                setupNoStepsLayout(goalType);
                break;
        }
    }

    private boolean isFromHistory() {
        if (getArguments() != null) {
            return getArguments().getBoolean("extra_data_from_history");
        }
        return false;
    }

    /**
     * Calories are clamped at 0 and formatted without decimals. The progress check runs only when
     * the goal is calories.
     */
    private void bindCalories(WorkOutRecordsEntity entity) {
        float singleCalories = entity.getCalories();
        if (caloriesView == null) {
            return;
        }
        if (singleCalories < 0) {
            singleCalories = 0;
        }
        caloriesView.setText(NumberFormatter.format(singleCalories, "0"));
        if (calorieUnitView != null) {
            calorieUnitView.setText(R.string.unit_calorie);
        }
        if (entity.getGoalType() != null && entity.getGoalType() == CRPGoalsType.CALORIES.getValue()) {
            // Truncated percentage. For example, 150 calories against a goal of 300 gives 50, and
            // the dialog is triggered at 100 or more.
            int v = (int) (singleCalories / entity.getGoalValue() * 100F);
            binding.pbGoal.setProgress(v);
            if (v>=100){
                showGoalDialogIfNeeded();
            }

        }
    }

    /**
     * The three summary values are always set. The chart and its start and end times are set only
     * when the record's heart-rate list parses to a non-empty list. Otherwise the chart is hidden.
     */
    private void bindHeartRateChart(WorkOutRecordsEntity entity) {
        WorkoutUtils.setValueOrBlank(binding.tvHeartRateHighest, entity.getMaxHr());
        WorkoutUtils.setValueOrBlank(binding.tvHeartRateLowest, entity.getMinHr());
        WorkoutUtils.setValueOrBlank(binding.tvAverageHr, entity.getHeartRate());
        List<Float> values = JsonUtils.fromJsonArray(entity.getHrList(), Float[].class);
        if (values.isEmpty()) {
            binding.chartHeartRate.setVisibility(View.GONE);
            return;
        }
        binding.chartHeartRate.initChart(0);
        binding.chartHeartRate.enableLeftAxis();
        binding.chartHeartRate.getAxisLeft().setDrawLabels(false);
        binding.chartHeartRate.initXAxis();
        binding.chartHeartRate.getXAxis().setDrawAxisLine(false);
        // Adds 10% headroom above the maximum and 10% below the minimum. For example, max 150 and
        // min 60 give an axis from 54 to 165.
        binding.chartHeartRate.setMaxValue(entity.getMaxHr() + entity.getMaxHr() * 0.1F);
        binding.chartHeartRate.getAxisLeft().setAxisMinimum(entity.getMinHr() - entity.getMinHr() * 0.1F);
        int color = ContextCompat.getColor(requireActivity(), R.color.heart_rate_main);
        binding.chartHeartRate.drawAverageLine(color, entity.getHeartRate());
        Drawable chartFade = ContextCompat.getDrawable(requireActivity(), R.drawable.fade_heart_rate_chart);
        binding.chartHeartRate.setLineData(values, chartFade, color, 2.0F);
        binding.tvStart.setText(WorkoutUtils.formatTrainingStartTime(requireActivity(), entity.getStartDate()));
        binding.tvEnd.setText(WorkoutUtils.formatTrainingEndTime(requireActivity(), entity.getEndDate()));
    }

    /**
     * Distance is stored in meters. It is shown as km (5230 m becomes 5.23 with "#.##") or
     * converted to miles.
     */
    private void bindDistance(WorkOutRecordsEntity entity) {
        int distance = entity.getDistance();
        double displDistance = imperialUnits ? UnitConverter.metersToMiles(distance) : distance / 1000.0;

        if (entity.getGoalType() != null && entity.getGoalType() == CRPGoalsType.DISTANCE.getValue()) {
            if (entity.getGoalValue() > 0) {
                // Progress is meters divided by the goal value, truncated. For example, 2500
                // against 5000 gives 50. The check is skipped when the goal value is not positive.
                int v = (int) (distance / entity.getGoalValue() * 100F);
                binding.pbGoal.setProgress(v);
                if (v>=100){
                    showGoalDialogIfNeeded();
                }
            }
        }
        if (mainValueView != null) {
            mainValueView.setText(NumberFormatter.format(displDistance, "#.##"));
        }
        if (distanceUnitView != null) {
            if (imperialUnits) {
                distanceUnitView.setText(R.string.unit_miles);
            } else {
                distanceUnitView.setText(R.string.unit_km);
            }
        }
        // titleView is only set by the PACE and CALORIES cases of setupAllDataLayout. Both also
        // set mainValueView, so the icon call has a view to act on.
        if (titleView != null) {
            titleView.setText(R.string.gps_training_goal_setting_distance_title);
            mainValueView.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_workout_popular_distance,
                    0, 0, 0);
        }

    }


    @SuppressLint("SetTextI18n")
    public void formatGoal(CRPGoalsType goalType, float goalValue) {
        String unit;
        // Round half and full marathon goals to their exact distances
        if (imperialUnits) {
            unit = getString(R.string.unit_miles);
            if (goalValue == 13) {
                goalValue = 13.11f;
            }
            if (goalValue == 26) {
                goalValue = 26.22f;
            }
        } else {
            unit = getString(R.string.unit_km);
            if (goalValue == 21) {
                goalValue = 21.0975f;
            }
            if (goalValue == 42) {
                goalValue = 42.195f;
            }
        }
        String targetText = unit;
        if (goalType != CRPGoalsType.NOT_GOALS) {
            switch (goalType) {
                case PACE:
                    targetText = RouteFileStorage.formatPaceText((int) goalValue, 0);
                    break;
                case TIME:
                    targetText = WorkoutUtils.formatDuration(requireActivity(), (int) goalValue * 60);
                    break;
                case CALORIES:
                    targetText = (int) goalValue + getString(R.string.unit_calorie);
                    break;
                case DISTANCE:
                    targetText = NumberFormatter.format(goalValue, "0.00") + unit;
                    break;
            }
            targetText = '/' + targetText;
        }
        setGoalText(targetText);
    }

    /**
     * The total of the five zone minutes drives the hour and minute text and is also passed to
     * ChartUtils to get the bar's colors and edges. A total of 0 shows the blank placeholder in
     * both text views.
     */
    private void bindHeartRateZones(WorkOutRecordsEntity entity) {
        binding.customHeartRateRange.setRangeData(entity);
        int value = entity.getLightMinutes() + entity.getWeightMinutes() + entity.getAerobicMinutes() + entity.getAnaerobicMinutes() + entity.getMaxMinutes();
        if (value > 0) {
            SleepTimeCalculator.showSleepTime(binding.tvHeartRateHour, binding.tvHeartRateMinute, value);
        } else {
            binding.tvHeartRateHour.setText(R.string.data_blank);
            binding.tvHeartRateMinute.setText(R.string.data_blank);
        }
        int[] colors = ChartUtils.getWorkoutBarColors(requireActivity(), entity, value);
        float[] ranges = ChartUtils.getWorkoutBarEdges(entity, value);
        SegmentBarProxy proxy = new SegmentBarProxy();
        proxy.createBarView(binding.sbvHeartRateZone, ranges, colors);
    }

    private void bindHeartRate(WorkOutRecordsEntity entity) {
        if (heartRateView != null) {
            WorkoutUtils.setValueOrBlank(heartRateView, entity.getHeartRate());
        }
        if (heartRateUnitView != null) {
            heartRateUnitView.setText(R.string.heart_rate_bpm);
        }
    }

    private void bindPace(WorkOutRecordsEntity entity) {
        // Meters per second. A zero duration makes this infinity or NaN, and both leave seconds at
        // 0.
        float pace = (float) entity.getDistance() / entity.getTrainingSeconds();
        float seconds = 0;
        if (0 < pace) {
            // Seconds per km. For example, 5000 m in 1500 s is 3.33 m/s, which gives 300 s/km. The
            // imperial case uses a 1.6 factor, giving 480.
            seconds = 1000f / pace;
            if (imperialUnits) {
                seconds *= 1.6f;
            }
        }
        if (entity.getGoalType() != null) {
            if (entity.getGoalType() == CRPGoalsType.PACE.getValue()) {
                float progress = 0;
                if (0 < seconds) {
                    // The bar spans twice the goal pace, so 50 marks the goal
                    int tmpFloat = WorkoutUtils.convertGoalValue(CRPGoalsType.PACE, (int) entity.getGoalValue()) * 60 * 2;
                    Logger.log("seconds: " + seconds);
                    // Example: a converted goal of 5 gives 600. At 300 s the progress is 50. A
                    // faster 240 s gives 60. A slower 660 s goes negative and is clamped to 0. At
                    // least 50 means the goal pace was met.
                    progress = (int) ((tmpFloat - seconds) / tmpFloat * 100);
                    if (progress < 0) {
                        progress = 0;
                    }
                }
                Logger.log("renderPace: " + (int) progress);
                binding.pbGoal.setProgress((int) progress);
                binding.pbGoal.setSecondaryProgress(50);
                if (progress>=50){
                    showGoalDialogIfNeeded();
                }
            }
        }
        // The text is formatted from the meters-per-second value, not from the seconds computed
        // above.
        String paceText = PaceFormatter.formatPace(pace,imperialUnits);
        if (paceValueView != null) {
            paceValueView.setText(paceText);
        }
        if (paceUnitView != null) {
            if (!imperialUnits) {
                paceUnitView.setText(R.string.gps_training_goal_setting_pace_current_unit);
            } else {
                paceUnitView.setText(R.string.gps_training_goal_setting_pace_current_mi_unit);
            }
        }
    }


    /**
     * Goal codes are passed to bindGoal when they equal PACE's value or fall between 0 and
     * DISTANCE's value. Null or any other code uses the no-goal layout. The bind calls that follow
     * depend on the field mapping made here.
     */
    private void bindEntity(WorkOutRecordsEntity entity) {
        WorkOutDataType dataType = WorkOutTrainingType.getWorkOutDataType(entity.getTrainingType());

        if (entity.getGoalType() != null && (entity.getGoalType() >= 0 || entity.getGoalType() == CRPGoalsType.PACE.getValue()) && entity.getGoalType() <= CRPGoalsType.DISTANCE.getValue()) {
            bindGoal(dataType, entity);
        } else {
            setupLayoutForType(dataType);
        }

        bindTime(entity);

        bindDistance(entity);

        bindPace(entity);

        bindSteps(entity);

        bindCalories(entity);

        bindHeartRate(entity);
    }

    /**
     * The step count is shown as a bare number. Its unit view is cleared instead of labeled.
     */
    private void bindSteps(WorkOutRecordsEntity entity) {
        if (stepText != null) {
            stepText.setText(String.valueOf(entity.getStep()));
        }
        if (stepUnitView != null) {
            stepUnitView.setText("");
        }
    }

    /**
     * timeView is not null-checked. Both base mappings set it, and every layout that reassigns it
     * gives it a view, so a layout must have been applied first.
     */
    private void bindTime(WorkOutRecordsEntity entity) {
        int time = entity.getTrainingSeconds();
        timeView.setText(WorkoutUtils.formatDuration(requireActivity(), time));
        if (timeUnitView != null) {
            timeUnitView.setText("");
        }
        // Only the CALORIES case of setupNoStepsLayout sets timeTitleView, and there it turns the
        // first column into a labeled duration tile.
        if (timeTitleView != null) {
            timeView.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_home_today_workout_records_times,
                    0, 0, 0);
            timeTitleView.setText(R.string.heart_rate_zone_total_time_title);
        }

        if (entity.getGoalType() != null && entity.getGoalType() == CRPGoalsType.TIME.getValue()) {
            // Seconds divided by the goal value, truncated. For example, 1800 against 3600 gives
            // 50.
            int p = (int) (time / entity.getGoalValue() * 100F);
            binding.pbGoal.setProgress(p);
            if (p>=100){
                showGoalDialogIfNeeded();
            }

        }
    }


    public void setGoalText(String goalText) {
        binding.tvGoalValue.setText(goalText);
    }

    /**
     * Nothing is bound when no record is found. Zones are drawn before the tiles, and the chart is
     * drawn last.
     */
    @Override
    protected void loadData() {
        WorkOutRecordsEntity entity = recordLoader.findById(readExtraId());

        if (entity == null)
            return;
        bindHeartRateZones(entity);
        bindEntity(entity);
        bindHeartRateChart(entity);

    }
}
