/*
 * Base for HRV chart pages that show either a point chart or a bar chart, chosen by isPointChart,
 * with a draggable handle that highlights one entry and reads out its value. Subclasses supply the
 * data in loadChartData, the calendar field for bar dates and the default date text. They call
 * computeAverage to set the figure shown when nothing is selected. Starting a drag cancels any
 * pending reset, each move updates the highlight and readout, and releasing starts a three-second
 * timer whose tick restores the average, the handle position and the date text. The page date
 * comes from the "extra_date" argument written by setArguments(Date).
 */
package com.dravelio.ring.health.hrv;

import android.os.Bundle;
import android.view.View;

import androidx.core.content.ContextCompat;

import app.fitness.DrawableUtils;

import com.dravelio.frame.base.BaseVbFragment;
import com.dravelio.ring.bioRingo.R;
import com.dravelio.ring.common.component.HandleView;
import com.dravelio.ring.databinding.FragmentHrvChartStatisticsBinding;

import util.DateUtils;
import utils.DensityUtils;

import io.reactivex.disposables.Disposable;

import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

public abstract class BaseHrvChartFragment extends BaseVbFragment<FragmentHrvChartStatisticsBinding> {
    /**
     * Index last shown in the readout. -1 means none, so the next drag always refreshes it. Reset
     * on each timer tick.
     */
    private int selectedIndex = -1;
    /**
     * Figure shown when nothing is selected. It keeps an earlier value if a later computeAverage
     * call finds no positive input.
     */
    private int averageValue = 0;
    /**
     * Pending reset timer, disposed when a new drag starts and when the view is destroyed.
     */
    private Disposable timerDisposable;

    protected abstract void loadChartData();

    protected abstract int getCalendarOffsetField();

    protected abstract boolean isPointChart();

    @Override
    protected void loadData() {
        loadChartData();
    }

    @Override
    protected void initBinding() {
        initHandleView();
        showDateText();
        if (isPointChart()) {
            binding.hrvPointChart.setVisibility(View.VISIBLE);
            binding.hrvBarChart.setVisibility(View.GONE);
        } else {
            binding.hrvPointChart.setVisibility(View.GONE);
            binding.hrvBarChart.setVisibility(View.VISIBLE);
        }
    }

    private void initHandleView() {
        binding.hrvHandleView.setHandleLine(R.drawable.line_handle_sleep);
        binding.hrvHandleView.setHandleView(R.drawable.handle_sleep);
        DrawableUtils.setTintFromColorRes(binding.hrvHandleView.getIvHandle(), R.color.main_bg_ff);
        binding.hrvHandleView.setHandleBack(ContextCompat.getColor(requireContext(), R.color.main_bg_f7));
        DrawableUtils.setGradientBackground(binding.hrvHandleView.getIvHandleLine(), requireContext().getResources().getIntArray(R.array.sleep_assist_6));
        binding.hrvHandleView.setOnHandleDrawChangeListener(new HandleView.HandleViewListener() {
            @Override
            public void onStarted() {
                // A new drag cancels the pending reset so the readout isn't cleared mid-drag.
                if (timerDisposable != null) {
                    timerDisposable.dispose();
                }
            }

            @Override
            public void onDragChange(int x, int y) {
                updateHandleViewPosition(x, y);
                // The highlight is taken at the handle's centre, x plus half its width, minus
                // 20dp.
                int halfWidth = binding.hrvHandleView.getWidth() / 2;
                int targetX = DensityUtils.dp2px(requireContext(), 20);
                showScrollHighlight(x + halfWidth - targetX, y);
            }

            @Override
            public void onCompleted() {
                scheduleRefresh();
            }
        });
    }

    private void showDataValue(int hrvValue) {
        binding.viewDataFieldMainData.tvDataPartOneUnit.setText(R.string.unit_hrv);
        // Zero means no data, so the blank placeholder is shown instead of "0".
        if (hrvValue == 0) {
            binding.viewDataFieldMainData.tvDataPartOneValue.setText(R.string.data_blank);
            return;
        }
        binding.viewDataFieldMainData.tvDataPartOneValue.setText(String.valueOf(hrvValue));
    }

    private void showScrollHighlight(int x, int y) {
        if (isPointChart()) {
            binding.hrvPointChart.setHighlight(x, y);
            int index = binding.hrvPointChart.findIndexAt(x);
            // Off-chart positions and the index already shown are skipped, so repeated moves
            // within one entry don't rebind the text. This branch leaves the date text unchanged.
            if (index < 0 || index == selectedIndex) {
                return;
            }
            selectedIndex = index;
            showDataValue(binding.hrvPointChart.getRecord(index).getValue());
            return;
        }
        binding.hrvBarChart.setHighlight(x, y);
        // This local selectedIndex shadows the field, so the field is written through "this".
        int selectedIndex = binding.hrvBarChart.findIndexAt(x);
        if (selectedIndex < 0 || selectedIndex == this.selectedIndex) {
            return;
        }
        this.selectedIndex = selectedIndex;
        showDataValue(binding.hrvBarChart.getSleepRecord(selectedIndex).getValue());
        updateSelectedDate(selectedIndex);
    }

    private void updateSelectedDate(int index) {
        java.util.Calendar calendar = java.util.Calendar.getInstance();
        calendar.setTime(getDate());
        // Sets the subclass's calendar field on the page date to index + 1, so bar 0 maps to value
        // 1. With DAY_OF_MONTH, bar 4 gives day 5 of the page's month.
        calendar.set(getCalendarOffsetField(), index + 1);
        showAverageDate(calendar.getTime());
    }

    private void updateHandleViewPosition(int x, int y) {
        binding.hrvHandleView.setHandlePosition(x, y);
    }

    protected Date getDate() {
        // Without arguments or a stored date, the page falls back to the current time.
        if (getArguments() == null) {
            return new Date();
        }
        Date date = (Date) getArguments().getSerializable("extra_date");
        if (date == null) {
            return new Date();
        }
        return date;
    }

    protected abstract void showDateText();

    protected void scheduleRefresh() {
        // Fires once after three seconds and delivers on the main thread, where view updates are
        // allowed.
        timerDisposable = Observable.timer(3L, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onTimerTick);
    }

    private void onTimerTick(Long aLong) throws Exception {
        // The timer can outlive the view. A null binding means the view was destroyed, so nothing
        // is touched.
        if (binding == null) {
            return;
        }
        selectedIndex = -1;
        showDataValue(averageValue);
        // Parks the handle 20dp left of the origin as its resting position.
        binding.hrvHandleView.setHandlePosition(DensityUtils.dp2px(requireContext(), -20), 0);
        if (isPointChart()) {
            binding.hrvPointChart.clearHighlight();
        } else {
            binding.hrvBarChart.clearHighlight();
        }
        showDateText();
    }

    protected void showAverageDate(Date date) {
        String dateFormat = getString(R.string.global_date_format);
        String dateString = DateUtils.format(date, dateFormat);
        String averageText = getString(R.string.unit_average);
        binding.viewDataFieldMainData.tvDate.setText(new StringBuilder().append(dateString).append(" ").append(averageText));
    }

    protected void computeAverage(List<Float> values) {
        // An empty list returns without touching the readout.
        if (values.isEmpty()) {
            return;
        }
        int sum = 0;
        int validCount = 0;
        for (Float value : values) {
            // Only positive values count, and sum += value truncates to int at each step. For
            // 50.5, 0 and 61, the sum is 111 over 2 values, giving 55 by integer division.
            if (value > 0) {
                validCount++;
                sum += value;
            }
        }
        // If no value is positive, the previous average stays and is shown again.
        if (validCount != 0) {
            averageValue = sum / validCount;
        }
        showDataValue(averageValue);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Stops a pending tick from running after the view is gone.
        if (timerDisposable != null) {
            timerDisposable.dispose();
        }
    }

    /**
     * Stores the date under the key getDate reads. Calling it replaces any earlier arguments
     * bundle.
     */
    public void setArguments(Date date) {
        Bundle args = new Bundle();
        args.putSerializable("extra_date", date);
        setArguments(args);
    }
}
