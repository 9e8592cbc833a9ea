/*
 * Runs the ring sync end to end against RingStandIn's simulated ring. Each test binds the ring the
 * way first-run setup does, starts a connection through BleConnectionManager, and then waits with
 * settleUntil for the whole expected end state before asserting. The tests cover the rows written
 * to every table, the profile and goal payloads the ring receives, the low-battery and sedentary
 * reminders, and the clock resync after a time-zone change. The database is emptied before each
 * test and the ring is removed after it, so every test begins with a fresh install and a new
 * connection.
 */
package app.ring.control;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static com.dravelio.ring.user.UserTestRing.settle;
import static com.dravelio.ring.user.UserTestRing.settleUntil;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.widget.TextView;

import com.dravelio.ring.bioRingo.R;
import com.dravelio.ring.common.ble.BandConnectService;
import com.dravelio.ring.common.component.segmentedbar.formatter.SleepTimeDistributionModel;
import com.dravelio.ring.common.db.entity.SleepEntity;

import org.greenrobot.greendao.AbstractDao;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowDialog;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.Arrays;
import java.util.Date;
import java.util.TimeZone;

import app.ble.handlers.ActivityReminderHandler;
import app.device.DeviceSessionManager;
import app.fitness.JsonUtils;
import app.profile.BandInfoSettings;
import app.profile.BirthdaySettings;
import app.profile.GenderHelper;
import app.profile.GoalManager;
import app.profile.HeightHelper;
import app.profile.StepLengthHelper;
import app.profile.WeightHelper;
import app.repository.ActivityRepository;
import app.repository.SleepRepository;
import band.BleConnectionManager;
import database.DatabaseManager;
import ring.RingDevice;
import ring.RingStandIn;
import session.DaoSession;
import util.DateUtils;

/**
 * The ring's readings synced through the app's own start (RingApplication) and connection (BleConnectionManager),
 * against the ring stand-in holding eight days of readings.
 */
@RunWith(RobolectricTestRunner.class)
public class RingSyncTest {

    /**
     * Robolectric's application for the test. It is used to reach system services, send broadcasts
     * and resolve string resources.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * The profile a first run leaves (ProfileActivity): 30 years old, male, 170 cm, 70 kg, 70 cm
     * stride, and the ring bound as DeviceScanActivity binds it.
     */
    private RingDevice bindRing() {
        // 30 × 365 + 40 = 10 990 days. Thirty calendar years contain at most eight leap days (10
        // 958 days), so the birthday lands about a month past a thirtieth birthday, and the age
        // byte sent below is 30 whichever day the test runs.
        BirthdaySettings.setBirthday(DateUtils.addDays(new Date(), -(30 * 365 + 40)));
        GenderHelper.setGender(1);
        // The height, weight and step-length helpers take their own argument forms. What they must
        // produce is shown by the profile bytes asserted in
        // theRingReceivesTheUsersProfileAndGoals: 170 cm, 70 kg and a 70 cm stride.
        HeightHelper.setHeight(0, 80);
        WeightHelper.setWeight(0, 50);
        StepLengthHelper.setStepLength(0, 40);
        RingDevice ring = RingStandIn.testRing(7);
        RingStandIn.putInRange(app, ring);
        // Saving the ring's name and address and marking it active is what makes the app treat it
        // as its bound ring.
        BandInfoSettings.saveDevice(RingDevice.NAME, RingDevice.ADDRESS);
        BandInfoSettings.setBandActive(true);
        return ring;
    }

    /**
     * Payloads are read little-endian, so getInt and getShort below take the low byte first,
     * matching how the goals are written.
     */
    private static ByteBuffer payload(RingDevice ring, int type, int feature) {
        return ByteBuffer.wrap(ring.lastWritten(type, feature)).order(ByteOrder.LITTLE_ENDIAN);
    }

    /** The app's database outlives a test's app: start from an empty one, as a new install does. */
    @Before
    public void emptyDatabase() {
        // The database outlives a single test's app, so leftover rows would break the exact count
        // of 8 per table.
        for (AbstractDao<?, ?> dao : DatabaseManager.getInstance().getDaoSession().getAllDaos()) {
            dao.deleteAll();
        }
    }

    /**
     * Removes the ring as the Me tab does, so the next test binds and connects afresh.
     */
    @After
    public void removeRing() {
        // Removing the ring after every test makes the next bindRing connect afresh instead of
        // reusing this connection. settle lets the disconnect finish before the next test starts.
        DeviceSessionManager.disconnectDevice(app);
        settle();
    }

    @Test
    public void oneConnectFillsEachTable() {
        RingDevice ring = bindRing();
        // Walking first gives the ring a step count other than zero, so matching today's row
        // against ring.getSteps() shows the live count was synced.
        ring.walk(1200);
        BleConnectionManager.getInstance().establishConnection();

        DaoSession session = DatabaseManager.getInstance().getDaoSession();
        // One row a day, today back to seven days ago, for every per-day table.
        AbstractDao<?, ?>[] perDay = {session.getActivityEntityDao(), session.getTimingStepsEntityDao(),
                session.getSleepEntityDao(), session.getSleepActionEntityDao(),
                session.getTimingHeartRateEntityDao(), session.getTimingHrvEntityDao(),
                session.getTimingBloodOxygenEntityDao(), session.getTimingTemperatureEntityDao()};
        AbstractDao<?, ?>[] spot = {session.getHeartRateEntityDao(), session.getHrvEntityDao(),
                session.getBloodOxygenEntityDao(), session.getStressEntityDao()};
        // The sync arrives asynchronously and in stages, so the whole end state is given to
        // settleUntil in one condition: eight days in every per-day table, at least one row in
        // every spot table, today's steps, and the firmware version. The loops below then repeat
        // each check with the table name as the message, so a failure names the table that fell
        // short.
        settleUntil(() -> Arrays.stream(perDay).allMatch(dao -> dao.count() == 8)
                && Arrays.stream(spot).allMatch(dao -> dao.count() > 0)
                && ActivityRepository.getInstance().getToday() != null
                && ring.getSteps() == ActivityRepository.getInstance().getToday().getSteps()
                && RingDevice.FIRMWARE_VERSION.equals(BandInfoSettings.getBandVersion()));
        for (AbstractDao<?, ?> dao : perDay) {
            assertEquals(dao.getTablename(), 8, dao.count());
        }
        for (AbstractDao<?, ?> dao : spot) {
            assertTrue(dao.getTablename(), dao.count() > 0);
        }
        // getSteps on today's activity is cast to int, so it is compared with the ring's count as
        // a number.
        assertEquals(ring.getSteps(), (int) ActivityRepository.getInstance().getToday().getSteps());
        SleepEntity lastNight = SleepRepository.getInstance().getByDay(new Date());
        // The sleep row stores its stage breakdown as JSON. Parsing it back and checking that the
        // first stage's start looks like HH:MM confirms that the stored detail is readable by the
        // sleep chart's model.
        SleepTimeDistributionModel stages = JsonUtils.fromJson(lastNight.getDetail(), SleepTimeDistributionModel.class);
        assertTrue(stages.getDetail().get(0).getStart().matches("\\d\\d:\\d\\d"));
        assertEquals(RingDevice.FIRMWARE_VERSION, BandInfoSettings.getBandVersion());
    }

    @Test
    public void theRingReceivesTheUsersProfileAndGoals() {
        RingDevice ring = bindRing();
        // The ordinary-day and training-day goals are given different numbers, so the two payloads
        // cannot be confused with each other.
        GoalManager.saveUserGoals(9000, 350, 40);
        GoalManager.saveTrainingDayGoals(12000, 450, 60);
        GoalManager.setTrainingDayState(true);
        // The training-day bitmask is chosen so that it can be checked byte for byte in the
        // training-day payload.
        GoalManager.setTrainingDay(0b0010101);
        BleConnectionManager.getInstance().establishConnection();
        // The test waits until all three profile and goal writes (type 2, features 1 to 3) have
        // reached the ring, since they may arrive in any order.
        settleUntil(() -> ring.lastWritten(2, 1) != null && ring.lastWritten(2, 2) != null
                && ring.lastWritten(2, 3) != null);

        // weight, height, sex (the app sends its male as 0), age, stride
        assertArrayEquals(new byte[]{70, (byte) 170, 0, 30, 70}, ring.lastWritten(2, 1));
        // The daily payload is a 4-byte goal followed by two 2-byte goals, in the order
        // saveUserGoals takes them: 9000, 350, 40.
        ByteBuffer daily = payload(ring, 2, 2);
        assertEquals(9000, daily.getInt());
        assertEquals(350, daily.getShort());
        assertEquals(40, daily.getShort());
        // The training-day payload puts the switch first (1 because setTrainingDayState(true)),
        // then the day mask, then the same int-short-short goal layout as the daily payload.
        ByteBuffer trainingDay = payload(ring, 2, 3);
        assertEquals(1, trainingDay.get());
        assertEquals(0b0010101, trainingDay.get());
        assertEquals(12000, trainingDay.getInt());
        assertEquals(450, trainingDay.getShort());
        assertEquals(60, trainingDay.getShort());
    }

    @Test
    public void aLowBatteryIsANotificationOrWithAScreenOpenADialog() {
        RingDevice ring = bindRing();
        // With no activity open, a low battery reading shows up only as a system notification.
        ring.setBattery(3, false);
        BleConnectionManager.getInstance().establishConnection();
        // The test waits until NotificationManager's shadow has at least one notification, then
        // checks the first one's text against the reminder string.
        settleUntil(() -> !shadowOf(app.getSystemService(NotificationManager.class)).getAllNotifications().isEmpty());
        Notification notification = shadowOf(app.getSystemService(NotificationManager.class)).getAllNotifications().get(0);
        assertEquals(app.getString(R.string.dialog_battery_reminder_content),
                notification.extras.getString(Notification.EXTRA_TEXT));

        // Once an activity is set up and in the foreground, the same low-battery reading is
        // expected to show as a dialog instead of a notification.
        ActivityController<Activity> screen = Robolectric.buildActivity(Activity.class).setup();
        // requestBattery asks the ring again so that a new low reading arrives while the screen is
        // open.
        DeviceSettingsManager.getInstance().requestBattery();
        settleUntil(() -> ShadowDialog.getLatestDialog() != null);
        assertReminderShown(R.string.dialog_battery_reminder_content);
        // Taking the activity through pause, stop and destroy keeps it from surviving into the
        // next test.
        screen.pause().stop().destroy();
    }

    @Test
    public void aSedentaryReportShowsItsDialog() {
        ActivityController<Activity> screen = Robolectric.buildActivity(Activity.class).setup();
        // The handler is called directly with no ring bound, so this test checks only the route
        // from the handler to the dialog.
        new ActivityReminderHandler().onActivityReminder();
        settleUntil(() -> ShadowDialog.getLatestDialog() != null);
        assertReminderShown(R.string.dialog_sedentary_reminder_content);
        screen.pause().stop().destroy();
    }

    private void assertReminderShown(int textRes) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // Both reminders are identified by the text in the dialog's tv_reminder_title view, which
        // is compared with the given content string.
        assertEquals(app.getString(textRes),
                ((TextView) dialog.findViewById(R.id.tv_reminder_title)).getText().toString());
    }

    @Test
    public void aTimeZoneChangeResyncsTheRingsTime() {
        // TimeZone.setDefault changes the whole JVM, so the previous zone is restored in finally,
        // or later tests would run in Tokyo time.
        TimeZone before = TimeZone.getDefault();
        try {
            TimeZone.setDefault(TimeZone.getTimeZone("UTC"));
            RingDevice ring = bindRing();
            // BandConnectService is created and started so that it is running to receive the
            // time-zone broadcast below.
            ServiceController<BandConnectService> service =
                    Robolectric.buildService(BandConnectService.class).create().startCommand(0, 1);
            settleUntil(() -> ring.lastWritten(2, 0) != null);
            // The ring's time payload is local seconds. Under UTC that is plain epoch seconds, and
            // the 5-second tolerance allows for the delay between the write and this reading of
            // the clock.
            long utcSeconds = System.currentTimeMillis() / 1000;
            assertTrue(Math.abs(payload(ring, 2, 0).getInt() - utcSeconds) < 5);

            // Tokyo is nine hours ahead of UTC with no daylight saving, so the payload should move
            // forward by 9 × 3600 = 32 400 s.
            TimeZone.setDefault(TimeZone.getTimeZone("Asia/Tokyo"));
            // Changing the default zone alone sends the ring nothing. The resync is expected only
            // once ACTION_TIMEZONE_CHANGED is broadcast.
            app.sendBroadcast(new Intent(Intent.ACTION_TIMEZONE_CHANGED));
            // settleUntil keeps checking until the ring's last time write is within 5 s of epoch
            // seconds plus 32 400, which shows the new zone's offset was sent.
            settleUntil(() -> Math.abs(payload(ring, 2, 0).getInt() - (System.currentTimeMillis() / 1000 + 9 * 3600)) < 5);
            long tokyoSeconds = System.currentTimeMillis() / 1000 + 9 * 3600;
            assertTrue(Math.abs(payload(ring, 2, 0).getInt() - tokyoSeconds) < 5);
            service.destroy();
        } finally {
            TimeZone.setDefault(before);
        }
    }
}
