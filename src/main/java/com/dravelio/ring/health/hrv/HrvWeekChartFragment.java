/*
 * Draws one week of timed HRV readings as a range bar chart with seven bars. loadChartData asks
 * loadWeekRecords for a per-weekday array of minimum, maximum and average, turns each slot into a
 * bar from minimum to maximum plus an average point, and sets weekday labels and a Y range from
 * the extremes. initBinding fills the label ids that loadChartData later reads, and showDateText
 * writes the week's first and last day into the header.
 */
package com.dravelio.ring.health.hrv;

import app.health.stats.HeartRateStatsMapper;
import app.heartrate.HeartRateStats;
import app.fitness.JsonUtils;
import app.repository.TimingHrvRepository;

import com.dravelio.ring.bioRingo.R;
import com.dravelio.ring.common.db.entity.TimingHrvEntity;

import util.DateUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import chart.SleepBarBean;

public class HrvWeekChartFragment extends BaseHrvChartFragment {

    /**
     * loadChartData iterates this array, so initBinding must have assigned it first; a null array
     * would throw in that loop.
     */
    protected int[] weekLabelResIds;

    /**
     * Returns seven slots indexed by day of week from DateUtils; weekdays with no record stay
     * null, and each record's JSON integer list is reduced to its three statistics.
     */
    private HeartRateStats[] loadWeekRecords(Date date) {
        List<TimingHrvEntity> hrvEntities = new TimingHrvRepository().findByWeek(date);
        int dayOfWeek = 7;
        HeartRateStats[] heartRateEntities = new HeartRateStats[dayOfWeek];
        for (TimingHrvEntity entity : hrvEntities) {
            int index = getIndex(entity.getDate());
            // Stops at the first record whose index reaches 7, dropping it and every record after
            // it.
            if (dayOfWeek <= index) {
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
            // A later record for the same weekday overwrites the earlier one.
            heartRateEntities[index] = heartRateStats;
        }
        return heartRateEntities;
    }

    @Override
    protected void loadChartData() {
        List<String> xValues = new ArrayList<>();
        List<SleepBarBean> sleepBeans = new ArrayList<>();
        List<Float> points = new ArrayList<>();
        HeartRateStats[] hrInfo = loadWeekRecords(getDate());
        float maxValue = 0;
        // Starts high so Math.min can lower it, but empty weekdays count as 0, so one gap sets the
        // lower Y bound to 0.
        float minValue = 220;
        for (int i = 0; i < hrInfo.length; i++) {
            List<SleepBarBean.BarSegment> segments = new ArrayList<>();
            float max = hrInfo[i] != null ? hrInfo[i].getMaximum() : 0;
            float min = hrInfo[i] != null ? hrInfo[i].getMinimum() : 0;
            float average = hrInfo[i] != null ? hrInfo[i].getAverage() : 0;

            // Bar from min with height max minus min, e.g. min 40 and max 65 give a bar from 40
            // with height 25; empty days give a zero-height bar at 0.
            SleepBarBean.BarSegment segment = new SleepBarBean.BarSegment(min, max - min, R.color.global_assist_8, R.color.hrv_main_h);
            segments.add(segment);
            points.add(average);
            sleepBeans.add(new SleepBarBean("" + i, segments, (int) average));
            maxValue = Math.max(maxValue, max);
            minValue = Math.min(minValue, min);
        }
        computeAverage(points);
        // One label per weekday in array order, matching bar slots 0 to 6.
        for (int labelResId : weekLabelResIds) {
            xValues.add(getString(labelResId));
        }
        binding.hrvBarChart.setXLabelList(xValues);
        binding.hrvBarChart.setChartSleepBeans(sleepBeans);
        binding.hrvBarChart.setYAxisRange((int) minValue, (int) maxValue);
    }


    @Override
    protected void initBinding() {
        super.initBinding();
        weekLabelResIds = new int[]{
                R.string.unit_week_abbr_1,
                R.string.unit_week_abbr_2,
                R.string.unit_week_abbr_3,
                R.string.unit_week_abbr_4,
                R.string.unit_week_abbr_5,
                R.string.unit_week_abbr_6,
                R.string.unit_week_abbr_7,
        };
    }

    @Override
    protected void showDateText() {
        String pattern = getString(R.string.year_month_day_format);
        String average = getString(R.string.unit_average);
        // The header shows the week's first and last day followed by the average label.
        Date start = DateUtils.getWeekStart(getDate()).getTime();
        Date end = DateUtils.getWeekEnd(getDate()).getTime();
        String sString = DateUtils.formatDate(start, pattern);
        String sEnd = DateUtils.formatDate(end, pattern);
        String text = sString + "-" + sEnd + " " + average;
        binding.viewDataFieldMainData.tvDate.setText(text);
    }

    private int getIndex(Date date) {
        // Converts DateUtils' 1-based day of week to a slot, so day 7 maps to slot 6, the last
        // bar.
        return DateUtils.getDayOfWeek(date) - 1;
    }

    @Override
    protected int getCalendarOffsetField() {
        return Calendar.DAY_OF_WEEK;
    }

    @Override
    protected boolean isPointChart() {
        return false;
    }
}
