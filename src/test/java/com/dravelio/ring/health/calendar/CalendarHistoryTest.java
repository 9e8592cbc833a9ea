/*
 * Checks the calendar history screen against rows written straight into the database. emptyTables
 * clears every table, and each test then saves its days. open builds BaseCalendarHistoryActivity
 * for a data type, waits for its month list and lays it out at a fixed size so its rows exist.
 * monthGrid takes the first month row's day grid, and cell maps a day to its cell; a tapped cell
 * starts a statistics screen whose intent is read back through the shadow. The last test instead
 * sends a history intent to MainActivity and checks the tab event it posts.
 */
package com.dravelio.ring.health.calendar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dravelio.ring.MainActivity;
import com.dravelio.ring.RingApplication;
import com.dravelio.ring.bioRingo.R;
import com.dravelio.ring.common.db.entity.ActivityEntity;
import com.dravelio.ring.common.db.entity.TimingHeartRateEntity;
import com.dravelio.ring.health.BandDataStatisticsActivity;
import com.dravelio.ring.health.heartrate.HeatRateStatisticsActivity;
import com.dravelio.ring.user.UserTestRing;

import app.repository.ActivityRepository;
import app.repository.TimingHeartRateRepository;
import database.DatabaseManager;
import util.DateUtils;

import org.greenrobot.greendao.AbstractDao;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * The calendar history over the days saved in the database: it starts at the month of the first
 * saved day, marks the days with data and opens a tapped day's statistics. March 2024 starts on a
 * Friday, so its day d is cell d + 4 of the month grid.
 */
@RunWith(RobolectricTestRunner.class)
public class CalendarHistoryTest {

    /**
     * One fixed device address for every saved row.
     */
    private static final String MAC = "C0:FF:EE:00:00:01";

    @Before
    public void emptyTables() {
        // Clearing matters because the calendar starts at the first saved day; a leftover row from
        // another month would move March out of row 0.
        for (AbstractDao<?, ?> dao : DatabaseManager.getInstance().getDaoSession().getAllDaos()) {
            dao.deleteAll();
        }
    }

    @Test
    public void heartRateDaysWithReadingsAreMarkedAndOpenTheirStatistics() {
        TimingHeartRateRepository heartRate = new TimingHeartRateRepository();
        // Nonzero readings on the 12th, so that day counts as having data.
        heartRate.insert(new TimingHeartRateEntity(null, at(12), "[60,70]", 58, 71, 65, 1, 2, 3, 4, 5, MAC, at(12)));
        // A day whose readings average 0 holds no data.
        heartRate.insert(new TimingHeartRateEntity(null, at(13), "[0]", 0, 0, 0, 0, 0, 0, 0, 0, MAC, at(13)));
        // Type 8 opens the heart-rate history, and a tapped day then opens
        // HeatRateStatisticsActivity.
        BaseCalendarHistoryActivity activity = open(8);

        RecyclerView march = monthGrid(activity);
        // A marked day's number is drawn in white; days without data are not.
        int white = Color.WHITE;
        assertEquals(white, ((TextView) cell(march, 12).findViewById(R.id.tv_day)).getCurrentTextColor());
        assertNotEquals(white, ((TextView) cell(march, 13).findViewById(R.id.tv_day)).getCurrentTextColor());
        // The 11th has no row at all and serves as the unmarked baseline.
        assertNotEquals(white, ((TextView) cell(march, 11).findViewById(R.id.tv_day)).getCurrentTextColor());

        cell(march, 12).performClick();
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(HeatRateStatisticsActivity.class.getName(), opened.getComponent().getClassName());
        // The chosen day travels as a Date under extra_date.
        assertTrue(DateUtils.isSameDay(at(12), (Date) opened.getSerializableExtra("extra_date")));
    }

    @Test
    public void tappedActivityDayOpensItsStatistics() {
        ActivityRepository.getInstance().save(new ActivityEntity(null, 6000, MAC, 200f, 4200f, 45,
                8000, 300, 60, 5000, 0.75f, 0.5f, 0.75f, at(12), at(12)));
        // Type 2 opens the activity history, and the type is passed on to the statistics screen
        // under extra_band_data_type.
        BaseCalendarHistoryActivity activity = open(2);

        cell(monthGrid(activity), 12).performClick();
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(BandDataStatisticsActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(2, opened.getIntExtra("extra_band_data_type", 0));
        // The flag tells the statistics screen that it was opened from history.
        assertTrue(opened.getBooleanExtra("extra_data_from_history", false));
        assertTrue(DateUtils.isSameDay(at(12), (Date) opened.getSerializableExtra("extra_date")));
    }

    @Test
    public void anActivityDayPickedBeforeAnyTabIsTappedOpensOnTheMainScreen() {
        UserTestRing.saveProfile();
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        List<Bundle> tabEvents = new ArrayList<>();
        // The observer is registered before the intent is sent, so it catches the single event
        // that follows.
        RingApplication.eventViewModel.tabChangeEvent.observe(main.get(), tabEvents::add);

        // Delivers the history intent to the MainActivity that is already running, with 4 and true
        // as its other arguments.
        main.newIntent(MainActivity.createHistoryIntent(RuntimeEnvironment.getApplication(), at(12), 4, true));
        assertEquals(1, tabEvents.size());
        // The event switches to the Today tab and carries the picked day.
        assertEquals(R.id.navigation_today, tabEvents.get(0).getInt("extra_tab_item_id"));
        assertTrue(DateUtils.isSameDay(at(12), (Date) tabEvents.get(0).getSerializable("extra_date")));
    }

    /**
     * Opens the calendar at 20 March 2024 and waits for the history, which loads off the main
     * thread.
     */
    private static BaseCalendarHistoryActivity open(int type) {
        // Opened at the 20th, the list still begins with March, since rows start at the month of
        // the first saved day.
        Intent intent = BaseCalendarHistoryActivity.createIntent(RuntimeEnvironment.getApplication(), at(20), type);
        BaseCalendarHistoryActivity activity = Robolectric.buildActivity(BaseCalendarHistoryActivity.class, intent).setup().get();
        RecyclerView months = activity.findViewById(R.id.rcv_history_calendar);
        // The month adapter fills only after the load done off the main thread posts its result
        // back.
        UserTestRing.settleUntil(() -> months.getAdapter().getItemCount() > 0);
        assertTrue(months.getAdapter().getItemCount() > 0);
        // Measuring and laying out by hand makes the RecyclerView create view holders; without
        // them findViewHolderForAdapterPosition returns null.
        months.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        months.layout(0, 0, 1080, 1920);
        return activity;
    }

    /**
     * The first month row is the month of the first saved day.
     */
    private static RecyclerView monthGrid(BaseCalendarHistoryActivity activity) {
        RecyclerView months = activity.findViewById(R.id.rcv_history_calendar);
        // Position 0 is March here because every test saves only March days.
        View row = months.findViewHolderForAdapterPosition(0).itemView;
        return row.findViewById(R.id.rcv_day_of_month);
    }

    private static View cell(RecyclerView month, int day) {
        // The offset of 4 holds only for March 2024, whose first day sits in cell 5.
        return month.findViewHolderForAdapterPosition(day + 4).itemView;
    }

    private static Date at(int day) {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        // 10:00 on the given March 2024 day with the smaller fields cleared, so the same day
        // always gives the same Date.
        calendar.set(2024, Calendar.MARCH, day, 10, 0);
        return calendar.getTime();
    }
}
