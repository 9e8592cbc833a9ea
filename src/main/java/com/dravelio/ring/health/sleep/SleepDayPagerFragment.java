/*
 * Day-level sleep pager whose pages are SleepDayStatisticsFragment instances, one for each date in
 * the inherited totalDateList, with each page given its date through setArguments. When a page is
 * selected it records the date in selectDate and publishes it on the shared selectedDate LiveData.
 * setCurrentPager moves to the page for a given day once the view binding exists.
 */
package com.dravelio.ring.health.sleep;

import androidx.fragment.app.Fragment;

import com.dravelio.ring.RingApplication;

import util.DateUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class SleepDayPagerFragment extends SleepPagerFragment {
    @Override
    public List<Fragment> getFragments() {
        List<Fragment> fragments = new ArrayList<>();
        for (int i = 0; i < totalDateList.size(); i++) {
            SleepDayStatisticsFragment fragment = new SleepDayStatisticsFragment();
            fragment.setArguments(totalDateList.get(i));
            fragments.add(fragment);
        }
        return fragments;
    }

    @Override
    public void onFragmentPageSelected(int position) {
        Date date = totalDateList.get(position);
        selectDate = date;
        // Publishing here is what keeps HomeSleepDetailFragment's date label and selectedDate in
        // step with the page shown.
        RingApplication.eventViewModel.selectedDate.setValue(date);
    }

    @Override
    public void setCurrentPager(Date date) {
        super.setCurrentPager(date);
        if (binding == null) {
            return;
        }
        // Linear search by calendar day. The false argument skips animation, and a date outside
        // the list leaves the page unchanged.
        for (int i = 0; i < totalDateList.size(); i++) {
            if (DateUtils.isSameDay(date, totalDateList.get(i))) {
                binding.vpStatisticsContent.setCurrentItem(i, false);
                break;
            }
        }
    }
}
