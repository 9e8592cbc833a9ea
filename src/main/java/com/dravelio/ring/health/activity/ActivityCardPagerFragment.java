/*
 * Pages one ActivityStatisticsFragment per date in totalDateList. The selected page's date is kept
 * in selectDate and pushed to the app-wide selectedDate event. Jumping to a date searches the list
 * for the same calendar day.
 */
package com.dravelio.ring.health.activity;

import androidx.fragment.app.Fragment;

import com.dravelio.ring.RingApplication;

import util.DateUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class ActivityCardPagerFragment extends ActivityPagerFragment {

    @Override
    protected void initBinding() {
        // Runs after super so that binding exists and the pager can be positioned on the
        // fragment's own date.
        super.initBinding();

        setCurrentPager(getDate());
    }

    @Override
    public List<Fragment> getFragments() {
        List<Fragment> list = new ArrayList<>();
        for (int i = 0; i < totalDateList.size(); i++) {
            ActivityStatisticsFragment fragment = new ActivityStatisticsFragment();
            fragment.setArguments(totalDateList.get(i));
            list.add(fragment);
        }
        return list;
    }

    @Override
    public void onFragmentPageSelected(int position) {
        selectDate = totalDateList.get(position);
        RingApplication.eventViewModel.selectedDate.setValue(selectDate);
    }

    @Override
    public void setCurrentPager(Date date) {
        // Super publishes the date first, so the selected date is updated even when no view is
        // bound yet.
        super.setCurrentPager(date);
        if (binding == null) {
            return;
        }
        for (int i = 0; i < totalDateList.size(); i++) {
            Date calendar = totalDateList.get(i);
            if (DateUtils.isSameDay(date, calendar)) {
                // Passing false jumps without a smooth scroll. If no date in the list matches, the
                // current page stays where it is.
                binding.vpStatisticsContent.setCurrentItem(i, false);
                break;
            }
        }
    }
}
