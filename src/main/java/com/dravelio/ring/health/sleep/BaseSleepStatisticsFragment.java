/*
 * Drives a sleep statistics screen. Subclasses supply the data loading, the date text and a
 * calendar field; this class binds a shared ViewModel's LiveData to the ratio pie, quality bar,
 * heart-rate, HRV and temperature charts, the seven-day trend and three same-age comparison
 * charts. initViewModel creates the ViewModel, initBinding configures the widgets and draws empty
 * placeholders, and loadData registers observers before asking the ViewModel for the selected
 * date's statistics. The selected date lives in the fragment arguments under "extra_date", and
 * every reload reads it back through getDate. Dragging the handle highlights a status-chart bar
 * and shows that bar's time and date; after release, a timer restores the average.
 */
package com.dravelio.ring.health.sleep;

import android.app.Application;
import android.content.Intent;
import android.graphics.DashPathEffect;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.dravelio.frame.base.BaseDbFragment;
import com.dravelio.ring.RingApplication;
import com.dravelio.ring.bioRingo.R;
import com.dravelio.ring.common.component.HandleView;
import com.dravelio.ring.common.component.chart.CrpBarChart;
import com.dravelio.ring.common.component.segmentedbar.formatter.SleepQualitySegmentBarFormat;
import com.dravelio.ring.common.db.entity.SleepEntity;
import com.dravelio.ring.databinding.FragmentSleepPeriodStatisticsBinding;

import util.DateUtils;
import utils.DensityUtils;

import io.reactivex.disposables.Disposable;

import app.profile.TemperatureSettings;
import app.profile.GenderHelper;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;

import app.fitness.DrawableUtils;
import app.fitness.SleepStageData;

import chart.SleepBarBean;

import formatter.DateAxisFormatter;
import formatter.TemperatureAxisFormatter;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import app.repository.SleepRepository;

public abstract class BaseSleepStatisticsFragment extends BaseDbFragment<FragmentSleepPeriodStatisticsBinding> {
    /**
     * Delay in seconds before redisplayAverageSleeps puts the average back after the handle is
     * released.
     */
    private static final int DELAY_DISPLAY_TIME = 3;
    /**
     * Index of the status-chart bar whose value is on screen. -1 means none, so the first valid
     * index found while dragging always triggers a render.
     */
    private int lastSelectedBarIndex = -1;
    /**
     * Pending restore timer from redisplayAverageSleeps. A new drag and onDestroyView dispose it
     * so it cannot fire against a newer state or a destroyed view.
     */
    private Disposable displaySubscribe;
    /**
     * Created in initViewModel. loadData and the observers dereference it, so initViewModel must
     * run before them.
     */
    SleepStaticsViewModel sleepStaticsViewModel = null;
    private final SleepQualitySegmentBarFormat sleepQualitySegmentBarFormat =
            new SleepQualitySegmentBarFormat();

    /**
     * Average sleep in minutes, shown with the minute unit. setAverageSleepTime writes it, and the
     * header shows it on init, on refresh and after a drag ends.
     */
    protected int averageSleepTime = 0;

    /**
     * Loads the sleep data for the current period. Called from initBinding and refreshData before
     * the sleep time is rendered.
     */
    protected abstract void getSleepData();

    /**
     * Chooses the unit text on the first render: true shows minutes per day, false plain minutes.
     */
    protected abstract boolean isNotDayChart();

    /**
     * Calendar field that updateSelectedDate sets to the dragged bar index plus one.
     */
    protected abstract int getCalendarOffsetField();

    /**
     * Writes the period's date label. Called on init, on refresh and when the drag restore timer
     * fires.
     */
    protected abstract void showDateText();

    /**
     * Registers observers for the three same-age comparisons. Each bean carries a bar index to
     * highlight and a percent. Index -1 makes the observer draw the empty version and skip the
     * rest.
     */
    private void getSameAgeGroupChartData() {

        /**
         *  人群平均就寝时间
         */
        sleepStaticsViewModel.getSleepEarlyLiveData().observe(getViewLifecycleOwner(), bean -> {
            // -1 means no comparison is available, so the chart is cleared and the text shows the
            // blank placeholder followed by "%".
            if(bean.getIndex() == -1){
                renderEmptySleepEarlySameAgeChart();
                return;
            }
            binding.sleepViewEarlyChart.llSleepEarlyChart.setVisibility(View.VISIBLE);
            // Bar heights come from the calculator's fixed list; the bean only chooses which bar
            // to highlight.
            List<Float> barDataList  = SleepEarlySameAgeGroupCalculator.getBarList();
            setSameAgeGroupChartData(binding.sleepViewEarlyChart.chartSleepEarlySameGroupCompared, bean.getIndex(), barDataList);

            // The percent is put into the localized sentence with a literal "%", so a percent of
            // 12 shows as "12%".
            String description = getString(R.string.sleep_sleep_early, bean.getPercent() + "%");
            binding.sleepViewEarlyChart.tvSleepEarlyComparedPercent.setText(description);
        });

        /*
         * 人群平均起床时间
         */
        sleepStaticsViewModel.getGetUpEarlyLiveData().observe(getViewLifecycleOwner(), bean -> {
            // Same empty handling as the bedtime chart, applied to the wake-up card.
            if(bean.getIndex() == -1){
                renderEmptyGetUpEarlySameAgeChart();
                return;
            }
            binding.sleepViewGetUpChart.llSleepEarlyChart.setVisibility(View.VISIBLE);
            // Unlike the other two charts, the wake-up chart takes its bar heights from
            // SleepStageData.
            List<Float> floats = SleepStageData.getStageValues();
            setSameAgeGroupChartData(binding.sleepViewGetUpChart.chartGetUpSameGroupCompared,  bean.getIndex(), floats);
            String description = getString(R.string.sleep_get_up_early, bean.getPercent() + "%");
            binding.sleepViewGetUpChart.tvGetUpComparedPercent.setText(description);
        });

        /**
         * 人群睡眠时长
         */
        sleepStaticsViewModel.getLessSleepLiveData().observe(getViewLifecycleOwner(), bean -> {
            // Same empty handling, applied to the sleep-duration card.
            if(bean.getIndex() == -1){
                renderEmptySleepLessSameAgeChart();
                return;
            }
            binding.sleepViewSleepLessChart.llSleepEarlyChart.setVisibility(View.VISIBLE);
            List<Float> barDataList  = LessSleepSameAgeGroupCalculator.getBarList();
            setSameAgeGroupChartData(binding.sleepViewSleepLessChart.chartSleepLessSameGroupCompared,  bean.getIndex(), barDataList);
            String description = getString(R.string.sleep_less_sleep, bean.getPercent() + "%");
            binding.sleepViewSleepLessChart.tvSleepLessComparedPercent.setText(description);
        });
    }

    /**
     * Splits the minutes into the header's hour and minute fields through SleepViewBinder.
     * isWeekAverage picks "min/everyday" for an average over days and plain "min" for one day or
     * one dragged bar.
     */
    private void renderSleepTime(int averageSleepTime, boolean isWeekAverage) {
        SleepViewBinder.bindTotalSleepTimeView(averageSleepTime, binding.tvSleepTimeHour,
                binding.tvSleepTimeMinute);
        if (isWeekAverage) {
            // Both parts are localized strings joined with a literal slash.
            binding.tvMinuteUnit.setText(getString(R.string.sleep_min) + "/" + getString(R.string.unit_everyday));
        } else {
            binding.tvMinuteUnit.setText(R.string.sleep_min);
        }
    }

    /**
     * Styles the draggable handle and connects its gestures to the status chart. Start cancels a
     * pending restore, drag highlights bars, and release schedules the restore.
     */
    private void initHandleView() {
        binding.sleepHandleView.setHandleLine(R.drawable.line_handle_sleep);
        binding.sleepHandleView.setHandleView(R.drawable.handle_sleep);
        DrawableUtils.setTintFromColorRes(binding.sleepHandleView.getIvHandle(), R.color.main_bg_ff);
        binding.sleepHandleView.setHandleBack(ContextCompat.getColor(requireContext(),
                R.color.main_bg_f7));
        DrawableUtils.setGradientBackground(binding.sleepHandleView.getIvHandleLine(),
                requireContext().getResources().getIntArray(R.array.sleep_assist_6));

        binding.sleepHandleView.setOnHandleDrawChangeListener(new HandleView.HandleViewListener() {
            @Override
            public void onStarted() {
                // Disposing here stops a restore timer from an earlier drag from resetting the
                // highlight in the middle of this drag.
                if (displaySubscribe != null) {
                    displaySubscribe.dispose();
                }
            }

            @Override
            public void onDragChange(int x, int y) {
                updateHandleViewPosition(x, y);
                // Half of the handle view's width, used to move the probe point from the handle's
                // left edge toward its middle.
                int handleViewWidth = binding.sleepHandleView.getWidth() / 2;
                int padding = DensityUtils.dpToPx(requireContext(), 20);
                // Probe x is shifted by half the handle width minus 20 dp. With a 200 px wide
                // view, 20 dp = 40 px and x = 100, the chart is probed at 100 + 100 − 40 = 160 px.
                showScrollHighlight(x + handleViewWidth - padding, y);
            }

            @Override
            public void onCompleted() {
                // Release does not restore at once; the dragged value stays visible until the
                // delay runs out.
                redisplayAverageSleeps();
            }
        });
    }

    /**
     * Prepares the stage-ratio pie chart. The touch listener returns true, which consumes every
     * touch event so the pie cannot be rotated or tapped.
     */
    private void initSleepRatio() {
        binding.sleepRatio.pcSleepRatio.initPieChart();
        binding.sleepRatio.pcSleepRatio.setCenterTextColor(
                ContextCompat.getColor(requireContext(), R.color.global_assist_1));
        binding.sleepRatio.pcSleepRatio.setHoleColor(
                ContextCompat.getColor(requireContext(), R.color.main_bg_ff));
        binding.sleepRatio.pcSleepRatio.setOnTouchListener((v, event) -> true);
    }

    private void initHeartRateChartInSleep() {
        // Heart-rate and HRV charts share this setup: left-axis labels and the x-axis line are
        // hidden, and the min/max observers in loadData set the y range later.
        binding.sleepHeartRate.heartRateChart.initChart(1);
        binding.sleepHeartRate.heartRateChart.setXAxisLineColor(R.color.heart_rate_main);
        binding.sleepHeartRate.heartRateChart.initXAxis();
        binding.sleepHeartRate.heartRateChart.initYAxis();
        binding.sleepHeartRate.heartRateChart.getAxisLeft().setDrawLabels(false);
        binding.sleepHeartRate.heartRateChart.getXAxis().setDrawAxisLine(false);
    }

    private void initHrvChartInSleep() {
        binding.sleepHrv.hrvChart.initChart(1);
        binding.sleepHrv.hrvChart.setXAxisLineColor(R.color.hrv_main);
        binding.sleepHrv.hrvChart.initXAxis();
        binding.sleepHrv.hrvChart.initYAxis();
        binding.sleepHrv.hrvChart.getAxisLeft().setDrawLabels(false);
        binding.sleepHrv.hrvChart.getXAxis().setDrawAxisLine(false);
    }

    private void initLastSevenTrendChart() {
        // The trend chart draws connected bars with no dashed line and no y labels. Its y range is
        // set per data set in getSleepSevenTrendsData.
        binding.sleepLastWeekSleepTrend.chartLastWeekSleepTrend.setXAxisLineColor(R.color.sleep_main);
        binding.sleepLastWeekSleepTrend.chartLastWeekSleepTrend.setDrawDashLine(false);
        binding.sleepLastWeekSleepTrend.chartLastWeekSleepTrend.setDrawYLabels(false);
        binding.sleepLastWeekSleepTrend.chartLastWeekSleepTrend.setConnected(true);
    }

    /**
     * Shared setup for the three comparison bar charts. The caller passes each chart's fixed
     * maximum, which keeps the bar scale stable across data updates.
     */
    private void initSameAgeGroupChart(CrpBarChart chart, int max){
        chart.setup(7);
        chart.setMaxValue(max);
        chart.initBarStyle();
        chart.setXAxisLineColor(R.color.sleep_main);
        chart.setXAxisLineWidth(1);
    }

    /**
     * Builds the temperature-deviation bar chart. The y range starts at a default band (0.3/−0.1
     * in Celsius, 0.54/−0.18 in Fahrenheit), widens to include every value, and is then padded on
     * the dominant side.
     */
    private void initTempChartInSleep(List<Float> temps) {

        float topValue = TemperatureSettings.isFahrenheit() ? 0.54F : 0.3f;
        float bottumValue = TemperatureSettings.isFahrenheit() ? -0.18F : -0.1F;
        // Starting from the default band keeps the axis at least that wide even when every value
        // lies inside it.
        float maxValue = topValue, minValue = bottumValue;
        boolean hasData = false;
        for (int i = 0; i < temps.size(); i++) {
            float tempFloat = temps.get(i);
            // Any non-zero value counts as data. An all-zero list keeps the default band
            // unchanged.
            if (tempFloat != 0F) {
                hasData = true;
            }
            if (tempFloat > maxValue) {
                maxValue = tempFloat;
            }
            if (tempFloat < minValue) {
                minValue = tempFloat;
            }
        }

        if (hasData) {
            // The side with the larger magnitude gets the rounding step; the other side is only
            // pushed out by one band edge.
            if (maxValue > -minValue) {
                float diff = maxValue - minValue;
                float topDiff = topValue - bottumValue;
                // Example in Celsius with values up to 0.5 and a minimum of −0.1: diff 0.6, band
                // 0.4, round(1.5) = 2, so max = 0.5 − (0.6 − 0.8) + 0.3 = 1.0 and min = −0.2. The
                // span of 1.2 is three bands.
                maxValue = maxValue - (diff - topDiff * Math.round(diff / topDiff)) + topValue;
                minValue = minValue + bottumValue;
            } else {
                float diff = -minValue - maxValue;
                float topDiff = topValue - bottumValue;
                // Mirror of the positive case. Example in Celsius with min −0.5 and max 0.3: diff
                // 0.2, round(0.5) = 1, so min = −0.5 + (0.2 − 0.4) − 0.3 = −1.0 and max = 0.4.
                minValue = minValue + (diff - topDiff * Math.round(diff / topDiff)) - topValue;
                maxValue = maxValue - bottumValue;
            }
        }


        binding.sleepTemperature.temperatureChart.setup(7);
        binding.sleepTemperature.temperatureChart.setMaxValue(maxValue);
        binding.sleepTemperature.temperatureChart.setMinValue(minValue);
        binding.sleepTemperature.temperatureChart.initYAxisStyle();
        // Labels sit on the right axis only. The zero line is off and dashed grid lines mark the
        // levels.
        binding.sleepTemperature.temperatureChart.getAxisLeft().setEnabled(false);
        binding.sleepTemperature.temperatureChart.getAxisRight().setDrawZeroLine(false);
        binding.sleepTemperature.temperatureChart.getAxisRight().setDrawGridLines(true);
        binding.sleepTemperature.temperatureChart.getAxisRight().setGridLineWidth(1f);
        int color = ContextCompat.getColor(requireActivity(), R.color.global_assist_3);
        binding.sleepTemperature.temperatureChart.getAxisRight().setTextColor(color);
        binding.sleepTemperature.temperatureChart.getAxisRight().setValueFormatter(
                new TemperatureAxisFormatter());
        binding.sleepTemperature.temperatureChart.getAxisRight().setGridColor(color);
        // Dash pattern of 8 px drawn, 10 px gap, repeated, starting at phase 0.
        binding.sleepTemperature.temperatureChart.getAxisRight().setGridDashedLine(new DashPathEffect(new float[]{8, 10, 8, 10}, 0.0F));
        int temperatureColor = ContextCompat.getColor(requireContext(), R.color.temperature_main);
        int[] colors = new int[]{temperatureColor};

        // X labels are formatted relative to the fragment's current date from the arguments.
        binding.sleepTemperature.temperatureChart.setXAxisValueFormatter(new DateAxisFormatter(getDate()));
        binding.sleepTemperature.temperatureChart.getXAxis().setDrawAxisLine(false);
        binding.sleepTemperature.temperatureChart.getXAxis().setTextColor(color);
        binding.sleepTemperature.temperatureChart.setBarData(false, colors, temperatureColor, 0.25f, temps);

        TemperatureSettings.showTemperatureUnit(binding.sleepTemperature.tvTempUnit);
    }


    /**
     * Empty state for the bedtime card: a highlight of −1 means no bar is highlighted, and an
     * empty list clears the bars.
     */
    private void renderEmptySleepEarlySameAgeChart(){
        setSameAgeGroupChartData(binding.sleepViewEarlyChart.chartSleepEarlySameGroupCompared, -1, new ArrayList<>());
        String description = getString(R.string.sleep_sleep_early, getString(R.string.data_blank) + "%");

        binding.sleepViewEarlyChart.tvSleepEarlyComparedPercent.setText(description);
    }

    private void renderEmptyGetUpEarlySameAgeChart(){
        setSameAgeGroupChartData(binding.sleepViewGetUpChart.chartGetUpSameGroupCompared, -1, new ArrayList<>());
        String description = getString(R.string.sleep_get_up_early, getString(R.string.data_blank) + "%");

        binding.sleepViewGetUpChart.tvGetUpComparedPercent.setText(description);
    }

    private void renderEmptySleepLessSameAgeChart(){
        setSameAgeGroupChartData(binding.sleepViewSleepLessChart.chartSleepLessSameGroupCompared, -1, new ArrayList<>());
        String description = getString(R.string.sleep_less_sleep, getString(R.string.data_blank) + "%");

        binding.sleepViewSleepLessChart.tvSleepLessComparedPercent.setText(description);
    }

    /**
     * 睡眠评分
     */
    private void setSleepQuality(int quality) {
        String score = getString(R.string.data_blank);
        int value = -1;
        if (quality > 0) {
            score = String.valueOf(quality);
            value = quality;
        }
        binding.sleepQualityView.tvSleepQuality.setText(score);
        if (value == -1) {
            binding.sleepQualityView.sleepQualitySegmented.setValue(null);
        } else {
            binding.sleepQualityView.sleepQualitySegmented.setValue((float) value);
        }
    }

    /**
     * Both values start as blank placeholders and are overwritten only when the bean has data.
     * Efficiency must be positive, and a mid-sleep time must be zero or more.
     */
    private void renderSleepAnalysis(SleepAnalysisBean bean) {
        binding.sleepAnalysis.tvSleepEfficiencyValue.setText(R.string.data_blank);
        binding.sleepAnalysis.tvSleepTimingValue.setText(R.string.data_blank);
        if (bean.getEfficiencyValue() > 0) {
            binding.sleepAnalysis.tvSleepEfficiencyValue.setText(
                    String.valueOf(bean.getEfficiencyValue()));
        }
        if (bean.getSleepMidTime() >= 0) {
            int textId = R.string.sleep_poor;
            // The mid-sleep time is converted from minutes to hours. 150 gives 2.5 h, which is
            // optimal; 200 gives 3.33 h and 1400 gives 23.33 h, both good; exactly 23.0 or any
            // value from 4 h up to 23 h is poor.
            float hour = bean.getSleepMidTime() / 60F;
            if ((hour > 23 && hour < 24) || (hour > 3 && hour < 4)) {
                textId = R.string.sleep_good;
            } else if (hour >= 0 && hour <= 3) {
                textId = R.string.sleep_optimal;
            }
            binding.sleepAnalysis.tvSleepTimingValue.setText(textId);
        }
    }

    /**
     * 用户性别判断
     */
    private void setUserGender() {
        String man = getString(R.string.unit_full_male);
        String genderText = man;
        if (GenderHelper.getGenderValue() == 0) {
            genderText = getString(R.string.unit_full_female);
        }
        String description = getString(R.string.sleep_compare_male_users_content, genderText);
        binding.sleepViewEarlyChart.tvSleepEarlySameAgeGender.setText(description);
        binding.sleepViewGetUpChart.tvGetUpSameAgeGender.setText(description);
        binding.sleepViewSleepLessChart.tvSleepLessSameAgeGender.setText(description);
    }

    /**
     * An empty list hides the chart and shows the empty placeholder; otherwise the chart is shown
     * with a 2-pixel line and the fade drawable as fill.
     */
    private void renderSleepHeartRateChart(List<Float> values) {
        Drawable drawable = ContextCompat.getDrawable(requireActivity(),
                R.drawable.fade_heart_rate_chart);
        int startColor = ContextCompat.getColor(requireActivity(), R.color.heart_rate_main);
        if (values.isEmpty()) {
            binding.sleepHeartRate.heartRateChart.setVisibility(View.GONE);
            binding.sleepHeartRate.icLineChartEmpty.setVisibility(View.VISIBLE);
        } else {
            binding.sleepHeartRate.icLineChartEmpty.setVisibility(View.GONE);
            binding.sleepHeartRate.heartRateChart.setVisibility(View.VISIBLE);
            Float lineWidth = 2F;
            binding.sleepHeartRate.heartRateChart.setLineData(values, drawable, startColor, lineWidth);
        }
    }

    /**
     * Same show/hide logic as the heart-rate chart, using the HRV color.
     */
    private void renderSleepHrvChart(List<Float> values) {
        Drawable drawable = ContextCompat.getDrawable(requireActivity(), R.drawable.fade_heart_rate_chart);
        int startColor = ContextCompat.getColor(requireActivity(), R.color.hrv_main);
        if (values.isEmpty()) {
            binding.sleepHrv.hrvChart.setVisibility(View.GONE);
            binding.sleepHrv.icLineChartEmpty.setVisibility(View.VISIBLE);
        } else {
            binding.sleepHrv.icLineChartEmpty.setVisibility(View.GONE);
            binding.sleepHrv.hrvChart.setVisibility(View.VISIBLE);
            Float lineWidth = 2F;
            binding.sleepHrv.hrvChart.setLineData(values, drawable, startColor, lineWidth);
        }
    }

    /**
     * Every bar gets the faded color, and the bar at index highlight gets the strong color. A
     * negative highlight leaves the bars unhighlighted. A null chart is skipped.
     */
    private void setSameAgeGroupChartData(CrpBarChart chart,  int highlight, List<Float> values) {
        int barColor = ContextCompat.getColor(requireContext(), R.color.sleep_main_33);
        int highLightColor = ContextCompat.getColor(requireContext(), R.color.sleep_main);
        int[] barColors = {barColor};
        if (chart != null) {
            chart.setBarData(false, barColors, highLightColor, 0.25f, values);
            if(highlight >=0){
                chart.setHighLightValue(highlight);
            }
        }
    }

    /**
     * Binds every LiveData of the ViewModel to its view, then requests the statistics for the
     * current date. Registering first means the first results already have observers.
     */
    @Override
    protected void loadData() {
        binding.setSleepViewModel(sleepStaticsViewModel);
        sleepStaticsViewModel.getSleepRatio().observe(getViewLifecycleOwner(), this::renderSleepRatio);
        sleepStaticsViewModel.getSleepQuality().observe(getViewLifecycleOwner(),
                this::setSleepQuality);
        sleepStaticsViewModel.getSleepActionsLiveData().observe(this, actionBeans -> {
            binding.sleepActivityStatus.chartSleepStatus.setEntityList(actionBeans);
        });

        sleepStaticsViewModel.getSleepHeartRateListData().observe(getViewLifecycleOwner(),
                heartRateBeans -> renderSleepHeartRateChart(heartRateBeans));

        sleepStaticsViewModel.getSleepAverageHeartRateData().observe(getViewLifecycleOwner(),
                this::renderSleepAvgHeartRateText);

        sleepStaticsViewModel.getSleepHrvListData().observe(getViewLifecycleOwner(),
                hrvData -> {
                    renderSleepHrvChart(hrvData);
                });

        sleepStaticsViewModel.getSleepAverageHrvData().observe(getViewLifecycleOwner(),
                this::renderSleepAvgHrvText);


        sleepStaticsViewModel.getSleepMaxHeartRateData().observe(getViewLifecycleOwner(),
                value -> {
                    // The ViewModel sends max/min as strings, with the blank placeholder for no
                    // data. That case resets the axis bound to 0.
                    if (value.equals(getString(R.string.data_blank))) {
                        binding.sleepHeartRate.heartRateChart.setMaxValue(0);
                    } else {
                        float max = Float.parseFloat(value);
                        // Adds 10% headroom above the peak: a max of 80 bpm gives an axis top of
                        // 88.
                        binding.sleepHeartRate.heartRateChart.setMaxValue(max + 0.1f * max);
                    }
                });

        sleepStaticsViewModel.getSleepMinHeartRateData().observe(getViewLifecycleOwner(),
                value -> {
                    if (value.equals(getString(R.string.data_blank))) {
                        binding.sleepHeartRate.heartRateChart.getAxisLeft().setAxisMinimum(0);
                    } else {
                        float min = Float.parseFloat(value);
                        // Leaves 10% space below the lowest value: a minimum of 50 gives an axis
                        // bottom of 45.
                        binding.sleepHeartRate.heartRateChart.getAxisLeft().setAxisMinimum(min - 0.1f * min);
                    }
                });

        sleepStaticsViewModel.getSleepMaxHrvData().observe(getViewLifecycleOwner(),
                value -> {
                    if (value.equals(getString(R.string.data_blank))) {
                        binding.sleepHrv.hrvChart.setMaxValue(0);
                    } else {
                        float max = Float.parseFloat(value);
                        binding.sleepHrv.hrvChart.setMaxValue(max + 0.1f * max);
                    }
                });

        sleepStaticsViewModel.getSleepMinHrvData().observe(getViewLifecycleOwner(),
                value -> {
                    if (value.equals(getString(R.string.data_blank))) {
                        binding.sleepHrv.hrvChart.getAxisLeft().setAxisMinimum(0);
                    } else {
                        float min = Float.parseFloat(value);
                        binding.sleepHrv.hrvChart.getAxisLeft().setAxisMinimum(min - 0.1f * min);
                    }
                });

        sleepStaticsViewModel.getSleepAnalysisBeanLiveData().observe(getViewLifecycleOwner(),
                bean -> renderSleepAnalysis(bean));

        // The start and end times are copied to the status, heart-rate and HRV cards so all three
        // share one time span.
        sleepStaticsViewModel.getStartSleepTime().observe(this, startSleepTime -> {
            binding.sleepActivityStatus.tvStartSleepTime.setText(startSleepTime);
            binding.sleepHeartRate.tvStartSleepTime.setText(startSleepTime);
            binding.sleepHrv.tvStartSleepTime.setText(startSleepTime);
        });

        sleepStaticsViewModel.getEndSleepTime().observe(this, endSleepTime -> {
            binding.sleepActivityStatus.tvStopSleepTime.setText(endSleepTime);
            binding.sleepHeartRate.tvStopSleepTime.setText(endSleepTime);
            binding.sleepHrv.tvStopSleepTime.setText(endSleepTime);
        });

        // Each new seven-night temperature list rebuilds the temperature chart's range and styling
        // from scratch.
        sleepStaticsViewModel.getLastSevenTempInSleepLiveData().observe(this, this::initTempChartInSleep);

        sleepStaticsViewModel.getSleepStatisticsData(getDate());

        // Any date selection scrolls the content back to the top.
        RingApplication.eventViewModel.selectedDate.observe(getViewLifecycleOwner(),
                date -> binding.nsvContent.scrollTo(0, 0));
        getSleepSevenTrendsData();
        getSameAgeGroupChartData();
    }

    /**
     * Waits DELAY_DISPLAY_TIME seconds, then on the main thread shows the average per day again,
     * restores the date text, moves the handle back to −20 dp and clears the bar highlight.
     */
    protected void redisplayAverageSleeps() {
        displaySubscribe = Observable.timer(DELAY_DISPLAY_TIME, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(second -> {
                    renderSleepTime(averageSleepTime,true);
                    showDateText();
                    //动画恢复原位
                    binding.sleepHandleView.setHandlePosition(DensityUtils.dpToPx(requireContext(), -20), 0);
                    //重置图表选中状态
                    binding.chartSleepStatus.clearHighlight();
                    // Resetting the index makes the next drag render even if it lands on the bar
                    // selected before.
                    lastSelectedBarIndex = -1;
                });
    }

    /**
     * Stores the new date in the arguments first, because getSleepData and showDateText read the
     * date back through getDate. The header then shows the average with the plain minute unit.
     */
    public void refreshData(Date date, boolean resetScrollPosition) {
        setArguments(date);
        getSleepData();
        showDateText();
        renderSleepTime(averageSleepTime, false);
        if (resetScrollPosition) {
            // Bars animate over 500 ms only when the caller asks for a reset.
            binding.chartSleepStatus.animateBars(500);
        }
    }

    @Override
    protected void initViewModel() {
        sleepStaticsViewModel = new SleepStaticsViewModel((Application) RingApplication.getAppContext());
    }

    /**
     * Widgets are configured and given empty comparison placeholders before loadData registers
     * observers. Gender text and event listeners are attached last.
     */
    @Override
    protected void initBinding() {
        initHandleView();
        showDateText();
        getSleepData();
        renderSleepTime(averageSleepTime, isNotDayChart());
        initSleepRatio();
        initHeartRateChartInSleep();
        initHrvChartInSleep();
        initLastSevenTrendChart();
        // Bedtime and duration charts use a maximum of 32, the wake-up chart 35.
        initSameAgeGroupChart(binding.sleepViewEarlyChart.chartSleepEarlySameGroupCompared, 32);
        initSameAgeGroupChart(binding.sleepViewGetUpChart.chartGetUpSameGroupCompared, 35);
        initSameAgeGroupChart(binding.sleepViewSleepLessChart.chartSleepLessSameGroupCompared, 32);
        renderEmptySleepEarlySameAgeChart();
        renderEmptyGetUpEarlySameAgeChart();
        renderEmptySleepLessSameAgeChart();
        setUserGender();
        sleepQualitySegmentBarFormat.createBarView(requireContext(),
                binding.sleepQualityView.sleepQualitySegmented);
        registerEvent();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (displaySubscribe != null && !displaySubscribe.isDisposed()) {
            displaySubscribe.dispose();
        }
    }

    /**
     * Falls back to the current time when there are no arguments or no date under "extra_date".
     * Every load and every same-day check uses this date.
     */
    protected Date getDate() {
        if (this.getArguments() == null) {
            return new Date();
        }
        Date date = (Date) this.getArguments().getSerializable("extra_date");
        return date == null ? new Date() : date;
    }

    /**
     * Replaces the whole arguments bundle with one holding only the date under the key getDate
     * reads.
     */
    public void setArguments(Date date) {
        Bundle args = new Bundle();
        args.putSerializable("extra_date", date);
        this.setArguments(args);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_sleep_period_statistics;
    }

    private void updateHandleViewPosition(int x, int y) {
        binding.sleepHandleView.setHandlePosition(x, y);
    }

    /**
     * Expects at least three minute counts: restful, light and REM, in that order. Fewer than
     * three blank all eight hour/minute fields.
     */
    private void renderSleepRatio(int[] values) {
        if (values.length < 3) {
            binding.sleepRatio.tvHour.setText(R.string.data_blank);
            binding.sleepRatio.tvRestfulHour.setText(R.string.data_blank);
            binding.sleepRatio.tvLightHour.setText(R.string.data_blank);
            binding.sleepRatio.tvRemHour.setText(R.string.data_blank);
            binding.sleepRatio.tvMinute.setText(R.string.data_blank);
            binding.sleepRatio.tvRestfulMinute.setText(R.string.data_blank);
            binding.sleepRatio.tvLightMinute.setText(R.string.data_blank);
            binding.sleepRatio.tvRemMinute.setText(R.string.data_blank);
            return;
        }

        // The total is the sum of the three stages: 90 + 240 + 60 = 390 minutes, shown as 6 h 30
        // min.
        int total = values[0] + values[1] + values[2];
        SleepTimeCalculator.showSleepTime(binding.sleepRatio.tvHour,
                binding.sleepRatio.tvMinute, total);
        SleepTimeCalculator.showSleepTime(binding.sleepRatio.tvRestfulHour,
                binding.sleepRatio.tvRestfulMinute, values[0]);
        SleepTimeCalculator.showSleepTime(binding.sleepRatio.tvLightHour,
                binding.sleepRatio.tvLightMinute, values[1]);
        SleepTimeCalculator.showSleepTime(binding.sleepRatio.tvRemHour,
                binding.sleepRatio.tvRemMinute, values[2]);
    }

    /**
     * Connects global events to reloads. Sleep updates reload only when they are for the displayed
     * day. Any non-null HRV or heart-rate update, and any seven-day temperature signal, reloads
     * the whole page.
     */
    private void registerEvent() {
        RingApplication.eventViewModel.sleepLive.observe(getViewLifecycleOwner(),
                entity -> {
            if (entity != null) {
                if (DateUtils.isSameDay(entity.getDate(), getDate())) {
                    refreshPage();
                }
            }
        });
        RingApplication.eventViewModel.hrvLiveData.observe(getViewLifecycleOwner(),
                entity -> {
            if (entity == null) {
                return;
            }
            refreshPage();
        });
        RingApplication.eventViewModel.heartRateLiveData.observe(getViewLifecycleOwner(),
                entity -> {
            if (entity == null) {
                return;
            }
            refreshPage();
        });
        RingApplication.eventViewModel.tempSevenDaysReady.observe(getViewLifecycleOwner(),
                refresh -> refreshPage());
        binding.sleepHeartRate.tvLearnMore.setOnClickListener(v -> {
            final Intent intent = new Intent(requireActivity(),
                    SleepHRPatternsActivity.class);
            startActivity(intent);
        });
        RingApplication.eventViewModel.tempSystemEvent.observe(getViewLifecycleOwner(), type -> {
            // A temperature system event reloads only the temperature view: it reads the stored
            // sleep record for the displayed day and passes it to the ViewModel.
            SleepEntity sleepEntity = SleepRepository.getInstance().getByDay(getDate());
            sleepStaticsViewModel.showSleepTemp(getDate(), sleepEntity);
        });
    }

    /**
     * Refreshes the gender wording too, because the comparison text depends on it, then asks for
     * the same date's statistics again.
     */
    private void refreshPage() {
        setUserGender();
        sleepStaticsViewModel.getSleepStatisticsData(getDate());
    }

    /**
     * Turns a bar index into a date by setting the subclass's calendar field to index + 1 on the
     * current date. Index 4 sets the field to 5, and the header shows that date.
     */
    private void updateSelectedDate(int index) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(getDate());
        calendar.set(getCalendarOffsetField(), index + 1);
        renderSleepDate(calendar.getTime());
    }

    /**
     * Highlights the chart at the probe point. The time and date are re-rendered only when the
     * point maps to a valid bar different from the one shown, so small moves over the same bar do
     * no work.
     */
    private void showScrollHighlight(int x, int y) {
        float position = x;
        binding.chartSleepStatus.setHighlight(position, y);
        int newIndex = binding.chartSleepStatus.findIndexAt(position);
        if (newIndex >= 0 && newIndex != lastSelectedBarIndex) {
            lastSelectedBarIndex = newIndex;
            renderSleepTime(binding.chartSleepStatus.getSleepRecord(newIndex).getValue(), false);
            updateSelectedDate(newIndex);
        }
    }

    /**
     * Averages deep + light + REM minutes over entries that are non-null and have a detail string.
     * Null stage values count as 0. An empty list sets 0, but if no entry qualifies the previous
     * average stays.
     */
    protected void setAverageSleepTime(List<SleepEntity> sleepEntities){
        if(sleepEntities.isEmpty()){
            this.averageSleepTime = 0;
            return;
        }
        int daySleepNumbers = 0;
        int totalSleepTime = 0;
        for (SleepEntity sleepEntity : sleepEntities) {
            if (sleepEntity == null || TextUtils.isEmpty(sleepEntity.getDetail())) {
                continue;
            }
            daySleepNumbers += 1;
            int deepSleepTime = sleepEntity.getDeep() == null ? 0 : sleepEntity.getDeep();
            int lightSleepTime = sleepEntity.getLight() == null ? 0 : sleepEntity.getLight();
            int remSleepTime = sleepEntity.getRem() == null ? 0 : sleepEntity.getRem();
            totalSleepTime += deepSleepTime + lightSleepTime + remSleepTime;
        }
        if(daySleepNumbers!=0){
            // Integer division drops the remainder: 420 and 391 minutes over two days give 405.
            averageSleepTime = totalSleepTime/daySleepNumbers;
        }
    }

    private void renderSleepDate(Date date) {
        String format = getString(R.string.global_date_format);
        binding.tvDate.setText(DateUtils.format(date, format));
    }

    /**
     * Writes the seven-day trend card's hour/minute fields. It is separate from the two-argument
     * header overload.
     */
    private void renderSleepTime(int time) {
        SleepTimeCalculator.showSleepTime(binding.sleepLastWeekSleepTrend.tvSleepTimeHour,
                binding.sleepLastWeekSleepTrend.tvSleepTimeMinute, time);
    }


    /**
     * An empty string leaves the chart as it is. The blank placeholder removes the average line. A
     * number first clears the old line, so only one average line is ever drawn.
     */
    private void renderSleepAvgHeartRateText(String value) {
        if (TextUtils.isEmpty(value)) {
            return;
        }
        int color = ContextCompat.getColor(requireActivity(), R.color.heart_rate_main);
        if (value.equals(getString(R.string.data_blank))) {
            binding.sleepHeartRate.heartRateChart.clearAverageLine();
        } else {
            binding.sleepHeartRate.heartRateChart.clearAverageLine();
            binding.sleepHeartRate.heartRateChart.drawAverageLine(color, Float.parseFloat(value));
        }
    }

    /**
     * Same rules as the heart-rate average, for the HRV chart.
     */
    private void renderSleepAvgHrvText(String value) {
        if (TextUtils.isEmpty(value)) {
            return;
        }
        int color = ContextCompat.getColor(requireActivity(), R.color.hrv_main);
        if (value.equals(getString(R.string.data_blank))) {
            binding.sleepHrv.hrvChart.clearAverageLine();
        } else {
            binding.sleepHrv.hrvChart.clearAverageLine();
            binding.sleepHrv.hrvChart.drawAverageLine(color, Float.parseFloat(value));
        }
    }

    /**
     * Turns the per-day stage lists into stacked bars. The light list sets the number of bars, so
     * the deep and REM lists must be at least as long.
     */
    private void getSleepSevenTrendsData() {
        sleepStaticsViewModel.getSleepSevenTrendsLiveData().observe(getViewLifecycleOwner(), bean -> {
            List<Float> lightData = bean.getLightData();
            List<Float> deepData = bean.getDeepData();
            List<Float> remData = bean.getRemData();
            List<String> xLabels = new ArrayList<>();
            List<SleepBarBean> bars = new ArrayList<>();
            int maxValue = 0;

            for(int i = 0; i < lightData.size(); i++){
                List<SleepBarBean.BarSegment> segments = new ArrayList<>();

                float deepValue = deepData.get(i);
                float lightValue = lightData.get(i);
                float remValue = remData.get(i);

                // Segments stack as deep from 0, light from deep, REM from deep + light. Deep 90,
                // light 200 and REM 60 give (0,90), (90,200), (290,60), for a total of 350. Zero
                // stages are omitted.
                if (deepValue > 0) {
                    segments.add(new SleepBarBean.BarSegment(0, deepValue, R.color.sleep_deep, R.color.sleep_deep_h));
                }
                if (lightValue > 0) {
                    segments.add(new SleepBarBean.BarSegment(deepValue, lightValue, R.color.sleep_light, R.color.sleep_light_h));
                }
                if (remValue > 0) {
                    segments.add(new SleepBarBean.BarSegment(deepValue + lightValue, remValue, R.color.sleep_rem, R.color.sleep_rem_h));
                }

                // The total is cut to an int, and the largest total sets the top of the y range.
                int total = (int) (deepValue + lightValue + remValue);
                if (maxValue < total) {
                    maxValue = total;
                }
                bars.add(new SleepBarBean("" + i, segments,total));
            }
            //周概览X轴
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(bean.todayDate);
            // Steps back seven days and then forward one day at a time, so the labels run from six
            // days before the bean's date up to that date. MONTH is zero-based, hence +1: an end
            // date of March 10 gives 3/4 through 3/10.
            calendar.add(Calendar.DATE, -7);
            for(int i = 1; i <= 7; i++){
                calendar.add(Calendar.DATE, 1);
                xLabels.add((calendar.get(Calendar.MONTH) + 1) + "/" + calendar.get(Calendar.DAY_OF_MONTH));
            }

            binding.sleepLastWeekSleepTrend.chartLastWeekSleepTrend.setXLabelList(xLabels);
            binding.sleepLastWeekSleepTrend.chartLastWeekSleepTrend.setChartSleepBeans(bars);
            binding.sleepLastWeekSleepTrend.chartLastWeekSleepTrend.setYAxisRange(0, maxValue);

            // The trend card shows the bean's own average, not the header's averageSleepTime.
            renderSleepTime(bean.getAverageSleepTime());
        });
    }
}
