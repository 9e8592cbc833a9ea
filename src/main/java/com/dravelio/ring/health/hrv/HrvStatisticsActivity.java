/*
 * Hosts three HRV pager tabs for day, week and month and keeps one current date across them. The
 * date comes from the launching intent and is pushed to a tab's pager whenever that tab is
 * selected. It is updated from the app-wide selectedDate that the pagers publish, so switching
 * tabs opens the period last shown. The toolbar buttons open the measurement records and the
 * calendar history.
 */
package com.dravelio.ring.health.hrv;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;

import app.fitness.TabLayoutHelper;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.dravelio.frame.base.BaseVbActivity;
import com.dravelio.ring.RingApplication;
import com.dravelio.ring.bioRingo.R;
import com.dravelio.ring.databinding.ActivityHrvDataStatisticsBinding;
import com.dravelio.ring.health.ContentPagerAdapter;
import com.dravelio.ring.health.calendar.BaseCalendarHistoryActivity;

import analytics.Analytics;

import util.DateUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import logging.Logger;

public class HrvStatisticsActivity extends BaseVbActivity<ActivityHrvDataStatisticsBinding> {

    /**
     * Current date, shown in the header and handed to whichever pager tab is selected.
     */
    Date date = new Date();
    int selectedTab = 0;
    HrvDayPagerFragment dayPagerFragment;
    HrvWeekPagerFragment weekPagerFragment;
    HrvMonthPagerFragment monthPagerFragment;

    private int dataType;
    private boolean fromHistory;


    /**
     * readIntentExtras reads these extras back under the same keys, so both must change together.
     */
    public static Intent newIntent(Context context, Date date, int type, boolean fromHistory) {
        Intent intent = new Intent(context, HrvStatisticsActivity.class);
        intent.putExtra("extra_date", date);
        intent.putExtra("extra_band_data_type", type);
        intent.putExtra("extra_data_from_history", fromHistory);
        return intent;
    }

    private void readIntentExtras(Intent intent) {
        date = (Date) intent.getSerializableExtra("extra_date");
        // A missing date extra falls back to now.
        if (date == null) {
            date = new Date();
        }
        dataType = intent.getIntExtra("extra_band_data_type", 0);
        fromHistory = intent.getBooleanExtra("extra_data_from_history", false);
        Logger.debug("getExtra data :" + date);
        Logger.debug("getExtra type :" + dataType);
        Logger.debug("getExtra isFromHistory :" + fromHistory);
    }


    private void setupTabs() {
        binding.tabHrvBar.setTabMode(TabLayout.MODE_FIXED);
        List<Fragment> fragments = new ArrayList<>();
        dayPagerFragment = new HrvDayPagerFragment();
        weekPagerFragment = new HrvWeekPagerFragment();
        monthPagerFragment = new HrvMonthPagerFragment();
        fragments.add(dayPagerFragment);
        fragments.add(weekPagerFragment);
        fragments.add(monthPagerFragment);

        ContentPagerAdapter pagerAdapter = new ContentPagerAdapter(this);
        pagerAdapter.setFragments(fragments);

        // Swiping between tabs is disabled, so only tab taps change the visible pager.
        binding.vpHrvStatisticsContent.setUserInputEnabled(false);
        binding.vpHrvStatisticsContent.setAdapter(pagerAdapter);
        new TabLayoutMediator(binding.tabHrvBar, binding.vpHrvStatisticsContent, (tab, position) -> {
            // Title order must match the order the fragments were added: day, week, month.
            int[] pagerTitleRes = new int[]{
                    R.string.activity_day_title,
                    R.string.activity_week_title,
                    R.string.activity_month_title};
            setTabTitle(pagerTitleRes, tab, position);
        }).attach();

        binding.tabHrvBar.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                selectedTab = tab.getPosition();
                // Sends the date last shown to the newly selected tab's pager so it opens on the
                // same period.
                setPagerDate(date, selectedTab);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
        TabLayoutHelper.setupTabLayout(binding.tabHrvBar);
    }

    private void openMeasureRecords(View view) {
        startActivity(HrvMeasureRecordsActivity.createIntent(this));
    }

    private void openHistory(View view) {

        switch (dataType) {
            // Only types 8 and 9 open the calendar history; any other type throws
            // IllegalStateException when the button is tapped.
            case 8, 9 -> startActivity(BaseCalendarHistoryActivity.createIntent(this, date, dataType));
            default -> throw new IllegalStateException("Unexpected value: " + dataType);
        }
    }

    private void setPagerDate(Date date, int position) {
        // Positions outside 0 to 2 do nothing.
        switch (position) {
            case 0 -> {
                dayPagerFragment.setCurrentPager(date);
            }
            case 1 -> {
                weekPagerFragment.setCurrentPager(date);
            }
            case 2 -> {
                monthPagerFragment.setCurrentPager(date);
            }
        }
    }

    private void showDate(Date day) {
        String pattern = getString(R.string.global_date_format);
        binding.tvDate.setText(DateUtils.formatDate(day, pattern));
    }

    @Override
    protected void initBinding() {
        int backgroundColor = ContextCompat.getColor(this, R.color.main_bg_ff);
        getWindow().setStatusBarColor(backgroundColor);
        // The extras are read before setPagerDate so it uses the intent's date, and setupTabs runs
        // before it so the pager fields are no longer null.
        readIntentExtras(getIntent());
        setupTabs();
        setActionBar();
        showDate(date);
        setPagerDate(date, selectedTab);
        binding.tvTitle.setText(R.string.hrv_title);
        // When opened from history the two icons keep their layout defaults.
        if (!fromHistory) {
            binding.ivHistory.setImageResource(R.drawable.ic_date);
            binding.ivRecord.setImageResource(R.drawable.ic_data);
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        readIntentExtras(intent);
        if (!fromHistory) {
            binding.ivHistory.setImageResource(R.drawable.ic_date);
            binding.ivRecord.setImageResource(R.drawable.ic_data);
        }
        showDate(date);
        // If tab 0 is already selected, selectTab fires only the empty reselect callback, so the
        // explicit setPagerDate below is what moves the pager to the new date.
        binding.tabHrvBar.selectTab(binding.tabHrvBar.getTabAt(0));
        selectedTab = 0;
        setPagerDate(date, selectedTab);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so the event is logged each time the activity returns to the
        // front.
        Analytics.getInstance().logEvent("HrvStatisticsFragment", "24小时HRV详情页");
    }

    @Override
    protected void setActionBar() {
        // The app bar, toolbar layout and toolbar get the same color as the status bar, so the
        // header reads as one band.
        binding.tvExpandedTitle.setVisibility(View.GONE);
        int actionBarBackground = ContextCompat.getColor(this, R.color.main_bg_ff);
        binding.appbar.setBackgroundColor(actionBarBackground);
        binding.toolbarLayout.setBackgroundColor(actionBarBackground);
        binding.toolbar.setBackgroundColor(actionBarBackground);

        setupRecordButton();
        binding.ivHistory.setOnClickListener(this::openHistory);
        binding.ivTitleBack.setOnClickListener(this::onBackClicked);
    }

    private void setupRecordButton() {
        binding.ivRecord.setOnClickListener(this::openMeasureRecords);
    }

    private static void setTabTitle(int[] tabTitles, TabLayout.Tab tab, int position) {
        tab.setText(tabTitles[position]);
    }

    private void onBackClicked(View v) {
        onBackPressed();
    }

    protected void loadData() {
        // Ties the date field and header to the pagers' page changes, so the next tab switch
        // carries the date of the page on screen.
        RingApplication.eventViewModel.selectedDate.observe(this, new Observer<Date>() {
            @Override
            public void onChanged(Date date) {
                HrvStatisticsActivity.this.date = date;
                showDate(date);
            }
        });
    }
}
