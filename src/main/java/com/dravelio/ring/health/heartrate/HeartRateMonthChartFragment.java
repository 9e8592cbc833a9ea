/*
 * Draws one month of heart-rate data as range bars, one per day. buildMonthEntries queries the
 * month's timing records and parses each record's JSON array of readings into minimum, maximum and
 * average. It files each result under its day of the month. loadChartData turns each day into a
 * bar from minimum to maximum and passes the daily averages to computeAverage. It then adds sparse
 * day labels and sets the Y range from the extremes. showDateText shows the span from the month's
 * first day to its last, followed by the average label.
 */
package com.dravelio.ring.health.heartrate;

import app.health.stats.HeartRateStatsMapper;
import app.heartrate.HeartRateStats;
import app.repository.TimingHeartRateRepository;
import app.fitness.JsonUtils;

import com.dravelio.ring.bioRingo.R;
import com.dravelio.ring.common.db.entity.TimingHeartRateEntity;

import util.DateUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import chart.SleepBarBean;

public class HeartRateMonthChartFragment extends BaseHeartRateChartFragment {

    @Override
    protected void loadChartData() {

        List<String> labelList = new ArrayList<>();
        List<SleepBarBean> barBeanList = new ArrayList<>();
        List<Float> dateList = new ArrayList<>();

        HeartRateStats[] entities = buildMonthEntries(getDate());

        // The starting values are chosen so that the first real day replaces both. A day with no
        // data still brings a minimum of 0, so any empty day pulls entryMin down to 0.
        float entryMin = 220.0F;
        float entryMax = 0.0F;
        for (int i = 0; i < entities.length; i++) {
            List<SleepBarBean.BarSegment> barSegments = new ArrayList<>();
            float min = 0f;
            float max = 0f;
            float average = 0f;
            // A day with no record stays null in the array and becomes a zero-height bar at 0. Its
            // 0 average is still added to dateList for computeAverage.
            if (entities[i] != null) {
                max = entities[i].getMaximum();
                min = entities[i].getMinimum();
                average = entities[i].getAverage();
            }
            // Each bar starts at the minimum and is max - min tall. For example, min 58 and max 96
            // give a segment that starts at 58 and has a height of 38.
            SleepBarBean.BarSegment barSegment = new SleepBarBean.BarSegment(min,
                    max - min, R.color.global_assist_8,
                    R.color.heart_rate_main_h);
            barSegments.add(barSegment);
            dateList.add(average);
            // The bar key is the zero-based day index as text. The average is truncated to an int
            // for the bar's value.
            barBeanList.add(new SleepBarBean(i + "", barSegments, (int) average));
            if (entryMax < max) {
                entryMax = max;
            }
            if (entryMin > min) {
                entryMin = min;
            }
        }
        computeAverage(dateList);

        int daysInCurrentMonth = DateUtils.getDaysInMonth(getDate());
        // Labels day 1 and each multiple of 5 below the month length, then always adds the last
        // day. For a 31-day month this gives 1, 5, 10, 15, 20, 25, 31. The 30 is skipped so it
        // does not sit next to 31. For a 30-day month the loop stops at 29, and the final add
        // supplies 30.
        for (int i = 1; i < daysInCurrentMonth; i++) {
            if (i == 1 || (i % 5 == 0)) {
                if (i != 30) {
                    labelList.add(i + "");
                }
            }
        }
        labelList.add(daysInCurrentMonth + "");

        binding.chartHeartRate.setXLabelList(labelList);
        binding.chartHeartRate.setChartSleepBeans(barBeanList);

        // Both extremes are truncated to int before they set the axis.
        binding.chartHeartRate.setYAxisRange((int) entryMin, (int) entryMax);
    }

    @Override
    protected void showDateText() {
        String yearMonthDayFormat = getString(R.string.year_month_day_format);
        String average = getString(R.string.unit_average);

        Date start = DateUtils.getStartOfMonth(getDate()).getTime();
        Date end = DateUtils.getEndOfMonth(getDate()).getTime();

        String startDateString = DateUtils.format(start, yearMonthDayFormat);
        String endDateString = DateUtils.format(end, yearMonthDayFormat);

        StringBuilder builder = new StringBuilder();
        builder.append(startDateString)
                .append("-")
                .append(endDateString)
                .append(" ")
                .append(average);

        binding.viewDataFieldMainData.tvDate.setText(builder);
    }

    private int getIndex(Date date) {
        // Maps day of month to an array slot, so day 1 goes to index 0 and day 31 to index 30.
        return DateUtils.getDayOfMonth(date) - 1;
    }

    @Override
    protected int getCalendarOffsetField() {
        return Calendar.DAY_OF_MONTH;
    }

    @Override
    protected boolean isDayMode() {
        return false;
    }

    private HeartRateStats[] buildMonthEntries(Date date) {
        TimingHeartRateRepository repository = new TimingHeartRateRepository();
        List<TimingHeartRateEntity> list = repository.findByMonth(date);

        // One slot per calendar day of the queried month.
        int daysInCurrentMonth = DateUtils.getDaysInMonth(date);
        HeartRateStats[] entities = new HeartRateStats[daysInCurrentMonth];

        for (TimingHeartRateEntity entity : list) {
            int index = getIndex(entity.getDate());
            // An index past the month's end stops the loop entirely, so every record after it is
            // ignored as well.
            if (daysInCurrentMonth <= index) {
                break;
            }

            List<Integer> data = JsonUtils.fromJsonArray(entity.getHeartRate(), Integer[].class);
            // As read below, results[0] is the minimum, results[1] the maximum and results[2] the
            // average. Two records on the same day leave only the later one's stats.
            int[] results = HeartRateStatsMapper.minMaxAverage(data);

            HeartRateStats hrStats = new HeartRateStats();
            hrStats.setMaximum(results[1]);
            hrStats.setMinimum(results[0]);
            hrStats.setAverage(results[2]);
            entities[index] = hrStats;
        }

        return entities;
    }
}
