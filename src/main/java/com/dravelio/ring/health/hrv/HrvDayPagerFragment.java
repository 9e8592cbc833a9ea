/*
 * Day pager for HRV. It builds one HrvDayChartFragment per entry of totalDateList, each given its
 * date through setArguments(Date). Selecting a page stores its date in selectDate and posts it to
 * the app-wide selectedDate value. setCurrentPager jumps to the page whose day matches a given
 * date.
 */
package com.dravelio.ring.health.hrv;

import androidx.fragment.app.Fragment;

import com.dravelio.ring.RingApplication;

import util.DateUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class HrvDayPagerFragment extends HrvPagerFragment {
    @Override
    public List<Fragment> getFragments() {
        List<Fragment> fragmentList = new ArrayList<>();
        // Fragment order follows totalDateList, so page position i is date i, which
        // onFragmentPageSelected relies on.
        for (int i = 0; i < totalDateList.size(); i++) {
            BaseHrvChartFragment extinctionMeasureDayStatisticsFragment = new HrvDayChartFragment();
            extinctionMeasureDayStatisticsFragment.setArguments(totalDateList.get(i));
            fragmentList.add(extinctionMeasureDayStatisticsFragment);
        }
        return fragmentList;
    }

    @Override
    public void onFragmentPageSelected(int position) {
        selectDate = totalDateList.get(position);
        RingApplication.eventViewModel.selectedDate.setValue(selectDate);
    }

    @Override
    public void setCurrentPager(Date date) {
        super.setCurrentPager(date);
        // Before the view exists, only the superclass handling runs. Afterwards, the first
        // same-day match is shown without a scroll animation, and no match leaves the page
        // unchanged.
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
