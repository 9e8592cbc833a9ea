/*
 * Tests the heart-rate statistics screen over synthetic days saved through the sync path.
 * saveTimedDay expands 48 half-hour values into 288 five-minute values, maps them with
 * HeartRateStatsMapper and saves them with HeartRateSleepUtils. Each test opens the activity on a
 * date, may switch to the week or month tab, picks the shown chart page for that date, and checks
 * its bars and labels. The last test calls HeartRateSleepUtils directly to check how a day splits
 * around a saved night.
 */
package com.dravelio.ring.health.heartrate;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import com.crrepa.ble.conn.bean.CRPHeartRateInfo;
import com.crrepa.ble.conn.type.CRPHistoryDay;
import com.dravelio.ring.bioRingo.R;
import com.dravelio.ring.common.db.entity.SleepEntity;
import com.dravelio.ring.common.component.chart.MultiColorBarChart;
import com.dravelio.ring.user.UserTestRing;
import com.google.android.material.tabs.TabLayout;

import app.health.stats.HeartRateStatsMapper;
import app.heartrate.HeartRateDayData;
import app.profile.BirthdaySettings;
import app.ring.sync.HeartRateSleepUtils;
import app.ring.sync.SleepSaver;
import chart.SleepBarBean;
import database.DatabaseManager;
import util.DateUtils;

import org.greenrobot.greendao.AbstractDao;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.function.Predicate;

/**
 * The 24-hour heart-rate screen (HeatRateStatisticsActivity) over timed readings saved as a sync
 * saves them (HeartRateStatsMapper, HeartRateSleepUtils): a day's average and zone minutes, and the
 * week and month pages built from each day's minimum, maximum and average.
 */
@RunWith(RobolectricTestRunner.class)
public class HeartRateStatisticsTest {

    /**
     * Used to build the activity's intent and read the date format string.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Every table is cleared so days saved by other tests don't add pages or bars. The birthday is
     * 30 × 365 + 40 = 10990 days back; 30 years span about 10957 days and 31 about 11322, so the
     * age comes out as 30 despite leap days.
     */
    @Before
    public void emptyTablesAt30YearsOld() {
        // The days are saved by today's date; the screens read them for theirs.
        UserTestRing.awayFromMidnight();
        for (AbstractDao<?, ?> dao : DatabaseManager.getInstance().getDaoSession().getAllDaos()) {
            dao.deleteAll();
        }
        // Maximum heart rate 190: zones from 114 (light), 133, 152, 171 bpm; below 95 is no zone.
        BirthdaySettings.setBirthday(DateUtils.addDays(new Date(), -(30 * 365 + 40)));
    }

    @Test
    public void dayPageShowsTheAverageAndTheMinutesInEachZone() {
        Date yesterday = DateUtils.addDays(DateUtils.startOfDay(new Date()), -1);
        // 48 slots of half an hour from midnight; slots left at 0 are excluded from the average,
        // which is taken over 66 samples rather than 288.
        int[] halfHours = new int[48];
        fill(halfHours, 0, 4, 70);
        fill(halfHours, 16, 4, 120);
        fill(halfHours, 20, 2, 160);
        fill(halfHours, 22, 1, 100);
        saveTimedDay(yesterday, halfHours);

        // The day average works out as 7080 / 66 = 107.27, shown as "107".
        HeatRateStatisticsActivity activity = open(yesterday);
        // Pages run from the first saved day to today; the screen opens on the day asked for.
        ViewPager2 days = page(activity, HeartRateDayPagerFragment.class).requireView().findViewById(R.id.vp_statistics_content);
        // Yesterday and today give two pages.
        assertEquals(2, days.getAdapter().getItemCount());
        assertEquals(0, days.getCurrentItem());
        BaseHeartRateChartFragment page = page(activity, HeartRateDayChartFragment.class,
                date -> DateUtils.isSameDay(date, yesterday));

        // The date label formats the opened day with global_date_format.
        assertEquals(DateUtils.format(yesterday, app.getString(R.string.global_date_format)), text(activity.findViewById(R.id.tv_date)));
        // (24 x 70 + 24 x 120 + 12 x 160 + 6 x 100) / 66 samples
        assertEquals("107", text(page, R.id.tv_data_part_one_value));
        // Half an hour per slot: light 1 slot, fat burn 4, anaerobic 2; the 70s count in no zone.
        assertEquals("3", text(page, R.id.tv_heart_rate_hour));
        // With the hour field above, 3 h 30 is seven slots at 30 minutes each (4 + 2 + 1); the
        // four 70 bpm slots add nothing.
        assertEquals("30", text(page, R.id.tv_heart_rate_Minute));
        assertEquals("0", text(page, R.id.tv_light_hour));
        assertEquals("30", text(page, R.id.tv_light_minute));
        assertEquals("2", text(page, R.id.tv_weight_hour));
        assertEquals("00", text(page, R.id.tv_weight_minute));
        assertEquals("00", text(page, R.id.tv_aerobic_minute));
        assertEquals("1", text(page, R.id.tv_anaerobic_hour));
        // No slot is high enough for the top zone, so its minutes stay "00".
        assertEquals("00", text(page, R.id.tv_max_minute));
    }

    /**
     * The Monday bar averages its 36 samples: (24 × 100 + 12 × 130) / 36 = 110, ranging from 100
     * to 130. The week label is the mean of the day averages, (110 + 80) / 2 = 95. The sample mean
     * would be 5880 / 60 = 98, so this shows the page averages the days.
     */
    @Test
    public void weekPageHasOneBarPerWeekdayAndAveragesTheDays() {
        // startOfWeek gives this week's Sunday, so going back seven days gives last week's Sunday,
        // bar 0.
        Date lastSunday = DateUtils.addDays(DateUtils.startOfWeek(new Date()).getTime(), -7);
        Date lastMonday = DateUtils.addDays(lastSunday, 1);
        int[] monday = new int[48];
        fill(monday, 16, 4, 100);
        fill(monday, 20, 2, 130);
        saveTimedDay(lastMonday, monday);
        int[] wednesday = new int[48];
        fill(wednesday, 10, 4, 80);
        saveTimedDay(DateUtils.addDays(lastSunday, 3), wednesday);
        // This Sunday's day starts at midnight, where last week's range ends: it is not last week's.
        int[] sunday = new int[48];
        fill(sunday, 0, 2, 150);
        saveTimedDay(DateUtils.addDays(lastSunday, 7), sunday);

        HeatRateStatisticsActivity activity = open(lastMonday);
        selectTab(activity, 1);
        HeartRateWeekChartFragment page = page(activity, HeartRateWeekChartFragment.class,
                date -> DateUtils.isSameWeek(date, lastMonday));

        // Nothing was saved on last Sunday, so its bar is empty.
        assertBar(page, 0, 0, 0, 0);
        assertBar(page, 1, 110, 100, 130);
        assertBar(page, 3, 80, 80, 80);
        assertEquals("95", text(page, R.id.tv_data_part_one_value));
    }

    /**
     * Day 2 gives bar 1 at 90. Day 10 has one slot at 60 and one at 80, giving average 70 with
     * range 60 to 80. The month label is (90 + 70) / 2 = 80. The first of this month is saved to
     * show it stays off last month's page.
     */
    @Test
    public void monthPageHasOneBarPerDayOfTheMonth() {
        Date lastMonth = DateUtils.addMonths(DateUtils.startOfMonth(new Date()).getTime(), -1);
        int[] second = new int[48];
        fill(second, 14, 2, 90);
        saveTimedDay(DateUtils.addDays(lastMonth, 1), second);
        int[] tenth = new int[48];
        fill(tenth, 14, 1, 60);
        fill(tenth, 15, 1, 80);
        saveTimedDay(DateUtils.addDays(lastMonth, 9), tenth);
        int[] firstOfThisMonth = new int[48];
        fill(firstOfThisMonth, 0, 2, 150);
        saveTimedDay(DateUtils.startOfMonth(new Date()).getTime(), firstOfThisMonth);

        // Opens on the 2nd of last month so the month page for that month is the one shown.
        HeatRateStatisticsActivity activity = open(DateUtils.addDays(lastMonth, 1));
        selectTab(activity, 2);
        HeartRateMonthChartFragment page = page(activity, HeartRateMonthChartFragment.class,
                date -> DateUtils.isSameMonth(date, lastMonth));

        assertBar(page, 0, 0, 0, 0);
        assertBar(page, 1, 90, 90, 90);
        assertBar(page, 9, 70, 60, 80);
        assertEquals("80", text(page, R.id.tv_data_part_one_value));
    }

    @Test
    public void theDaySplitsItsHeartRatesIntoAsleepAndAwake() {
        Date yesterday = DateUtils.addDays(DateUtils.startOfDay(new Date()), -1);
        int[] halfHours = new int[48];
        fill(halfHours, 0, 48, 80);
        fill(halfHours, 2, 13, 55);
        saveTimedDay(yesterday, halfHours);
        // Asleep from 01:00 (half hour 2) to 07:00 (half hour 14).
        SleepEntity night = new SleepEntity();
        night.setDate(yesterday);
        night.setFallAsleepTime(60);
        night.setWakeUpTime(420);
        night.setDetail("{\"detail\":[]}");
        new SleepSaver().saveForDate(night);

        // Reads the saved day and the saved night together; each reading lands in only one of the
        // two arrays, and the other holds 0 at that index. The asserts take index 4 as inside the
        // sleep window and index 20 as outside it.
        HeartRateDayData day = HeartRateSleepUtils.buildSleepDistribution(yesterday);
        assertEquals(55f, day.getSleepValues()[4], 0f);
        assertEquals(0f, day.getHeartRates()[4], 0f);
        assertEquals(80f, day.getHeartRates()[20], 0f);
        assertEquals(0f, day.getSleepValues()[20], 0f);
    }

    /**
     * A timed day as the ring sends it (288 five-minute values from midnight), saved as the sync
     * saves it.
     */
    private static void saveTimedDay(Date midnight, int[] halfHours) {
        List<Integer> values = new ArrayList<>();
        // Each half-hour value is repeated six times, so 48 slots give the 288 values of a full
        // day.
        for (int halfHour : halfHours) {
            for (int i = 0; i < 6; i++) {
                values.add(halfHour);
            }
        }
        // YESTERDAY is passed for every day; the day itself comes from the midnight timestamp.
        CRPHeartRateInfo info = new CRPHeartRateInfo(CRPHistoryDay.YESTERDAY, midnight.getTime(), values);
        HeartRateSleepUtils.saveHeartRate(HeartRateStatsMapper.toEntity(info), true);
    }

    /**
     * Sets count slots starting at from; going past slot 47 throws ArrayIndexOutOfBoundsException.
     */
    private static void fill(int[] halfHours, int from, int count, int value) {
        for (int i = from; i < from + count; i++) {
            halfHours[i] = value;
        }
    }

    /**
     * Idling the main looper runs the work the activity posted during setup, so pages and labels
     * are filled before the test reads them.
     */
    private HeatRateStatisticsActivity open(Date date) {
        HeatRateStatisticsActivity activity = Robolectric.buildActivity(HeatRateStatisticsActivity.class,
                HeatRateStatisticsActivity.newIntent(app, date, 8, false)).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /**
     * Idles after the switch so the tab's pages are created before they are looked up.
     */
    private static void selectTab(HeatRateStatisticsActivity activity, int position) {
        TabLayout tabs = activity.findViewById(R.id.tab_heart_rate_bar);
        tabs.selectTab(tabs.getTabAt(position));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Returns the first fragment of that type, whether or not its view exists.
     */
    private static <T extends Fragment> T page(HeatRateStatisticsActivity activity, Class<T> type) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return type.cast(fragment);
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    /**
     * The shown chart page whose date matches.
     */
    private static <T extends BaseHeartRateChartFragment> T page(HeatRateStatisticsActivity activity, Class<T> type,
                                                               Predicate<Date> matches) {
        // Several pages of one type can be alive at once, so the fragment must have a view and a
        // date accepted by the predicate.
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment) && fragment.getView() != null
                    && matches.test(((BaseHeartRateChartFragment) fragment).getDate())) {
                return type.cast(fragment);
            }
        }
        throw new AssertionError("no " + type.getSimpleName() + " shown");
    }

    /**
     * A bar's value is the day average, and its first segment starts at the minimum and spans max
     * minus min. For example, Monday's 100 to 130 gives start 100 and amount 30.
     */
    private static void assertBar(BaseHeartRateChartFragment page, int index, int average, int min, int max) {
        MultiColorBarChart chart = page.requireView().findViewById(R.id.chart_heart_rate);
        SleepBarBean bar = chart.getSleepRecord(index);
        assertEquals(average, bar.getValue());
        assertEquals(min, bar.getSegments().get(0).getStart(), 0f);
        assertEquals(max - min, bar.getSegments().get(0).getAmount(), 0f);
    }

    private static String text(Fragment page, int id) {
        return text(page.requireView().findViewById(id));
    }

    private static String text(TextView view) {
        return view.getText().toString();
    }
}
