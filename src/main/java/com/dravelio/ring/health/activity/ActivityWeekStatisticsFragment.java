/*
 * Weekly version of the statistics screen: it uses the week view model and shows the period as a
 * start-to-end date range. Dragged bars map to weekdays through Calendar.DAY_OF_WEEK, and the
 * fragment returns true for isNotDayChart so the shared code uses per-day unit labels and moves
 * the date text with the drag.
 */
package com.dravelio.ring.health.activity;

import com.github.mikephil.charting.formatter.ValueFormatter;
import com.dravelio.ring.bioRingo.R;

import util.DateUtils;

import java.util.Calendar;
import java.util.Date;

import formatter.WeekValueFormatter;

public class ActivityWeekStatisticsFragment extends ActivityBaseTopStatisticsFragment {
    @Override
    protected void initViewModel() {
        super.initViewModel();
        // Runs after super so this week view model replaces the one the parent created before
        // loadData binds it.
        topStatisticsViewModel = new ActivityWeekTopStatisticsViewModel();
    }

    @Override
    protected void showDateText() {
        String dayFormat = getString(R.string.year_month_day_format);
        // Start and end both come from getDate, so any date inside a week gives the same range
        // text, joined by "-".
        Date start = DateUtils.getWeekStart(getDate()).getTime();
        Date end = DateUtils.getWeekEnd(getDate()).getTime();

        String date = DateUtils.format(start, dayFormat) + "-" + DateUtils.format(end, dayFormat);

        binding.tvDate.setText(date);
    }

    @Override
    protected int getCalendarOffsetField() {
        return Calendar.DAY_OF_WEEK;
    }

    @Override
    protected boolean isNotDayChart() {
        return true;
    }

    @Override
    protected int getChartMaxValue() {
        return 1000;
    }

    @Override
    protected int getChartMinValue() {
        return 7;
    }

    @Override
    protected ValueFormatter getYAxisFormatter() {
        return new WeekValueFormatter(requireContext());
    }
}
