/*
 * Shared base for heart-rate chart pages, each showing the date stored under "extra_date" in its
 * arguments. loadData first lets the subclass fill its chart. It then observes HeartRateViewModel
 * to draw the zone range, total time and segment bar, and asks the model to load that date.
 * Dragging the handle highlights the chart point under it and shows that point's value. Three
 * seconds after a drag ends, a timer restores the stored average, clears the highlight and redraws
 * the date text. Subclasses choose day or range mode, which decides which of the two charts is
 * shown and queried.
 */
package com.dravelio.ring.health.heartrate;

import android.os.Bundle;
import android.view.View;

import androidx.core.content.ContextCompat;

import io.reactivex.android.schedulers.AndroidSchedulers;

import com.dravelio.frame.base.BaseVbFragment;
import com.dravelio.ring.bioRingo.R;
import com.dravelio.ring.common.component.HandleView;
import com.dravelio.ring.common.component.segmentedbar.formatter.SegmentBarProxy;
import com.dravelio.ring.common.db.entity.TimingHeartRateEntity;
import com.dravelio.ring.databinding.FragmentHeartRateChartStatisticsBinding;
import com.dravelio.ring.health.sleep.SleepTimeCalculator;

import util.DateUtils;
import utils.DensityUtils;

import io.reactivex.disposables.Disposable;

import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;

import app.fitness.DrawableUtils;

import app.heartrate.ChartUtils;

public abstract class BaseHeartRateChartFragment extends BaseVbFragment<FragmentHeartRateChartStatisticsBinding> {
    /**
     * Pending three-second restore. It is disposed when a new drag starts and when the view is
     * destroyed.
     */
    private Disposable timerDisposable;
    /**
     * Index of the last highlighted point, or -1 for none. The value text changes only when a drag
     * moves onto a different point.
     */
    private int lastHighlightIndex = -1;
    /**
     * Result of the latest computeAverage call, shown again by the restore timer. A value of 0
     * shows the blank placeholder.
     */
    private int averageHeartRate = 0;

    HeartRateViewModel viewModel;

    @Override
    protected void initViewModel() {
        viewModel = new HeartRateViewModel();
    }

    @Override
    protected void loadData() {
        loadChartData();
        observeData();
    }

    protected abstract void loadChartData();

    protected abstract boolean isDayMode();

    protected abstract int getCalendarOffsetField();

    protected abstract void showDateText();

    private void observeData() {
        viewModel.getHeartRateData().observe(this, this::showRangeData);
        viewModel.loadForDate(getDate());
    }

    private void initHandleView() {
        // 初始化图表上方的指示 view
        binding.heartRateHandleView.setHandleLine(R.drawable.line_handle_sleep);
        binding.heartRateHandleView.setHandleView(R.drawable.handle_sleep);
        DrawableUtils.setTintFromColorRes(binding.heartRateHandleView.getIvHandle(), R.color.main_bg_ff);
        binding.heartRateHandleView.setHandleBack(ContextCompat.getColor(requireContext(), R.color.main_bg_f7));
        int[] lineColors = requireContext().getResources().getIntArray(R.array.sleep_assist_6);
        DrawableUtils.setGradientBackground(binding.heartRateHandleView.getIvHandleLine(), lineColors);

        // 图表的滚动监听
        binding.heartRateHandleView.setOnHandleDrawChangeListener(new HandleView.HandleViewListener() {
            @Override
            public void onDragChange(int x, int y) {
                updateHandleViewPosition(x, y);
                // Half the handle width is added to x and 20dp is subtracted before the chart is
                // probed. For example, a 60px handle at x = 100 with 20dp = 40px probes x = 90.
                int v = (binding.heartRateHandleView.getWidth() / 2) + x;
                int minus = DensityUtils.dip2px(requireContext(), 20.0F);
                showScrollHighlight(v - minus, y);
            }

            @Override
            public void onStarted() {
                // Starting a drag cancels any pending restore, so the average cannot overwrite the
                // value being dragged over.
                if (timerDisposable != null) {
                    timerDisposable.dispose();
                }
            }

            @Override
            public void onCompleted() {
                // 开启一个定时器，3 秒钟后切换到日平均数据上
                scheduleDelayedRefresh();
            }
        });
    }

    protected Date getDate() {
        Date date = new Date();
        if (getArguments() == null) {
            return date;
        }
        // Falls back to the current time both when there are no arguments and when the bundle
        // holds no date under this key.
        date = (Date) getArguments().getSerializable("extra_date");
        return date == null ? new Date() : date;
    }

    @Override
    protected void initBinding() {
        initHandleView();
        showDateText();

        if (isDayMode()) {
            binding.llHeartRateStateDescription.setVisibility(View.VISIBLE);
            binding.chartDayHeartRate.setVisibility(View.VISIBLE);
            binding.chartHeartRate.setVisibility(View.GONE);
        } else {
            binding.llHeartRateStateDescription.setVisibility(View.INVISIBLE);
            binding.chartDayHeartRate.setVisibility(View.GONE);
            binding.chartHeartRate.setVisibility(View.VISIBLE);
        }
    }

    protected void scheduleDelayedRefresh() {
        // The timer fires once after three seconds, and onDelayedRefresh then runs on the main
        // thread.
        timerDisposable = Observable.timer(3L, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onDelayedRefresh);
    }

    private void onDelayedRefresh(Long aLong) throws Exception {
        if (binding == null) {
            return;
        }
        showAverageHeartRate(averageHeartRate);
        // Resetting to -1 lets the next drag update the value even when it lands on the previously
        // highlighted point.
        lastHighlightIndex = -1;
        binding.heartRateHandleView.setHandlePosition(DensityUtils.dip2px(requireContext(), -20.0F), 0);
        if (isDayMode()) {
            binding.chartDayHeartRate.clearHighlight();
        } else {
            binding.chartHeartRate.clearHighlight();
        }
        showDateText();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (timerDisposable != null) {
            timerDisposable.dispose();
        }
    }

    private void showAverageHeartRate(int averageHeartRate) {
        binding.viewDataFieldMainData.tvDataPartOneUnit.setText(R.string.heart_rate_bpm);
        if (averageHeartRate == 0) {
            binding.viewDataFieldMainData.tvDataPartOneValue.setText(R.string.data_blank);
            return;
        }
        binding.viewDataFieldMainData.tvDataPartOneValue.setText(String.valueOf(averageHeartRate));
    }

    protected void computeAverage(List<Float> averages) {
        // An empty list keeps the previous average and leaves the text unchanged.
        if (averages.isEmpty()) {
            return;
        }

        int total = 0;
        int count = 0;
        // Values at or below zero are left out of both the sum and the count, and the int total
        // truncates after each addition. For example, 72.6, 0 and 80.2 give a total of 152, a
        // count of 2 and an average of 76. If no value is positive, the earlier average is kept
        // but still displayed.
        for (Float avg : averages) {
            if (avg > 0) {
                count += 1;
                total += avg;
            }
        }
        if (count != 0) {
            averageHeartRate = total / count;
        }
        showAverageHeartRate(averageHeartRate);
    }

    private void showRangeData(TimingHeartRateEntity data) {
        binding.customHeartRateRange.setRangeData(data);
        // 各心率区间时长之和
        int total = data.getLightCount() + data.getWeightCount() + data.getAerobicCount()
                + data.getAnaerobicCount() + data.getMaxCount();
        // SleepTimeCalculator splits a positive total into hours and minutes. A zero total shows
        // the blank placeholder in both fields.
        if (total > 0) {
            SleepTimeCalculator.showSleepTime(binding.tvHeartRateHour, binding.tvHeartRateMinute, total);
        } else {
            binding.tvHeartRateHour.setText(R.string.data_blank);
            binding.tvHeartRateMinute.setText(R.string.data_blank);
        }
        int[] barColors = ChartUtils.getHeartRateBarColors(requireActivity(), data, total);
        float[] barEdges = ChartUtils.getHeartRateBarEdges(data, total);
        new SegmentBarProxy().createBarView(binding.sbvHeartRateZone, barEdges, barColors);
    }

    private void showScrollHighlight(int x, int y) {
        if (isDayMode()) {
            binding.chartDayHeartRate.setHighlight(x, y);
            int index = binding.chartDayHeartRate.findIndexAt(x);
            if (index >= 0 && index != lastHighlightIndex) {
                lastHighlightIndex = index;
                showAverageHeartRate(binding.chartDayHeartRate.getRecord(index).getValue());
            }
        } else {
            binding.chartHeartRate.setHighlight(x, y);
            int index = binding.chartHeartRate.findIndexAt(x);
            if (index >= 0 && index != lastHighlightIndex) {
                lastHighlightIndex = index;
                showAverageHeartRate(binding.chartHeartRate.getSleepRecord(index).getValue());

                // Only range mode rewrites the date header for the highlighted point.
                updateSelectedDate(index);
            }
        }
    }

    private void updateSelectedDate(int index) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(getDate());
        // Sets the subclass's Calendar field to index + 1, so point 0 maps to value 1. For
        // example, it maps to the first day of the month when the field is DAY_OF_MONTH.
        calendar.set(getCalendarOffsetField(), index + 1);
        showDateHeader(calendar.getTime());
    }

    protected void showDateHeader(Date date) {
        String formattedDate = DateUtils.format(date, getString(R.string.global_date_format));
        String unit = getString(R.string.unit_average);
        CharSequence text = formattedDate + " " + unit;
        binding.viewDataFieldMainData.tvDate.setText(text);
    }

    /**
     * Stores the date under "extra_date", the key that getDate reads back.
     */
    public void setArguments(Date date) {
        Bundle args = new Bundle();
        args.putSerializable("extra_date", date);
        this.setArguments(args);
    }

    private void updateHandleViewPosition(int x, int y) {
        binding.heartRateHandleView.setHandlePosition(x, y);
    }

}
