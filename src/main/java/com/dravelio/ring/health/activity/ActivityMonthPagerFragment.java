/*
 * Pages one ActivityMonthStatisticsFragment per month by picking the month-end days in
 * totalDateList. It also adds a page for today when today is not a month end, so the current,
 * unfinished month gets a page. monthDates records each page's date in page order, so positions
 * map back to dates, and jumps match by month instead of by day.
 */
package com.dravelio.ring.health.activity;

import androidx.fragment.app.Fragment;

import com.dravelio.ring.RingApplication;

import util.DateUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class ActivityMonthPagerFragment extends ActivityPagerFragment {
    /**
     * Filled in page order by getFragments, and indexed by pager position.
     */
    List<Date> monthDates = new ArrayList<>();

    @Override
    public List<Fragment> getFragments() {
        List<Fragment> list = new ArrayList<>();
        for (int i = 0; i < totalDateList.size(); i++) {
            Date date = totalDateList.get(i);
            Date monthEnd = DateUtils.getMonthEnd(date).getTime();
            if (DateUtils.isSameDay(date, monthEnd)) {
                // A date that is both today and a month end takes only this branch, so the month
                // is not added twice.
                ActivityBaseTopStatisticsFragment fragment = new ActivityMonthStatisticsFragment();
                fragment.setArguments(date);
                list.add(fragment);
                monthDates.add(date);
            }
            // 这里显示页面，均显示当前月份
            if (DateUtils.isSameDay(date, new Date()) && !DateUtils.isSameDay(date, monthEnd)) {
                ActivityBaseTopStatisticsFragment fragment = new ActivityMonthStatisticsFragment();
                fragment.setArguments(date);
                list.add(fragment);
                monthDates.add(date);
            }
        }
        return list;
    }

    @Override
    public void onFragmentPageSelected(int position) {
        // Guards against selection events that arrive before getFragments has built any pages.
        if (monthDates.isEmpty()) {
            return;
        }
        selectDate = monthDates.get(position);
        RingApplication.eventViewModel.selectedDate.setValue(selectDate);
    }

    @Override
    public void setCurrentPager(Date date) {
        super.setCurrentPager(date);
        if (binding != null) {
            for (int i = 0; i < monthDates.size(); i++) {
                Date calendar = monthDates.get(i);
                // Matching by month lets any day in a month open that month's page.
                if (DateUtils.isSameMonth(date, calendar)) {
                    binding.vpStatisticsContent.setCurrentItem(i, false);
                    break;
                }
            }
        }
    }
}
