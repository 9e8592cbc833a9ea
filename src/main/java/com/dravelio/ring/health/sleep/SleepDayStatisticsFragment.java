/*
 * Shows one day's sleep statistics: fall-asleep and wake times, a draggable handle over a
 * segmented sleep timeline, the stage ratio, a quality score, heart-rate, HRV and temperature
 * charts, a seven-day stage trend and three same-age-group comparison bar charts. initViewModel
 * creates two view models. initBinding configures every chart and shows empty placeholders.
 * loadData subscribes to the view models' LiveData and asks both to load data for the date from
 * getDate, and each observer renders one section as its value arrives. App-wide events from
 * RingApplication.eventViewModel trigger reloads, while dragging the handle temporarily replaces
 * the header date and total with the touched segment's range and minutes until a three-second
 * timer restores them.
 */
package com.dravelio.ring.health.sleep;

import android.app.Application;
import android.content.Intent;
import android.graphics.DashPathEffect;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.core.content.ContextCompat;

import com.dravelio.frame.base.BaseDbFragment;
import com.dravelio.ring.RingApplication;
import com.dravelio.ring.bioRingo.R;
import com.dravelio.ring.common.component.HandleView;
import com.dravelio.ring.common.component.chart.CrpBarChart;
import com.dravelio.ring.common.component.segmentedbar.formatter.SleepQualitySegmentBarFormat;
import com.dravelio.ring.common.db.entity.SleepEntity;
import com.dravelio.ring.databinding.FragmentSleepDayStatisticsBinding;

import util.DateUtils;
import utils.DensityUtils;

import logging.Logger;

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

import formatter.DateAxisFormatter;
import formatter.TemperatureAxisFormatter;

import app.repository.SleepRepository;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import segment.SleepSegment;

import chart.SleepBarBean;

/**
 * 睡眠概览的页面
 */
public class SleepDayStatisticsFragment extends BaseDbFragment<FragmentSleepDayStatisticsBinding> {

    /**
     * Seconds redisplayTotalSleep waits after a drag completes before restoring the day's date and
     * total time in the header.
     */
    private static final int DELAY_DISPLAY_TIME = 3;
    /**
     * Latest total from sleepDayViewModel.getSleepTotalTime, cached so the restore timer can show
     * it again after a drag overwrote the time text; it stays 0 until that LiveData emits.
     */
    private int totalSleepTime;
    /**
     * Supplies the header data (total, start and end times) and is bound into the layout in
     * loadData.
     */
    private SleepDayViewModel sleepDayViewModel;
    /**
     * Supplies every chart section; it is null until initViewModel runs, and registerEvent,
     * refreshPage and loadData dereference it.
     */
    private SleepStaticsViewModel sleepStaticsViewModel = null;
    /**
     * Pending restore timer from redisplayTotalSleep; only the most recent one is held, and it is
     * disposed when a new drag starts or the view is destroyed.
     */
    private Disposable displaySubscribe;
    /**
     * Segment currently selected by dragging, or -1 when none; lets showScrollHighlight skip
     * rewriting views while the handle's midpoint stays inside one segment.
     */
    private int lastSelectedSegmentId = -1;
    /**
     * Builds the quality bar's segments once in initBinding; setSleepQuality afterwards only moves
     * its value.
     */
    private final SleepQualitySegmentBarFormat sleepQualitySegmentBarFormat =
            new SleepQualitySegmentBarFormat();


    /**
     * Stops a pending restore so it cannot reset the handle and header while the user drags again,
     * or after the view is gone; disposing an RxJava timer that already fired has no effect.
     */
    private void cancelRedisplayTotalSleep() {
        if (displaySubscribe == null) {
            return;
        }
        displaySubscribe.dispose();
    }

    /**
     * Wires the three same-age comparison sections to their LiveData. For each one, an index of -1
     * means no data and shows the empty chart; otherwise the container is made visible, filled
     * with that section's bar list, the bar at the index is highlighted, and the caption receives
     * the percent with a % sign, so 65 becomes the argument "65%". The get-up section takes its
     * bars from SleepStageData.getStageValues.
     */
    private void getSameAgeGroupChartData() {
        sleepStaticsViewModel.getSleepEarlyLiveData()
                .observe(getViewLifecycleOwner(), sleepEarlyBean -> {
                    if (sleepEarlyBean.getIndex() == -1) {
                        renderEmptySleepEarlySameAgeChart();
                        return;
                    }
                    // Visibility is set here when data arrives; the empty render path leaves the
                    // container's visibility as it is.
                    binding.sleepViewEarlyChart.llSleepEarlyChart.setVisibility(View.VISIBLE);
                    List<Float> sleepEarlyBarList = SleepEarlySameAgeGroupCalculator.getBarList();
                    setSameAgeGroupChartData(binding.sleepViewEarlyChart.chartSleepEarlySameGroupCompared, sleepEarlyBean.getIndex(),
                            sleepEarlyBarList);
                    String comparedText = getString(R.string.sleep_sleep_early, sleepEarlyBean.getPercent() + "%");
                    binding.sleepViewEarlyChart.tvSleepEarlyComparedPercent.setText(comparedText);
                });
        sleepStaticsViewModel.getGetUpEarlyLiveData()
                .observe(getViewLifecycleOwner(), getUpEarlyBean -> {
                    if (getUpEarlyBean.getIndex() == -1) {
                        renderEmptyGetUpEarlySameAgeChart();
                        return;
                    }
                    binding.sleepViewGetUpChart.llSleepEarlyChart.setVisibility(View.VISIBLE);
                    List<Float> getUpEarlyBarList = SleepStageData.getStageValues();
                    setSameAgeGroupChartData(binding.sleepViewGetUpChart.chartGetUpSameGroupCompared, getUpEarlyBean.getIndex(),
                            getUpEarlyBarList);
                    String comparedText = getString(R.string.sleep_get_up_early, getUpEarlyBean.getPercent() + "%");
                    binding.sleepViewGetUpChart.tvGetUpComparedPercent.setText(comparedText);

                });
        sleepStaticsViewModel.getLessSleepLiveData()
                .observe(getViewLifecycleOwner(), lessSleepBean -> {
                    if (lessSleepBean.getIndex() == -1) {
                        renderEmptySleepLessSameAgeChart();
                        return;
                    }
                    binding.sleepViewSleepLessChart.llSleepEarlyChart.setVisibility(View.VISIBLE);
                    List<Float> lessSleepBarList = LessSleepSameAgeGroupCalculator.getBarList();
                    setSameAgeGroupChartData(binding.sleepViewSleepLessChart.chartSleepLessSameGroupCompared, lessSleepBean.getIndex(),
                            lessSleepBarList);
                    String comparedText = getString(R.string.sleep_less_sleep, lessSleepBean.getPercent() + "%");
                    binding.sleepViewSleepLessChart.tvSleepLessComparedPercent.setText(comparedText);
                });
    }

    /**
     * 拖拽组件
     */
    private void initHandleView() {

        binding.sleepHandleView.setHandleLine(R.drawable.line_handle_sleep);
        binding.sleepHandleView.setHandleView(R.drawable.handle_sleep);
        DrawableUtils.setTintFromColorRes(binding.sleepHandleView.getIvHandle(), R.color.main_bg_ff);
        binding.sleepHandleView.setHandleBack(ContextCompat.getColor(requireContext(), R.color.main_bg_f7));

        // The handle line's background becomes a gradient built from the colors in the
        // sleep_assist_6 array resource.
        DrawableUtils.setGradientBackground(binding.sleepHandleView.getIvHandleLine(),
                requireContext().getResources().getIntArray(R.array.sleep_assist_6));

        // The listener drives the drag flow: onStarted cancels any pending restore, each
        // onDragChange moves the handle and highlights the segment under its midpoint, and
        // onCompleted schedules the delayed restore.
        binding.sleepHandleView.setOnHandleDrawChangeListener(new HandleView.HandleViewListener() {
            @Override
            public void onDragChange(int startX, int endX) {
                updateHandleViewPosition(startX, endX);
                showScrollHighlight(startX, endX);
            }

            @Override
            public void onCompleted() {
                redisplayTotalSleep();
            }

            @Override
            public void onStarted() {
                cancelRedisplayTotalSleep();
            }
        });
    }

    /**
     * 晚间心率
     */
    private void initHeartRateChartInSleep() {
        // Left axis labels and the x axis line are hidden here; the y range is set later by the
        // max and min heart-rate observers in loadData.
        binding.sleepHeartRate.heartRateChart.initChart(1);
        binding.sleepHeartRate.heartRateChart.setXAxisLineColor(R.color.heart_rate_main);
        binding.sleepHeartRate.heartRateChart.initXAxis();
        binding.sleepHeartRate.heartRateChart.initYAxis();
        binding.sleepHeartRate.heartRateChart.getAxisLeft().setDrawLabels(false);
        binding.sleepHeartRate.heartRateChart.getXAxis().setDrawAxisLine(false);
    }

    /**
     * Same setup as the heart-rate chart in the HRV color; its y range comes from the max and min
     * HRV observers in loadData.
     */
    private void initHrvChartInSleep() {
        binding.sleepHrv.hrvChart.initChart(1);
        binding.sleepHrv.hrvChart.setXAxisLineColor(R.color.hrv_main);
        binding.sleepHrv.hrvChart.initXAxis();
        binding.sleepHrv.hrvChart.initYAxis();
        binding.sleepHrv.hrvChart.getAxisLeft().setDrawLabels(false);
        binding.sleepHrv.hrvChart.getXAxis().setDrawAxisLine(false);
    }

    /**
     * 晚间睡眠最近趋势图
     */
    private void initLastSevenTrendChart() {
        // Configures the seven-day stacked bar chart once; its bars, x labels and y range arrive
        // in getSleepSevenTrendsData.
        binding.sleepLastWeekSleepTrend.chartLastWeekSleepTrend.setXAxisLineColor(R.color.sleep_main);
        binding.sleepLastWeekSleepTrend.chartLastWeekSleepTrend.setDrawDashLine(false);
        binding.sleepLastWeekSleepTrend.chartLastWeekSleepTrend.setDrawYLabels(false);
        binding.sleepLastWeekSleepTrend.chartLastWeekSleepTrend.setConnected(true);
    }

    /**
     * Shared setup for the three comparison charts: seven slots via setup(7) and a fixed upper
     * bound chosen per chart by initBinding.
     */
    private void initSameAgeGroupChart(CrpBarChart crpBarChart, int maxValue) {
        crpBarChart.setup(7);
        crpBarChart.setMaxValue(maxValue);
        crpBarChart.initBarStyle();
        crpBarChart.setXAxisLineColor(R.color.sleep_main);
        crpBarChart.setXAxisLineWidth(1);
    }

    /**
     * 夜间睡眠 睡眠比例
     */
    private void initSleepRatio() {
        // Pie styling only; slice values are not set in this method.
        binding.sleepRatio.pcSleepRatio.initPieChart();
        binding.sleepRatio.pcSleepRatio.setCenterTextColor(ContextCompat.getColor(requireContext(), R.color.global_assist_1));
        binding.sleepRatio.pcSleepRatio.setHoleColor(ContextCompat.getColor(requireContext(), R.color.main_bg_ff));
        //绘制的数据无法获得焦点
        binding.sleepRatio.pcSleepRatio.setOnTouchListener((v, event) -> true);
    }

    /**
     * Sets up and fills the seven-value temperature bar chart after widening the y range so the
     * data fits. The range starts at defaults of -0.1 to 0.3, or -0.18 to 0.54 when Fahrenheit is
     * selected (the same span scaled by 1.8), and grows to cover every value. When every value is
     * zero, or the list is empty, the default range is used unchanged.
     */
    private void initTempChartInSleep(List<Float> date) {
        float defaultMax, defaultMin, maxValue, minValue;
        boolean ceilBoolean = false;
        // Defaults are read from the current unit setting on each call, so a unit change applies
        // on the next render.
        if (TemperatureSettings.isFahrenheit()) {
            defaultMax = 0.54f;
        } else {
            defaultMax = 0.3f;
        }
        if (TemperatureSettings.isFahrenheit()) {
            defaultMin = -0.18f;
        } else {
            defaultMin = -0.1f;
        }
        maxValue = defaultMax;
        minValue = defaultMin;
        // Any nonzero value enables the padding step below; values outside the defaults stretch
        // max or min.
        for (int i = 0; i < date.size(); i++) {
            float data = date.get(i);
            if (data != 0) {//判断如果数组一直为0，就不添加值
                ceilBoolean = true;
            }
            if (data > maxValue) {
                maxValue = data;
            }
            if (data < minValue) {
                minValue = data;
            }
        }
        if (ceilBoolean) {
            // Pads around the larger side: the remainder of the full spread against whole
            // multiples of the default span is taken off max, then defaultMax is added to max and
            // defaultMin to min. Celsius example with 0.5 and -0.2: spread 0.7, 0.7/0.4 rounds to
            // 2, remainder 0.7-0.8 = -0.1, so max becomes 0.5+0.1+0.3 = 0.9 and min -0.2-0.1 =
            // -0.3.
            if (maxValue > -minValue) {//值差
                float tempDeviation = maxValue - minValue;
                maxValue = maxValue - (tempDeviation - (defaultMax - defaultMin) * Math.round(tempDeviation / (defaultMax - defaultMin))) + defaultMax;
                minValue += defaultMin;
            } else {
                // Taken when the negative magnitude is at least as large; here the deviation is
                // -min minus max. Celsius example with -0.5 and 0.2: deviation 0.3 rounds to one
                // span of 0.4, remainder -0.1, so min = -0.5-0.1-0.3 = -0.9 and max = 0.2+0.1 =
                // 0.3.
                float tempDeviation = -minValue - maxValue;
                minValue = minValue + (tempDeviation - (defaultMax - defaultMin) * Math.round(tempDeviation / (defaultMax - defaultMin))) - defaultMax;
                maxValue -= defaultMin;
            }
        }
        // Only the right axis is shown, with dashed gray grid lines and TemperatureAxisFormatter
        // labels; x labels come from a DateAxisFormatter built on the page date.
        binding.sleepTemperature.temperatureChart.setup(7);
        binding.sleepTemperature.temperatureChart.setMaxValue(maxValue);
        binding.sleepTemperature.temperatureChart.setMinValue(minValue);
        binding.sleepTemperature.temperatureChart.initYAxisStyle();
        binding.sleepTemperature.temperatureChart.getAxisLeft().setEnabled(false);
        binding.sleepTemperature.temperatureChart.getAxisRight().setDrawZeroLine(false);
        binding.sleepTemperature.temperatureChart.getAxisRight().setDrawGridLines(true);
        binding.sleepTemperature.temperatureChart.getAxisRight().setGridLineWidth(1f);
        int grayColor = ContextCompat.getColor(requireActivity(), R.color.global_assist_3);
        binding.sleepTemperature.temperatureChart.getAxisRight().setTextColor(grayColor);
        binding.sleepTemperature.temperatureChart.getAxisRight().setValueFormatter(new TemperatureAxisFormatter());
        binding.sleepTemperature.temperatureChart.getAxisRight().setGridColor(grayColor);
        // Dash pattern of 8 on, 10 off, repeated along each grid line.
        binding.sleepTemperature.temperatureChart.getAxisRight().setGridDashedLine(new DashPathEffect(new float[]{8f, 10f, 8f, 10f}, 0f));
        int lineColor = ContextCompat.getColor(requireContext(), R.color.temperature_main);
        int[] fillColorArray = new int[]{lineColor};
        binding.sleepTemperature.temperatureChart.setXAxisValueFormatter(new DateAxisFormatter(getDate()));
        binding.sleepTemperature.temperatureChart.getXAxis().setDrawAxisLine(false);
        binding.sleepTemperature.temperatureChart.getXAxis().setTextColor(grayColor);
        // Bars use the single temperature color for both fill and line, with the original list
        // passed as the values.
        binding.sleepTemperature.temperatureChart.setBarData(false, fillColorArray, lineColor, 0.25f, date);
        // Puts the unit for the current setting into the label beside the chart.
        TemperatureSettings.showTemperatureUnit(binding.sleepTemperature.tvTempUnit);
    }

    /**
     * Empty state: no bars, no highlight (index -1) and the blank placeholder followed by % in the
     * caption; used at startup and whenever the LiveData reports index -1.
     */
    private void renderEmptyGetUpEarlySameAgeChart() {
        setSameAgeGroupChartData(binding.sleepViewGetUpChart.chartGetUpSameGroupCompared, -1, new ArrayList<>());
        String comparedText = getString(R.string.sleep_get_up_early, getString(R.string.data_blank) + "%");
        binding.sleepViewGetUpChart.tvGetUpComparedPercent.setText(comparedText);
    }

    private void renderEmptySleepEarlySameAgeChart() {
        setSameAgeGroupChartData(binding.sleepViewEarlyChart.chartSleepEarlySameGroupCompared, -1, new ArrayList<>());
        String comparedText = getString(R.string.sleep_sleep_early, getString(R.string.data_blank) + "%");
        binding.sleepViewEarlyChart.tvSleepEarlyComparedPercent.setText(comparedText);
    }

    private void renderEmptySleepLessSameAgeChart() {
        setSameAgeGroupChartData(binding.sleepViewSleepLessChart.chartSleepLessSameGroupCompared, -1, new ArrayList<>());
        String comparedText = getString(R.string.sleep_less_sleep, getString(R.string.data_blank) + "%");
        binding.sleepViewSleepLessChart.tvSleepLessComparedPercent.setText(comparedText);
    }


    /**
     * 再次显示睡眠时长 - 当滑动后 重新显示总的睡眠时长
     */
    private void redisplayTotalSleep() {
        // One-shot delay of DELAY_DISPLAY_TIME seconds, observed on the main thread because the
        // callback writes views. When it fires, the header shows the page date and totalSleepTime
        // again, the handle returns to its resting position 20 dp left of the origin, and the
        // segment selection is cleared with lastSelectedSegmentId reset so a later drag onto the
        // same segment is highlighted anew.
        displaySubscribe = Observable.timer(DELAY_DISPLAY_TIME, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(aLong -> {
                    setStatisticsDate(getDate());
                    setSleepTime(totalSleepTime);
                    //x坐标位置
                    int xPos = DensityUtils.dp2px(requireContext(), -20.0F);
                    //恢复滑动条的位置
                    binding.sleepHandleView.setHandlePosition(xPos, 0);
                    // 滑动之后刷新
                    binding.sleepSegmentedView.clearSelection();
                    lastSelectedSegmentId = -1;
                });
    }

    /**
     * Refreshes the gender captions and asks sleepStaticsViewModel to reload; results reach the
     * screen through the observers registered in loadData.
     */
    private void refreshPage() {
        setUserGender();
        sleepStaticsViewModel.getSleepStatisticsData(getDate());
    }

    /**
     * Connects app-wide events to reloads: sleep events reload only when their date is on the
     * page's day, HRV and heart-rate events reload on any non-null value, and the seven-day
     * temperature flag reloads on every emission whatever its value.
     */
    private void registerEvent() {
        RingApplication.eventViewModel.sleepLive.observe(getViewLifecycleOwner(), sleepEntity -> {
            if (sleepEntity == null) {
                return;
            }
            // loadData observes the same event; this observer reloads sleepStaticsViewModel, the
            // one there reloads sleepDayViewModel.
            if (DateUtils.isSameDay(sleepEntity.getDate(), getDate())) {
                refreshPage();
            }
        });

        RingApplication.eventViewModel.hrvLiveData.observe(getViewLifecycleOwner(), hrvEntity -> {
            if (hrvEntity == null) {
                return;
            }
            refreshPage();
        });

        RingApplication.eventViewModel.heartRateLiveData.observe(getViewLifecycleOwner(), hrEntity -> {
            if (hrEntity == null) {
                return;
            }
            refreshPage();
        });

        RingApplication.eventViewModel.tempSevenDaysReady.observe(getViewLifecycleOwner(), aBoolean -> refreshPage());

        binding.sleepHeartRate.tvLearnMore.setOnClickListener(v ->
                startActivity(new Intent(requireActivity(), SleepHRPatternsActivity.class)));

        //刷新睡眠温度
        RingApplication.eventViewModel.tempSystemEvent.observe(getViewLifecycleOwner(), s -> {
            // A temperature-system event re-renders only the temperature section: the stored
            // SleepEntity for the page date is read from the repository and handed to
            // showSleepTemp.
            SleepEntity sleepEntity = SleepRepository.getInstance().getByDay(getDate());
            sleepStaticsViewModel.showSleepTemp(getDate(), sleepEntity);
        });

    }

    /***
     * 睡眠分析
     */
    private void renderSleepAnalysis(SleepAnalysisBean sleepAnalysisBean) {
        // Both values start as the blank placeholder and are replaced only when data qualifies:
        // efficiency must be positive and mid time zero or more.
        binding.sleepAnalysis.tvSleepEfficiencyValue.setText(R.string.data_blank);
        binding.sleepAnalysis.tvSleepTimingValue.setText(R.string.data_blank);
        if (sleepAnalysisBean.getEfficiencyValue() > 0) {
            binding.sleepAnalysis.tvSleepEfficiencyValue.setText(String.valueOf(sleepAnalysisBean.getEfficiencyValue()));
        }
        if (sleepAnalysisBean.getSleepMidTime() >= 0) {
            int s = R.string.sleep_poor;
            // Mid time divided by 60 gives a fractional hour. Strictly between 23 and 24 or
            // between 3 and 4 rates good, 0 through 3 inclusive optimal, anything else poor.
            // Examples: 150 gives 2.5, optimal; 1400 gives about 23.3, good; 240 gives exactly
            // 4.0, poor; 1380 gives 23.0, poor.
            float hour = sleepAnalysisBean.getSleepMidTime() / 60f;
            if (hour > 23 && hour < 24 || hour > 3 && hour < 4) {
                s = R.string.sleep_good;
            } else if (hour >= 0 && hour <= 3) {
                s = R.string.sleep_optimal;
            }
            binding.sleepAnalysis.tvSleepTimingValue.setText(s);
        }
    }


    /**
     * Empty text leaves the chart untouched; the blank placeholder only clears the average line;
     * any other text is parsed as a float and replaces the previous line with one at that value,
     * so non-numeric text makes Float.parseFloat throw NumberFormatException.
     */
    private void renderSleepAvgHeartRateText(String text) {
        if (TextUtils.isEmpty(text)) {
            return;
        }
        int heartColor = ContextCompat.getColor(requireActivity(), R.color.heart_rate_main);
        if (text.equals(getString(R.string.data_blank))) {
            binding.sleepHeartRate.heartRateChart.clearAverageLine();
            return;
        }
        binding.sleepHeartRate.heartRateChart.clearAverageLine();
        binding.sleepHeartRate.heartRateChart.drawAverageLine(heartColor, Float.parseFloat(text));
    }

    /**
     * Same handling as the heart-rate average, applied to the HRV chart.
     */
    private void renderSleepAvgHrvText(String text) {
        if (TextUtils.isEmpty(text)) {
            return;
        }
        int hrvColor = ContextCompat.getColor(requireActivity(), R.color.hrv_main);
        if (text.equals(getString(R.string.data_blank))) {
            binding.sleepHrv.hrvChart.clearAverageLine();
            return;
        }
        binding.sleepHrv.hrvChart.clearAverageLine();
        binding.sleepHrv.hrvChart.drawAverageLine(hrvColor, Float.parseFloat(text));
    }

    /**
     * An empty list hides the chart and shows the empty-state view; otherwise the reverse, drawing
     * a line of width 2 with the fade drawable as fill. The list must not be null.
     */
    private void renderSleepHeartRateChart(List<Float> hrList) {
        Drawable drawable = ContextCompat.getDrawable(requireActivity(), R.drawable.fade_heart_rate_chart);
        int mColorHr = ContextCompat.getColor(requireActivity(), R.color.heart_rate_main);
        if (hrList.isEmpty()) {
            binding.sleepHeartRate.heartRateChart.setVisibility(View.GONE);
            binding.sleepHeartRate.icLineChartEmpty.setVisibility(View.VISIBLE);
        } else {
            binding.sleepHeartRate.icLineChartEmpty.setVisibility(View.GONE);
            binding.sleepHeartRate.heartRateChart.setVisibility(View.VISIBLE);
            binding.sleepHeartRate.heartRateChart.setLineData(hrList, drawable, mColorHr, 2f);
        }
    }

    /**
     * HRV counterpart of renderSleepHeartRateChart; it reuses the heart-rate fade drawable with
     * the HRV line color.
     */
    private void renderSleepHrvChart(List<Float> hrList) {
        Drawable drawable = ContextCompat.getDrawable(requireActivity(), R.drawable.fade_heart_rate_chart);
        int mColorHrv = ContextCompat.getColor(requireActivity(), R.color.hrv_main);
        if (hrList.isEmpty()) {
            binding.sleepHrv.hrvChart.setVisibility(View.GONE);
            binding.sleepHrv.icLineChartEmpty.setVisibility(View.VISIBLE);
        } else {
            binding.sleepHrv.icLineChartEmpty.setVisibility(View.GONE);
            binding.sleepHrv.hrvChart.setVisibility(View.VISIBLE);
            binding.sleepHrv.hrvChart.setLineData(hrList, drawable, mColorHrv, 2f);
        }
    }

    /**
     * Expects at least three stage durations: index 0 goes to the restful fields, 1 to light, 2 to
     * REM, and any extra entries are ignored. Fewer than three blanks every hour and minute field.
     * Otherwise the total is the sum of the three, e.g. 90, 240 and 60 give 390, and each value is
     * split by SleepTimeCalculator into its hour and minute views.
     */
    private void renderSleepRatio(int[] sleepStages) {
        if (sleepStages.length < 3) {
            //暂时没有数据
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
        int sleepTime = (sleepStages[0] + sleepStages[1] + sleepStages[2]);
        SleepTimeCalculator.showSleepTime(binding.sleepRatio.tvHour, binding.sleepRatio.tvMinute, sleepTime);
        SleepTimeCalculator.showSleepTime(binding.sleepRatio.tvRestfulHour, binding.sleepRatio.tvRestfulMinute, sleepStages[0]);

        SleepTimeCalculator.showSleepTime(binding.sleepRatio.tvLightHour, binding.sleepRatio.tvLightMinute, sleepStages[1]);

        SleepTimeCalculator.showSleepTime(binding.sleepRatio.tvRemHour, binding.sleepRatio.tvRemMinute, sleepStages[2]);
    }

    /**
     * Colors are resolved before the null check; a null chart does nothing. An index below zero
     * draws the bars without a highlight, which the empty renders use together with an empty list.
     */
    private void setSameAgeGroupChartData(CrpBarChart crpBarChart, int index, List<Float> dataList) {
        int fillColor = ContextCompat.getColor(requireContext(), R.color.sleep_main_33);
        int mColor = ContextCompat.getColor(requireContext(), R.color.sleep_main);
        int[] fillColorArray = new int[]{fillColor};
        if (crpBarChart == null) {
            return;
        }
        crpBarChart.setBarData(false, fillColorArray, mColor, 0.25f, dataList);
        if (index >= 0) {
            crpBarChart.setHighLightValue(index);
        }
    }


    /**
     * A score of zero or below counts as missing: the text shows the placeholder and the segmented
     * bar receives null. A positive score such as 78 is shown as "78" and passed as 78.0f.
     */
    private void setSleepQuality(int score) {
        String scoreText = getString(R.string.data_blank);
        if (score > 0) {
            scoreText = String.valueOf(score);
        } else {
            score = -1;
        }
        binding.sleepQualityView.tvSleepQuality.setText(scoreText);
        if (score == -1) {
            //noinspection ConstantConditions
            binding.sleepQualityView.sleepQualitySegmented.setValue(null);
            return;
        }
        binding.sleepQualityView.sleepQualitySegmented.setValue((float) score);
    }

    /**
     * Formats with the global_date_format pattern from resources, so the header follows the
     * localized format.
     */
    private void setStatisticsDate(Date date) {
        String text = DateUtils.format(date, getString(R.string.global_date_format));
        setDateText(text);
    }

    /**
     * Gender value 0 selects the female label and any other value selects male; the same sentence
     * goes to all three comparison captions.
     */
    private void setUserGender() {
        String gender = getString(R.string.unit_full_male);
        if (GenderHelper.getGenderValue() == 0) {
            gender = getString(R.string.unit_full_female);
        }
        String result = getString(R.string.sleep_compare_male_users_content, gender);
        binding.sleepViewEarlyChart.tvSleepEarlySameAgeGender.setText(result);
        binding.sleepViewGetUpChart.tvGetUpSameAgeGender.setText(result);
        binding.sleepViewSleepLessChart.tvSleepLessSameAgeGender.setText(result);
    }

    /**
     * 更新滑动睡眠View
     *
     * @param startX 开始的点
     * @param endX   结束的点
     */
    private void showScrollHighlight(int startX, int endX) {
        // The integer midpoint of the handle decides which segment is under it; e.g. 100 and 161
        // give 130. A position with no segment returns early without touching
        // lastSelectedSegmentId, and staying in the same segment also returns, so selection and
        // texts are rewritten only on a change.
        int middle = (startX + endX) / 2;
        int segmentId = binding.sleepSegmentedView.getSegmentIdAt(middle);
        Logger.d("segment id: " + segmentId);
        SleepSegment sleepSegment = binding.sleepSegmentedView.getSegment(segmentId);
        if (sleepSegment == null) {
            return;
        }
        if (segmentId == lastSelectedSegmentId) {
            return;
        }
        // The header temporarily shows this segment's start-end range and its minutes instead of
        // the day's date and total until redisplayTotalSleep restores them.
        binding.sleepSegmentedView.selectSegment(segmentId);
        //显示拖动时的日期
        updateSleepDate(sleepSegment);
        //显示拖动时的时间
        setSleepTime(sleepSegment.getMinutes());
        lastSelectedSegmentId = segmentId;
    }

    /**
     * Swaps horizontal centering for centering in both directions on llStatisticsData, editing its
     * existing RelativeLayout params in place.
     */
    private void statisticsDataCenter() {
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) binding.llStatisticsData.getLayoutParams();
        params.removeRule(RelativeLayout.CENTER_HORIZONTAL);
        params.addRule(RelativeLayout.CENTER_IN_PARENT);
    }


    /**
     * Header shows the segment's start and end joined by a hyphen with no spaces.
     */
    private void updateSleepDate(SleepSegment sleepSegment) {
        String start = sleepSegment.getStart();
        String end = sleepSegment.getEnd();
        String sleepTime = start + "-" + end;
        setDateText(sleepTime);
    }

    /**
     * The page date comes from the "extra_date" argument written by setArguments(Date). Without
     * arguments or without that key, each call returns a new Date of the current moment, so two
     * calls can differ, and across midnight even in day.
     */
    protected Date getDate() {
        if (getArguments() == null) {
            return new Date();
        }
        Date arguments = (Date) getArguments().getSerializable("extra_date");
        if (arguments == null) {
            return new Date();
        }
        return arguments;
    }

    @Override
    protected void initBinding() {
        // Header date and all charts are set up before any data can arrive, and comparison
        // sections start empty; captions, the quality bar and the event observers come last
        // because registerEvent's callbacks render into the configured views.
        setStatisticsDate(getDate());
        initHandleView();
        initSleepRatio();
        initHeartRateChartInSleep();
        initHrvChartInSleep();
        initLastSevenTrendChart();
        initSameAgeGroupChart(binding.sleepViewEarlyChart.chartSleepEarlySameGroupCompared, 32);
        initSameAgeGroupChart(binding.sleepViewGetUpChart.chartGetUpSameGroupCompared, 35);
        initSameAgeGroupChart(binding.sleepViewSleepLessChart.chartSleepLessSameGroupCompared, 32);

        renderEmptySleepEarlySameAgeChart();
        renderEmptyGetUpEarlySameAgeChart();
        renderEmptySleepLessSameAgeChart();

        setUserGender();

        sleepQualitySegmentBarFormat.createBarView(requireContext(), binding.sleepQualityView.sleepQualitySegmented);
        registerEvent();
    }

    @Override
    protected void initViewModel() {
        // Both view models are built directly with the application context; loadData and
        // registerEvent use them, so this must run before either.
        super.initViewModel();
        sleepDayViewModel = new SleepDayViewModel((Application) RingApplication.getAppContext());
        sleepStaticsViewModel = new SleepStaticsViewModel((Application) RingApplication.getAppContext());
    }

    @Override
    protected void loadData() {
        // The header view model is bound and asked for data before its observers attach; LiveData
        // hands the latest value to an observer when it attaches, so a result that arrives in
        // between still reaches it.
        binding.setSleepDayViewModel(sleepDayViewModel);
        sleepDayViewModel.getSleepStatisticsData(getDate());
        // Only caches the total for the restore timer; nothing is rendered here.
        sleepDayViewModel.getSleepTotalTime().observe(this, totalTime -> totalSleepTime = totalTime);
        sleepDayViewModel.getStartSleepTime().observe(this, startTime ->
                binding.tvFallAsleepTime.setText(startTime));
        sleepDayViewModel.getEndSleepTime().observe(this, endTime ->
                binding.tvWakeUpTime.setText(endTime));

        RingApplication.eventViewModel.sleepLive.observe(getViewLifecycleOwner(), sleepEntity -> {
            if (sleepEntity == null) {
                return;
            }
            if (DateUtils.isSameDay(sleepEntity.getDate(), getDate())) {
                sleepDayViewModel.getSleepStatisticsData(getDate());
            }
        });

        binding.setSleepViewModel(sleepStaticsViewModel);
        sleepStaticsViewModel.getSleepRatio().observe(getViewLifecycleOwner(), this::renderSleepRatio);
        sleepStaticsViewModel.getSleepQuality().observe(getViewLifecycleOwner(), this::setSleepQuality);
        sleepStaticsViewModel.getSleepActionsLiveData().observe(this, actionBeans ->
                binding.sleepActivityStatus.chartSleepStatus.setEntityList(actionBeans));
        sleepStaticsViewModel.getSleepHeartRateListData().observe(getViewLifecycleOwner(), this::renderSleepHeartRateChart);
        sleepStaticsViewModel.getSleepAverageHeartRateData().observe(getViewLifecycleOwner(), this::renderSleepAvgHeartRateText);
        sleepStaticsViewModel.getSleepHrvListData().observe(getViewLifecycleOwner(), this::renderSleepHrvChart);
        sleepStaticsViewModel.getSleepAverageHrvData().observe(getViewLifecycleOwner(), this::renderSleepAvgHrvText);
        // Axis bounds get 10 percent headroom: a max of "80" gives 88, and a min of "60" gives an
        // axis minimum of 54. The blank placeholder sets the bound to 0, and other non-numeric
        // text would throw when parsed.
        sleepStaticsViewModel.getSleepMaxHeartRateData().observe(getViewLifecycleOwner(), heartRate -> {
            if (heartRate.equals(getString(R.string.data_blank))) {
                binding.sleepHeartRate.heartRateChart.setMaxValue(0);
            } else {
                float maxHR = Float.parseFloat(heartRate);
                binding.sleepHeartRate.heartRateChart.setMaxValue(maxHR + 0.1f * maxHR);
            }
        });
        sleepStaticsViewModel.getSleepMinHeartRateData().observe(getViewLifecycleOwner(), heartRate -> {
            if (heartRate.equals(getString(R.string.data_blank))) {
                binding.sleepHeartRate.heartRateChart.getAxisLeft().setAxisMinimum(0);
            } else {
                float minHR = Float.parseFloat(heartRate);
                binding.sleepHeartRate.heartRateChart.getAxisLeft().setAxisMinimum(minHR - 0.1f * minHR);
            }
        });
        // HRV bounds use the same 10 percent margin, e.g. a max of 50 becomes 55 and a min of 20
        // becomes 18, with the placeholder giving 0.
        sleepStaticsViewModel.getSleepMaxHrvData().observe(getViewLifecycleOwner(), hrv -> {
            if (hrv.equals(getString(R.string.data_blank))) {
                binding.sleepHrv.hrvChart.setMaxValue(0);
            } else {
                float maxHr = Float.parseFloat(hrv);
                binding.sleepHrv.hrvChart.setMaxValue(maxHr + 0.1f * maxHr);
            }
        });
        sleepStaticsViewModel.getSleepMinHrvData().observe(getViewLifecycleOwner(), hrv -> {
            if (hrv.equals(getString(R.string.data_blank))) {
                binding.sleepHrv.hrvChart.getAxisLeft().setAxisMinimum(0);
            } else {
                float minHrv = Float.parseFloat(hrv);
                binding.sleepHrv.hrvChart.getAxisLeft().setAxisMinimum(minHrv - 0.1f * minHrv);
            }
        });
        sleepStaticsViewModel.getSleepAnalysisBeanLiveData().observe(getViewLifecycleOwner(),
                sleepAnalysisBeanBean -> renderSleepAnalysis(sleepAnalysisBeanBean));
        sleepStaticsViewModel.getStartSleepTime().observe(this, startTime -> {
            binding.sleepActivityStatus.tvStartSleepTime.setText(startTime);
            binding.sleepHeartRate.tvStartSleepTime.setText(startTime);
            binding.sleepHrv.tvStartSleepTime.setText(startTime);
        });
        sleepStaticsViewModel.getEndSleepTime().observe(this, endTime -> {
            binding.sleepActivityStatus.tvStopSleepTime.setText(endTime);
            binding.sleepHeartRate.tvStopSleepTime.setText(endTime);
            binding.sleepHrv.tvStopSleepTime.setText(endTime);
        });

        // Every new seven-night temperature list rebuilds the whole temperature chart, including
        // its y range.
        sleepStaticsViewModel.getLastSevenTempInSleepLiveData().observe(this, this::initTempChartInSleep);
        // The statistics request follows the registration of the observers above, which then
        // receive its results.
        sleepStaticsViewModel.getSleepStatisticsData(getDate());

        // Selecting another date scrolls the content back to the top.
        RingApplication.eventViewModel.selectedDate.observe(getViewLifecycleOwner(), unit -> {
            binding.nsvContent.scrollTo(0, 0);
        });
        // These observers attach after the data request; LiveData still delivers its latest value
        // to them.
        getSleepSevenTrendsData();
        getSameAgeGroupChartData();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_sleep_day_statistics;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Disposing after super keeps a pending restore from firing into views that no longer
        // exist.
        cancelRedisplayTotalSleep();
    }

    /**
     * Stores the date under "extra_date", the key getDate reads, replacing any earlier arguments
     * bundle.
     */
    public void setArguments(Date date) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("extra_date", date);
        setArguments(bundle);
    }

    /**
     * Builds the seven-day stacked bars. For each index, startValue is read from the deep list,
     * deepValue from the light list and lightValue from the REM list; lightSleepList.size() sets
     * the count, so the other two lists need at least as many entries.
     */
    private void getSleepSevenTrendsData() {
        sleepStaticsViewModel.getSleepSevenTrendsLiveData().observe(getViewLifecycleOwner(),
                sleepSevenTrendsBean -> {
                    List<Float> lightSleepList = sleepSevenTrendsBean.getLightData();
                    List<Float> deepSleepList = sleepSevenTrendsBean.getDeepData();
                    List<Float> remSleepList = sleepSevenTrendsBean.getRemData();
                    List<String> xData = new ArrayList<>();
                    List<SleepBarBean> sleepBarBeanList = new ArrayList<>();
                    int maxSleepValue = 0;
                    for (int i = 0; i < lightSleepList.size(); i++) {
                        List<SleepBarBean.BarSegment> barList = new ArrayList<>();
                        float startValue = deepSleepList.get(i);
                        float deepValue = lightSleepList.get(i);
                        float lightValue = remSleepList.get(i);
                        // Stack order from the bottom: the deep part at 0, the light part starting
                        // at the deep value, the REM part starting at deep plus light;
                        // non-positive parts add no segment. Example: 90, 200 and 60 give segments
                        // starting at 0, 90 and 290 with those values, and a bar total of 350.
                        if (startValue > 0) {
                            barList.add(new SleepBarBean.BarSegment(0, startValue, R.color.sleep_deep, R.color.sleep_deep_h));
                        }
                        if (deepValue > 0) {
                            barList.add(new SleepBarBean.BarSegment(startValue, deepValue, R.color.sleep_light, R.color.sleep_light_h));
                        }
                        if (lightValue > 0) {
                            barList.add(new SleepBarBean.BarSegment(startValue + deepValue, lightValue, R.color.sleep_rem, R.color.sleep_rem_h));
                        }
                        // The bar total is truncated to int, e.g. 350.7 becomes 350; the largest
                        // total becomes the y axis top and stays 0 when every bar is empty.
                        int maxValue = (int) (startValue + deepValue + lightValue);
                        if (maxSleepValue < maxValue) {
                            maxSleepValue = maxValue;
                        }
                        sleepBarBeanList.add(new SleepBarBean(i + "", barList, maxValue));
                    }
                    // Labels cover the seven days ending on todayDate: the calendar moves back
                    // seven days, then forward one before each label, so a todayDate on the 10th
                    // gives days 4 through 10. Month is Calendar.MONTH plus one because that field
                    // is zero-based, and there are always seven labels whatever the bar count.
                    Calendar date = Calendar.getInstance();
                    date.setTime(sleepSevenTrendsBean.todayDate);
                    date.add(Calendar.DAY_OF_MONTH, -7);
                    int WEEK = 7;
                    for (int i = 1; i <= WEEK; i++) {
                        date.add(Calendar.DAY_OF_MONTH, 1);
                        xData.add((date.get(Calendar.MONTH) + 1) + "/" + date.get(Calendar.DAY_OF_MONTH));
                    }
                    binding.sleepLastWeekSleepTrend.chartLastWeekSleepTrend.setXLabelList(xData);
                    binding.sleepLastWeekSleepTrend.chartLastWeekSleepTrend.setChartSleepBeans(sleepBarBeanList);
                    binding.sleepLastWeekSleepTrend.chartLastWeekSleepTrend.setYAxisRange(0, maxSleepValue);
                    // The bean's average is split into hours and minutes for the trend header.
                    renderSleepTime(sleepSevenTrendsBean.getAverageSleepTime());
                });
    }

    private void renderSleepTime(int sleepTime) {
        SleepTimeCalculator.showSleepTime(binding.sleepLastWeekSleepTrend.tvSleepTimeHour,
                binding.sleepLastWeekSleepTrend.tvSleepTimeMinute, sleepTime);
    }

    private void setDateText(String text) {
        binding.tvDate.setText(text);
    }

    private void setSleepTime(int minutes) {
        // Used both for the day total and for a dragged segment's minutes, so the header's format
        // is the same in both cases.
        SleepViewBinder.bindTotalSleepTimeView(minutes, binding.tvSleepTimeHour, binding.tvSleepTimeMinute);
    }

    private void updateHandleViewPosition(int left, int right) {
        binding.sleepHandleView.setHandlePosition(left, right);
    }
}
