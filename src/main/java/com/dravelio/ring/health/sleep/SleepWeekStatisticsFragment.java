/*
 * Draws one week of sleep as seven stacked bars. getSleepData loads the week around getDate(),
 * hands it to the inherited average display, and puts each record into a weekday slot. It then
 * builds deep, light and REM segments per day, sets weekday labels, and scales the y-axis to the
 * longest day. initBinding adds chart styling after the base setup, and showDateText shows the
 * week's start and end dates.
 */
package com.dravelio.ring.health.sleep;

import com.dravelio.ring.bioRingo.R;
import com.dravelio.ring.common.db.entity.SleepEntity;

import app.repository.SleepRepository;

import util.DateUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import chart.SleepBarBean;

public class SleepWeekStatisticsFragment extends BaseSleepStatisticsFragment {

    private void initLastSevenTrendChart() {
        binding.chartSleepStatus.setXAxisLineColor(R.color.sleep_main);
        binding.chartSleepStatus.setDrawDashLine(false);
        binding.chartSleepStatus.setDrawYLabels(false);
        binding.chartSleepStatus.setConnected(true);
    }

    @Override
    protected void getSleepData() {
        int[] dayStrId = {
                R.string.unit_week_abbr_1, R.string.unit_week_abbr_2, R.string.unit_week_abbr_3,
                R.string.unit_week_abbr_4, R.string.unit_week_abbr_5, R.string.unit_week_abbr_6,
                R.string.unit_week_abbr_7
        };

        List<String> xLabelList = new ArrayList<>();
        List<SleepBarBean> beans = new ArrayList<>();
        List<SleepEntity> sleepStatistics = SleepRepository.getInstance().getByWeek(getDate());
        setAverageSleepTime(sleepStatistics);

        // Slot index is getDayOfWeek minus 1, so day 1 goes to slot 0. A later record for the same
        // day overwrites an earlier one. An index of 7 or more stops the loop, so any records
        // after it are ignored.
        SleepEntity[] sevenSleepStatistics = new SleepEntity[7];
        for (SleepEntity entity : sleepStatistics) {
            int index = getIndex(entity.getDate());
            if (7 <= index) {
                break;
            }
            sevenSleepStatistics[index] = entity;
        }

        int maxSleepMinute = 0;
        for (int i = 0; i < 7; i++) {
            SleepEntity sleepStatistic = sevenSleepStatistics[i];
            // Days with no record get an all-zero entity, so each of the seven slots still yields
            // a bar, with no segments and 0 minutes.
            if ( sleepStatistic == null) {
                sleepStatistic = new SleepEntity();
                sleepStatistic.setWakeUpTime(0);
                sleepStatistic.setDeep(0);
                sleepStatistic.setLight(0);
                sleepStatistic.setRem(0);
            }

            List<SleepBarBean.BarSegment> segments = new ArrayList<>();
            // Segments are stacked from the bottom: deep starts at 0, light at deep, and REM at
            // deep plus light. For example, deep 90, light 200 and REM 60 give starts 0, 90 and
            // 290, for a 350-minute bar.
            if (sleepStatistic.getDeep() > 0) {
                segments.add(new SleepBarBean.BarSegment(0, sleepStatistic.getDeep(), R.color.sleep_deep, R.color.sleep_deep_h));
            }

            if (sleepStatistic.getLight() > 0) {
                segments.add(new SleepBarBean.BarSegment(sleepStatistic.getDeep(), sleepStatistic.getLight(), R.color.sleep_light, R.color.sleep_light_h));
            }

            if (sleepStatistic.getRem() > 0) {
                segments.add(new SleepBarBean.BarSegment(sleepStatistic.getDeep() + sleepStatistic.getLight(), sleepStatistic.getRem(), R.color.sleep_rem, R.color.sleep_rem_h));
            }

            // Wake-up time is not part of the bar height or of the maximum.
            int sleepMinute = sleepStatistic.getLight() + sleepStatistic.getRem() + sleepStatistic.getDeep();
            // The bar's label is just its slot index as text; the weekday names come from
            // xLabelList below.
            beans.add(new SleepBarBean(i + "", segments, sleepMinute));

            if (maxSleepMinute < sleepMinute) {
                maxSleepMinute = sleepMinute;
            }
        }

        for (int j = 0; j < 7; j++) {
            xLabelList.add(getString(dayStrId[j]));
        }

        binding.chartSleepStatus.setXLabelList(xLabelList);
        binding.chartSleepStatus.setChartSleepBeans(beans);
        // A week with no sleep at all gives the range 0 to 0.
        binding.chartSleepStatus.setYAxisRange(0, maxSleepMinute);
    }

    @Override
    protected void initBinding() {
        super.initBinding();
        initLastSevenTrendChart();
    }

    @Override
    protected void showDateText() {
        String strDate = getString(R.string.year_month_day_format);
        // The same date pattern is used for both ends, and the two dates are joined with a hyphen.
        String start = DateUtils.format(DateUtils.getWeekStartCalendar(getDate()).getTime(), strDate);
        String end = DateUtils.format(DateUtils.getWeekEndCalendar(getDate()).getTime(), strDate);
        binding.tvDate.setText(start + "-" + end);
    }

    private int getIndex(Date date) {
        return DateUtils.getDayOfWeek(date) - 1;
    }

    @Override
    protected int getCalendarOffsetField() {
        return 7;
    }

    @Override
    protected boolean isNotDayChart() {
        return true;
    }
}
