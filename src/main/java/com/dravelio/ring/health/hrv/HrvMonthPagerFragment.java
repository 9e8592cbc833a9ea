/*
 * Builds one monthly HRV chart page for each month in the date list and keeps the selected page
 * and the app-wide selectedDate in step. chartDates is filled alongside the pages, so position i
 * in both refers to the same month.
 */
package com.dravelio.ring.health.hrv;

import androidx.fragment.app.Fragment;

import com.dravelio.ring.RingApplication;

import util.DateUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class HrvMonthPagerFragment extends HrvPagerFragment {

    List<Date> chartDates = new ArrayList<>();

    public List<Fragment> getFragments() {
        List<Fragment> fragments = new ArrayList<>();
        for (int i = 0; i < totalDateList.size(); i++) {
            Date date = totalDateList.get(i);
            // One page per month, keyed by its last day; the running month is keyed by today.
            Date endDayOfMonth = DateUtils.getMonthEnd(date).getTime();
            if (DateUtils.isSameDay(date, endDayOfMonth)) {
                HrvMonthChartFragment fragment = new HrvMonthChartFragment();
                fragment.setArguments(date);
                fragments.add(fragment);
                chartDates.add(date);
            }
            if (DateUtils.isSameDay(date, new Date())) {
                // Skips today when it already is the month's last day, because the branch above
                // has added that page, so no month gets two pages.
                if (!DateUtils.isSameDay(date, endDayOfMonth)) {
                    HrvMonthChartFragment fragment = new HrvMonthChartFragment();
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
                if (DateUtils.isSameMonth(date, temp)) {
                    // Jumps without animation to the first page in the same month, then
                    // republishes that page's key date, such as the month's last day, in place of
                    // the requested date.
                    binding.vpStatisticsContent.setCurrentItem(i, false);
                    RingApplication.eventViewModel.selectedDate.setValue(temp);
                    return;
                }
            }
        }
    }
}
