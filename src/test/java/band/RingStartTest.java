package band;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.profile.BandInfoSettings;
import ring.RingDevice;
import ring.RingStandIn;

/**
 * The app (RingApplication) connects to the saved ring through the vendor SDK stand-in, its own
 * BLE stack and the ring stand-in, and what the ring sends reaches the listeners that
 * app.ring.control registered.
 */
@RunWith(RobolectricTestRunner.class)
public class RingStartTest {

    @Test
    public void connectsToTheSavedRingAndReceivesItsFirmwareVersion() {
        Application context = RuntimeEnvironment.getApplication();
        RingDevice ring = new RingDevice(RingDevice.ADDRESS, 1);
        RingStandIn.putInRange(context, ring);
        BandInfoSettings.saveDevice(RingDevice.NAME, RingDevice.ADDRESS);
        BandInfoSettings.setBandActive(true);

        // As RingApplication starts the link, now that a ring is saved.
        BleConnectionManager.getInstance().establishConnection();
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(BleConnectionManager.getInstance().isConnectedNow());
        assertEquals(RingDevice.FIRMWARE_VERSION, BandInfoSettings.getBandVersion());
    }
}
