/*
 * Hosts day, week and month activity pages behind three tabs and keeps them on one selected date.
 * initBinding builds the tabs and pages, and loadData then subscribes to two app-wide events. A
 * tab-change bundle resets the date and returns to the day tab. A date event only updates the
 * stored date and its label. The tab listener reads the shared selectedDate and tabPosition and
 * pushes that date into the page now shown.
 */
package com.dravelio.ring.health.activity;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.dravelio.frame.base.BaseDbFragment;
import com.dravelio.ring.RingApplication;
import com.dravelio.ring.bioRingo.R;
import com.dravelio.ring.databinding.FragmentActivityBinding;
import com.dravelio.ring.health.ContentPagerAdapter;
import com.dravelio.ring.health.calendar.BaseCalendarHistoryActivity;

import util.DateUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import app.fitness.TabLayoutHelper;

public class HomeActivityDetailStatisticsFragment extends BaseDbFragment<FragmentActivityBinding> {
    ActivityDayPagerFragment dayPager;
    ActivityWeekPagerFragment weekPager;
    ActivityMonthPagerFragment monthPager;
    Date selectedDate = new Date();
    int tabPosition = 0;

    /**
     * Returns -1 both when there are no arguments and when the bundle lacks the key, and getDate
     * treats -1 as "use today".
     */
    private int getType() {
        return getArguments() != null
                ? getArguments().getInt("extra_band_data_type", -1)
                : -1;
    }

    /**
     * Falls back to the current time when there is no type key, no arguments or no stored date.
     * For example, a bundle with a type of 2 and no extra_date still yields now.
     */
    protected Date getDate() {
        if (getType() == -1)
            return new Date();
        if (getArguments() == null) {
            return new Date();
        }
        Date date = (Date) getArguments().getSerializable("extra_date");
        return date == null ? new Date() : date;
    }

    private void handleTabIntent(Bundle bundle) {
        // Bundles whose tab item id is not this screen's navigation id are ignored.
        if (bundle.getInt("extra_tab_item_id") != R.id.navigation_activity) {
            return;
        }

        // Replacing the arguments makes getDate read the date and type from the new bundle.
        setArguments(bundle);
        selectedDate = getDate();
        showDateText(selectedDate);
        // If tab 0 was not selected, this fires onTabSelected, which refreshes it. The explicit
        // refresh below covers tab 0 being already selected, since reselection does nothing.
        binding.tabStepsBar.selectTab(binding.tabStepsBar.getTabAt(0));
        tabPosition = 0;
        refreshData(getDate(), tabPosition);
    }

    @Override
    protected void initBinding() {
        initTabLayout();
        setActionBar();
        showDateText(getDate());
    }

    @Override
    protected void loadData() {
        RingApplication.eventViewModel.tabChangeEvent.observe(getViewLifecycleOwner(), this::handleTabIntent);
        RingApplication.eventViewModel.selectedDate.observe(getViewLifecycleOwner(), this::onDateChanged);
    }

    private void initTabLayout() {
        binding.tabStepsBar.setTabMode(TabLayout.MODE_FIXED);
        List<Fragment> fragmentList = new ArrayList<>();
        dayPager = new ActivityDayPagerFragment();
        weekPager = new ActivityWeekPagerFragment();
        monthPager = new ActivityMonthPagerFragment();
        // All three pages share one bundle instance, so each starts at the date from this
        // fragment's arguments.
        Bundle bundle = new Bundle();
        bundle.putSerializable("extra_date",getDate());
        dayPager.setArguments(bundle);
        weekPager.setArguments(bundle);
        monthPager.setArguments(bundle);
        fragmentList.add(dayPager);
        fragmentList.add(weekPager);
        fragmentList.add(monthPager);
        ContentPagerAdapter adapter = new ContentPagerAdapter(requireActivity());
        adapter.setFragments(fragmentList);
        // Swiping is disabled so pages change only through the tabs, which keeps tabPosition in
        // step with the visible page.
        binding.vpStepsStatisticsContent.setUserInputEnabled(false);
        binding.vpStepsStatisticsContent.setAdapter(adapter);
        // ViewPager2 keeps no saved state, so the pages start from the arguments set above.
        binding.vpStepsStatisticsContent.setSaveEnabled(false);
        new TabLayoutMediator(binding.tabStepsBar, binding.vpStepsStatisticsContent,
                HomeActivityDetailStatisticsFragment::bindTabTitle).attach();
        binding.tabStepsBar.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                tabPosition = tab.getPosition();
                refreshData(selectedDate, tabPosition);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
        TabLayoutHelper.setupTabLayout(binding.tabStepsBar);
    }

    /**
     * The array order must match the fragment list: position 0 is day, 1 is week and 2 is month.
     */
    private static void bindTabTitle(TabLayout.Tab tab, int position) {
        int[] titleResIds = {
                R.string.activity_day_title,
                R.string.activity_week_title,
                R.string.activity_month_title
        };
        tab.setText(titleResIds[position]);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_activity;
    }

    /**
     * Updates only the date and label, not the page. The new date reaches a page on the next tab
     * selection or tab-change bundle.
     */
    private void onDateChanged(Date date) {
        selectedDate = date;
        showDateText(date);
    }
    /**
     * Only the page at the given position is moved; any other position does nothing.
     */
    private void refreshData(Date date, int tabPosition) {
        switch (tabPosition) {
            case 0:
                dayPager.setCurrentPager(date);
                break;
            case 1:
                weekPager.setCurrentPager(date);
                break;
            case 2:
                monthPager.setCurrentPager(date);
                break;
        }
    }

    private void openHistory(View v) {
        startActivity(BaseCalendarHistoryActivity.createIntent(requireActivity(), selectedDate, 4));
    }

    @Override
    protected void setActionBar() {
        binding.ivHistory.setOnClickListener(this::openHistory);
    }

    private void showDateText(Date date) {
        String dateFormat = getString(R.string.global_date_format);
        binding.tvDate.setText(DateUtils.formatDate(date,dateFormat));
    }

}
