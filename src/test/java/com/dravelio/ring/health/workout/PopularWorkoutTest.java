/*
 * Each test connects the ring in setup and swaps RxJava's computation scheduler for a
 * TestScheduler, so the workout timers move only when tick() advances them. The tests walk the
 * screens by building each activity from the Intent the previous screen started. Progress on the
 * ring is read from the last bytes written to it at lastWritten(2, 23), and progress in the app
 * from the greenDAO records that WorkoutRepository returns. The ring-started tests call
 * WorkoutRecordSync.onTrainingUpdate directly with CRPTrainingInfo reports. They peek at a started
 * activity before consuming it, so a later assertNull on the next start sees only new starts.
 */
package com.dravelio.ring.health.workout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static com.dravelio.ring.user.UserTestRing.settle;
import static com.dravelio.ring.user.UserTestRing.settleUntil;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.crrepa.ble.conn.bean.CRPTrainingInfo;
import com.dravelio.ring.bioRingo.R;
import com.dravelio.ring.common.db.entity.WorkOutRecordsEntity;
import com.dravelio.ring.health.BandDataStatisticsActivity;
import com.dravelio.ring.health.workout.popular.PopularWorkOutPrepareActivity;
import com.dravelio.ring.health.workout.popular.PopularWorkoutActivity;

import org.greenrobot.greendao.AbstractDao;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.time.LocalDateTime;
import java.time.ZoneOffset;
import java.util.Arrays;
import java.util.Date;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

import app.device.DeviceSessionManager;
import app.health.stats.WorkoutRecordSync;
import app.profile.BandInfoSettings;
import app.profile.BirthdaySettings;
import app.profile.GenderHelper;
import app.profile.HeightHelper;
import app.profile.MeasureStateSettings;
import app.profile.StepLengthHelper;
import app.profile.WeightHelper;
import app.repository.ActivityRepository;
import app.repository.HeartRateRepository;
import app.repository.WorkoutRepository;
import app.ring.control.DeviceSettingsManager;
import app.ring.control.HealthDataManager;
import app.workout.HealthDataRecord;
import band.BleConnectionManager;
import database.DatabaseManager;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;
import ring.RingDevice;
import ring.RingStandIn;
import util.DateUtils;

/**
 * Workouts through the app's own screens against the ring stand-in: a popular workout from the
 * workout list to its result and the records list, and a workout started on the ring.
 */
@RunWith(RobolectricTestRunner.class)
public class PopularWorkoutTest {

    /**
     * Serves both as the training type stored on records and as the first byte the ring receives
     * to start a run; the assertions compare it with both.
     */
    private static final int RUNNING = 1;
    private final Application app = RuntimeEnvironment.getApplication();
    /** The workout timers' clock (Observable.interval runs on the computation scheduler). */
    private final TestScheduler clock = new TestScheduler();
    /**
     * Assigned fresh in every setup; the helpers below read the bytes last written to it.
     */
    private RingDevice ring;

    @Before
    public void bindAndConnectRing() {
        // Set before the connection or any screen exists, so every interval the app creates
        // afterwards runs on clock rather than on real time; RxJavaPlugins.reset in removeRing
        // undoes it.
        RxJavaPlugins.setComputationSchedulerHandler(scheduler -> clock);
        // The app's database outlives a test's app: start from an empty one, as a new install does.
        for (AbstractDao<?, ?> dao : DatabaseManager.getInstance().getDaoSession().getAllDaos()) {
            dao.deleteAll();
        }
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_BACKGROUND_LOCATION);
        MeasureStateSettings.setFirstWearReminder(false);
        // 30 * 365 + 40 = 10990 days back, a birthday a little over 30 years ago.
        BirthdaySettings.setBirthday(DateUtils.addDays(new Date(), -(30 * 365 + 40)));
        GenderHelper.setGender(1);
        HeightHelper.setHeight(0, 80);
        WeightHelper.setWeight(0, 50);
        StepLengthHelper.setStepLength(0, 40);
        // The ring is created and put in range before the device is saved and the connection
        // starts, so the connection can find it.
        ring = RingStandIn.testRing(11);
        RingStandIn.putInRange(app, ring);
        BandInfoSettings.saveDevice(RingDevice.NAME, RingDevice.ADDRESS);
        BandInfoSettings.setBandActive(true);
        // Connects asynchronously; the settleUntil below is what waits for the connection and its
        // first sync.
        BleConnectionManager.getInstance().establishConnection();
        // A workout counts from today's totals as the connection's sync stored them.
        settleUntil(() -> ActivityRepository.getInstance().getToday() != null
                && ActivityRepository.getInstance().getToday().getSteps() == ring.getSteps());
    }

    @After
    public void removeRing() {
        // Disconnects while the test scheduler is still installed, and settle lets the
        // disconnect's pending work run before the handler is reset.
        DeviceSessionManager.disconnectDevice(app);
        settle();
        RxJavaPlugins.reset();
    }

    /** Workout seconds pass on the app's timers (the ring's clock stands still); each tick runs on the main looper. */
    private void tick(int seconds) {
        // Advances one second at a time and idles the main looper after each one, so each interval
        // emission's UI update is handled before the next; a single advanceTimeBy(seconds) would
        // fire every emission before the looper runs.
        for (int i = 0; i < seconds; i++) {
            clock.advanceTimeBy(1, TimeUnit.SECONDS);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** Settles until the ring took the workout command. */
    private void settleUntilCommand(int command) {
        // The null check comes first because lastWorkoutCommand reads index 0, and the ring may
        // not have been written to yet.
        settleUntil(() -> ring.lastWritten(2, 23) != null && lastWorkoutCommand() == command);
    }

    private static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Presses the positive button of whichever dialog opened last; the cast fails if that dialog
     * is not a MaterialDialog.
     */
    private static void confirmLatestDialog() {
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private Intent nextStarted(Activity from) {
        // Consumes the started intent, so the next call returns the following start; assertNotNull
        // fails the test when the screen started nothing.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull(intent);
        return intent;
    }

    /** The ring's last workout command byte: a type to start, or PAUSE/RESUME/END. */
    private int lastWorkoutCommand() {
        // Masking with 0xFF compares the byte as 0 to 255: a stored (byte) 0xF2 is -14 and reads
        // back as 242, which equals 0xF2.
        return ring.lastWritten(2, 23)[0] & 0xFF;
    }

    @Test
    public void aPopularWorkoutRunsOnTheRingAndIsSavedShownAndListed() {
        ActivityController<WorkoutListSelectActivity> list =
                Robolectric.buildActivity(WorkoutListSelectActivity.class).setup();
        settle();
        RecyclerView types = list.get().findViewById(R.id.rcv_workout);
        WorkoutListSelectAdapter adapter = (WorkoutListSelectAdapter) types.getAdapter();
        // Linear search for the adapter row whose training type is RUNNING; with no such row it
        // runs off the end and throws.
        int running = 0;
        while (adapter.getData().get(running).getTrainingType() != WorkOutTrainingType.RUNNING) {
            running++;
        }
        // A view holder exists only for a row that has been laid out, so the row is scrolled into
        // view and settled before findViewHolderForAdapterPosition is called.
        types.scrollToPosition(running);
        settle();
        types.findViewHolderForAdapterPosition(running).itemView.performClick();
        Intent prepareIntent = nextStarted(list.get());
        assertEquals(PopularWorkOutPrepareActivity.class.getName(), prepareIntent.getComponent().getClassName());

        Activity prepare = Robolectric.buildActivity(PopularWorkOutPrepareActivity.class, prepareIntent).setup().get();
        click(prepare, R.id.tv_start);
        Activity workout = Robolectric.buildActivity(PopularWorkoutActivity.class, nextStarted(prepare)).setup().get();
        // The workout screen opens with its countdown showing; tv_start_now is pressed instead of
        // waiting for the countdown to run out.
        assertEquals(View.VISIBLE, workout.findViewById(R.id.cl_count_down_timer).getVisibility());
        click(workout, R.id.tv_start_now);
        settleUntilCommand(RUNNING);
        assertEquals(RUNNING, lastWorkoutCommand());

        // The ring reports the wearer's steps, and the heart rate comes with the sync the app
        // runs on every connection.
        ring.walk(500);
        HealthDataManager.getInstance().syncAll();
        // Waits until a heart rate is stored and the number of workout records equals the ring's
        // workout count, which shows that the sync has finished writing.
        settleUntil(() -> new HeartRateRepository().getLatest() != null && ring.getWorkoutCount()
                == DatabaseManager.getInstance().getDaoSession().getWorkOutRecordsEntityDao().count());
        int heartRate = new HeartRateRepository().getLatest().getHeartRate();
        tick(65);
        // 500 is only the walk done during the workout, not today's running total.
        assertEquals("500", text(workout, R.id.tv_workout_data_three_value));
        assertEquals(String.valueOf(heartRate), text(workout, R.id.tv_workout_data_four_value));

        click(workout, R.id.tv_pause);
        // Pausing sends 0xF2 and continuing sends 0xF3; each is awaited on the ring before it is
        // asserted.
        settleUntilCommand(0xF2);
        assertEquals(0xF2, lastWorkoutCommand());
        click(workout, R.id.tv_continue);
        settleUntilCommand(0xF3);
        assertEquals(0xF3, lastWorkoutCommand());
        tick(5);
        // Paused again before Finish, whose confirmation dialog is then accepted.
        click(workout, R.id.tv_pause);
        click(workout, R.id.tv_finish);
        confirmLatestDialog();
        // Training state 0 means finished (1 means running, as startARunOnTheRing asserts), so
        // this waits until the end is saved; only after that has the ring received 0xF4.
        settleUntil(() -> new WorkoutRepository().findLatest() != null
                && Integer.valueOf(0).equals(new WorkoutRepository().findLatest().getTrainingState()));
        assertEquals(0xF4, lastWorkoutCommand());

        WorkOutRecordsEntity record = new WorkoutRepository().findLatest();
        assertEquals(0, (int) record.getTrainingState());
        assertEquals(RUNNING, (int) record.getTrainingType());
        // 70 ticks; the app's timer also counts the second it starts in.
        assertEquals(71, (int) record.getTrainingSeconds());
        assertEquals(500, (int) record.getStep());
        assertEquals(heartRate, (int) record.getHeartRate());

        Intent result = nextStarted(workout);
        assertEquals(BandDataStatisticsActivity.class.getName(), result.getComponent().getClassName());
        // The finished workout screen starts the result screen with the record's id in extra_id.
        assertEquals(record.getId().intValue(), result.getIntExtra("extra_id", -1));
        Activity resultScreen = Robolectric.buildActivity(BandDataStatisticsActivity.class, result).setup().get();
        // The result screen fills its values asynchronously, so the test waits for them before
        // asserting.
        settleUntil(() -> "500".equals(text(resultScreen, R.id.tv_workout_data_three_value)));
        assertEquals("500", text(resultScreen, R.id.tv_workout_data_three_value));
        assertEquals(String.valueOf(heartRate), text(resultScreen, R.id.tv_workout_data_four_value));

        WorkOutRecordsActivity records = Robolectric.buildActivity(WorkOutRecordsActivity.class).setup().get();
        WorkOutRecordsAdapter recordsAdapter =
                (WorkOutRecordsAdapter) ((RecyclerView) records.findViewById(R.id.rcv_records)).getAdapter();
        // First row of the first group; the saved run is the only workout in the database that
        // setup emptied.
        HealthDataRecord today = recordsAdapter.measureGroups.get(0).getHealthInfo().get(0);
        assertEquals(record.getId().intValue(), today.getDuration());
        assertEquals(app.getResources().getStringArray(R.array.training_names)[6], today.getTitle());
    }

    @Test
    public void aWorkoutStartedOnTheRingGetsItsRecordAndItsScreen() {
        // The default zone is JVM-wide, so it is saved here and restored in finally to keep it
        // from leaking into other tests.
        TimeZone before = TimeZone.getDefault();
        try {
            // Outside UTC: the ring's end time 0 (still running) stays 0, not the zone's offset.
            TimeZone.setDefault(TimeZone.getTimeZone("America/New_York"));
            DeviceSettingsManager.getInstance().requestTimeSync();
            // Reads the first four bytes written at (2, 0) as a little-endian second count and
            // checks that it is within 5 s of local wall-clock time taken as UTC; in New York this
            // differs from true epoch seconds by the zone offset.
            settleUntil(() -> Math.abs(ByteBuffer.wrap(ring.lastWritten(2, 0)).order(ByteOrder.LITTLE_ENDIAN).getInt()
                    - LocalDateTime.now().toEpochSecond(ZoneOffset.UTC)) < 5);
            aWorkoutStartedOnTheRing();
        } finally {
            TimeZone.setDefault(before);
        }
    }

    /** The wearer starts a run on the ring: its record is stored running and its screen opens. */
    private WorkOutRecordsEntity startARunOnTheRing() {
        // The ring takes it as the phone's start command.
        ring.write(new byte[]{(byte) 0xFD, (byte) 0xDA, 0, 12, 2, 23, RUNNING, -1, 0, 0, 0, 0});
        HealthDataManager.getInstance().syncTodayData();
        // Uses peek so the started intent stays queued for getNextStartedActivity below; consuming
        // it there keeps later assertNull checks from seeing this start.
        settleUntil(() -> new WorkoutRepository().findLatest() != null && shadowOf(app).peekNextStartedActivity() != null);

        WorkOutRecordsEntity record = new WorkoutRepository().findLatest();
        assertEquals(RUNNING, (int) record.getTrainingType());
        // 1 is the running state.
        assertEquals(1, (int) record.getTrainingState());
        Intent page = shadowOf(app).getNextStartedActivity();
        assertEquals(PopularWorkoutActivity.class.getName(), page.getComponent().getClassName());
        // training_state 1 tells the workout screen that the run is already under way.
        assertEquals(1, page.getIntExtra("training_state", 0));
        // The screen is built so that the later reports find it open.
        Robolectric.buildActivity(PopularWorkoutActivity.class, page).setup();
        return record;
    }

    @Test
    public void aRunEndedOnTheRingWithinAMinuteIsDroppedWithNoResult() {
        WorkOutRecordsEntity record = startARunOnTheRing();
        CRPTrainingInfo report = new CRPTrainingInfo();
        report.setType((byte) RUNNING);
        report.setStartTime(record.getStartDate().getTime());
        report.setEndTime(System.currentTimeMillis());
        // 30 valid seconds is under the minute in the test's name, so the record is deleted and no
        // result screen starts.
        report.setValidTime(30);
        report.setCalories(3);
        report.setGoalType(-1);
        report.setHrList(Arrays.asList(110, 120));
        WorkoutRecordSync.onTrainingUpdate(report);
        settle();
        assertNull(new WorkoutRepository().findById(record.getId()));
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    private void aWorkoutStartedOnTheRing() {
        WorkOutRecordsEntity record = startARunOnTheRing();
        Long id = record.getId();

        // With the workout screen open, the ring's next report updates the record, keeping the
        // larger values, and goes to that screen instead of opening another.
        CRPTrainingInfo report = new CRPTrainingInfo();
        report.setType((byte) RUNNING);
        report.setStartTime(record.getStartDate().getTime());
        report.setValidTime(120);
        report.setSteps(240);
        report.setDistance(180);
        report.setCalories(12);
        report.setGoalType(-1);
        // The expected heart rate of 120 is the mean of the non-zero readings, (110 + 120 + 130) /
        // 3, with the 0 left out; the maximum is 130.
        report.setHrList(Arrays.asList(110, 0, 120, 130));
        WorkoutRecordSync.onTrainingUpdate(report);
        settleUntil(() -> Integer.valueOf(240).equals(new WorkoutRepository().findById(id).getStep()));
        record = new WorkoutRepository().findById(id);
        assertEquals(240, (int) record.getStep());
        assertEquals(120, (int) record.getTrainingSeconds());
        assertEquals(120, (int) record.getHeartRate());
        assertEquals(130, (int) record.getMaxHr());
        // Null because the report went to the screen already open rather than starting a new one.
        assertNull(shadowOf(app).getNextStartedActivity());

        // Ended on the ring: the ring's final values are kept and the result opens.
        report.setEndTime(System.currentTimeMillis());
        report.setValidTime(150);
        report.setSteps(200);
        WorkoutRecordSync.onTrainingUpdate(report);
        settleUntil(() -> Integer.valueOf(0).equals(new WorkoutRepository().findById(id).getTrainingState())
                && shadowOf(app).peekNextStartedActivity() != null);
        record = new WorkoutRepository().findById(id);
        assertEquals(0, (int) record.getTrainingState());
        assertEquals(200, (int) record.getStep());
        Intent result = shadowOf(app).getNextStartedActivity();
        assertEquals(BandDataStatisticsActivity.class.getName(), result.getComponent().getClassName());
        // 12 is the band data type that the result is opened with; WorkoutGoalTest passes the same
        // value for a popular workout's result.
        assertTrue(result.getIntExtra("extra_band_data_type", 0) == 12);
    }
}
