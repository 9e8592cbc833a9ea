/*
 * Builds the week-view pages from totalDateList. Each date whose getDayOfWeek equals daysPerWeek,
 * the last weekday slot, anchors a page. Today also gets a page when it is not that day, so the
 * running week appears. shownDates holds each page's anchor date in fragment order, so a position
 * maps back to a date. Selecting a page or jumping to a date updates the shared selectedDate.
 */
package com.dravelio.ring.health.heartrate;

import androidx.fragment.app.Fragment;

import com.dravelio.ring.RingApplication;

import util.DateUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class HeartRateWeekPagerFragment extends HeartRatePagerFragment {

    /**
     * Index i here matches page i of the pager.
     */
    List<Date> shownDates = new ArrayList<>();
    /**
     * Public, static and not final, so a change here alters week paging for every instance.
     */
    public static int daysPerWeek = 7;


    @Override
    public List<Fragment> getFragments() {
        List<Fragment> list = new ArrayList<>();
        for (int i = 0; i < totalDateList.size(); i++) {
            Date date = totalDateList.get(i);
            int dayOfWeek = DateUtils.getDayOfWeek(date);
            if (dayOfWeek == daysPerWeek) {
                HeartRateWeekChartFragment fragment = new HeartRateWeekChartFragment();
                fragment.setArguments(date);
                list.add(fragment);
                shownDates.add(date);
            }
            // Excludes a today that already fell on the anchor day, which the first branch has
            // paged, so the current week does not get a second page.
            if (DateUtils.isSameDay(date, new Date()) && dayOfWeek != daysPerWeek) {
                HeartRateWeekChartFragment fragment = new HeartRateWeekChartFragment();
                fragment.setArguments(date);
                list.add(fragment);
                shownDates.add(date);
            }
        }
        return list;
    }

    @Override
    public void onFragmentPageSelected(int position) {
        // No pages have been built yet, so a position has no date to map to.
        if (shownDates.isEmpty()) {
            return;
        }
        selectDate = shownDates.get(position);
        // 更新用户当前选择的
        RingApplication.eventViewModel.selectedDate.setValue(selectDate);
    }

    @Override
    public void setCurrentPager(Date date) {
        // The base call writes the requested date first. If a page from the same week is found
        // below, its anchor date replaces it. Otherwise the requested date stays.
        super.setCurrentPager(date);
        if (binding != null) {
            for (int i = 0; i < shownDates.size(); i++) {
                Date currentDate = shownDates.get(i);
                if (DateUtils.isSameWeek(date, currentDate)) {
                    // Jumps without animation to the first page in the requested week.
                    binding.vpStatisticsContent.setCurrentItem(i, false);
                    // 更新用户当前选择的
                    RingApplication.eventViewModel.selectedDate.setValue(currentDate);
                    return;
                }
            }
        }
    }
}
