package com.dravelio.ring.user.device;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothManager;
import android.bluetooth.le.ScanRecord;
import android.bluetooth.le.ScanResult;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.Settings;

import androidx.recyclerview.widget.RecyclerView;

import com.dravelio.ring.ServerStandInApplication;
import com.dravelio.ring.bioRingo.R;
import com.dravelio.ring.common.ble.BandConnectService;
import com.dravelio.ring.user.UserTestRing;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.List;

import app.profile.BandInfoSettings;
import app.ring.sync.ConfigPreferences;
import band.BandItem;
import band.BleConnectionManager;
import ring.RingDevice;
import ring.RingStandIn;

/**
 * Finding and binding a ring. The scan lists the ring stand-in, which the server's band
 * table supports, and leaves out another ring nearby that the table does not know.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = ServerStandInApplication.class)
public class DeviceScanActivityTest {

    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * What the scan needs from the phone (its permissions, LE, location on) and a profile saved.
     */
    @Before
    public void phoneReady() {
        // Fine and coarse location cover older API levels, and BLUETOOTH_SCAN and
        // BLUETOOTH_CONNECT cover newer ones, so the scan starts on any SDK the runner uses.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.BLUETOOTH_SCAN,
                Manifest.permission.BLUETOOTH_CONNECT);
        shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE, true);
        Settings.Secure.putInt(app.getContentResolver(), Settings.Secure.LOCATION_MODE,
                Settings.Secure.LOCATION_MODE_HIGH_ACCURACY);
        UserTestRing.saveProfile();
        UserTestRing.waitForBandTable(app);
    }

    @After
    public void removeRing() {
        // The unbind also runs when a test fails before a tap binds, which leaves the settings as
        // they were.
        UserTestRing.unbind(app);
    }

    /**
     * A ring of a type the band table does not list, advertising as the ring stand-in does.
     */
    private void putUnknownRingInRange() {
        BluetoothManager manager = app.getSystemService(BluetoothManager.class);
        BluetoothDevice other = manager.getAdapter().getRemoteDevice("C4:2A:11:3B:00:07");
        shadowOf(other).setName("X9 Band");
        byte[] name = "X9 Band".getBytes(StandardCharsets.US_ASCII);
        // Flags, the name, then the manufacturer data: company id, colour, size, platform, flags,
        // the firmware type "X99".
        byte[] advertisement = new byte[3 + 2 + name.length + 11];
        int at = 0;
        for (byte b : new byte[]{2, 0x01, 0x06, (byte) (name.length + 1), 0x09}) {
            advertisement[at++] = b;
        }
        System.arraycopy(name, 0, advertisement, at, name.length);
        at += name.length;
        for (byte b : new byte[]{10, (byte) 0xFF, (byte) 0xFF, (byte) 0xFF, 0, 9, 0, 0, 'X', '9', '9'}) {
            advertisement[at++] = b;
        }
        shadowOf(manager.getAdapter().getBluetoothLeScanner()).addScanResult(new ScanResult(other,
                ScanRecord.parseFromBytes(advertisement), -40, SystemClock.elapsedRealtimeNanos()));
    }

    @Test
    public void aScanListsTheSupportedRingAndATapBindsAndConnectsIt() {
        RingDevice ring = RingStandIn.testRing(5);
        RingStandIn.putInRange(app, ring);
        putUnknownRingInRange();

        ActivityController<DeviceScanActivity> scan = Robolectric.buildActivity(DeviceScanActivity.class).setup();
        RecyclerView list = scan.get().findViewById(R.id.rcv_scan_devices);
        BandScanAdapter adapter = (BandScanAdapter) list.getAdapter();
        // Results arrive through callbacks on the main looper, so the list is read only after it
        // fills.
        UserTestRing.settleUntil(() -> !adapter.getData().isEmpty());
        List<BandItem> found = adapter.getData();
        assertEquals(1, found.size());
        assertEquals(RingDevice.NAME, found.get(0).getName());
        assertEquals(RingDevice.ADDRESS, found.get(0).getAddress());

        // The tap alone binds and finishes the screen; the connection is left to the service it
        // starts.
        scan.get().onItemClick(adapter, list, 0);
        assertTrue(scan.get().isFinishing());
        assertTrue(BandInfoSettings.isBandActive());
        assertEquals(RingDevice.ADDRESS, BandInfoSettings.getMacAddress());
        // The band service it started connects the ring.
        Intent service = shadowOf(app).getNextStartedService();
        assertEquals(BandConnectService.class.getName(), service.getComponent().getClassName());
        // Robolectric records a started service without running it, so the test builds it from the
        // recorded intent and delivers one start command, with flags 0 and start id 1.
        Robolectric.buildService(BandConnectService.class, service).create().startCommand(0, 1);
        UserTestRing.settleUntil(() -> BleConnectionManager.getInstance().isConnectedNow());
        assertTrue(BleConnectionManager.getInstance().isConnectedNow());
    }

    @Test
    public void aScanThatFindsNothingCanBeRetried() {
        // No ring is put in range here, but the adapter must be on, or the scan would not run and
        // time out.
        shadowOf(app.getSystemService(BluetoothManager.class).getAdapter()).setEnabled(true);
        ActivityController<DeviceScanActivity> scan = Robolectric.buildActivity(DeviceScanActivity.class).setup();
        RecyclerView list = scan.get().findViewById(R.id.rcv_scan_devices);
        BandScanAdapter adapter = (BandScanAdapter) list.getAdapter();
        // The 20-second scan ends with no ring in range; the empty view offers a retry.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(21));
        // The looper's clock moves 21 s, past the scan's 20 s, with no results queued.
        assertTrue(adapter.getData().isEmpty());

        RingStandIn.putInRange(app, RingStandIn.testRing(5));
        // The retry button lives in the adapter's empty layout, which only shows while the list is
        // empty.
        adapter.getEmptyLayout().findViewById(R.id.btn_retry).performClick();
        UserTestRing.settleUntil(() -> !adapter.getData().isEmpty());
        assertEquals(1, adapter.getData().size());
        assertEquals(RingDevice.ADDRESS, adapter.getData().get(0).getAddress());
    }

    @Test
    public void theFirstAddShowsTheChargingReminderFirst() {
        // Setting the flag makes createIntent route to the reminder, whatever an earlier test left
        // behind.
        ConfigPreferences.getInstance().putBoolean("first_connect_ring", true);
        Intent first = DeviceScanActivity.createIntent(app);
        assertEquals(DeviceConnectReminderActivity.class.getName(), first.getComponent().getClassName());

        DeviceConnectReminderActivity reminder = Robolectric.buildActivity(DeviceConnectReminderActivity.class, first)
                .setup().get();
        reminder.findViewById(R.id.btn_ok).performClick();
        assertEquals(DeviceScanActivity.class.getName(),
                shadowOf(reminder).getNextStartedActivity().getComponent().getClassName());
        // The read defaults to true, so false proves the OK tap stored false rather than just
        // removing the key.
        assertFalse(ConfigPreferences.getInstance().getBoolean("first_connect_ring", true));
    }
}
