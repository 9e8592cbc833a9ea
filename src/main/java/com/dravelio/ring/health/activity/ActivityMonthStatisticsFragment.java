/*
 * Configures the shared top statistics fragment for a month. It installs the month view model,
 * shows the range from the month's first to last day, and sizes the chart by the month's day count
 * with a month-aware axis formatter.
 */
package com.dravelio.ring.health.activity;

import com.github.mikephil.charting.formatter.ValueFormatter;
import com.dravelio.ring.bioRingo.R;

import util.DateUtils;

import java.util.Calendar;
import java.util.Date;

import chart.MonthValueFormatter;

/**
 * 月份数据
 */
public class ActivityMonthStatisticsFragment extends ActivityBaseTopStatisticsFragment {

    @Override
    protected void initViewModel() {
        super.initViewModel();
        // Replaced after super so that this page loads month data.
        topStatisticsViewModel = new ActivityMonthTopStatisticsViewModel();
    }

    @Override
    protected void showDateText() {
        String pattern = getString(R.string.year_month_day_format);
        Date start = DateUtils.getMonthStart(getDate()).getTime();
        Date end = DateUtils.getMonthEnd(getDate()).getTime();
        // Both ends use the same pattern and are joined by a hyphen.
        binding.tvDate.setText(DateUtils.formatDate(start, pattern) + "-" + DateUtils.formatDate(end, pattern));
    }

    @Override
    protected int getCalendarOffsetField() {
        return Calendar.DAY_OF_MONTH;
    }

    @Override
    protected boolean isNotDayChart() {
        return true;
    }


    @Override
    protected int getChartMaxValue() {
        // Equals the 1000 floor the month view model uses for its chart ceiling.
        return 1000;
    }

    @Override
    protected int getChartMinValue() {
        // Uses the same day count that sizes the month view model's value array.
        return DateUtils.getDaysInMonth(getDate());
    }

    @Override
    protected ValueFormatter getYAxisFormatter() {
        return new MonthValueFormatter(getDate());
    }
}
