package com.dravelio.ring.user;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import java.time.Duration;
import java.time.LocalDateTime;
import java.util.Date;

import app.device.DeviceSessionManager;
import app.profile.BandInfoSettings;
import app.profile.BirthdaySettings;
import app.profile.GenderHelper;
import app.profile.HeightHelper;
import app.profile.StepLengthHelper;
import app.profile.WeightHelper;
import app.repository.BandConfigRepository;
import app.ring.sync.ConfigPreferences;
import band.BleConnectionManager;
import ring.RingDevice;
import ring.RingStandIn;
import util.DateUtils;

/**
 * The ring stand-in bound and connected as a tap in the scan leaves it (DeviceSessionManager
 * .applyDeviceInfo's settings), for the tests of the Me tab and the ring's settings; the app runs
 * as ServerStandInApplication, so the supported-band table comes from the server stand-in.
 */
public final class UserTestRing {

    private UserTestRing() {
    }

    /**
     * The band table is filled before the settings name the ring, and the settings are saved
     * before establishConnection reads them. Colour 0 and size 9 come back on the firmware
     * information screen as the gun colour string and "9".
     */
    public static RingDevice bindAndConnect(Application app) {
        saveProfile();
        waitForBandTable(app);
        RingDevice ring = RingStandIn.testRing(3);
        RingStandIn.putInRange(app, ring);
        BandInfoSettings.saveDevice(RingDevice.NAME, RingDevice.ADDRESS);
        BandInfoSettings.setFirmwareType(RingDevice.FIRMWARE_TYPE);
        BandInfoSettings.setDeviceColor(0);
        BandInfoSettings.setDeviceSize(9);
        BandInfoSettings.setBandActive(true);
        BleConnectionManager.getInstance().establishConnection();
        // Connection alone is not enough: the wait also covers the version read, which later
        // screens and the firmware check depend on.
        settleUntil(() -> BleConnectionManager.getInstance().isConnectedNow()
                && RingDevice.FIRMWARE_VERSION.equals(BandInfoSettings.getBandVersion()));
        return ring;
    }

    /**
     * Removes the ring as the Me tab does, so the next test binds and connects afresh.
     */
    public static void unbind(Application app) {
        DeviceSessionManager.disconnectDevice(app);
        settle();
    }

    /**
     * The profile a first run leaves (ProfileActivity): 30 years old, male, 170 cm, 70 kg, 70 cm
     * stride.
     */
    public static void saveProfile() {
        // 30 × 365 + 40 = 10,990 days back. Thirty years hold only seven or eight leap days, so
        // the date falls about a month past the 30th birthday and the age reads 30 whatever the
        // current date.
        BirthdaySettings.setBirthday(DateUtils.addDays(new Date(), -(30 * 365 + 40)));
        GenderHelper.setGender(1);
        HeightHelper.setHeight(0, 80);
        WeightHelper.setWeight(0, 50);
        StepLengthHelper.setStepLength(0, 40);
    }

    /**
     * Waits until the supported-band table holds the ring stand-in (the app loads it from the server
     * stand-in at its start, and again after a ring is removed). An earlier test's settings, which
     * outlive a test (a bound ring, the table's saved version), can keep that load from filling
     * it: then the table is loaded as after a fresh install, by removing the ring.
     */
    public static void waitForBandTable(Application app) {
        BandConfigRepository table = new BandConfigRepository();
        // First up to 40 × 50 ms = 2 s for the start-up load. If the ring is still missing, both
        // saved keys are removed and the ring unbound, which loads the table again. A second wait
        // then allows up to 200 × 50 ms = 10 s. Nothing fails here on a timeout; a missing table
        // shows up later when the ring fails to connect.
        for (int i = 0; i < 40 && table.findByKeyAndValue(RingDevice.NAME, RingDevice.FIRMWARE_TYPE) == null; i++) {
            sleep(50);
        }
        if (table.findByKeyAndValue(RingDevice.NAME, RingDevice.FIRMWARE_TYPE) == null) {
            ConfigPreferences.getInstance().removeKey("load_band_config");
            ConfigPreferences.getInstance().removeKey("band_config_version");
            unbind(app);
        }
        for (int i = 0; i < 200 && table.findByKeyAndValue(RingDevice.NAME, RingDevice.FIRMWARE_TYPE) == null; i++) {
            sleep(50);
        }
    }

    /**
     * Lets the Bluetooth traffic (main looper), the io-thread work and the screens' frames run
     * out; the clock moves on 400 ms.
     */
    public static void settle() {
        // Each pass both idles the main looper and sleeps, so io threads also get 400 ms of wall
        // time in total; work they post back to the main looper runs on a later pass.
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            sleep(20);
        }
    }

    /**
     * Waits past midnight when the day ends within a minute, so that a test which saves data for
     * today's date and reads it back through the app (which takes today from the phone's clock)
     * runs within one day.
     */
    public static void awayFromMidnight() {
        LocalDateTime now = LocalDateTime.now();
        if (now.getHour() == 23 && now.getMinute() == 59) {
            // At 23:59:30.000 this sleeps 30,000 ms until midnight plus 100 ms of margin, 30,100
            // ms in all; at any other minute it returns at once.
            sleep(Duration.between(now, now.toLocalDate().plusDays(1).atStartOfDay()).toMillis() + 100);
        }
    }

    /**
     * Settles until the condition holds, for at most about twenty seconds.
     */
    public static void settleUntil(java.util.function.BooleanSupplier condition) {
        // The condition is checked before each pass, so one that already holds costs nothing.
        // After 50 passes it returns silently, leaving the caller's assert to report the failure.
        for (int i = 0; i < 50 && !condition.getAsBoolean(); i++) {
            settle();
        }
    }

    private static void sleep(long millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            // An interrupt ends the test as a failure rather than letting it carry on with too
            // little time waited.
            throw new AssertionError(e);
        }
    }
}
