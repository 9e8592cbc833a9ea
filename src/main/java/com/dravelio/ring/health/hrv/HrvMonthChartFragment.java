/*
 * Draws one month of timed HRV readings as a range bar chart with one bar per day. loadChartData
 * asks loadHrvRecords for a per-day array of minimum, maximum and average built from the month's
 * stored readings. It turns each slot into a bar from minimum to maximum plus an average point,
 * then sets the X labels and a Y range from the extremes it saw. showDateText writes the month's
 * first and last day into the header.
 */
package com.dravelio.ring.health.hrv;

import app.health.stats.HeartRateStatsMapper;
import app.heartrate.HeartRateStats;
import app.repository.TimingHrvRepository;
import app.fitness.JsonUtils;

import com.dravelio.ring.bioRingo.R;
import com.dravelio.ring.common.db.entity.TimingHrvEntity;

import util.DateUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import chart.SleepBarBean;

public class HrvMonthChartFragment extends BaseHrvChartFragment {

    /**
     * Returns one slot per day of the month, with index 0 for day 1; days with no record stay
     * null. Each record's HRV list is stored as a JSON integer array and reduced to its three
     * statistics.
     */
    private HeartRateStats[] loadHrvRecords(Date date) {
        List<TimingHrvEntity> hrvEntities = new TimingHrvRepository().findByMonth(date);
        int dayOfMonth = DateUtils.getDaysInMonth(date);
        HeartRateStats[] heartRateEntities = new HeartRateStats[dayOfMonth];
        for (TimingHrvEntity entity : hrvEntities) {
            int index = getIndex(entity.getDate());
            // Stops at the first record whose day index lies past the array, dropping it and every
            // record after it in the list.
            if (dayOfMonth <= index) {
                break;
            }
            List<Integer> hrv = JsonUtils.fromJsonArray(entity.getHrvStr(), Integer[].class);
            // The result is read by position: 0 is the minimum, 1 is the maximum and 2 is the
            // average.
            int[] minAvaMax = HeartRateStatsMapper.minMaxAverage(hrv);
            HeartRateStats heartRateStats = new HeartRateStats();
            heartRateStats.setAverage(minAvaMax[2]);
            heartRateStats.setMinimum(minAvaMax[0]);
            heartRateStats.setMaximum(minAvaMax[1]);
            // A second record on the same day overwrites the first.
            heartRateEntities[index] = heartRateStats;
        }
        return heartRateEntities;
    }

    @Override
    protected void loadChartData() {
        List<String> xValues = new ArrayList<>();
        List<SleepBarBean> sleepBeans = new ArrayList<>();
        List<Float> points = new ArrayList<>();
        HeartRateStats[] hrInfo = loadHrvRecords(getDate());
        float maxValue = 0;
        // Starts high so Math.min can lower it, but empty days count as 0, so a single missing day
        // sets the lower Y bound to 0.
        float minValue = 220;
        for (int i = 0; i < hrInfo.length; i++) {
            List<SleepBarBean.BarSegment> segments = new ArrayList<>();
            // A null day becomes a zero-height bar at 0 with an average of 0.
            float max = hrInfo[i] != null ? hrInfo[i].getMaximum() : 0;
            float min = hrInfo[i] != null ? hrInfo[i].getMinimum() : 0;
            float average = hrInfo[i] != null ? hrInfo[i].getAverage() : 0;
            // The segment starts at min and is max minus min tall, e.g. min 32 and max 78 give a
            // bar from 32 with height 46.
            SleepBarBean.BarSegment segment = new SleepBarBean.BarSegment(min, max - min, R.color.global_assist_8, R.color.hrv_main_h);
            segments.add(segment);
            points.add(average);
            // The average is truncated to int for the bean, so 47.9 shows as 47.
            sleepBeans.add(new SleepBarBean("" + i, segments, (int) average));
            maxValue = Math.max(maxValue, max);
            minValue = Math.min(minValue, min);
        }
        computeAverage(points);
        int maxDaysPerMonth = DateUtils.getDaysInMonth(getDate());
        // Labels day 1, each multiple of 5 below the last day except 30, then the last day: a
        // 31-day month gives 1, 5, 10, 15, 20, 25, 31 and a 30-day month gives 1, 5, 10, 15, 20,
        // 25, 30.
        for (int i = 1; i < maxDaysPerMonth; i++) {
            if (i == 1 || (i % 5) == 0) {
                if (i != 30) {
                    xValues.add("" + i);
                }
            }
        }
        xValues.add("" + maxDaysPerMonth);
        binding.hrvBarChart.setXLabelList(xValues);
        binding.hrvBarChart.setChartSleepBeans(sleepBeans);
        // Both bounds are cast to int, dropping any fraction.
        binding.hrvBarChart.setYAxisRange((int) minValue, (int) maxValue);
    }

    @Override
    protected void showDateText() {
        String pattern = getString(R.string.year_month_day_format);
        String average = getString(R.string.unit_average);
        Date start = DateUtils.getMonthStart(getDate()).getTime();
        Date end = DateUtils.getMonthEnd(getDate()).getTime();
        String sString = DateUtils.formatDate(start, pattern);
        String sEnd = DateUtils.formatDate(end, pattern);
        String text = sString + "-" + sEnd + " " + average;
        binding.viewDataFieldMainData.tvDate.setText(text);
    }

    private int getIndex(Date date) {
        // Converts the 1-based day of month to an array index, e.g. the 15th maps to 14.
        return DateUtils.getDayOfMonth(date) - 1;
    }

    @Override
    protected int getCalendarOffsetField() {
        return Calendar.DAY_OF_MONTH;
    }

    @Override
    protected boolean isPointChart() {
        return false;
    }
}
