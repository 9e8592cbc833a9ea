/*
 * Draws one week of heart-rate data as seven range bars. buildWeekEntries queries the week's
 * timing records and parses each record's JSON array of readings into minimum, maximum and
 * average. It files each result by day-of-week index. loadChartData turns each slot into a bar
 * from minimum to maximum and passes the averages to computeAverage. It labels the bars with the
 * seven weekday abbreviations and sets the Y range from the extremes. showDateText shows the span
 * from the week's start to its end, followed by the average label.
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

public class HeartRateWeekChartFragment extends BaseHeartRateChartFragment {

    /**
     * These are filled in initBinding, and loadChartData iterates over them. Chart loading must
     * therefore run after initBinding, or this array is still null.
     */
    protected int[] weekLabelIds;

    @Override
    protected void loadChartData() {

        List<String> labelList = new ArrayList<>();
        List<SleepBarBean> barBeanList = new ArrayList<>();
        List<Float> dateList = new ArrayList<>();

        HeartRateStats[] entities = buildWeekEntries(getDate());

        // The starting values are chosen so that the first slot replaces both. An empty day
        // contributes min 0, which drags entryMin to 0.
        float entryMin = 220.0F;
        float entryMax = 0.0F;
        for (int i = 0; i < entities.length; i++) {
            List<SleepBarBean.BarSegment> barSegments = new ArrayList<>();
            float min = 0f;
            float max = 0f;
            float average = 0f;
            // A day with no record stays null and becomes a zero-height bar at 0. Its 0 average
            // still goes into dateList.
            if (entities[i] != null) {
                max = entities[i].getMaximum();
                min = entities[i].getMinimum();
                average = entities[i].getAverage();
            }
            // Each segment starts at the minimum with height max - min. For example, min 61 and
            // max 88 give a segment from 61 with a height of 27.
            SleepBarBean.BarSegment barSegment = new SleepBarBean.BarSegment(min,
                    max - min, R.color.global_assist_8,
                    R.color.heart_rate_main_h);
            barSegments.add(barSegment);
            dateList.add(average);
            barBeanList.add(new SleepBarBean(i + "", barSegments, (int) average));
            if (entryMax < max) {
                entryMax = max;
            }
            if (entryMin > min) {
                entryMin = min;
            }
        }
        computeAverage(dateList);

        // Label i goes with bar i, so this order must match the slots that getIndex produces.
        for (int id : weekLabelIds) {
            labelList.add(getString(id));
        }

        binding.chartHeartRate.setXLabelList(labelList);
        binding.chartHeartRate.setChartSleepBeans(barBeanList);
        // Both extremes are truncated to int before they set the axis.
        binding.chartHeartRate.setYAxisRange((int) entryMin, (int) entryMax);
    }

    @Override
    protected void initBinding() {
        super.initBinding();
        // Set after super.initBinding, so the labels are ready before any chart data is drawn.
        weekLabelIds = new int[]{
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
        String yearMonthDayFormat = getString(R.string.year_month_day_format);
        String average = getString(R.string.unit_average);

        Date start = DateUtils.getStartOfWeek(getDate()).getTime();
        Date end = DateUtils.getEndOfWeek(getDate()).getTime();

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
        // Turns getDayOfWeek's 1..7 into slots 0..6.
        return DateUtils.getDayOfWeek(date) - 1;
    }

    @Override
    protected int getCalendarOffsetField() {
        return Calendar.DAY_OF_WEEK;
    }

    @Override
    protected boolean isDayMode() {
        return false;
    }

    private HeartRateStats[] buildWeekEntries(Date date) {
        TimingHeartRateRepository repository = new TimingHeartRateRepository();
        List<TimingHeartRateEntity> list = repository.findByWeek(date);

        // A fixed seven slots, one per day of the week.
        HeartRateStats[] entities = new HeartRateStats[7];

        for (TimingHeartRateEntity entity : list) {
            int index = getIndex(entity.getDate());
            // An index of 7 or more ends the loop, so every later record is skipped as well.
            if (7 <= index) {
                break;
            }

            List<Integer> data = JsonUtils.fromJsonArray(entity.getHeartRate(), Integer[].class);
            // results[0] is the minimum, results[1] the maximum and results[2] the average. A
            // later record on the same day overwrites the earlier one.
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
