/*
 * Hosts the sleep screen, where a tab bar drives a ViewPager2 holding a day, a week and a month
 * pager fragment, and all three start from the date read from this fragment's arguments. Swiping
 * is turned off, so pages change only through the tabs. Choosing a tab, or a tab-change event
 * aimed at the sleep navigation item, sends a date to the matching pager through refreshData. The
 * shared selectedDate LiveData keeps selectedDate and the date label current, and the history
 * button reads selectedDate. initBinding builds the tabs before it registers observers, so the
 * pager fields are set before any event can call refreshData.
 */
package com.dravelio.ring.health.sleep;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.dravelio.frame.base.BaseDbFragment;
import com.dravelio.ring.RingApplication;
import com.dravelio.ring.bioRingo.R;
import com.dravelio.ring.databinding.FragmentHomeSleepBinding;
import com.dravelio.ring.health.ContentPagerAdapter;
import com.dravelio.ring.health.calendar.BaseCalendarHistoryActivity;

import app.fitness.TabLayoutHelper;

import util.DateUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class HomeSleepDetailFragment extends BaseDbFragment<FragmentHomeSleepBinding> {
    /**
     * Starts as the current moment. Only the selectedDate observer replaces it, and the tab
     * listener and the history button read it.
     */
    Date selectedDate = new Date();

    /**
     * 0 is day, 1 is week and 2 is month, the same order as the fragments list and tabTitles.
     */
    int tabPosition = 0;
    private SleepDayPagerFragment dayPagerFragment;
    private SleepWeekPagerFragment weekPagerFragment;
    private SleepMonthPagerFragment monthPagerFragment;

    /**
     * Returns -1 when there are no arguments or the key is absent, and getDate then falls back to
     * today.
     */
    private int getType() {
        if (getArguments() != null) {
            return getArguments().getInt("extra_band_data_type", -1);
        }
        return -1;
    }

    private void initTabLayout() {
        binding.tabSleepBar.setTabMode(TabLayout.MODE_FIXED);
        List<Fragment> fragments = new ArrayList<>();
        dayPagerFragment = new SleepDayPagerFragment();
        weekPagerFragment = new SleepWeekPagerFragment();
        monthPagerFragment = new SleepMonthPagerFragment();
        // One Bundle is shared by all three pagers, so they all open on the same date.
        Bundle bundle = new Bundle();
        bundle.putSerializable("extra_date", getDate());
        dayPagerFragment.setArguments(bundle);
        weekPagerFragment.setArguments(bundle);
        monthPagerFragment.setArguments(bundle);
        fragments.add(dayPagerFragment);
        fragments.add(weekPagerFragment);
        fragments.add(monthPagerFragment);
        FragmentActivity fragmentActivity = requireActivity();
        ContentPagerAdapter adapter = new ContentPagerAdapter(fragmentActivity);
        adapter.setFragments(fragments);
        // With user input off, only tab selection moves the pager. With saving off, ViewPager2
        // does not restore its own page state.
        binding.vpSleepStatisticsContent.setUserInputEnabled(false);
        binding.vpSleepStatisticsContent.setAdapter(adapter);
        binding.vpSleepStatisticsContent.setSaveEnabled(false);
        int[] tabTitles = new int[]{R.string.activity_day_title, R.string.activity_week_title, R.string.activity_month_title};
        // Makes one tab for each adapter page and indexes tabTitles by page position, so the
        // titles array must stay as long as the fragments list.
        new TabLayoutMediator(binding.tabSleepBar, binding.vpSleepStatisticsContent, (tab, position) -> tab.setText(tabTitles[position])).attach();
        binding.tabSleepBar.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Example: tapping the week tab sets tabPosition to 1 and moves the week pager to
                // selectedDate.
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

        TabLayoutHelper.setupTabLayout(binding.tabSleepBar);
    }

    /**
     * Positions outside 0 to 2 do nothing.
     */
    private void refreshData(Date date, int tabPosition) {
        switch (tabPosition) {
            case 0:
                dayPagerFragment.setCurrentPager(date);
                break;
            case 1:
                weekPagerFragment.setCurrentPager(date);
                break;
            case 2:
                monthPagerFragment.setCurrentPager(date);
                break;

            default:
                break;
        }
    }


    @Override
    protected void setActionBar() {
        binding.ivHistory.setOnClickListener(view -> {
            startActivity(BaseCalendarHistoryActivity.createIntent(requireActivity(), selectedDate, 5));
        });
    }

    @Override
    protected void initBinding() {
        initTabLayout();
        setActionBar();
        registerEvent();
        showDateText(getDate());

    }

    private void registerEvent() {
        // When the event targets the sleep item, its bundle becomes this fragment's arguments, so
        // getDate reads that bundle's extra_date and extra_band_data_type. If another tab was
        // selected, selectTab fires onTabSelected with the older selectedDate first. The explicit
        // refreshData call runs after it, so the bundle's date wins.
        RingApplication.eventViewModel.tabChangeEvent.observe(getViewLifecycleOwner(), bundle -> {
            int tabItemId = bundle.getInt("extra_tab_item_id");
            if (tabItemId == R.id.navigation_sleep) {
                setArguments(bundle);
                binding.tabSleepBar.selectTab(binding.tabSleepBar.getTabAt(0));
                tabPosition = 0;
                refreshData(getDate(), tabPosition);
            }
        });

        // This only updates the field and the label; it does not move any pager.
        RingApplication.eventViewModel.selectedDate.observe(getViewLifecycleOwner(), date -> {
            selectedDate = date;
            showDateText(date);
        });
    }

    private void showDateText(Date date) {
        String format = getString(R.string.global_date_format);
        binding.tvDate.setText(DateUtils.format(date, format));
    }

    @Override
    protected void loadData() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home_sleep;
    }

    /**
     * Falls back to today when the type is -1, when there are no arguments, or when extra_date is
     * missing. For example, arguments holding only extra_band_data_type 3 give new Date().
     */
    protected Date getDate() {
        if (getType() == -1) {
            return new Date();
        }
        if (getArguments() == null) {
            return new Date();
        }
        Date date = (Date) getArguments().getSerializable("extra_date");
        if (date == null) {
            date = new Date();
        }
        return date;
    }
}
