/*
 * Monthly sleep statistics page: loads the month's sleep records for getDate, places them in one
 * slot per day of the month, and turns each day into a stacked bar of deep, light and REM time.
 * Days with no record become empty bars, so the bar list always has one entry per day. X-axis
 * labels come from the month length, and the Y range runs from zero to the largest daily total.
 * binding, getDate and setAverageSleepTime come from BaseSleepStatisticsFragment.
 */
package com.dravelio.ring.health.sleep;

import com.dravelio.ring.bioRingo.R;
import com.dravelio.ring.common.db.entity.SleepEntity;
import com.dravelio.ring.databinding.FragmentSleepPeriodStatisticsBinding;

import app.repository.SleepRepository;

import util.DateUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import chart.SleepBarBean;

public class SleepMonthStatisticsFragment extends BaseSleepStatisticsFragment {

    @Override
    protected int getCalendarOffsetField() {
        return Calendar.DATE;
    }

    @Override
    protected boolean isNotDayChart() {
        return true;
    }

    @Override
    protected void getSleepData() {
        List<String> xLabels = new ArrayList<>();
        List<SleepBarBean> sleepBeans = new ArrayList<>();
        SleepRepository repository = SleepRepository.getInstance();
        List<SleepEntity> monthData = repository.getByMonth(getDate());
        // The average is taken from the records as loaded, before empty days are added.
        setAverageSleepTime(monthData);
        int monthDayCount = DateUtils.getDaysOfMonth(getDate());

        // One slot per day; a record for day d goes to index d - 1, and a later record for the
        // same day overwrites an earlier one.
        SleepEntity[] temSleepData = new SleepEntity[monthDayCount];
        for (SleepEntity sleepEntity : monthData) {
            int index = getIndex(sleepEntity.getDate());
            // The first record whose index falls past the array stops the scan, so records after
            // it are not placed.
            if (monthDayCount <= index) {
                break;
            }
            temSleepData[index] = sleepEntity;
        }

        int maxTotalTime = 0;
        for (int i = 0; i < temSleepData.length; i++) {
            SleepEntity sleepEntity = temSleepData[i];
            // A zero-filled placeholder keeps every day in the bar list, giving a bar with no
            // segments and a total of 0.
            if (sleepEntity == null) {
                sleepEntity = new SleepEntity();
                sleepEntity.setWakeUpTime(0);
                sleepEntity.setDeep(0);
                sleepEntity.setLight(0);
                sleepEntity.setRem(0);
            }

            // Stages are stacked, each starting where the previous one ends, and zero stages are
            // skipped: deep 90, light 200 and REM 60 give segments starting at 0, 90 and 290, with
            // a total of 350.
            List<SleepBarBean.BarSegment> segments = new ArrayList<>();
            if (sleepEntity.getDeep() > 0) {
                segments.add(new SleepBarBean.BarSegment(
                        0,
                        sleepEntity.getDeep(),
                        R.color.sleep_deep,
                        R.color.sleep_deep_h
                ));
            }

            if (sleepEntity.getLight() > 0) {
                segments.add(new SleepBarBean.BarSegment(
                        sleepEntity.getDeep(),
                        sleepEntity.getLight(),
                        R.color.sleep_light,
                        R.color.sleep_light_h
                ));
            }

            if (sleepEntity.getRem() > 0) {
                segments.add(new SleepBarBean.BarSegment(
                        sleepEntity.getDeep() + sleepEntity.getLight(),
                        sleepEntity.getRem(),
                        R.color.sleep_rem,
                        R.color.sleep_rem_h
                ));
            }

            int totalTime = sleepEntity.getLight() + sleepEntity.getRem() + sleepEntity.getDeep();
            // Bar labels are zero-based day indexes, not day numbers.
            sleepBeans.add(new SleepBarBean("" + i, segments, totalTime));

            // If every day is empty the maximum stays 0 and the Y range becomes 0 to 0.
            if (maxTotalTime < totalTime) {
                maxTotalTime = totalTime;
            }
        }

        int monthDay = DateUtils.getDaysOfMonth(getDate());
        // Labels are 1 and the multiples of 5 below the month length, then the last day: a 31-day
        // month gives 1, 5, 10, 15, 20, 25, 31. 30 is skipped there so it does not crowd 31, and a
        // 30-day month still gets 30 from the final add.
        for (int i = 1; i < monthDay; i++) {
            if (i == 1 || (i % 5 == 0)) {
                if (i != 30)
                    xLabels.add("" + i);
            }
        }
        xLabels.add("" + monthDay);
        binding.chartSleepStatus.setXLabelList(xLabels);
        binding.chartSleepStatus.setChartSleepBeans(sleepBeans);
        binding.chartSleepStatus.setYAxisRange(0, maxTotalTime);
    }

    @Override
    protected void initBinding() {
        super.initBinding();
        initLastSevenTrendChart();
    }

    /**
     * Sets the chart style: axis line colour, no dashed grid lines, no Y labels, and connected
     * bars.
     */
    private void initLastSevenTrendChart() {
        binding.chartSleepStatus.setXAxisLineColor(R.color.sleep_main);
        binding.chartSleepStatus.setDrawDashLine(false);
        binding.chartSleepStatus.setDrawYLabels(false);
        binding.chartSleepStatus.setConnected(true);
    }

    @Override
    protected void showDateText() {
        String format = getString(R.string.year_month_day_format);

        // The header shows the range from the first to the last day of the month, both in the
        // year-month-day format.
        Date start = DateUtils.getMonthStart(getDate()).getTime();
        Date end = DateUtils.getMonthEnd(getDate()).getTime();
        String dateTxt = DateUtils.format(start, format) + "-" + DateUtils.format(end, format);
        binding.tvDate.setText(dateTxt);
    }

    /**
     * Converts a date to its zero-based slot in the month array, e.g. the 1st gives 0.
     */
    private int getIndex(Date date) {
        return DateUtils.getDayOfMonth(date) - 1;
    }
}
