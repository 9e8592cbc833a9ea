/*
 * Builds the pages of a weekly sleep pager from the inherited totalDateList. A page is created for
 * every date that ends a week, plus one for today when today does not. Each page's anchor date is
 * stored in weekEntities at the same index as its fragment, so onFragmentPageSelected and
 * setCurrentPager can turn page positions into dates and back. Both of those rely on getFragments
 * having filled that list first.
 */
package com.dravelio.ring.health.sleep;

import androidx.fragment.app.Fragment;

import com.dravelio.ring.RingApplication;

import util.DateUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class SleepWeekPagerFragment extends SleepPagerFragment {
    /**
     * The day-of-week value, as numbered by DateUtils.getDayOfWeek, that closes a page's week.
     */
    public static int WEEK_SIX = 7;
    /**
     * Parallel to the returned fragment list: index i holds the date passed to fragment i.
     */
    List<Date> weekEntities = new ArrayList<>();

    @Override
    public List<Fragment> getFragments() {
        List<Fragment> fragments = new ArrayList<>();
        BaseSleepStatisticsFragment periodStatisticsFragment;
        // One page per week ending on WEEK_SIX, plus a page for the current unfinished week
        for (int i = 0; i < totalDateList.size(); i++) {
            Date dtDate = totalDateList.get(i);
            int dayOnWeek = DateUtils.getDayOfWeek(dtDate);
            if (dayOnWeek == WEEK_SIX) {
                periodStatisticsFragment = new SleepWeekStatisticsFragment();
                periodStatisticsFragment.setArguments(dtDate);
                fragments.add(periodStatisticsFragment);
                weekEntities.add(dtDate);
            }

            if (DateUtils.isSameDay(dtDate, new Date())) {
                // This check stops today from getting a second page when it is itself a week-end
                // day.
                if (dayOnWeek != WEEK_SIX) {
                    periodStatisticsFragment = new SleepWeekStatisticsFragment();
                    periodStatisticsFragment.setArguments(dtDate);
                    fragments.add(periodStatisticsFragment);
                    weekEntities.add(dtDate);
                }
            }
        }

        return fragments;
    }

    @Override
    public void onFragmentPageSelected(int position) {
        // This list is empty when getFragments found neither a week-end day nor today.
        if( weekEntities.isEmpty()){
            return;
        }

        selectDate = weekEntities.get(position);
        RingApplication.eventViewModel.selectedDate.setValue(selectDate);
    }

    @Override
    public void setCurrentPager(Date date) {
        super.setCurrentPager(date);

        if( binding == null ){
            return;
        }

        // The first anchor that falls in the same week as the date wins. The page is switched
        // without animation, and the matching anchor is published directly.
        for (int i = 0; i < weekEntities.size(); i++) {
            Date dtDate = weekEntities.get(i);
            if( DateUtils.isSameWeek(date, dtDate)){
                binding.vpStatisticsContent.setCurrentItem(i, false);
                RingApplication.eventViewModel.selectedDate.setValue(dtDate);
                return;
            }
        }
    }
}
