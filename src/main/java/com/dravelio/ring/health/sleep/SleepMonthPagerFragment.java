/*
 * Builds the month pages of the sleep pager from the inherited totalDateList. It keeps each date
 * that is the last day of its month, plus today when today is not a month end, so the current
 * partial month also gets a page. monthEntities stores each page's date in fragment order, so a
 * page position maps straight to its date when pages are selected or jumped to.
 */
package com.dravelio.ring.health.sleep;

import androidx.fragment.app.Fragment;

import com.dravelio.ring.RingApplication;

import util.DateUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class SleepMonthPagerFragment extends SleepPagerFragment {

    List<Date> monthEntities = new ArrayList<>();

    @Override
    public List<Fragment> getFragments() {
        List<Fragment> fragments = new ArrayList<>();

        // Example: for dates from Jan 30 to Feb 10 with today Feb 10, pages are created for Jan 31
        // and Feb 10 only.
        for (int i = 0; i < totalDateList.size(); i++) {
            Date date = totalDateList.get(i);
            Calendar monthLast = DateUtils.getMonthEnd(date);
            Date lastDay = monthLast.getTime();
            if (DateUtils.isSameDay(date, lastDay)) {
                BaseSleepStatisticsFragment fragment = new SleepMonthStatisticsFragment();
                fragment.setArguments(date);
                fragments.add(fragment);
                monthEntities.add(date);
            }

            if (DateUtils.isSameDay(date, new Date())) {
                if (!DateUtils.isSameDay(date, lastDay)) {
                    BaseSleepStatisticsFragment fragment = new SleepMonthStatisticsFragment();
                    fragment.setArguments(date);
                    fragments.add(fragment);
                    monthEntities.add(date);
                }
            }
        }
        return fragments;
    }

    @Override
    public void onFragmentPageSelected(int position) {
        // Ignores selection before any page dates exist, since get(position) would fail on an
        // empty list.
        if (monthEntities.isEmpty()) {
            return;
        }
        selectDate = monthEntities.get(position);
        RingApplication.eventViewModel.selectedDate.setValue(selectDate);
    }

    @Override
    public void setCurrentPager(Date date) {
        // The parent first publishes the raw date; if the view exists, the page in the same month
        // is shown without animation and its stored date is published instead. With no matching
        // month, the raw date stays selected.
        super.setCurrentPager(date);
        if (binding == null) {
            return;
        }

        for (int i = 0; i < monthEntities.size(); i++) {
            Date monthDate = monthEntities.get(i);
            if (DateUtils.isSameMonth(date, monthDate)) {
                binding.vpStatisticsContent.setCurrentItem(i, false);
                RingApplication.eventViewModel.selectedDate.setValue(monthDate);
                return;
            }
        }
    }
}
