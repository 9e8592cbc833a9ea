/*
 * Tests the Today tab of MainActivity against a simulated ring from RingStandIn. Most tests call
 * connectRing, then openToday, then find a card by its item type in the band-data list. They then
 * check its text, click it, or inspect what the ring was sent and which activity was started.
 * MeasureStateSettings and the database keep their state across tests, so idle resets the
 * measuring flags before each test and removeRing closes the activity and disconnects after it.
 * The charging test connects on its own, because the battery state must be set before the
 * connection is made.
 */
package com.dravelio.ring.health;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static com.dravelio.ring.user.UserTestRing.settle;
import static com.dravelio.ring.user.UserTestRing.settleUntil;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.arch.core.internal.SafeIterableMap;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.dravelio.ring.MainActivity;
import com.dravelio.ring.RingApplication;
import com.dravelio.ring.bioRingo.R;
import com.dravelio.ring.common.db.entity.SleepEntity;
import com.dravelio.ring.health.heartrate.HeatRateStatisticsActivity;
import com.dravelio.ring.health.hrv.HrvStatisticsActivity;
import com.dravelio.ring.health.workout.WorkOutRecordsActivity;
import com.dravelio.ring.user.device.DeviceScanActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.util.Date;
import java.util.List;

import app.ble.handlers.WearStateHandler;
import app.device.DeviceSessionManager;
import app.profile.BandInfoSettings;
import app.profile.MeasureStateSettings;
import app.repository.ActivityRepository;
import app.repository.BloodOxygenRepository;
import app.repository.HeartRateRepository;
import app.repository.HrvRepository;
import app.repository.SleepRepository;
import app.repository.StressRepository;
import band.BleConnectionManager;
import app.ring.sync.ConfigPreferences;
import database.DatabaseManager;
import ring.RingDevice;
import ring.RingStandIn;

/**
 * The Today tab (MainActivity's first tab) over the ring stand-in. The screen is tall, so
 * every card is laid out at once.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h2600dp")
public class TodayFragmentTest {

    /**
     * The application context used to place the ring in range, disconnect it and look up strings.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Set by openToday; removeRing only runs the activity's teardown when it was set.
     */
    private ActivityController<MainActivity> main;

    /**
     * The measuring settings outlive a test; each starts idle, with the wear reminder already seen.
     */
    @Before
    public void idle() {
        MeasureStateSettings.setMeasuring(false);
        MeasureStateSettings.setCharging(false);
        MeasureStateSettings.setTraining(false);
        MeasureStateSettings.setMeasureType(0);
        // False lets a measure tap go straight to the ring;
        // theFirstMeasurementShowsTheWearReminderFirst sets it true to take the reminder path.
        MeasureStateSettings.setFirstWearReminder(false);
    }

    /**
     * Pause, stop and destroy follow the lifecycle order; the disconnect is then settled so its
     * queued work finishes before the next test connects again.
     */
    @After
    public void removeRing() {
        if (main != null) {
            main.pause().stop().destroy();
        }
        DeviceSessionManager.disconnectDevice(app);
        settle();
    }

    /**
     * Makes a test ring, puts it in range, saves it as the bound and active device, asks the
     * connection manager to connect, and blocks until it reports a connection. The ring is
     * returned so a test can drive it or read back what was written to it.
     */
    private RingDevice connectRing() {
        RingDevice ring = RingStandIn.testRing(9);
        RingStandIn.putInRange(app, ring);
        BandInfoSettings.saveDevice(RingDevice.NAME, RingDevice.ADDRESS);
        BandInfoSettings.setBandActive(true);
        BleConnectionManager.getInstance().establishConnection();
        settleUntil(() -> BleConnectionManager.getInstance().isConnectedNow());
        return ring;
    }

    /**
     * setup() creates, starts and resumes MainActivity; settling then lets its first loads run
     * before the cards are read.
     */
    private RecyclerView openToday() {
        main = Robolectric.buildActivity(MainActivity.class).setup();
        settle();
        // What the main screen opened itself (the Bluetooth prompt) is not the Today tab's.
        while (shadowOf(main.get()).getNextStartedActivity() != null) {
            settle();
        }
        return main.get().findViewById(R.id.rcv_band_data);
    }

    /**
     * Finds the first adapter item with the given type and returns the view holder at that
     * position. This relies on the tall screen qualifier so every card is bound; a card laid out
     * off screen would give a null holder and a NullPointerException. An absent type fails with an
     * AssertionError, and with duplicate types the first one wins.
     */
    private static View card(RecyclerView list, int type) {
        List<BandDataItem> items = ((BandDataAdapter) list.getAdapter()).getData();
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i).getItemType() == type) {
                return list.findViewHolderForAdapterPosition(i).itemView;
            }
        }
        throw new AssertionError("no card of type " + type);
    }

    /**
     * The id must name a TextView inside that card, or the cast fails.
     */
    private static String text(RecyclerView list, int type, int id) {
        return ((TextView) card(list, type).findViewById(id)).getText().toString();
    }

    /**
     * Sync fills the database asynchronously, so the wait checks every repository for data, and
     * checks that the steps card (type 2) and stress card (type 11) already show the latest
     * values, before any assertion runs.
     */
    @Test
    public void eachCardShowsTheSyncedReadingsFromTheDatabase() {
        RingDevice ring = connectRing();
        // Gives the ring step activity to report, so the steps card has a non-zero source.
        ring.walk(1500);
        RecyclerView list = openToday();
        settleUntil(() -> new StressRepository().findLatest() != null && new HrvRepository().getLatest() != null
                && new BloodOxygenRepository().getLatest() != null && new HeartRateRepository().getLatest() != null
                && SleepRepository.getInstance().getByDay(new Date()) != null && new ActivityRepository().getToday() != null
                && String.valueOf(new ActivityRepository().getToday().getSteps()).equals(text(list, 2, R.id.tv_steps))
                && String.valueOf(new StressRepository().findLatest().getStress())
                        .equals(text(list, 11, R.id.tv_data_part_two_value)));

        // A bound ring: no add-device card, seven metric cards.
        assertEquals(7, list.getAdapter().getItemCount());
        assertEquals(String.valueOf(new ActivityRepository().getToday().getSteps()),
                text(list, 2, R.id.tv_steps));
        SleepEntity lastNight = SleepRepository.getInstance().getByDay(new Date());
        // The sleep card shows the total divided by 60 with integer division, for example 450
        // gives "7".
        assertEquals(String.valueOf(SleepRepository.getTotalSleep(lastNight) / 60),
                text(list, 3, R.id.tv_data_part_one_value));
        assertEquals(String.valueOf(new HeartRateRepository().getLatest().getHeartRate()),
                text(list, 8, R.id.tv_data_part_two_value));
        assertEquals(String.valueOf(new BloodOxygenRepository().getLatest().getBloodOxygen()),
                text(list, 6, R.id.tv_data_part_two_value));
        assertEquals(String.valueOf(new HrvRepository().getLatest().getHrv()),
                text(list, 9, R.id.tv_data_part_two_value));
        assertEquals(String.valueOf(new StressRepository().findLatest().getStress()),
                text(list, 11, R.id.tv_data_part_two_value));
    }

    /**
     * Taps the measure button on the heart-rate card (type 8) and waits for three things: the ring
     * to receive the write, the measuring flag to clear, and the card to show the stored reading.
     */
    @Test
    public void aHeartRateMeasurementShowsAndStoresTheRingsReading() {
        RingDevice ring = connectRing();
        RecyclerView list = openToday();
        // An earlier test's reading of the same value within 5 s would count as a duplicate.
        DatabaseManager.getInstance().getDaoSession().getHeartRateEntityDao().deleteAll();
        // Taken before the click; the stored reading may be timed up to one second earlier and
        // still count as this measurement's.
        long clicked = System.currentTimeMillis();

        // The measure button must be visible on a connected ring's heart-rate card for the tap to
        // mean anything.
        View measure = card(list, 8).findViewById(R.id.fl_measure);
        assertEquals(View.VISIBLE, measure.getVisibility());
        measure.performClick();
        settleUntil(() -> ring.lastWritten(1, 9) != null && !MeasureStateSettings.isMeasuring()
                && String.valueOf(new HeartRateRepository().getLatest().getHeartRate())
                        .equals(text(list, 8, R.id.tv_data_part_two_value)));

        // The exact bytes recorded by lastWritten(1, 9) for the tap.
        assertArrayEquals(new byte[]{1}, ring.lastWritten(1, 9));
        // The reading is stored when the ring answers (the history sync may still be adding older ones).
        assertTrue(new HeartRateRepository().getLatest().getDate().getTime() >= clicked - 1000);
        assertEquals(String.valueOf(new HeartRateRepository().getLatest().getHeartRate()),
                text(list, 8, R.id.tv_data_part_two_value));
        // The ring's result ends the measurement.
        assertFalse(MeasureStateSettings.isMeasuring());
    }

    /**
     * With the reminder flag set, a tap starts WearReminderActivity and writes nothing. Its OK
     * button finishes it with RESULT_OK and clears the flag. Only when that result reaches
     * MainActivity is the measurement written to the ring.
     */
    @Test
    public void theFirstMeasurementShowsTheWearReminderFirst() {
        MeasureStateSettings.setFirstWearReminder(true);
        RingDevice ring = connectRing();
        RecyclerView list = openToday();

        card(list, 8).findViewById(R.id.fl_measure).performClick();
        Intent reminder = shadowOf(main.get()).getNextStartedActivity();
        assertEquals(WearReminderActivity.class.getName(), reminder.getComponent().getClassName());
        assertNull(ring.lastWritten(1, 9));

        // Built from the intent MainActivity started, so it sees the same extras.
        Activity wear = Robolectric.buildActivity(WearReminderActivity.class, reminder).setup().get();
        wear.findViewById(R.id.btn_ok).performClick();
        assertTrue(wear.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(wear).getResultCode());
        assertFalse(MeasureStateSettings.isFirstWearReminder());

        // Robolectric does not route results between activities on its own; this delivers the
        // reminder's result to MainActivity by hand.
        shadowOf(main.get()).receiveResult(reminder, Activity.RESULT_OK, null);
        settleUntil(() -> ring.lastWritten(1, 9) != null);
        assertArrayEquals(new byte[]{1}, ring.lastWritten(1, 9));
    }

    /**
     * The measuring state is set directly rather than by a tap. The handler's report that the ring
     * is off must both end the measurement and show a MaterialDialog with the wear tip.
     */
    @Test
    public void takingTheRingOffCancelsAMeasurementWithATip() {
        connectRing();
        openToday();
        MeasureStateSettings.setMeasureType(8);
        MeasureStateSettings.setMeasuring(true);

        new WearStateHandler().onWearStateChange(false);
        settleUntil(() -> !MeasureStateSettings.isMeasuring() && ShadowDialog.getLatestDialog() != null);

        assertFalse(MeasureStateSettings.isMeasuring());
        MaterialDialog tip = (MaterialDialog) ShadowDialog.getLatestDialog();
        assertEquals(app.getString(R.string.measure_correct_war_ring), tip.getContentView().getText().toString());
    }

    /**
     * The ring is connected by hand here because its battery must already read 60 and charging
     * when the connection is made.
     */
    @Test
    public void aTapIsIgnoredWhileTheRingCharges() {
        RingDevice ring = RingStandIn.testRing(9);
        ring.setBattery(60, true);
        RingStandIn.putInRange(app, ring);
        BandInfoSettings.saveDevice(RingDevice.NAME, RingDevice.ADDRESS);
        BandInfoSettings.setBandActive(true);
        BleConnectionManager.getInstance().establishConnection();
        // Waits until the charging state has reached the settings before the screen opens.
        settleUntil(MeasureStateSettings::isCharging);
        RecyclerView list = openToday();
        assertTrue(MeasureStateSettings.isCharging());

        card(list, 8).findViewById(R.id.fl_measure).performClick();
        settle();

        assertNull(ring.lastWritten(1, 9));
        // openToday drained earlier starts, so a non-null here could only come from the tap.
        assertNull(shadowOf(main.get()).getNextStartedActivity());
    }

    /**
     * types and screens are parallel arrays: each card type must open the screen at the same
     * index, and the steps (2) and type 6 cards share BandDataStatisticsActivity.
     * getNextStartedActivity removes the intent it returns, so each pass sees only its own click's
     * start.
     */
    @Test
    public void aCardTapOpensItsStatisticsScreen() {
        connectRing();
        RecyclerView list = openToday();
        int[] types = {2, 6, 8, 9, 12};
        Class<?>[] screens = {BandDataStatisticsActivity.class, BandDataStatisticsActivity.class,
                HeatRateStatisticsActivity.class, HrvStatisticsActivity.class, WorkOutRecordsActivity.class};
        for (int i = 0; i < types.length; i++) {
            card(list, types[i]).performClick();
            Intent next = shadowOf(main.get()).getNextStartedActivity();
            assertEquals(screens[i].getName(), next.getComponent().getClassName());
        }
    }

    @Test
    public void withoutARingTheAddDeviceCardLeadsAndOpensTheScan() {
        BandInfoSettings.setBandActive(false);
        RecyclerView list = openToday();

        // One more than the seven metric cards of a bound ring: the add-device card, type 1.
        assertEquals(8, list.getAdapter().getItemCount());
        // Past the reminder a first add shows (DeviceScanActivityTest).
        ConfigPreferences.getInstance().putBoolean("first_connect_ring", false);
        card(list, 1).findViewById(R.id.btn_add_band).performClick();
        Intent next = shadowOf(main.get()).getNextStartedActivity();
        assertEquals(DeviceScanActivity.class.getName(), next.getComponent().getClassName());
    }

    /**
     * Counts the observers on wearState after the screen opens, posts timeChanged twice and counts
     * again. Each post is settled before the next, because postValue calls made before the main
     * thread runs deliver only the last value.
     */
    @Test
    public void aSyncRedrawsTheCardsWithoutSubscribingThemAgain() throws ReflectiveOperationException {
        BandInfoSettings.setBandActive(false);
        openToday();
        int subscribed = observers(RingApplication.eventViewModel.wearState);

        RingApplication.eventViewModel.timeChanged.postValue(true);
        settle();
        RingApplication.eventViewModel.timeChanged.postValue(true);
        settle();

        assertEquals(subscribed, observers(RingApplication.eventViewModel.wearState));
    }

    /**
     * Reads LiveData's private mObservers map by reflection; its size is the number of registered
     * observers. A change to that androidx field name makes this throw NoSuchFieldException.
     */
    private static int observers(LiveData<?> live) throws ReflectiveOperationException {
        Field map = LiveData.class.getDeclaredField("mObservers");
        map.setAccessible(true);
        return ((SafeIterableMap<?, ?>) map.get(live)).size();
    }
}
