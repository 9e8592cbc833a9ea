/*
 * Pages one ActivityDayStatisticsFragment per date in totalDateList, keeping selectDate and the
 * app-wide selectedDate event in step with the visible page. setCurrentPager publishes the date
 * through super and then jumps, without animation, to the page for the same calendar day, if one
 * exists.
 */
package com.dravelio.ring.health.activity;

import androidx.fragment.app.Fragment;

import com.dravelio.ring.RingApplication;

import util.DateUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class ActivityDayPagerFragment extends ActivityPagerFragment {

    @Override
    public List<Fragment> getFragments() {
        List<Fragment> list = new ArrayList<>();
        for (int i = 0; i < totalDateList.size(); i++) {
            ActivityBaseTopStatisticsFragment fragment = new ActivityDayStatisticsFragment();
            fragment.setArguments(totalDateList.get(i));
            list.add(fragment);
        }
        return list;
    }

    @Override
    public void onFragmentPageSelected(int position) {
        // Position indexes totalDateList directly, because getFragments builds exactly one page
        // per entry in the same order.
        selectDate = totalDateList.get(position);
        RingApplication.eventViewModel.selectedDate.setValue(selectDate);
    }

    @Override
    public void setCurrentPager(Date date) {
        super.setCurrentPager(date);
        if (binding == null) {
            return;
        }
        for (int i = 0; i < totalDateList.size(); i++) {
            Date calendar = totalDateList.get(i);
            if (DateUtils.isSameDay(date, calendar)) {
                binding.vpStatisticsContent.setCurrentItem(i, false);
                break;
            }
        }
    }
}
