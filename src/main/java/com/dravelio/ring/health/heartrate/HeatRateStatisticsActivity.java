/*
 * Hosts the heart-rate statistics screen: day, week and month pagers under tabs, a date line, and
 * buttons for the history calendar and measurement records. The starting date comes from the
 * launching intent. Each pager gets that date as an argument, and the screen keeps it in
 * selectedDate. The app-wide selectedDate LiveData is the shared channel: pagers write it when
 * their page changes, and the observer here copies it back and redraws the date text. Because of
 * this, switching tabs opens the new tab's pager at the last date chosen anywhere. initBinding
 * reads the extras before building the pagers, since the pagers need the date.
 */
package com.dravelio.ring.health.heartrate;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.dravelio.frame.base.BaseVbActivity;
import com.dravelio.ring.RingApplication;
import com.dravelio.ring.bioRingo.R;
import com.dravelio.ring.databinding.ActivityHeartrateDataStatisticsBinding;
import com.dravelio.ring.health.ContentPagerAdapter;
import com.dravelio.ring.health.calendar.BaseCalendarHistoryActivity;

import app.fitness.TabLayoutHelper;

import analytics.Analytics;

import util.DateUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import logging.Logger;

/**
 * Heart Rate
 */
public class HeatRateStatisticsActivity extends BaseVbActivity<ActivityHeartrateDataStatisticsBinding> {

    /**
     * Pager references are kept so tab changes and new intents can call setCurrentPager on them
     * directly.
     */
    HeartRateDayPagerFragment dayPager;
    HeartRateWeekPagerFragment weekPager;
    HeartRateMonthPagerFragment monthPager;
    /**
     * Defaults to now until readExtras or the LiveData observer replaces it.
     */
    Date selectedDate = new Date();
    /**
     * Tab index, where 0 is day, 1 is week and 2 is month, matching the fragment order in
     * setupPagers.
     */
    int selectedTab = 0;
    private int bandDataType;
    private boolean fromHistory;

    /**
     * These extra keys must match the ones readExtras uses.
     */
    public static Intent newIntent(Context context, Date date, int bandDataType, boolean fromHistory) {
        Intent intent = new Intent(context, HeatRateStatisticsActivity.class);
        intent.putExtra("extra_date", date);
        intent.putExtra("extra_band_data_type", bandDataType);
        intent.putExtra("extra_data_from_history", fromHistory);
        return intent;
    }

    private void readExtras(Intent intent) {
        selectedDate = (Date) intent.getSerializableExtra("extra_date");
        // Falls back to now when the intent carries no date.
        if (selectedDate == null) {
            selectedDate = new Date();
        }
        // Defaults to 0 if the extra is missing. openHistory throws for any type other than 8 or
        // 9.
        bandDataType = intent.getIntExtra("extra_band_data_type", 0);
        fromHistory = intent.getBooleanExtra("extra_data_from_history", false);
        Logger.log("getExtra data :" + selectedDate);
        Logger.log("getExtra type :" + bandDataType);
        Logger.log("getExtra isFromHistory :" + fromHistory);
    }

    private void setupPagers() {
        binding.tabHeartRateBar.setTabMode(TabLayout.MODE_FIXED);
        List<Fragment> list = new ArrayList<>();
        dayPager = new HeartRateDayPagerFragment();
        weekPager = new HeartRateWeekPagerFragment();
        monthPager = new HeartRateMonthPagerFragment();

        Bundle bundle = new Bundle();
        // All three pagers receive the same Bundle instance carrying the starting date.
        bundle.putSerializable("extra_date", selectedDate);
        dayPager.setArguments(bundle);
        weekPager.setArguments(bundle);
        monthPager.setArguments(bundle);

        list.add(dayPager);
        list.add(weekPager);
        list.add(monthPager);
        ContentPagerAdapter adapter = new ContentPagerAdapter(this);
        adapter.setFragments(list);
        // Swiping is turned off, so only tab taps change which pager shows.
        binding.vpHeartRateStatisticsContent.setUserInputEnabled(false);
        binding.vpHeartRateStatisticsContent.setAdapter(adapter);
        // Tab titles are indexed by position, so this array must stay in the same order as the
        // fragment list.
        new TabLayoutMediator(binding.tabHeartRateBar, binding.vpHeartRateStatisticsContent,
                (tab, position) -> setTabText(new int[]{
                        R.string.activity_day_title,
                        R.string.activity_week_title,
                        R.string.activity_month_title
                }, tab, position)
        ).attach();
        binding.tabHeartRateBar.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                selectedTab = tab.getPosition();
                // Moves the newly selected pager to the current selectedDate, so each tab opens on
                // the date last chosen.
                showPagerAt(selectedDate, selectedTab);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
        TabLayoutHelper.setupTabLayout(binding.tabHeartRateBar);
    }

    private static void setTabText(int[] tabs, TabLayout.Tab tab, int position) {
        // A position outside 0..2 would throw ArrayIndexOutOfBoundsException.
        tab.setText(tabs[position]);
    }

    @Override
    protected void setActionBar() {
        binding.tvExpandedTitle.setVisibility(View.GONE);
        int color = ContextCompat.getColor(this, R.color.main_bg_ff);
        binding.appbar.setBackgroundColor(color);
        binding.toolbarLayout.setBackgroundColor(color);
        binding.toolbar.setBackgroundColor(color);
        setupRecordButton();
        binding.ivHistory.setOnClickListener(this::openHistory);
        binding.ivTitleBack.setOnClickListener(this::onBackClick);
    }

    private void setupRecordButton() {
        binding.ivRecord.setOnClickListener(this::openRecords);
    }

    private void onBackClick(View v) {
        onBackPressed();
    }

    private void openRecords(View v) {
        startActivity(HeartRateMeasureRecordsActivity.newIntent(this));
    }

    private void openHistory(View v) {
        // Only types 8 and 9 lead to the history calendar. Any other value throws when the button
        // is tapped.
        switch (bandDataType) {
            case 8:
            case 9: {
                startActivity(BaseCalendarHistoryActivity.createIntent(this, selectedDate, bandDataType));
                break;
            }
            default:
                throw new IllegalStateException("Unexpected value: " + bandDataType);
        }
    }

    private void showPagerAt(Date date, int position) {
        // Positions outside 0..2 are ignored.
        switch (position) {
            case 0: {
                dayPager.setCurrentPager(date);
                break;
            }
            case 1:
                weekPager.setCurrentPager(date);
                break;
            case 2:
                monthPager.setCurrentPager(date);
                break;
            default:
                break;
        }
    }

    @Override
    protected void loadData() {
        // The observer is bound to this activity's lifecycle and keeps selectedDate and the date
        // text in step with whatever the pagers write.
        RingApplication.eventViewModel.selectedDate.observe(this, new Observer<Date>() {
            @Override
            public void onChanged(Date date) {
                selectedDate = date;
                updateDateText(date);
            }
        });
    }

    private void updateDateText(Date date) {
        String dateFormat = getString(R.string.global_date_format);
        binding.tvDate.setText(DateUtils.format(date, dateFormat));
    }

    @Override
    protected void initBinding() {
        getWindow().setStatusBarColor(ContextCompat.getColor(this, R.color.main_bg_ff));
        // Extras must be read before setupPagers, because the pagers take selectedDate as their
        // argument.
        readExtras(getIntent());
        setupPagers();
        setActionBar();
        binding.tvTitle.setText(R.string.heart_rate_title);
        // The icons are swapped only when the screen was not opened from history.
        if (!fromHistory) {
            binding.ivHistory.setImageResource(R.drawable.ic_date);
            binding.ivRecord.setImageResource(R.drawable.ic_data);
        }
        updateDateText(selectedDate);
        // For the week and month pagers, a missing binding means this only writes selectedDate.
        // HeartRatePagerFragment.initBinding applies that date once the views exist.
        showPagerAt(selectedDate, selectedTab);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        readExtras(intent);
        if (!fromHistory) {
            binding.ivHistory.setImageResource(R.drawable.ic_date);
            binding.ivRecord.setImageResource(R.drawable.ic_data);
        }
        updateDateText(selectedDate);
        // Resets to the day tab. selectTab fires onTabSelected only when the tab actually changes,
        // so the explicit showPagerAt below covers the case where day was already selected.
        binding.tabHeartRateBar.selectTab(binding.tabHeartRateBar.getTabAt(0));
        selectedTab = 0;
        showPagerAt(selectedDate, selectedTab);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Logs a page-view event each time the screen resumes.
        Analytics.getInstance().trackEvent("HeartRateStatisticsFragment", "24小时心率详情页");
    }
}
