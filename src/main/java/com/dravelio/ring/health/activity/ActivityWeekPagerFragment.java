/*
 * Builds one weekly statistics page per anchor weekday (Saturday by default) in totalDateList,
 * plus a page for the current week when today is not that weekday. weekDates grows in step with
 * the page list, so a page position maps directly to the date that page was built for; page
 * selection and setCurrentPager both rely on that mapping.
 */
package com.dravelio.ring.health.activity;

import androidx.fragment.app.Fragment;

import com.dravelio.ring.RingApplication;

import util.DateUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class ActivityWeekPagerFragment extends ActivityPagerFragment {
    List<Date> weekDates = new ArrayList<>();
    /**
     * Static, so changing it affects every instance that builds its pages afterwards.
     */
    public static int weekAnchorDay = Calendar.SATURDAY;

    @Override
    public List<Fragment> getFragments() {
        List<Fragment> fragmentList = new ArrayList<>();
        for (int i = 0; i < totalDateList.size(); i++) {
            Date date = totalDateList.get(i);
            int dayOfWeek = DateUtils.getWeekDayIndex(date);
            if (dayOfWeek == weekAnchorDay) {
                ActivityBaseTopStatisticsFragment fragment = new ActivityWeekStatisticsFragment();
                fragment.setArguments(date);
                fragmentList.add(fragment);
                weekDates.add(date);
            }

            // 当天不是锚定日时，也添加当前这一周
            if (DateUtils.isSameDay(date, new Date()) && dayOfWeek != weekAnchorDay) {
                ActivityBaseTopStatisticsFragment fragment = new ActivityWeekStatisticsFragment();
                fragment.setArguments(date);
                fragmentList.add(fragment);
                weekDates.add(date);
            }
        }
        return fragmentList;
    }

    @Override
    public void onFragmentPageSelected(int position) {
        if (weekDates.isEmpty()) {
            return;
        }

        // Publishes the chosen week's date to the shared selectedDate LiveData for other screens
        // to follow.
        selectDate = weekDates.get(position);
        RingApplication.eventViewModel.selectedDate.setValue(selectDate);
    }

    @Override
    public void setCurrentPager(Date date) {
        super.setCurrentPager(date);
        if (binding == null) {
            return;
        }

        // Jumps without animation to the first page whose date falls in the same week as the
        // requested date; if none matches the page stays put.
        for (int index = 0; index < weekDates.size(); index++) {
            if (DateUtils.isSameWeek(date, weekDates.get(index))) {
                binding.vpStatisticsContent.setCurrentItem(index, false);
                break;
            }
        }
    }
}
