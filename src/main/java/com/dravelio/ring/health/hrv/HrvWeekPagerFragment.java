/*
 * Builds one weekly HRV chart page for each week in the date list and keeps the selected page and
 * the app-wide selectedDate in step. chartDates is filled alongside the pages, so position i in
 * both refers to the same week.
 */
package com.dravelio.ring.health.hrv;

import androidx.fragment.app.Fragment;

import com.dravelio.ring.RingApplication;

import util.DateUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class HrvWeekPagerFragment extends HrvPagerFragment {
    public static int daysPerWeek = 7;

    List<Date> chartDates = new ArrayList<>();

    public List<Fragment> getFragments() {
        List<Fragment> fragments = new ArrayList<>();
        for (int i = 0; i < totalDateList.size(); i++) {
            Date date = totalDateList.get(i);
            // One page per week, keyed by its last day; the running week is keyed by today.
            int dayOfWeek = DateUtils.getDayOfWeek(date);
            // Day 7, as DateUtils numbers it, closes a week, so that date keys the week's page.
            if (dayOfWeek == daysPerWeek) {
                HrvWeekChartFragment fragment = new HrvWeekChartFragment();
                fragment.setArguments(date);
                fragments.add(fragment);
                chartDates.add(date);
            }

            if (DateUtils.isSameDay(date, new Date())) {
                // Skips today when it already is day 7, because the branch above has added that
                // page, so no week gets two pages.
                if (dayOfWeek != daysPerWeek) {
                    HrvWeekChartFragment fragment = new HrvWeekChartFragment();
                    fragment.setArguments(date);
                    fragments.add(fragment);
                    chartDates.add(date);
                }
            }
        }
        return fragments;
    }

    public void onFragmentPageSelected(int position) {
        // Ignores page events that arrive before getFragments has filled chartDates.
        if (chartDates.isEmpty()) {
            return;
        }
        selectDate = chartDates.get(position);
        RingApplication.eventViewModel.selectedDate.setValue(selectDate);
    }

    public void setCurrentPager(Date date) {
        // The requested date is published first and stays published if no page matches or the
        // views do not exist yet.
        super.setCurrentPager(date);
        if (null != binding) {
            for (int i = 0; i < chartDates.size(); i++) {
                Date temp = chartDates.get(i);
                if (DateUtils.isSameWeek(date, temp)) {
                    // Jumps without animation to the first page in the same week, then republishes
                    // that page's key date in place of the requested one.
                    binding.vpStatisticsContent.setCurrentItem(i, false);
                    RingApplication.eventViewModel.selectedDate.setValue(temp);
                    return;
                }
            }
        }
    }
}
