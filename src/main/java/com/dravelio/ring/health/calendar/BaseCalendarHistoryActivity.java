/*
 * Shows a vertical list of month calendars for one kind of health data, chosen by an int type that
 * the launch intent carries together with a start date. initViewModel picks the view model from
 * that type. loadData observes its historyLiveData and asks it to load, and when data arrives the
 * adapter is filled and the list jumps to the month of the passed date. The toolbar shows the year
 * of the first visible month, refreshed when scrolling stops. Tapping a day opens a statistics
 * screen chosen by the same type.
 */
package com.dravelio.ring.health.calendar;

import android.content.Context;
import android.content.Intent;
import android.view.MenuItem;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dravelio.frame.base.BaseVbActivity;
import com.dravelio.ring.MainActivity;
import com.dravelio.ring.bioRingo.R;
import com.dravelio.ring.databinding.ActivityCalendarHistoryBinding;
import com.dravelio.ring.health.BandDataStatisticsActivity;
import com.dravelio.ring.health.heartrate.HeatRateStatisticsActivity;
import com.dravelio.ring.health.hrv.HrvStatisticsActivity;

import java.util.Calendar;
import java.util.Date;

public class BaseCalendarHistoryActivity extends BaseVbActivity<ActivityCalendarHistoryBinding> implements HistoryCalendarAdapter.OnStatisticsDateListener {

    private static final String EXTRA_DATE = "extra_date";
    private static final String EXTRA_BAND_DATA_TYPE = "extra_band_data_type";

    private CalendarHistoryViewModel viewModel;
    private HistoryCalendarAdapter adapter;

    /**
     * The date is stored as a Serializable extra and read back by getDateExtra. The type is read
     * by getDataType, which yields 0 if the extra is missing.
     */
    public static Intent createIntent(Context context, Date date, int bandDataType) {
        Intent intent = new Intent(context, BaseCalendarHistoryActivity.class);
        intent.putExtra(EXTRA_DATE, date);
        intent.putExtra(EXTRA_BAND_DATA_TYPE, bandDataType);
        return intent;
    }

    private String formatYear(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        int year = calendar.get(Calendar.YEAR);
        return String.valueOf(year);
    }


    /**
     * Only acts once scrolling settles, so the title is not rewritten on every frame. Example:
     * with start month November 2022 and first visible position 3, getDateAt gives February 2023
     * and the title becomes 2023.
     */
    private void onCalendarScrolled(RecyclerView recyclerView, int newState) {
        if (newState != RecyclerView.SCROLL_STATE_IDLE) {
            return;
        }
        RecyclerView.LayoutManager lm = recyclerView.getLayoutManager();
        if (!(lm instanceof LinearLayoutManager)) {
            return;
        }
        int firstVisible = ((LinearLayoutManager) lm).findFirstVisibleItemPosition();
        Date month = adapter.getDateAt(firstVisible);
        if (month != null) {
            setToolbarTitle(formatYear(month));
        }
    }

    /**
     * The adapter receives the launch date so it can pre-highlight that day and report which month
     * row to scroll to.
     */
    private void initCalendar() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        binding.rcvHistoryCalendar.setLayoutManager(linearLayoutManager);
        adapter = new HistoryCalendarAdapter(this, getDateExtra());
        adapter.setOnStatisticsDateListener(this);
        binding.rcvHistoryCalendar.setAdapter(adapter);
        binding.rcvHistoryCalendar.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                onCalendarScrolled(recyclerView, newState);
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });
    }

    private void observeViewModel() {
        // The observer is registered before loadHistory, so the value posted after the background
        // load reaches onHistoryLoaded.
        viewModel.historyLiveData.observe(this, this::onHistoryLoaded);
        viewModel.loadHistory();
    }

    @Override
    public void onStatisticsDate(Date date) {
        // Types 4 and 5 open the main screen's history, 9 the HRV screen, 8 the heart rate screen,
        // and every other type the general band statistics screen. The last argument passed here
        // is always true.
        if (getDataType() == 5 || getDataType() == 4) {
            startActivity(MainActivity.createHistoryIntent(this, date, getDataType(), true));
            return;
        }
        if (getDataType() == 9) {
            startActivity(HrvStatisticsActivity.newIntent(this, date, getDataType(), true));
            return;
        }
        if (getDataType() == 8) {
            startActivity(HeatRateStatisticsActivity.newIntent(this, date, getDataType(), true));
            return;
        }
        startActivity(BandDataStatisticsActivity.newIntentWithDate(this, date, getDataType(), true));
    }

    @Override
    protected void initBinding() {
        setActionBar();
        setToolbarTitle(formatYear(getDateExtra()));
        initCalendar();
    }

    @Override
    protected void initViewModel() {
        // Activity (2, 4) and sleep (3, 5) each serve two types with one view model. A type not
        // listed here leaves viewModel unassigned.
        switch (getDataType()) {
            case 2:
            case 4:
                viewModel = getViewModelProvider().get(ActivityHistoryViewModel.class);
                break;
            case 3:
            case 5:
                viewModel = getViewModelProvider().get(SleepHistoryViewModel.class);
                break;
            case 9:
                viewModel = getViewModelProvider().get(HrvHistoryViewModel.class);
                break;
            case 8:
                viewModel = getViewModelProvider().get(HeartRateHistoryViewModel.class);
                break;
            default:
                break;
        }
    }

    @Override
    protected void loadData() {
        observeViewModel();
    }

    /**
     * setHistoryData must run first, because getTodayPosition measures from the start date inside
     * the new data. Despite its name, the position is that of the launch date's month.
     */
    public void onHistoryLoaded(CalendarHistoryData data) {
        adapter.setHistoryData(data);
        // 滚动日历到传入日期所在的月份
        int todayPosition = adapter.getTodayPosition();
        binding.rcvHistoryCalendar.scrollToPosition(todayPosition);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int itemId = item.getItemId();
        // The home arrow closes the screen, and the call still falls through to the default
        // handling.
        if (itemId == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }


    @Override
    protected void setActionBar() {
        // The built-in title is hidden because the year is shown in a separate text view.
        setSupportActionBar(binding.toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayShowTitleEnabled(false);
        }
        binding.toolbar.setNavigationIcon(R.drawable.ic_back);
        binding.toolbar.setBackgroundResource(R.color.main_bg_ff);
    }

    private Date getDateExtra() {
        return (Date) getIntent().getSerializableExtra(EXTRA_DATE);
    }

    private int getDataType() {
        return getIntent().getIntExtra(EXTRA_BAND_DATA_TYPE, 0);
    }

    private void setToolbarTitle(String text) {
        binding.tvToolbarTitle.setText(text);
    }

}
