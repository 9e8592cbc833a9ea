/*
 * Shows one period of ring activity data: a step bar chart with a draggable handle for scrubbing
 * through bars, the summary values for distance, calories, duration and steps, a seven-item
 * goal-achievement grid with concentric progress rings, a same-group step comparison chart and a
 * list of workout records. The date being shown comes from the "extra_date" argument, and
 * subclasses supply the chart range, axis formatter, the Calendar field a bar index maps to, and
 * whether the view covers more than one day. loadData wires the view models and the app-wide event
 * LiveData to the views, and refreshPage reloads everything that depends on that date. While the
 * handle is dragged the values for the bar under it are shown, and three seconds after the drag
 * ends a timer restores the values of selectedActivity.
 */
package com.dravelio.ring.health.activity;

import android.app.Application;
import android.os.Bundle;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.dravelio.frame.base.BaseDbFragment;
import com.dravelio.ring.RingApplication;
import com.dravelio.ring.bioRingo.R;
import com.dravelio.ring.common.component.HandleView;
import com.dravelio.ring.common.component.recyclerview.RecycleItemDivider;
import com.dravelio.ring.common.db.entity.ActivityEntity;
import com.dravelio.ring.common.db.entity.TimingStepsEntity;
import com.dravelio.ring.databinding.FragmentActivityTopStatisticsBinding;
import com.dravelio.ring.health.BandDataStatisticsActivity;
import com.dravelio.ring.health.workout.WorkOutTrainingType;
import com.dravelio.ring.health.workout.WorkoutRecordsHomeAdapter;
import com.dravelio.ring.health.workout.gps.GpsBaseWorkOutStatisticsActivity;

import app.profile.GenderHelper;
import app.profile.GoalManager;
import app.profile.UnitSystemSettings;
import app.fitness.DistanceFormatter;
import app.fitness.DrawableUtils;
import app.repository.ActivityRepository;
import app.ring.sync.ConcentricProgressHelper;
import app.workout.HealthDataRecord;

import activity.card.StepLevelCalculator;

import util.DateUtils;
import utils.DensityUtils;
import util.NumberFormatter;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;

import formatter.WeekValueFormatter;

import chart.ChartStyler;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import logging.Logger;

@SuppressWarnings("rawtypes")
public abstract class ActivityBaseTopStatisticsFragment extends BaseDbFragment<FragmentActivityTopStatisticsBinding> {

    /**
     * Drives the step chart and supplies the activity entity for the shown period; loadData
     * dereferences it, so it has to be non-null before loadData runs.
     */
    ActivityBaseTopStatisticsViewModel topStatisticsViewModel;
    /**
     * Supplies the goal records, workout records and weekly total text; it is created in
     * initViewModel and loaded again on each refreshPage.
     */
    ActivityDetailStatisticsViewModel detailStatisticsViewModel;
    /**
     * Holds the goal-achievement items, whose last item is the one that live activity and goal
     * updates rewrite.
     */
    ActivityRecordsAdapter recordsAdapter = new ActivityRecordsAdapter();
    /**
     * Most recent entity from the view model's observer, restored when the post-drag timer fires;
     * until then it is null and the values show blanks.
     */
    protected ActivityEntity selectedActivity;
    /**
     * Pending three-second restore timer, disposed when a new drag starts or the view is
     * destroyed.
     */
    protected Disposable refreshDisposable;
    /**
     * X index of the bar currently highlighted by dragging, or -1 for none, so a drag over the
     * same bar is not processed again.
     */
    protected int highlightedIndex = -1;
    protected ChartStyler chartHelper = new ChartStyler();

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_activity_top_statistics;
    }

    @Override
    protected void initBinding() {
        Logger.log("initBinding " + this.getClass());
        initHandleView();
        setupStepsChart();
        showActivityValues(selectedActivity);
        updateUnits(selectedActivity, this.isNotDayChart());
        setupEffectiveActivityChart();
        setupRecordsList();
        showDateText();
    }

    protected void initHandleView() {
        binding.stepHandleView.setHandleView(R.drawable.handle_sleep);
        binding.stepHandleView.setHandleLine(R.drawable.line_handle_sleep);
        DrawableUtils.setTintFromColorRes(binding.stepHandleView.getIvHandle(), R.color.main_bg_ff);
        binding.stepHandleView.setHandleBack(ContextCompat.getColor(requireContext(), R.color.main_bg_f7));
        int[] colorsAssist1 = requireContext().getResources().getIntArray(R.array.steps_assist_1);
        DrawableUtils.setGradientBackground(binding.stepHandleView.getIvHandleLine(), colorsAssist1);
        // Drag start cancels the pending restore, each move highlights the bar under the handle,
        // and drag completion starts the three-second timer that puts the period values back.
        binding.stepHandleView.setOnHandleDrawChangeListener(new HandleView.HandleViewListener() {
            @Override
            public void onDragChange(int left, int right) {
                Logger.log("onDragChange: left = " + left + ",right = " + right);
                // The listener has to move the handle itself; the reported positions are only
                // applied here.
                binding.stepHandleView.setHandlePosition(left, right);
                ActivityBaseTopStatisticsFragment.this.showScrollHighlight(left, right);
            }

            @Override
            public void onCompleted() {
                ActivityBaseTopStatisticsFragment.this.startRefreshTimer();
            }

            @Override
            public void onStarted() {
                ActivityBaseTopStatisticsFragment.this.cancelRefreshTimer();
            }
        });
    }

    @Override
    protected void initViewModel() {
        super.initViewModel();
        Logger.log("initViewModel " + this.getClass());
        // Built directly against the application context rather than obtained per fragment, so a
        // fresh instance exists for each initViewModel call.
        detailStatisticsViewModel = new ActivityDetailStatisticsViewModel((Application) RingApplication.getAppContext());
    }

    @Override
    protected void loadData() {
        // Binding the view model before the observers are registered lets layout expressions read
        // it as soon as LiveData values arrive.
        binding.setViewModel(topStatisticsViewModel);
        Logger.log("initBinding " + this.getClass());

        topStatisticsViewModel.getActivityEntity().observe(this, activity -> {
            showActivityValues(activity);
            updateUnits(activity, this.isNotDayChart());
            // Saved after rendering so the drag-restore timer can show this entity again later.
            selectedActivity = activity;
        });

        // Step timings from the ring reload the chart only when they are for the shown date; see
        // onTimingStepsUpdated.
        RingApplication.eventViewModel.timingSteps.observe(getViewLifecycleOwner(), this::onTimingStepsUpdated);


        topStatisticsViewModel.loadChartData(
                getDate()
        );

        binding.setDetailStatisticsViewModel(detailStatisticsViewModel);

        detailStatisticsViewModel.getRecordsInfo().observe(getViewLifecycleOwner(), this::showRecentGoals);
        detailStatisticsViewModel.getTotalText().observe(getViewLifecycleOwner(), s -> binding.tvWeekEffectiveDescription.setText(getString(R.string.activity_week_volume_description, s)));
        detailStatisticsViewModel.getWorkoutRecords().observe(getViewLifecycleOwner(), this::showWorkoutRecords);

        // Live activity, unit and goal events update the views already drawn instead of reloading
        // the whole page.
        RingApplication.eventViewModel.activityLiveData.observe(getViewLifecycleOwner(), this::onActivityUpdated);
        RingApplication.eventViewModel.unitSystemEvent.observe(getViewLifecycleOwner(), this::onDistanceUnitChanged);
        RingApplication.eventViewModel.goalUpdated.observe(getViewLifecycleOwner(), this::onGoalsChanged);

        // Kicks off the record, workout and chart loads whose results reach the observers
        // registered above.
        refreshPage();

        // Any change of the selected date scrolls the content back to the top; the date value
        // itself is not used.
        RingApplication.eventViewModel.selectedDate.observe(getViewLifecycleOwner(), this::scrollToTop);
    }

    @Override
    public void onDestroyView() {
        Logger.log("onDestroyView " + this.getClass());
        super.onDestroyView();
        // Disposing here stops a pending tick from touching the binding and context after the view
        // is gone.
        cancelRefreshTimer();
    }

    /**
     * 拖动结束3秒后恢复显示当前数据
     */
    protected void startRefreshTimer() {
        // Emits once after three seconds and delivers the tick on the main thread, because
        // onRefreshTick updates views.
        refreshDisposable = Observable.timer(3L, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(along -> onRefreshTick(along));

    }

    private void onRefreshTick(Long along) throws Exception {
        showActivityValues(selectedActivity);
        updateUnits(selectedActivity, this.isNotDayChart());
        showDateText();
        // Moves the left handle position to -20 dp converted to pixels and the right one to 0,
        // then clears the chart highlight and the index so the next drag re-highlights even the
        // bar that was last shown.
        binding.stepHandleView.setHandlePosition(
                DensityUtils.dpToPx(requireContext(), -20.0F), 0);
        binding.stepsStatisticsChart.highlightValue(null);
        highlightedIndex = -1;
    }

    private void onTimingStepsUpdated(TimingStepsEntity timingSteps) {
        // Requires a non-null timing record whose date falls on the same day as getDate; timings
        // for other days are ignored.
        if (timingSteps != null && DateUtils.isSameDay(this.getDate(), timingSteps.getDate())) {
            topStatisticsViewModel.loadChartData(getDate());
        }
    }

    private void onActivityUpdated(ActivityEntity activity) {
        // The last record is taken to be the one for the live data, so with no records there is
        // nothing to update.
        if (recordsAdapter.getItemCount() <= 0) return;
        if (!DateUtils.isSameDay(activity.getDate(), this.getDate())) {
            return;
        }
        // Only steps, calories and duration are copied; the goals on the item stay as they were.
        ActivityRecordsInfo item = recordsAdapter.getItem(recordsAdapter.getItemCount() - 1);
        item.setSteps(activity.getSteps());
        item.setCalories(activity.getCalories());
        item.setDuration(activity.getTime());
        recordsAdapter.notifyItemChanged(recordsAdapter.getItemCount() - 1);
        // The progress rings are redrawn only when this item is the one currently selected in the
        // grid.
        if (item.isChecked()) {
            showRecordProgress(item);
        }
    }

    private void onGoalsChanged(Boolean goalsChanged) {
        // Goals from GoalManager are applied only to the last record; earlier records keep the
        // goals they were loaded with.
        if (recordsAdapter.getItemCount() <= 0) return;
        ActivityRecordsInfo item = recordsAdapter.getItem(recordsAdapter.getItemCount() - 1);
        item.setGoalSteps(GoalManager.getGoalSteps());
        item.setGoalDuration(GoalManager.getGoalDuration());
        item.setGoalCalories(GoalManager.getGoalCalories());
        recordsAdapter.notifyItemChanged(recordsAdapter.getItemCount() - 1);
        if (item.isChecked()) {
            showRecordProgress(item);
        }
    }

    private void onDistanceUnitChanged(Integer unit) {
        updateUnits(selectedActivity, this.isNotDayChart());
    }

    private void scrollToTop(Date date) {
        binding.nsvContent.scrollTo(0, 0);
    }

    private void cancelRefreshTimer() {
        // Before any drag there is no timer to dispose; a disposed timer stays referenced and
        // disposing it again has no effect.
        if (refreshDisposable == null) {
            return;
        }
        refreshDisposable.dispose();
    }

    /**
     * Rebuilds the comparison chart synchronously from the repository, then asks the detail view
     * model for the records, workouts and chart of the same date; the results arrive through the
     * observers set up in loadData.
     */
    public void refreshPage() {
        setupSameGroupChart();
        detailStatisticsViewModel.loadRecords(this.getDate());
        detailStatisticsViewModel.loadWorkouts(this.getDate());
        detailStatisticsViewModel.loadChart(this.getDate());
    }

    /**
     * Stores the date under the same "extra_date" key that getDate reads back.
     */
    public void setArguments(Date date) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("extra_date", date);
        setArguments(bundle);
    }

    /**
     * Falls back to the current time when there are no arguments or no date in them, so every
     * caller gets a non-null date.
     */
    protected Date getDate() {
        if (getArguments() == null) {
            return new Date();
        }
        Date date = (Date) getArguments().getSerializable("extra_date");
        if (date == null) {
            date = new Date();
        }
        return date;
    }

    /**
     * 扫描图形时展示数据内容
     */
    protected void showScrollHighlight(int left, int right) {
        // Uses the midpoint of the two handle positions as the touch x; for left 100 and right 140
        // the chart is probed at x 120, with y fixed at 1.
        int target = (left + right) / 2;
        Highlight highlight = binding.stepsStatisticsChart.getHighlightByTouchPoint(target, 1);
        if (highlight == null) return;
        int highlightedDay = (int) highlight.getX();
        // Repeated drag events over the same bar are dropped, so the repository lookup in
        // showHighlightedDay runs once per bar change.
        if (highlightedDay == highlightedIndex) return;
        binding.stepsStatisticsChart.highlightValue(highlight);
        showHighlightedDay(highlightedDay);
        // Only multi-day charts change the date label while scrubbing; a day chart keeps its date
        // text.
        if (this.isNotDayChart()) {
            this.updateSelectedDate(highlightedDay);
        }
        highlightedIndex = highlightedDay;
    }

    /**
     * 显示图形中选中的数据内容
     */
    protected void showHighlightedDay(int index) {
        // The bar index is zero-based and the Calendar field is one-based, so index 4 with a
        // day-of-month field gives the 5th of the month of getDate, keeping the other fields of
        // that date.
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(this.getDate());
        calendar.set(this.getCalendarOffsetField(), index + 1);
        Date selectedDate = calendar.getTime();
        ActivityEntity item = ActivityRepository.getInstance().getByDay(selectedDate);
        showActivityValues(item);
        // A single highlighted bar is one day, so plain units are used even on a multi-day chart.
        updateUnits(item, false);
    }

    protected void setupStepsChart() {
        chartHelper.setupAxes(
                binding.stepsStatisticsChart,
                this.getChartMinValue(),
                this.getChartMaxValue(),
                this.getYAxisFormatter()
        );
        chartHelper.setGridColors(
                binding.stepsStatisticsChart,
                R.color.global_assist_4,
                R.color.global_assist_3
        );
        chartHelper.setBarColors(
                binding.stepsStatisticsChart,
                R.color.steps_main,
                R.color.global_assist_3
        );
        binding.stepsStatisticsChart.refresh();
    }

    /**
     * Lower bound of the step chart's value axis, given to chartHelper.setupAxes.
     */
    protected abstract int getChartMinValue();

    /**
     * Upper bound of the step chart's value axis.
     */
    protected abstract int getChartMaxValue();

    /**
     * Formats the labels of the step chart's value axis.
     */
    protected abstract ValueFormatter getYAxisFormatter();

    /**
     * Calendar field that a bar index, plus one, is written into to get the date of that bar in
     * showHighlightedDay and updateSelectedDate.
     */
    protected abstract int getCalendarOffsetField();

    /**
     * True for charts spanning several days; it switches the units to per-day forms and lets
     * scrubbing update the date label.
     */
    protected abstract boolean isNotDayChart();

    /**
     * Writes the period's date text; called on setup and when the drag-restore timer fires.
     */
    protected abstract void showDateText();

    public void updateUnits(ActivityEntity item, boolean isWeekly) {
        // A null entity is treated as distance 0; the distance is passed along with the unit
        // system so DistanceFormatter can pick the unit string for that amount.
        int distance = (item != null) ? item.getDistance().intValue() : 0;
        int unitStringRes = DistanceFormatter.getUnitStringRes(distance, UnitSystemSettings.getUnitSystem());
        // The per-day forms join the unit and the "everyday" string with a slash for steps and
        // distance, while calories and duration use their own per-day strings.
        if (isWeekly) {
            binding.tvStepsUnit.setText(getString(R.string.unit_step) + "/" + getString(R.string.unit_everyday));
            binding.tvDistanceUnit.setText(getString(unitStringRes) + "/" + getString(R.string.unit_everyday));
            binding.tvKcalUnit.setText(R.string.activity_unit_kcal_day);
            binding.tvDurationUnit.setText(R.string.activity_unit_min_day);
        } else {
            binding.tvStepsUnit.setText(R.string.unit_step);
            binding.tvDistanceUnit.setText(unitStringRes);
            binding.tvKcalUnit.setText(R.string.unit_calorie);
            binding.tvDurationUnit.setText(R.string.unit_minute);
        }
    }

    public void showActivityValues(ActivityEntity item) {
        // Each value falls back to the blank placeholder when it is missing or not above zero, and
        // a null entity blanks all four.
        if (item != null) {
            Logger.log("updateSelectedActivityData : " + item.getDate());
            int distanceInMeters = item.getDistance().intValue();
            int unitSystem = UnitSystemSettings.getUnitSystem();
            // Null steps count as 0 and so display as the blank placeholder.
            int steps = item.getSteps() == null ? 0 : item.getSteps();
            if (distanceInMeters > 0) {
                String distanceText = DistanceFormatter.formatDistance(distanceInMeters, unitSystem);
                binding.tvDistanceValue.setText(distanceText);
            } else {
                binding.tvDistanceValue.setText(R.string.data_blank);
            }
            if (item.getCalories() != null && item.getCalories() > 0) {
                // Calories are formatted with the "0" pattern from NumberFormatter.
                String caloriesText = NumberFormatter.formatDecimal(item.getCalories(), "0");
                binding.tvKcalValue.setText(caloriesText);
            } else {
                binding.tvKcalValue.setText(R.string.data_blank);
            }
            if (item.getTime() != null && item.getTime() > 0) {
                String durationText = NumberFormatter.formatDuration(item.getTime());
                binding.tvDurationValue.setText(durationText);
            } else {
                binding.tvDurationValue.setText(R.string.data_blank);
            }
            if (steps > 0) {
                binding.tvStepsValue.setText(String.valueOf(steps));
            } else {
                binding.tvStepsValue.setText(R.string.data_blank);
            }
        } else {
            binding.tvDistanceValue.setText(R.string.data_blank);
            binding.tvKcalValue.setText(R.string.data_blank);
            binding.tvDurationValue.setText(R.string.data_blank);
            binding.tvStepsValue.setText(R.string.data_blank);
        }
    }

    private void updateSelectedDate(int position) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(this.getDate());
        // Same index-to-date mapping as showHighlightedDay, here only formatted with the app's
        // date format into the date label.
        calendar.set(this.getCalendarOffsetField(), position + 1);
        Date selectedDate = calendar.getTime();

        String format = getString(R.string.global_date_format);
        binding.tvDate.setText(DateUtils.formatDate(selectedDate, format));
    }

    private void setupEffectiveActivityChart() {
        // Seven bars, labelled by WeekValueFormatter along the x axis.
        binding.effectiveActivityChart.setup(7);
        binding.effectiveActivityChart.setXAxisValueFormatter(new WeekValueFormatter(requireActivity()));
        binding.effectiveActivityChart.setXAxisLineColor(R.color.global_assist_11);
        binding.effectiveActivityChart.setXAxisLineWidth(1);
        int textColor = ContextCompat.getColor(requireActivity(), R.color.global_assist_2);
        binding.effectiveActivityChart.getXAxis().setTextColor(textColor);
    }

    private void setupRecordsList() {
        // Seven columns, so up to seven records fit one row.
        binding.rcvLastSevenGoals.setLayoutManager(new GridLayoutManager(requireActivity(), 7));
        binding.rcvLastSevenGoals.setAdapter(recordsAdapter);
        SimpleItemAnimator itemAnimator = (SimpleItemAnimator) binding.rcvLastSevenGoals.getItemAnimator();
        if (itemAnimator != null) {
            // Turning off change animations keeps the many notifyItemChanged calls on selection
            // from cross-fading each cell.
            itemAnimator.setSupportsChangeAnimations(false);
        }
        recordsAdapter.setOnItemClickListener(this::onRecordSelected);
    }

    private void setupSameGroupChart() {
        // Seven bars with a fixed maximum of 28 and no x-axis labels.
        binding.stepSameGroupComparedChart.setup(7);
        binding.stepSameGroupComparedChart.setMaxValue(28.0F);
        binding.stepSameGroupComparedChart.setXAxisLineColor(R.color.global_assist_11);
        binding.stepSameGroupComparedChart.setXAxisLineWidth(1);
        binding.stepSameGroupComparedChart.getXAxis().setDrawLabels(false);

        // The percentage starts as "--%" and is replaced only when the shown date has an activity
        // entity.
        binding.tvStepComparedPercentage.setText(getString(R.string.activity_compare_other_people_run_content, "--%"));
        String male = getString(R.string.unit_full_male);
        String gender = getString(
                R.string.activity_compare_male_users_content,
                GenderHelper.getGenderValue() == 0 ? getString(R.string.unit_full_female) : male
        );
        binding.tvSameAgeGender.setText(gender);

        ActivityEntity item = ActivityRepository.getInstance().getByDay(this.getDate());
        // With no entity for the date the chart is drawn with an empty list so stale bars are
        // removed.
        if (item == null) {
            drawComparisonChart(new ArrayList<>());
        } else {
            showSameGroupComparison(item);
        }
    }

    /**
     * 选中达成情况总览功能，
     *
     * @param adapter  数据
     * @param position 选中位置
     */
    private void onRecordSelected(BaseQuickAdapter adapter, View view, int position) {
        // The clicked record's rings are drawn first, then every item is rewritten so only the
        // clicked position stays checked.
        showRecordProgress((ActivityRecordsInfo) adapter.getItem(position));
        for (int i = 0; i < adapter.getItemCount(); i++) {
            ActivityRecordsInfo record = (ActivityRecordsInfo) adapter.getData().get(i);
            record.setChecked(i == position);
            adapter.notifyItemChanged(i);
        }
    }

    private void showRecentGoals(ActivityRecordsInfo[] items) {
        // Replaces the whole list; an empty array clears the grid and leaves the rings as they
        // were.
        recordsAdapter.setNewInstance(Arrays.asList(items));

        if (recordsAdapter.getItemCount() <= 0) return;

        // The last record is shown by default and scrolled into view.
        showRecordProgress(recordsAdapter.getItem(recordsAdapter.getItemCount() - 1));
        binding.rcvLastSevenGoals.scrollToPosition(recordsAdapter.getItemCount() - 1);
    }

    private void showRecordProgress(ActivityRecordsInfo record) {
        // Each ring value is a percentage of its goal; 6000 steps against a goal of 8000 gives
        // 75.0, and the int values are widened to float first so the division keeps its fraction.
        float stepsProgress = (1f * record.getSteps() / record.getGoalSteps()) * 100;
        float caloriesProgress = (record.getCalories() / record.getGoalCalories()) * 100;
        float durationProgress = (1f * record.getDuration() / record.getGoalDuration()) * 100;
        ConcentricProgressHelper.setConcentricProgressSimple(binding.goalProgressView, stepsProgress, caloriesProgress, durationProgress, true);

        // A value of zero shows the blank placeholder instead of 0, while the goal labels below
        // always show the goal with its unit.
        if (record.getSteps() == 0) {
            binding.included.tvSteps.setText(R.string.data_blank);
        } else {
            binding.included.tvSteps.setText(String.valueOf(record.getSteps()));
        }
        if (record.getCalories() == 0.0f) {
            binding.included.tvCalories.setText(R.string.data_blank);
        } else {
            binding.included.tvCalories.setText(NumberFormatter.formatDecimal(record.getCalories(), "0"));
        }
        if (record.getDuration() == 0) {
            binding.included.tvDuration.setText(R.string.data_blank);
        } else {
            binding.included.tvDuration.setText(NumberFormatter.formatDuration(record.getDuration()));
        }
        binding.included.tvStepsGoal.setText(record.getGoalSteps() + " " + getString(R.string.unit_step));
        binding.included.tvCaloriesGoal.setText(record.getGoalCalories() + " " + getString(R.string.unit_calorie));
        binding.included.tvDurationGoal.setText(record.getGoalDuration() + " " + getString(R.string.unit_minute));
    }


    private void showSameGroupComparison(ActivityEntity item) {
        // Null steps count as 0 both for the level and for the percentage text.
        int level = StepLevelCalculator.getLevel(item.getSteps() == null ? 0 : item.getSteps());
        String progress = StepLevelCalculator.formatProgress(item.getSteps() == null ? 0 : item.getSteps());
        // The chart always gets the full list of level sizes, and the bar at the computed level is
        // then highlighted.
        drawComparisonChart(StepLevelCalculator.getLevelSizes());
        binding.stepSameGroupComparedChart.setHighLightValue(level);

        binding.tvStepComparedPercentage.setText(
                getString(R.string.activity_compare_other_people_run_content, progress + "%")
        );
    }

    /**
     * All bars share one compared color and the default color; an empty list draws no bars.
     */
    private void drawComparisonChart(List<Float> proportions) {
        int comparedColor = ContextCompat.getColor(requireActivity(), R.color.global_assist_11_66);
        int defColor = ContextCompat.getColor(requireActivity(), R.color.global_assist_11);
        int[] comparedColors = new int[]{comparedColor};
        binding.stepSameGroupComparedChart.setBarData(false, comparedColors, defColor, 0.25f, proportions);
    }

    private void showWorkoutRecords(List<HealthDataRecord> items) {
        // A new adapter, layout manager and divider are created on every update of the records.
        WorkoutRecordsHomeAdapter adapter = new WorkoutRecordsHomeAdapter();
        int dividerColor = ContextCompat.getColor(requireActivity(), R.color.global_assist_3);
        RecycleItemDivider itemDecoration = new RecycleItemDivider(requireActivity(), 1, 1, dividerColor);
        binding.rcvWorkoutRecords.addItemDecoration(itemDecoration);
        binding.rcvWorkoutRecords.setLayoutManager(new LinearLayoutManager(requireActivity()) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        binding.rcvWorkoutRecords.setAdapter(adapter);
        adapter.setNewInstance(items);
        adapter.setOnItemClickListener(this::onWorkoutRecordClick);

        int size = items.size();
        int duration = 0;
        int kcal = 0;
        for (int i = 0; i < items.size(); i++) {
            kcal += items.get(i).getSteps();
            duration += items.get(i).getHeartRate();
        }
        binding.tvWorkoutRecordsTimes.setText(String.valueOf(size));
        binding.tvWorkoutRecordsDuration.setText(String.valueOf(duration));
        binding.tvWorkoutRecordsKcal.setText(String.valueOf(kcal));
        // Each total that ends at zero, as with an empty list, shows the blank placeholder instead
        // of 0.
        if (kcal == 0) {
            binding.tvWorkoutRecordsKcal.setText(R.string.data_blank);
        }
        if (duration == 0) {
            binding.tvWorkoutRecordsDuration.setText(R.string.data_blank);
        }
        if (size == 0) {
            binding.tvWorkoutRecordsTimes.setText(R.string.data_blank);
        }
    }

    private void onWorkoutRecordClick(BaseQuickAdapter adapter, View view, int position) {
        HealthDataRecord item = (HealthDataRecord) adapter.getItem(position);
        // The record's distance decides which statistics screen opens: the GPS workout screen gets
        // duration and pace, the other screen gets duration, distance and the constant 12.
        if (WorkOutTrainingType.isGpsWorkOut(item.getDistance())) {
            requireActivity().startActivity(GpsBaseWorkOutStatisticsActivity.createIntent(
                    requireActivity(), item.getDuration(), item.getPace(), true
            ));
        } else {
            requireActivity().startActivity(BandDataStatisticsActivity.newIntentWithTrainingType(
                    requireActivity(), item.getDuration(), item.getDistance(),
                    12, true
            ));
        }
    }
}
