/*
 * Drives the main activity's Sleep tab over eight nights saved in setup and checks what the day,
 * week and month pages display. Setup clears every table and writes the profile and the 24-hour
 * clock. It then saves nights 0 to 7 through SleepSaver by day offset and inserts heart-rate, HRV
 * and temperature slot rows through the repositories. Each test opens the tab with openSleepTab,
 * selects a pager tab and settles. It then finds today's page with page, which keeps settling
 * until a created fragment of that type shows today. Every expected number is traced from night(k)
 * and those slot rows.
 */
package com.dravelio.ring.health.sleep;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static com.dravelio.ring.user.UserTestRing.settle;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.crrepa.ble.conn.bean.CRPSleepInfo;
import com.dravelio.ring.MainActivity;
import com.dravelio.ring.bioRingo.R;
import com.dravelio.ring.common.component.chart.CrpBarChart;
import com.dravelio.ring.common.component.chart.CrpLineChart;
import com.dravelio.ring.common.component.chart.MultiColorBarChart;
import com.dravelio.ring.common.component.segmentedview.SegmentedView;
import com.dravelio.ring.common.db.entity.TimingHeartRateEntity;
import com.dravelio.ring.common.db.entity.TimingHrvEntity;
import com.dravelio.ring.common.db.entity.TimingTemperatureEntity;
import com.dravelio.ring.user.UserTestRing;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.tabs.TabLayout;

import org.greenrobot.greendao.AbstractDao;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import app.health.stats.SleepStatsMapper;
import app.profile.BirthdaySettings;
import app.profile.GenderHelper;
import app.profile.HeightHelper;
import app.profile.StepLengthHelper;
import app.profile.TemperatureSettings;
import app.profile.WeightHelper;
import app.repository.TimingHeartRateRepository;
import app.repository.TimingHrvRepository;
import app.repository.TemperatureRepository;
import app.ring.sync.ConfigPreferences;
import app.ring.sync.SleepSaver;
import database.DatabaseManager;
import util.DateUtils;

/**
 * The Sleep tab over eight synced nights with heart rate, HRV and temperature: the day
 * page, then the week and month pages, all read from the database.
 */
@RunWith(RobolectricTestRunner.class)
public class SleepTabTest {

    /**
     * Device address written on every inserted slot row.
     */
    private static final String MAC = "C0:FF:EE:00:00:01";

    /**
     * The night k days ago, as the ring reports it: light from 23:00, deep 00:30-02:00, REM until
     * 03:00, 20 minutes awake, then light until 07:00 less 10 minutes a night back. Tonight: light
     * 310, deep 90, REM 60, awake 20, 7 h 40 min asleep.
     */
    private static CRPSleepInfo night(int k) {
        // The last light stretch ends at 07:00 less 10 minutes per night back, so night k sleeps
        // 460 - 10k minutes.
        int wake = 420 - 10 * k;
        // Start and end are minutes after midnight; the first light stretch runs from 1380 (23:00)
        // across midnight to 00:30.
        List<CRPSleepInfo.DetailBean> details = Arrays.asList(
                new CRPSleepInfo.DetailBean(CRPSleepInfo.TYPE_LIGHT, 1380, 30, 90),
                new CRPSleepInfo.DetailBean(CRPSleepInfo.TYPE_DEEP, 30, 120, 90),
                new CRPSleepInfo.DetailBean(CRPSleepInfo.TYPE_REM, 120, 180, 60),
                new CRPSleepInfo.DetailBean(CRPSleepInfo.TYPE_AWAKE, 180, 200, 20),
                new CRPSleepInfo.DetailBean(CRPSleepInfo.TYPE_LIGHT, 200, wake, wake - 200));
        // Light is 90 + (wake - 200) = 310 - 10k; deep, REM and awake stay 90, 60 and 20; the
        // first value, 480 - 10k, is those four summed.
        return new CRPSleepInfo(480 - 10 * k, 90, 310 - 10 * k, 60, 20, details);
    }

    /**
     * Returns size slots set to fill, with values written from index from onward, as
     * Arrays.toString text; values past the end throw.
     */
    private static String slots(int size, float fill, int from, float... values) {
        Float[] slots = new Float[size];
        Arrays.fill(slots, fill);
        for (int i = 0; i < values.length; i++) {
            slots[from + i] = values[i];
        }
        return Arrays.toString(slots);
    }

    @Before
    public void syncEightNights() {
        // Clearing every table keeps the week and month averages to these eight nights.
        for (AbstractDao<?, ?> dao : DatabaseManager.getInstance().getDaoSession().getAllDaos()) {
            dao.deleteAll();
        }
        // The profile a first run leaves: 30 years old, male, 170 cm, 70 kg, 70 cm stride.
        BirthdaySettings.setBirthday(DateUtils.addDays(new Date(), -(30 * 365 + 40)));
        GenderHelper.setGender(1);
        HeightHelper.setHeight(0, 80);
        WeightHelper.setWeight(0, 50);
        StepLengthHelper.setStepLength(0, 40);
        TemperatureSettings.setTempSystem(0);
        // The 24-hour clock.
        ConfigPreferences.getInstance().putInt("band_time_system", 1);

        // The nights are saved for today's date; the screens read them for theirs.
        UserTestRing.awayFromMidnight();
        Date today = new Date();
        Date yesterday = DateUtils.addDays(today, -1);
        SleepSaver saver = new SleepSaver();
        TemperatureRepository temperature = new TemperatureRepository();
        // Night k is saved k days back: tonight at 0, the oldest seven days back.
        for (int k = 0; k <= 7; k++) {
            saver.saveForDayOffset(-k, SleepStatsMapper.toEntity(night(k)));
        }
        // 36.5 °C every night until yesterday's; tonight (from 23:00 yesterday) 37.0 °C.
        for (int k = 2; k <= 8; k++) {
            // Days 2 to 8 back hold 36.5 in all 288 five-minute slots.
            Date day = DateUtils.addDays(today, -k);
            temperature.insert(new TimingTemperatureEntity(null, day, slots(288, 36.5f, 0), MAC, day));
        }
        // Yesterday's slots 276 to 287 are 23:00 to 24:00 (276 x 5 = 1380 minutes), where
        // tonight's sleep starts; they hold 37.
        temperature.insert(new TimingTemperatureEntity(null, yesterday,
                slots(288, 36.5f, 276, 37f, 37f, 37f, 37f, 37f, 37f, 37f, 37f, 37f, 37f, 37f, 37f), MAC, yesterday));
        // Today is 37 throughout, so tonight reads 37 on both sides of midnight.
        temperature.insert(new TimingTemperatureEntity(null, today, slots(288, 37f, 0), MAC, today));

        // Half-hour heart rate and HRV: 23:00-00:00 in yesterday's slots 46-47, then today's 0-13.
        TimingHeartRateRepository heartRate = new TimingHeartRateRepository();
        // Yesterday's half-hour slots 46 and 47 are 23:00 and 23:30; the other slots lie outside
        // the night and hold 70.
        heartRate.insert(new TimingHeartRateEntity(null, yesterday, slots(48, 70f, 46, 62f, 60f),
                60, 70, 69, 0, 0, 0, 0, 0, MAC, yesterday));
        // Today's slots 0 to 13 cover 00:00 to 06:30 and slot 14 starts at the 07:00 wake-up, so 2
        // + 14 = 16 values fall in the night.
        heartRate.insert(new TimingHeartRateEntity(null, today, slots(48, 75f, 0,
                58f, 56f, 54f, 52f, 50f, 52f, 54f, 56f, 58f, 60f, 62f, 64f, 66f, 68f),
                50, 75, 70, 0, 0, 0, 0, 0, MAC, today));
        TimingHrvRepository hrv = new TimingHrvRepository();
        // HRV uses the same half-hour slots: 40 and 42 yesterday, then 44 rising to 60 and back to
        // 50 today.
        hrv.insert(new TimingHrvEntity(null, yesterday, slots(48, 35f, 46, 40f, 42f), 35f, 42f, 35f, MAC, yesterday));
        hrv.insert(new TimingHrvEntity(null, today, slots(48, 30f, 0,
                44f, 46f, 48f, 50f, 52f, 54f, 56f, 58f, 60f, 58f, 56f, 54f, 52f, 50f), 40f, 60f, 30f, MAC, today));
    }

    /**
     * The page of the given type showing today (the pagers open on their latest page).
     */
    private static <T extends Fragment> View page(FragmentActivity main, Class<T> type) {
        // Settles until today's page exists, looks it up again, and fails naming the type if it
        // never appeared.
        UserTestRing.settleUntil(() -> todayPage(main, type) != null);
        View page = todayPage(main, type);
        if (page == null) {
            throw new AssertionError("no " + type.getSimpleName() + " for today");
        }
        return page;
    }

    private static <T extends Fragment> View todayPage(FragmentActivity main, Class<T> type) {
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            // A fragment counts only once its view exists and its date is today; the first such
            // one is returned, otherwise null.
            if (type.isInstance(fragment) && fragment.getView() != null && isToday(fragment)) {
                return fragment.getView();
            }
        }
        return null;
    }

    private static boolean isToday(Fragment fragment) {
        // The day fragment and the week and month fragments each expose their date through their
        // own class, so the cast follows the type.
        Date date = fragment instanceof SleepDayStatisticsFragment
                ? ((SleepDayStatisticsFragment) fragment).getDate()
                : ((BaseSleepStatisticsFragment) fragment).getDate();
        return DateUtils.isSameDay(date, new Date());
    }

    private static String text(View page, int id) {
        return ((TextView) page.findViewById(id)).getText().toString();
    }

    /**
     * Looks the id up inside a section view first, because sections reuse ids such as
     * tv_heart_rate_lowest.
     */
    private static String text(View page, int section, int id) {
        return text(page.findViewById(section), id);
    }

    /**
     * setup runs the activity to resumed; selecting the bottom-navigation item opens the Sleep tab
     * and settle lets it load.
     */
    private static MainActivity openSleepTab() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((BottomNavigationView) main.findViewById(R.id.nav_view)).setSelectedItemId(R.id.navigation_sleep);
        settle();
        return main;
    }

    @Test
    public void theDayPageShowsTheNightFromTheDatabase() {
        MainActivity main = openSleepTab();
        View day = page(main, SleepDayStatisticsFragment.class);

        // Total, bedtime and wake-up, and the stages in the order the ring reported them.
        assertEquals("7", text(day, R.id.tv_sleep_time_hour));
        // Tonight's 460 minutes asleep are 7 h 40; bedtime 23:00 and wake-up 07:00 come from the
        // first and last detail.
        assertEquals("40", text(day, R.id.tv_sleep_time_minute));
        assertEquals(main.getString(R.string.sleep_fail_asleep, "23:00"), text(day, R.id.tv_fall_asleep_time));
        assertEquals(main.getString(R.string.sleep_wake_up, "07:00"), text(day, R.id.tv_wake_up_time));
        SegmentedView stages = day.findViewById(R.id.sleep_segmented_view);
        // Segment 1 is the second reported stretch, the 90-minute deep one; segment 4 is the last
        // light stretch, 420 - 200 = 220 minutes.
        assertEquals(2, stages.getSegment(1).getType());
        assertEquals(90, stages.getSegment(1).getMinutes());
        assertEquals(220, stages.getSegment(4).getMinutes());

        // Score: 460 of 480 recommended minutes, deep 90 and REM 60 of 92, 460 of 480 minutes in
        // bed asleep, seven nights this week: 38.3 + 19.6 + 9.8 + 15 + 10.
        assertEquals("93", text(day, R.id.sleep_quality_view, R.id.tv_sleep_quality));
        // The sum 92.7 rounds to 93; deep 90 shows as 1 h 30 restful and light 310 as 5 h 10.
        assertEquals("1", text(day, R.id.sleep_ratio, R.id.tv_restful_hour));
        assertEquals("30", text(day, R.id.sleep_ratio, R.id.tv_restful_minute));
        assertEquals("5", text(day, R.id.sleep_ratio, R.id.tv_light_hour));
        assertEquals("10", text(day, R.id.sleep_ratio, R.id.tv_light_minute));
        // 460 / 480 = 95.8%, shown as 95.
        assertEquals("95", text(day, R.id.sleep_analysis, R.id.tv_sleep_efficiency_value));
        assertEquals(main.getString(R.string.sleep_optimal), text(day, R.id.sleep_analysis, R.id.tv_sleep_timing_value));
        // 460 minutes rounds up to 8 h, less-sleep group 3; the 23:00 bedtime is early group 2,
        // the 64% share.
        assertEquals(main.getString(R.string.sleep_less_sleep, "24%"),
                text(day, R.id.sleep_view_sleep_less_chart, R.id.tv_sleep_less_compared_percent));
        assertEquals(main.getString(R.string.sleep_sleep_early, "64%"),
                text(day, R.id.sleep_view_early_chart, R.id.tv_sleep_early_compared_percent));

        // The three during-sleep charts: 16 half-hours of heart rate and HRV, 7 nights of
        // temperature against the 30-day average of 36.5625 °C.
        View heartRate = day.findViewById(R.id.sleep_heart_rate);
        // The 16 heart-rate values sum to 932, and 932 / 16 = 58.25 shows as 58; lowest 50,
        // highest 68.
        assertEquals("58", text(heartRate, R.id.tv_sleep_average_hr));
        assertEquals("50", text(heartRate, R.id.tv_heart_rate_lowest));
        assertEquals("68", text(heartRate, R.id.tv_heart_rate_highest));
        assertEquals(16, ((CrpLineChart) heartRate.findViewById(R.id.heart_rate_chart)).getData().getEntryCount());
        View hrv = day.findViewById(R.id.sleep_hrv);
        // The 16 HRV values sum to 820, and 820 / 16 = 51.25 shows as 51; lowest 40, highest 60.
        assertEquals("51", text(hrv, R.id.tv_sleep_average_hr));
        assertEquals("40", text(hrv, R.id.tv_heart_rate_lowest));
        assertEquals("60", text(hrv, R.id.tv_heart_rate_highest));
        assertEquals(16, ((CrpLineChart) hrv.findViewById(R.id.hrv_chart)).getData().getEntryCount());
        View temperature = day.findViewById(R.id.sleep_temperature);
        // Eight nights, seven at 36.5 and tonight at 37.0, average 36.5625; tonight is 0.4375
        // above that, shown as +0.4.
        assertEquals("+0.4", text(temperature, R.id.tv_sleep_average_temperature));
        CrpBarChart nights = temperature.findViewById(R.id.temperature_chart);
        // Tonight is the last of seven bars, index 6; index 0, an older 36.5 night, is -0.0625,
        // shown as -0.1.
        assertEquals(0.4f, nights.getData().getDataSetByIndex(0).getEntryForIndex(6).getY(), 0.001f);
        assertEquals(-0.1f, nights.getData().getDataSetByIndex(0).getEntryForIndex(0).getY(), 0.001f);
    }

    @Test
    public void theWeekAndMonthPagesShowTheAverageAndTheBars() {
        MainActivity main = openSleepTab();
        TabLayout tabs = main.findViewById(R.id.tab_sleep_bar);
        // Read once so the expected counts follow the day the pages were built for.
        Calendar now = Calendar.getInstance();

        // Tab 1 is the week view.
        tabs.getTabAt(1).select();
        settle();
        View week = page(main, SleepWeekStatisticsFragment.class);
        // The nights since Sunday (the week's first day): k nights back sleep 460 - 10k minutes.
        int nights = Math.min(now.get(Calendar.DAY_OF_WEEK) - 1, 7) + 1;
        // DAY_OF_WEEK is 1 on Sunday, so on a Wednesday (4) four nights count: 460, 450, 440, 430,
        // average 445, shown as 7 and 25.
        assertAverage(week, nights);
        MultiColorBarChart weekBars = week.findViewById(R.id.chart_sleep_status);
        // Today's bar sits at DAY_OF_WEEK - 1 and holds tonight's 460 minutes.
        assertEquals(460, weekBars.getSleepRecord(now.get(Calendar.DAY_OF_WEEK) - 1).getValue());
        // The unit reads minutes per day.
        assertEquals(main.getString(R.string.sleep_min) + "/" + main.getString(R.string.unit_everyday),
                text(week, R.id.tv_minute_unit));

        tabs.getTabAt(2).select();
        settle();
        View month = page(main, SleepMonthStatisticsFragment.class);
        // Only eight nights exist, so the month count stops at 8: on day 20 of a month, nights 460
        // down to 390 average 425, 7 h 05.
        assertAverage(month, Math.min(now.get(Calendar.DAY_OF_MONTH) - 1, 7) + 1);
        MultiColorBarChart monthBars = month.findViewById(R.id.chart_sleep_status);
        // Today's bar is at DAY_OF_MONTH - 1.
        assertEquals(460, monthBars.getSleepRecord(now.get(Calendar.DAY_OF_MONTH) - 1).getValue());
        // The trend of the last seven nights, averaged: 460 down to 400, 430 minutes.
        assertEquals("7", text(month, R.id.sleep_last_week_sleep_trend, R.id.tv_sleep_time_hour));
        // 430 minutes is 7 h 10.
        assertEquals("10", text(month, R.id.sleep_last_week_sleep_trend, R.id.tv_sleep_time_minute));
        // The month page also carries the temperature section.
        assertNotNull(month.findViewById(R.id.sleep_temperature));
    }

    /**
     * Sums 460 - 10k over the latest nights, divides as integers and compares the hours and the
     * two-digit minutes.
     */
    private static void assertAverage(View page, int nights) {
        int total = 0;
        for (int k = 0; k < nights; k++) {
            total += 460 - 10 * k;
        }
        int average = total / nights;
        assertEquals(String.valueOf(average / 60), text(page, R.id.tv_sleep_time_hour));
        assertEquals(String.format("%02d", average % 60), text(page, R.id.tv_sleep_time_minute));
    }
}
