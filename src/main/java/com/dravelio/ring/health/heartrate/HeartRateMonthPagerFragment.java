/*
 * Builds the month-view pages from totalDateList. Each date that is the last day of its month gets
 * a page. Today also gets a page when it is not a month's last day, so the current month appears
 * before it ends. shownDates records the anchor date of each page in the same order as the
 * fragments, so a page position maps straight back to a date. Selecting a page or jumping to a
 * date writes that date into the shared selectedDate.
 */
package com.dravelio.ring.health.heartrate;

import androidx.fragment.app.Fragment;

import com.dravelio.ring.RingApplication;

import util.DateUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class HeartRateMonthPagerFragment extends HeartRatePagerFragment {
    /**
     * Index i here matches page i of the pager.
     */
    List<Date> shownDates = new ArrayList<>();


    @Override
    public List<Fragment> getFragments() {
        List<Fragment> list = new ArrayList<>();
        for (int i = 0; i < totalDateList.size(); i++) {
            Date date = totalDateList.get(i);
            Date endOfMonth = DateUtils.getEndOfMonth(date).getTime();
            if (DateUtils.isSameDay(date, endOfMonth)) {
                HeartRateMonthChartFragment fragment = new HeartRateMonthChartFragment();
                fragment.setArguments(date);
                list.add(fragment);
                shownDates.add(date);
            }
            // Excludes a today that is also a month end, which the first branch has already paged,
            // so that month does not get a second page.
            if (DateUtils.isSameDay(date, new Date()) && !DateUtils.isSameDay(date, endOfMonth)) {
                HeartRateMonthChartFragment fragment = new HeartRateMonthChartFragment();
                fragment.setArguments(date);
                list.add(fragment);
                shownDates.add(date);
            }
        }
        return list;
    }

    @Override
    public void onFragmentPageSelected(int position) {
        // No pages have been built yet, so there is no date to map the position to.
        if (shownDates.isEmpty()) {
            return;
        }
        selectDate = shownDates.get(position);
        // 更新用户当前选择的
        RingApplication.eventViewModel.selectedDate.setValue(selectDate);
    }

    @Override
    public void setCurrentPager(Date date) {
        // The base call writes the requested date first. If a page from the same month is found
        // below, its anchor date then overwrites it. Without a binding or a matching page, the
        // requested date stays.
        super.setCurrentPager(date);
        if (binding != null) {
            for (int i = 0; i < shownDates.size(); i++) {
                Date currentDate = shownDates.get(i);
                if (DateUtils.isSameMonth(date, currentDate)) {
                    // Jumps without animation to the first page whose anchor shares the requested
                    // month.
                    binding.vpStatisticsContent.setCurrentItem(i, false);
                    // 更新用户当前选择的
                    RingApplication.eventViewModel.selectedDate.setValue(currentDate);
                    return;
                }
            }
        }
    }
}
