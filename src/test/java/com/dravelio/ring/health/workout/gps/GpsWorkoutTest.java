/*
 * Sets up a connected ring and a TestScheduler clock as the popular workout test does, and also
 * enables location and the GPS provider so the run screen receives fixes. fix() injects one
 * Location through ShadowLocationManager, then advances both the Rx clock and the main looper by
 * two seconds, so the screen's timers and its location updates move together. Expected distances
 * come from SphericalUtil between two latitudes on the same longitude, truncated to whole metres
 * and shown in kilometres. Saved routes are checked by reading the file back with
 * RouteFileStorage.
 */
package com.dravelio.ring.health.workout.gps;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static com.dravelio.ring.user.UserTestRing.settle;
import static com.dravelio.ring.user.UserTestRing.settleUntil;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.Settings;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.dravelio.ring.bioRingo.R;
import com.dravelio.ring.common.db.entity.WorkOutRecordsEntity;
import com.dravelio.ring.health.workout.WorkOutTrainingType;
import com.google.android.gms.maps.model.LatLng;
import com.google.maps.android.SphericalUtil;

import org.greenrobot.greendao.AbstractDao;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLocationManager;

import java.io.File;
import java.time.Duration;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;

import app.device.DeviceSessionManager;
import app.fitness.JsonUtils;
import app.fitness.RouteFileStorage;
import app.profile.BandInfoSettings;
import app.profile.BirthdaySettings;
import app.profile.GenderHelper;
import app.profile.HeightHelper;
import app.profile.StepLengthHelper;
import app.profile.WeightHelper;
import app.repository.ActivityRepository;
import app.repository.HeartRateRepository;
import app.repository.WorkoutRepository;
import app.ring.control.HealthDataManager;
import band.BleConnectionManager;
import database.DatabaseManager;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;
import ring.RingDevice;
import ring.RingStandIn;
import util.DateUtils;
import util.NumberFormatter;

/**
 * A GPS run fed fixes through Android's LocationManager (the AMap location stand-in
 * hands them on; Robolectric has no Google Play services, so the app takes its AMap screens),
 * with the ring stand-in giving heart rate and steps.
 */
@RunWith(RobolectricTestRunner.class)
public class GpsWorkoutTest {

    /** About 22 m of latitude. */
    private static final double STEP = 0.0002;
    /**
     * Every fix moves north along this one longitude, so a distance depends only on the difference
     * in latitude.
     */
    private static final double START_LATITUDE = 48.8566;
    private static final double LONGITUDE = 2.3522;

    private final Application app = RuntimeEnvironment.getApplication();
    private final TestScheduler clock = new TestScheduler();
    private RingDevice ring;

    @Before
    public void setUp() {
        // Installed before the connection or any screen exists, so the run screen's intervals tick
        // on clock; tearDown resets it.
        RxJavaPlugins.setComputationSchedulerHandler(scheduler -> clock);
        // The app's database outlives a test's app: start from an empty one, as a new install does.
        for (AbstractDao<?, ?> dao : DatabaseManager.getInstance().getDaoSession().getAllDaos()) {
            dao.deleteAll();
        }
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_BACKGROUND_LOCATION);
        // Both the shadow location manager and the secure LOCATION_MODE setting are switched on.
        ShadowLocationManager locations = shadowOf(app.getSystemService(LocationManager.class));
        locations.setLocationEnabled(true);
        locations.setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        Settings.Secure.putInt(app.getContentResolver(), Settings.Secure.LOCATION_MODE,
                Settings.Secure.LOCATION_MODE_HIGH_ACCURACY);
        BirthdaySettings.setBirthday(DateUtils.addDays(new Date(), -(30 * 365 + 40)));
        GenderHelper.setGender(1);
        HeightHelper.setHeight(0, 80);
        WeightHelper.setWeight(0, 50);
        StepLengthHelper.setStepLength(0, 40);
        ring = RingStandIn.testRing(5);
        RingStandIn.putInRange(app, ring);
        BandInfoSettings.saveDevice(RingDevice.NAME, RingDevice.ADDRESS);
        BandInfoSettings.setBandActive(true);
        BleConnectionManager.getInstance().establishConnection();
        // A workout counts from today's totals as the connection's sync stored them.
        settleUntil(() -> ActivityRepository.getInstance().getToday() != null
                && ActivityRepository.getInstance().getToday().getSteps() == ring.getSteps());
    }

    @After
    public void tearDown() {
        DeviceSessionManager.disconnectDevice(app);
        settle();
        RxJavaPlugins.reset();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** One fix from the GPS provider, then two seconds (the location client asks for a fix every two). */
    private void fix(double latitude, float accuracy) {
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(latitude);
        location.setLongitude(LONGITUDE);
        location.setAccuracy(accuracy);
        // A speed of 2.5 m/s gives the 6'40" per km pace that the run test expects.
        location.setSpeed(2.5f);
        location.setAltitude(35);
        location.setTime(System.currentTimeMillis());
        // Elapsed realtime is taken from the clock that idleFor advances.
        location.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
        shadowOf(app.getSystemService(LocationManager.class)).simulateLocation(location);
        // Each idleFor(1 s) also moves Robolectric's system clock, keeping it in step with the Rx
        // clock.
        for (int i = 0; i < 2; i++) {
            clock.advanceTimeBy(1, TimeUnit.SECONDS);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        }
    }

    private static double metres(double fromLatitude, double toLatitude) {
        // For example, 34 steps of 0.0002 degrees come to about 756 m.
        return SphericalUtil.computeDistanceBetween(new LatLng(fromLatitude, LONGITUDE), new LatLng(toLatitude, LONGITUDE));
    }

    /** The GPS run screen as the reminder opens it, counted down and started. */
    private Activity startRun() {
        Activity reminder = Robolectric.buildActivity(GpsWorkOutReminderActivity.class,
                GpsWorkOutReminderActivity.createIntent(app, WorkOutTrainingType.GPS_RUNNING.getValue())).setup().get();
        // Confirming the reminder starts the AMap run screen, which the test then builds from that
        // intent.
        click(reminder, R.id.btn_ok);
        Intent intent = shadowOf(reminder).getNextStartedActivity();
        assertEquals(GpsAMapWorkoutActivity.class.getName(), intent.getComponent().getClassName());
        Activity run = Robolectric.buildActivity(GpsAMapWorkoutActivity.class, intent).setup().get();
        settle();
        click(run, R.id.btn_training_start);
        click(run, R.id.tv_start_now);
        // Returns only after the ring has received the start command.
        settleUntil(() -> ring.lastWritten(2, 23) != null);
        return run;
    }

    @Test
    public void aGpsRunShowsDistancePaceAndHeartRateAndSavesItsRoute() {
        Activity run = startRun();
        // The first byte of the start command is the GPS running type's value.
        assertEquals(WorkOutTrainingType.GPS_RUNNING.getValue(), ring.lastWritten(2, 23)[0]);
        ring.walk(300);
        HealthDataManager.getInstance().syncAll();
        settleUntil(() -> new HeartRateRepository().getLatest() != null && ring.getWorkoutCount()
                == DatabaseManager.getInstance().getDaoSession().getWorkOutRecordsEntityDao().count());
        int heartRate = new HeartRateRepository().getLatest().getHeartRate();

        // 35 fixes span 34 gaps of STEP, about 756 m.
        int fixes = 35;
        for (int i = 0; i < fixes; i++) {
            fix(START_LATITUDE + i * STEP, 5);
        }
        double distance = metres(START_LATITUDE, START_LATITUDE + (fixes - 1) * STEP);
        // The expectation truncates to whole metres before dividing, e.g. about 756 m becomes
        // 0.756 km before formatting.
        assertEquals(NumberFormatter.format(((int) distance) / 1000.0, "#.##"), text(run, R.id.tv_training_current_value));
        // 2.5 m/s is 400 s per km.
        assertEquals(RouteFileStorage.formatPaceText(6, 40), text(run, R.id.tv_training_detail_2));
        assertEquals(String.valueOf(heartRate), text(run, R.id.tv_training_hr));

        click(run, R.id.btn_training_pause);
        click(run, R.id.btn_training_end);
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE).performClick();
        // Waits for the saved record to be finished and the statistics screen to be started; peek
        // leaves that intent queued for getNextStartedActivity below.
        settleUntil(() -> new WorkoutRepository().findLatest() != null
                && Integer.valueOf(0).equals(new WorkoutRepository().findLatest().getTrainingState())
                && shadowOf(run).peekNextStartedActivity() != null);

        WorkOutRecordsEntity record = new WorkoutRepository().findLatest();
        assertEquals(0, (int) record.getTrainingState());
        // Allows 1 m either way against the truncated expected distance.
        assertEquals((int) distance, (int) record.getDistance(), 1);
        assertEquals(300, (int) record.getStep());
        assertEquals(heartRate, (int) record.getHeartRate());
        assertTrue(new File(record.getFilePath()).isFile());
        List<TrainingLocationPoint> route = RouteFileStorage.readRoutePoints(record.getFilePath());
        // Every fix, then the pause's (0, 0) separator.
        assertEquals(fixes + 1, route.size());
        // The last fix sits at index fixes - 1, with the pause separator after it.
        assertEquals(START_LATITUDE + (fixes - 1) * STEP, route.get(fixes - 1).getLatitude(), 1e-9);
        assertEquals(0.0, route.get(fixes).getLatitude(), 0.0);

        Intent statistics = shadowOf(run).getNextStartedActivity();
        assertEquals(GpsAMapWorkoutStatisticsActivity.class.getName(), statistics.getComponent().getClassName());
        assertEquals(record.getId().intValue(), statistics.getIntExtra("extra_id", -1));
        Activity result = Robolectric.buildActivity(GpsAMapWorkoutStatisticsActivity.class, statistics).setup().get();
        String shownDistance = NumberFormatter.format(record.getDistance() / 1000d, "#.##");
        // The statistics screen loads the record asynchronously, so the test waits for the
        // distance it shows.
        settleUntil(() -> shownDistance.equals(text(result, R.id.tv_distance_value)));
        assertEquals(shownDistance, text(result, R.id.tv_distance_value));
    }

    @Test
    public void aDriftingOrImpreciseFixAddsNoDistance() {
        Activity run = startRun();
        fix(START_LATITUDE, 5);
        fix(START_LATITUDE + STEP, 5);
        // 500 m away from one fix to the next is drift; an accuracy of 50 m is too coarse.
        fix(START_LATITUDE + STEP + 0.0045, 5);
        fix(START_LATITUDE + 2 * STEP, 50);
        fix(START_LATITUDE + 2 * STEP, 5);
        // Only the two STEP moves count, about 44 m: the drifting fix and the 50 m fix add
        // nothing, and the last 5 m fix is measured from START_LATITUDE + STEP.
        double distance = metres(START_LATITUDE, START_LATITUDE + 2 * STEP);
        assertEquals(NumberFormatter.format(((int) distance) / 1000.0, "#.##"), text(run, R.id.tv_training_current_value));
    }

    @Test
    public void aRouteFileReadsBackAsItWasSaved() {
        TrainingLocationPoint moving = new TrainingLocationPoint(START_LATITUDE, LONGITUDE, 2.5f, 4f, 35);
        // The pause point reads back with a longitude of 0, as the assertion below shows.
        TrainingLocationPoint pause = new TrainingLocationPoint(TrainingLocationPoint.PAUSE_POINT, TrainingLocationPoint.PAUSE_POINT);
        File file = RouteFileStorage.saveRouteFile("route-test", JsonUtils.toJson(Arrays.asList(moving, pause)));

        List<TrainingLocationPoint> read = RouteFileStorage.readRoutePoints(file.getPath());
        assertEquals(2, read.size());
        assertEquals(START_LATITUDE, read.get(0).getLatitude(), 0.0);
        assertEquals(2.5f, read.get(0).getSpeed(), 0f);
        assertEquals(35.0, read.get(0).getAltitude(), 0.0);
        assertEquals(0.0, read.get(1).getLongitude(), 0.0);
        // A path with no file reads as an empty list, not an exception.
        assertTrue(RouteFileStorage.readRoutePoints(new File(file.getParent(), "missing").getPath()).isEmpty());
    }
}
