/*
 * Shows one HRV measurement, chosen by an "extra_id" argument or else the latest, with its date
 * and value, plus a bar chart of up to seven recent measurements ending at that record's date.
 * initBinding prepares an empty seven-slot chart. loadData then loads the record, which sets
 * selectedDate, and only afterwards loads the recent list keyed on that date, so the two calls
 * must keep that order.
 */
package com.dravelio.ring.health.hrv;

import android.view.View;

import androidx.core.content.ContextCompat;

import app.fitness.DateFormatUtils;
import app.health.card.AxisMaxCalculator;
import app.repository.HrvRepository;
import app.ring.sync.HomeDateView;

import com.dravelio.frame.base.BaseVbFragment;
import com.dravelio.ring.bioRingo.R;
import com.dravelio.ring.common.component.chart.marker.MeasureDateMarkerView;
import com.dravelio.ring.common.db.entity.HrvEntity;
import com.dravelio.ring.databinding.FragmentHrvOnceStatisticsBinding;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import formatter.ChartXAxisFormatter;

public class HrvOnceStatisticsFragment extends BaseVbFragment<FragmentHrvOnceStatisticsBinding> {

    private Date selectedDate = new Date();

    /**
     * Makes the chart visible and feeds it the seven values; xLabels holds each slot's date so the
     * marker can show when that bar was measured, in the home date pattern.
     */
    public void showSevenDayChart(int maxValue, List<Float> xValues, Date[] xLabels) {
        binding.viewLastSevenTimeRecord.chartLastSevenTimes.setVisibility(View.VISIBLE);
        binding.viewLastSevenTimeRecord.chartLastSevenTimes.setMaxValue(maxValue);
        int chartColor = ContextCompat.getColor(requireContext(), R.color.hrv_main);
        int[] barColors = {chartColor};
        binding.viewLastSevenTimeRecord.chartLastSevenTimes
                .setXAxisValueFormatter(new ChartXAxisFormatter(xValues));
        String pattern = DateFormatUtils.getHomeDateFormat(requireContext());
        binding.viewLastSevenTimeRecord.chartLastSevenTimes
                .setMarkerView(new MeasureDateMarkerView(requireContext(), xLabels, pattern, chartColor));
        binding.viewLastSevenTimeRecord.chartLastSevenTimes
                .setBarData(false, barColors, chartColor, 0.25f, xValues);
    }

    /**
     * A null record shows the blank-data text with today's date; otherwise selectedDate becomes
     * the record's date, which loadLastSevenDays uses next.
     */
    public void showRecord(HrvEntity entity) {
        String hrvValue;
        if (entity == null) {
            selectedDate = new Date();
            hrvValue = requireContext().getString(R.string.data_blank);
        } else {
            selectedDate = entity.getDate();
            hrvValue = String.valueOf(entity.getHrv());
        }
        HomeDateView.setHomeDateText(requireContext(), binding.tvDate, selectedDate);
        binding.tvHrvValue.setText(hrvValue);

    }

    public void setupChart() {

        // Prepares seven slots with an empty value list, so the chart is styled before any data
        // arrives.
        binding.viewLastSevenTimeRecord.chartLastSevenTimes.setup(7);
        ArrayList<Float> values = new ArrayList<>();
        binding.viewLastSevenTimeRecord.chartLastSevenTimes
                .setXAxisValueFormatter(new ChartXAxisFormatter(values));
        binding.viewLastSevenTimeRecord.chartLastSevenTimes.setXAxisLineColor(R.color.hrv_main);
        binding.viewLastSevenTimeRecord.chartLastSevenTimes.setXAxisLineWidth(1);
        binding.viewLastSevenTimeRecord.chartLastSevenTimes.setXAxisTextColor(R.color.global_assist_2);
        int chartColor = ContextCompat.getColor(requireContext(), R.color.hrv_main);
        int[] barColors = {chartColor};

        binding.viewLastSevenTimeRecord.chartLastSevenTimes
                .setXAxisValueFormatter(new ChartXAxisFormatter(values));
        binding.viewLastSevenTimeRecord.chartLastSevenTimes
                .setBarData(false, barColors, chartColor, 0.25f, values);
    }

    private void loadRecord(int id) {
        HrvRepository repository = new HrvRepository();
        HrvEntity entity;
        // -1 means no id was given, so the most recent record is shown.
        if (id == -1) {
            entity = repository.getLatest();
        } else {
            entity = repository.getById(id);
        }
        showRecord(entity);
    }


    private void loadLastSevenDays(Date latestMeasureDate) {
        HrvRepository repository = new HrvRepository();
        int daysSize = 7;
        List<HrvEntity> measureList = repository.getRecent(latestMeasureDate, daysSize);
        // With no records the chart keeps the empty state from setupChart.
        if (measureList == null || measureList.isEmpty()) {
            return;
        }

        // Newest record first in the list, drawn rightmost on the chart.
        float[] ys = new float[daysSize];
        Date[] xDates = new Date[daysSize];
        // Fewer than seven records leave the leftmost slots at 0 with null dates, e.g. three
        // records fill slots 6, 5 and 4.
        for (int i = 0; i < measureList.size(); i++) {
            int index = daysSize - 1 - i;
            HrvEntity entry = measureList.get(i);
            ys[index] = entry.getHrv();
            xDates[index] = entry.getDate();
        }
        List<Float> points = new ArrayList<>();
        int maxValue = 0;
        for (float y : ys) {
            if (maxValue < y) {
                // Each value is cast to int, so 48.7 counts as 48 before the maximum goes to
                // AxisMaxCalculator.roundUpScale.
                maxValue = (int) y;
            }
            points.add(y);
        }
        showSevenDayChart(AxisMaxCalculator.roundUpScale(maxValue), points, xDates);
    }


    @Override
    protected void loadData() {
        // loadRecord must run first, since it sets selectedDate, the end point of the seven-record
        // query.
        loadRecord(getExtraId());
        loadLastSevenDays(selectedDate);
    }

    protected int getExtraId() {
        if (getArguments() != null) {
            // If arguments exist without this key, Bundle.getInt returns 0, which goes to getById
            // rather than to the latest-record path.
            return getArguments().getInt("extra_id");
        }
        return -1;
    }


    @Override
    protected void initBinding() {
        setupChart();
    }
}
