/*
 * Shows one day's activity as a bar chart with a draggable handle, four total values with unit
 * labels, and a seven-column grid of goal records with concentric progress rings. loadData binds
 * two view models: the top one delivers an ActivityEntity that onActivityChanged writes out and
 * caches, and the detail one delivers the record list that onRecordsLoaded shows, selecting the
 * last entry. Shared LiveData on RingApplication.eventViewModel pushes live activity and
 * timing-step updates, and each handler drops those for a date other than the fragment's. A drag
 * moves the handle and highlights the bar under it, and three seconds after the drag ends
 * resetHighlight restores the totals from the cached entity. Protected hooks set bar count, value
 * formatter, the day or week mode and the calendar field used for dragged dates.
 */
package com.dravelio.ring.health.activity;

import android.app.Application;
import android.os.Bundle;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.dravelio.frame.base.BaseDbFragment;
import com.dravelio.ring.RingApplication;
import com.dravelio.ring.bioRingo.R;
import com.dravelio.ring.common.component.HandleView;
import com.dravelio.ring.common.db.entity.ActivityEntity;
import com.dravelio.ring.common.db.entity.TimingStepsEntity;
import com.dravelio.ring.databinding.FragmentActivityStatisticsBinding;

import app.repository.StepsRepository;

import util.DateUtils;
import utils.DensityUtils;
import util.NumberFormatter;

import io.reactivex.disposables.Disposable;

import app.profile.UnitSystemSettings;

import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;

import app.fitness.DistanceFormatter;
import app.fitness.DrawableUtils;
import app.fitness.JsonUtils;

import app.ring.sync.ConcentricProgressHelper;

import logging.Logger;

import formatter.StepsValueFormatter;

import chart.ChartStyler;

import io.reactivex.Observable;

import io.reactivex.android.schedulers.AndroidSchedulers;

public class ActivityStatisticsFragment extends BaseDbFragment<FragmentActivityStatisticsBinding> {
    ActivityRecordsAdapter recordsAdapter = new ActivityRecordsAdapter();
    ActivityDetailStatisticsViewModel detailViewModel = null;
    ActivityDayTopStatisticsViewModel topStatisticsViewModel;
    /**
     * -1 means no bar is highlighted; showScrollHighlight compares against it so drag events over
     * the same bar skip the repository read.
     */
    protected int lastHighlightIndex = -1;
    /**
     * Latest entity from the top view model, kept so resetHighlight can restore the totals after a
     * drag has replaced the steps value.
     */
    protected ActivityEntity activityEntity;
    protected ChartStyler chartHelper = new ChartStyler();
    /**
     * Pending three-second reset started by scheduleResetTask; null until the first drag ends.
     */
    protected Disposable resetDisposable;

    protected int getBarCount() {
        return 48;
    }

    protected ValueFormatter createValueFormatter() {
        return new StepsValueFormatter();
    }

    protected boolean isNotDayChart() {
        return false;
    }

    protected int getDefaultMaxValue() {
        return 100;
    }

    /**
     * Only updateSelectedDate reads this field, and it runs only when isNotDayChart is true, so
     * the day chart never uses the 0 returned here.
     */
    protected int getCalendarOffsetField() {
        return 0;
    }

    /**
     * Cancels a pending reset when a new drag starts and when the view is destroyed, so a reset
     * cannot run on the old binding.
     */
    private void disposeResetTask() {
        if (resetDisposable == null) {
            return;
        }

        resetDisposable.dispose();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_activity_statistics;
    }

    private void initRecyclerView() {
        binding.rcvLastSevenGoals.setLayoutManager(new GridLayoutManager(requireActivity(), 7));
        binding.rcvLastSevenGoals.setAdapter(recordsAdapter);
        recordsAdapter.setOnItemClickListener((adapter, view, position) -> onRecordItemClick(adapter, view, position));
    }

    /**
     * Binds the tapped record with animation, then marks only that position checked and refreshes
     * every row so the earlier selection loses its checked state.
     */
    private void onRecordItemClick(BaseQuickAdapter adapter, View view, int position) {
        ActivityRecordsInfo item = (ActivityRecordsInfo) adapter.getItem(position);

        bindRecordInfo(item, true);

        for (int i = 0; i < adapter.getItemCount(); i++) {
            ActivityRecordsInfo info = (ActivityRecordsInfo) adapter.getData().get(i);
            info.setChecked(i == position);
            adapter.notifyItemChanged(i);
        }
    }

    /**
     * Texts are written from the new entity first and then cached for later restores by
     * resetHighlight.
     */
    private void onActivityChanged(ActivityEntity activity) {
        updateValueTexts(activity);
        updateUnitLabels(activity, isNotDayChart());
        activityEntity = activity;
    }

    private void onTimingStepsChanged(TimingStepsEntity entity) {
        // 非当天的不刷新
        if (entity == null || !DateUtils.isSameDay(getDate(), entity.getDate())) {
            return;
        }

        // Only the top chart is reloaded here; totals and records change through the activity
        // observers.
        topStatisticsViewModel.loadChartData(getDate());
    }

    /**
     * Moves the fragment date to the dragged bar within its period; with Calendar.DAY_OF_WEEK, bar
     * 2 sets the field to 3 (Tuesday), and the date text then shows that single day.
     */
    private void updateSelectedDate(int position) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(getDate());
        calendar.set(getCalendarOffsetField(), position + 1);
        Date day = calendar.getTime();

        String dayFormat = getString(R.string.global_date_format);
        binding.tvDate.setText(DateUtils.format(day, dayFormat));
    }

    /**
     * The last record is taken as the fragment's own day: the grid scrolls to it and the rings
     * show it without animation.
     */
    private void onRecordsLoaded(ActivityRecordsInfo[] records) {
        recordsAdapter.setNewInstance(Arrays.asList(records));
        binding.rcvLastSevenGoals.scrollToPosition(recordsAdapter.getItemCount() - 1);

        ActivityRecordsInfo currentInfo = recordsAdapter.getItem(recordsAdapter.getItemCount() - 1);
        bindRecordInfo(currentInfo, false);
    }

    private void onActivityUpdated(ActivityEntity entity) {
        if (entity == null || !DateUtils.isSameDay(entity.getDate(), getDate())) {
            return;
        }

        // Live updates are written into the last record, the one onRecordsLoaded selected as this
        // day; the rings are rebound only if that card is still the checked one.
        ActivityRecordsInfo last = recordsAdapter.getItem(recordsAdapter.getItemCount() - 1);

        last.setSteps(entity.getSteps());
        last.setCalories(entity.getCalories());
        last.setDuration(entity.getTime());
        last.setGoalSteps(entity.getGoalSteps());
        last.setGoalCalories(entity.getGoalCalories());
        last.setGoalDuration(entity.getGoalDuration());
        recordsAdapter.notifyItemChanged(recordsAdapter.getItemCount() - 1);
        if (last.isChecked()) {
            bindRecordInfo(last, false);
        }
    }

    /**
     * The Long emitted by the timer is not used. Totals, unit labels and date text are rebuilt
     * from the cached entity, the handle is parked at -20 dp left of the chart start, and the
     * index resets to -1 so the next drag refreshes any bar.
     */
    private void resetHighlight(Long ignored) throws Exception {
        updateValueTexts(activityEntity);
        updateUnitLabels(activityEntity, isNotDayChart());
        showDateText();
        binding.stepHandleView.setHandlePosition(DensityUtils.dpToPx(requireContext(), -20f), 0);
        binding.stepsStatisticsChart.highlightValue(null);
        lastHighlightIndex = -1;
    }

    /**
     * Each ring gets a percentage of its goal, e.g. 4500 steps against a 6000 goal gives 75; the
     * 1.0f factor forces float division, which as integers would give 0.
     */
    private void bindRecordInfo(ActivityRecordsInfo record, boolean animate) {
        float step = record.getSteps() * 1.0f / record.getGoalSteps() * 100;
        float calories = record.getCalories() / record.getGoalCalories() * 100;
        float duration = record.getDuration() * 1.0f / record.getGoalDuration() * 100;
        ConcentricProgressHelper.setConcentricProgressSimple(binding.goalProgressView, step, calories, duration, animate);

        // A zero value shows the data_blank placeholder instead of "0"; the goal lines below
        // always show a number with its unit.
        if (record.getSteps() == 0) {
            binding.included.tvSteps.setText(R.string.data_blank);
        } else {
            binding.included.tvSteps.setText(String.valueOf(record.getSteps()));
        }

        if (record.getCalories() == 0) {
            binding.included.tvCalories.setText(R.string.data_blank);
        } else {
            binding.included.tvCalories.setText(NumberFormatter.formatFloat(record.getCalories(), "0"));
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

    /**
     * A null entity counts as distance 0 when picking the unit string. With isWeek true each label
     * gets a per-day suffix, for example steps followed by "/" and the everyday string.
     */
    public void updateUnitLabels(ActivityEntity activityEntity, boolean isWeek) {
        int distance = activityEntity != null ? activityEntity.getDistance().intValue() : 0;
        final int unitLabelRes = DistanceFormatter.getUnitStringRes(distance, UnitSystemSettings.getUnitSystem());

        if (isWeek) {
            binding.tvStepsUnit.setText(getString(R.string.unit_step) + "/" + getString(R.string.unit_everyday));
            binding.tvDistanceUnit.setText(getString(unitLabelRes) + "/" + getString(R.string.unit_everyday));
            binding.tvKcalUnit.setText(R.string.activity_unit_kcal_day);
            binding.tvDurationUnit.setText(R.string.activity_unit_min_day);
        } else {
            binding.tvStepsUnit.setText(R.string.unit_step);
            binding.tvDistanceUnit.setText(unitLabelRes);
            binding.tvKcalUnit.setText(R.string.unit_calorie);
            binding.tvDurationUnit.setText(R.string.unit_minute);
        }
    }

    /**
     * Each metric shows its value only when it is above zero (and non-null for calories and time);
     * a null entity blanks all four. Distance is truncated to an int before formatting.
     */
    public void updateValueTexts(ActivityEntity activityEntity) {
        if (activityEntity != null) {
            final int dbDistance = activityEntity.getDistance().intValue();
            final int unitSystem = UnitSystemSettings.getUnitSystem();
            final int steps = activityEntity.getSteps();

            if (dbDistance > 0) {
                String distance = DistanceFormatter.formatDistance(dbDistance, unitSystem);
                binding.tvDistanceValue.setText(distance);
            } else {
                binding.tvDistanceValue.setText(R.string.data_blank);
            }

            if (activityEntity.getCalories() != null && activityEntity.getCalories() > 0) {
                String kcal = NumberFormatter.formatFloat(activityEntity.getCalories(), "0");
                binding.tvKcalValue.setText(kcal);
            } else {
                binding.tvKcalValue.setText(R.string.data_blank);
            }

            if (activityEntity.getTime() != null && activityEntity.getTime() > 0) {
                binding.tvDurationValue.setText(NumberFormatter.formatDuration(activityEntity.getTime()));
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

    /**
     * 根据索引更新步数
     */
    protected void updateStepsForIndex(int index) {
        // Reads the stored per-bar step array for the fragment date on the calling thread, once
        // per new highlighted bar. Only the steps text changes; the other totals keep their values
        // until the reset runs.
        TimingStepsEntity timingStepsEntity = new StepsRepository().findByDate(getDate());
        if (timingStepsEntity == null) {
            binding.tvStepsValue.setText(R.string.data_blank);
            return;
        }

        List<Integer> stepsList = JsonUtils.fromJsonArray(timingStepsEntity.getSteps(), Integer[].class);

        // An index past the stored array, e.g. bar 40 when only 30 entries were saved, shows the
        // placeholder.
        if (index >= stepsList.size()) {
            binding.tvStepsValue.setText(R.string.data_blank);
            return;
        }

        Integer steps = stepsList.get(index);
        if (steps != null && steps > 0) {
            binding.tvStepsValue.setText(String.valueOf(steps));
        } else {
            binding.tvStepsValue.setText(R.string.data_blank);
        }
    }

    /**
     * Falls back to the current time when no arguments or no "extra_date" value was set, so a
     * fragment created without setArguments(Date) shows today.
     */
    protected Date getDate() {
        Bundle arguments = getArguments();
        if (arguments == null) {
            return new Date();
        }
        Date date = ((Date) arguments.getSerializable("extra_date"));

        return date == null ? new Date() : date;
    }

    @Override
    protected void initBinding() {
        // Only today's fragment takes live total refreshes through onActivityRefreshed; loadData
        // separately observes the same LiveData for the record grid.
        if (DateUtils.isSameDay(getDate(), new Date())) {
            RingApplication.eventViewModel.activityLiveData.observe(getViewLifecycleOwner(), record -> onActivityRefreshed(record));
        }
        initChart();
        initHandleView();
        // activityEntity is still null on this first pass, so all four values start as
        // placeholders until the top view model delivers.
        updateValueTexts(activityEntity);
        updateUnitLabels(activityEntity, isNotDayChart());
        initRecyclerView();
    }

    protected void initHandleView() {
        binding.stepHandleView.setHandleView(R.drawable.handle_sleep);
        binding.stepHandleView.setHandleLine(R.drawable.line_handle_sleep);

        DrawableUtils.setTintFromColorRes(binding.stepHandleView.getIvHandle(), R.color.main_bg_ff);

        binding.stepHandleView.setHandleBack(ContextCompat.getColor(requireContext(), R.color.main_bg_f7));

        int[] assistColors = requireContext().getResources().getIntArray(R.array.steps_assist_1);
        DrawableUtils.setGradientBackground(binding.stepHandleView.getIvHandleLine(), assistColors);

        // onStarted cancels any pending reset, onDragChange moves the handle and highlights the
        // bar under it, and onCompleted starts the delayed reset.
        binding.stepHandleView.setOnHandleDrawChangeListener(new HandleView.HandleViewListener() {
            @Override
            public void onDragChange(int left, int right) {
                Logger.debug("onDragChange: left = " + left + ",right = " + right);
                binding.stepHandleView.setHandlePosition(left, right);
                showScrollHighlight(left, right);
            }

            @Override
            public void onCompleted() {
                scheduleResetTask();
            }

            @Override
            public void onStarted() {
                disposeResetTask();
            }
        });
    }

    @Override
    protected void initViewModel() {
        super.initViewModel();

        detailViewModel = new ActivityDetailStatisticsViewModel((Application) RingApplication.getAppContext());
        topStatisticsViewModel = new ActivityDayTopStatisticsViewModel();
    }

    @Override
    protected void loadData() {
        // Both view models are bound to the layout before their observers are attached and their
        // loads started for getDate().
        binding.setTopviewModel(topStatisticsViewModel);
        binding.setViewModel(detailViewModel);
        topStatisticsViewModel.getActivityEntity().observe(this, this::onActivityChanged);

        RingApplication.eventViewModel.timingSteps.observe(getViewLifecycleOwner(), this::onTimingStepsChanged);

        showDateText();
        topStatisticsViewModel.loadChartData(getDate());

        detailViewModel.getRecordsInfo().observe(getViewLifecycleOwner(), this::onRecordsLoaded);
        detailViewModel.loadRecords(getDate());
        RingApplication.eventViewModel.activityLiveData.observe(getViewLifecycleOwner(), this::onActivityUpdated);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        disposeResetTask();
    }

    protected void initChart() {
        // Bar count, default maximum and formatter come from the overridable hooks, so subclasses
        // change the axes without overriding initChart; refresh applies the axis and colour
        // settings.
        chartHelper.setupAxes(binding.stepsStatisticsChart,
                getBarCount(), getDefaultMaxValue(),
                createValueFormatter());

        chartHelper.setGridColors(binding.stepsStatisticsChart, R.color.global_assist_4, R.color.global_assist_3);

        chartHelper.setBarColors(binding.stepsStatisticsChart, R.color.steps_main, R.color.global_assist_3);
        binding.stepsStatisticsChart.refresh();
    }

    /**
     * Stores the date under the "extra_date" key that getDate reads; it calls
     * Fragment.setArguments, so it must run before the fragment is added.
     */
    public void setArguments(Date date) {
        Bundle args = new Bundle();
        args.putSerializable("extra_date", date);
        setArguments(args);
    }

    protected void showDateText() {
        String dayFormat = getString(R.string.global_date_format);
        binding.tvDate.setText(DateUtils.format(getDate(), dayFormat));
    }

    protected void showScrollHighlight(int left, int right) {
        // The handle's horizontal midpoint is used as the touch x with y fixed at 1, e.g. edges
        // 100 and 140 give x 120; the highlight's x, cast to int, is the bar index.
        int center = (left + right) / 2;
        Highlight highlight = binding.stepsStatisticsChart.getHighlightByTouchPoint(center, 1);
        if (highlight == null) {
            return;
        }

        int index = (int) highlight.getX();
        if (index == lastHighlightIndex) {
            return;
        }

        binding.stepsStatisticsChart.highlightValue(highlight);

        updateStepsForIndex(index);
        if (isNotDayChart()) {
            updateSelectedDate(index);
        }
        lastHighlightIndex = index;
    }

    // 拖动结束 3 秒后恢复默认显示
    protected void scheduleResetTask() {
        // Each call replaces the field with a new timer whose result is delivered on the main
        // thread; the onStarted handler cancels it if another drag begins.
        resetDisposable = Observable.timer(3L, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::resetHighlight);
    }

    /**
     * Refreshes only the four values, leaving the unit labels and the cached activityEntity
     * unchanged.
     */
    private void onActivityRefreshed(ActivityEntity activityEntity) {
        if (activityEntity == null) return;
        updateValueTexts(activityEntity);
    }
}
