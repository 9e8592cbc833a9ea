/*
 * Pager of day heart-rate charts with one HeartRateDayChartFragment per date in totalDateList,
 * each given its date through its arguments. Selecting a page stores that date in selectDate and
 * publishes it to the app-wide selectedDate value. setCurrentPager jumps without animation to the
 * first page on the same day as the given date.
 */
package com.dravelio.ring.health.heartrate;

import androidx.fragment.app.Fragment;

import com.dravelio.ring.RingApplication;

import util.DateUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class HeartRateDayPagerFragment extends HeartRatePagerFragment {

    @Override
    public List<Fragment> getFragments() {
        final List<Fragment> fragments = new ArrayList<>();
        for (int i = 0; i < totalDateList.size(); i++) {
            BaseHeartRateChartFragment fragment = new HeartRateDayChartFragment();
            fragment.setArguments(totalDateList.get(i));
            fragments.add(fragment);
        }
        return fragments;
    }

    @Override
    public void onFragmentPageSelected(int position) {
        selectDate = totalDateList.get(position);
        RingApplication.eventViewModel.selectedDate.setValue(selectDate);
    }

    @Override
    public void setCurrentPager(Date date) {
        super.setCurrentPager(date);
        // 按照传入的日期滚动到指定 page
        if (binding != null) {
            for (int i = 0; i < totalDateList.size(); i++) {
                if (DateUtils.isSameDay(date, totalDateList.get(i))) {
                    binding.vpStatisticsContent.setCurrentItem(i, false);
                    break;
                }
            }
        }
    }

}
