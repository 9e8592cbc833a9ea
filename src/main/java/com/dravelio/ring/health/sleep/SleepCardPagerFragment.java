/*
 * Sleep pager whose pages are SleepDetailFragment instances, one for each date in the inherited
 * totalDateList, and each page gets its date through setArguments. After binding it moves to the
 * date from the arguments. When a page is selected it stores that page's date and publishes it on
 * the shared selectedDate LiveData, so date labels elsewhere follow the pager.
 */
package com.dravelio.ring.health.sleep;

import androidx.fragment.app.Fragment;

import com.dravelio.ring.RingApplication;

import util.DateUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class SleepCardPagerFragment  extends SleepPagerFragment {
    @Override
    public List<Fragment> getFragments() {
        List<Fragment> fragments = new ArrayList<>();
        for (int i = 0; i < totalDateList.size(); i++) {
            SleepDetailFragment fragment = new SleepDetailFragment();
            fragment.setArguments(totalDateList.get(i));
            fragments.add(fragment);
        }
        return fragments;
    }

    @Override
    protected void initBinding() {
        super.initBinding();
        // The call comes after super.initBinding so that the binding and the date list already
        // exist when the pager is positioned.
        setCurrentPager(getDate());
    }

    @Override
    public void onFragmentPageSelected(int position) {
        Date date = totalDateList.get(position);
        selectDate = date;
        // 同步更改日期文本展示
        RingApplication.eventViewModel.selectedDate.setValue(date);
    }

    @Override
    public void setCurrentPager(Date date) {
        super.setCurrentPager(date);
        // Before the view exists, only the super call sees the date.
        if (binding == null) {
            return;
        }
        // Finds the first entry on the same calendar day and jumps to it without animation. If no
        // date matches, the current page stays as it is.
        for (int i = 0; i < totalDateList.size(); i++) {
            if (DateUtils.isSameDay(date, totalDateList.get(i))) {
                binding.vpStatisticsContent.setCurrentItem(i, false);
                break;
            }
        }
    }
}
