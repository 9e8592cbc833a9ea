/*
 * Runs a full firmware transfer end to end. It connects to the ring from RingStandIn, writes an
 * image file, starts the OTA through the connection and drains the main looper after each step so
 * that queued callbacks run. It then checks the progress steps, the completion, the disconnect
 * caused by the restart and, on a second connection, the firmware version the ring reports.
 */
package app.ble;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.crrepa.ble.conn.CRPBleConnection;
import com.crrepa.ble.conn.listener.CRPOtaListener;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import ring.RingDevice;
import ring.RingStandIn;

/**
 * A firmware file sent to the ring stand-in over the app's BLE stack (BleConnectionImpl.startOta,
 * upgrade.BleManager, transfer.FileSender): the ring takes it block by block, checks it, restarts
 * and then runs the image's version.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class FirmwareTransferTest {

    /**
     * The image starts with these ASCII bytes, and the new connection later reads them back as the
     * ring's firmware version.
     */
    private static final String NEW_VERSION = "RNG-R01A-V2.0.0";

    @Test
    public void theRingTakesTheFileWithProgressAndRestartsIntoIt() throws Exception {
        Application context = RuntimeEnvironment.getApplication();
        RingDevice ring = RingStandIn.testRing(1);
        RingStandIn standIn = RingStandIn.putInRange(context, ring);
        BleGattConnector connector = new BleGattConnector(context, standIn.getDevice());
        CRPBleConnection connection = connector.connect(new GattSession());
        // Records every connection state the listener reports; 2 is the state RingConnectionTest
        // expects right after connecting.
        List<Integer> states = new ArrayList<>();
        connection.setConnectionStateListener(states::add);
        // Runs the queued connection callbacks, so the connection is up before the transfer
        // starts.
        shadowOf(Looper.getMainLooper()).idle();

        // An image of 5000 bytes: five blocks, the last one short.
        byte[] image = new byte[5000];
        byte[] name = NEW_VERSION.getBytes(StandardCharsets.US_ASCII);
        // The rest of the image is filled with a pattern that changes with position, so the blocks
        // differ from one another.
        System.arraycopy(name, 0, image, 0, name.length);
        for (int i = name.length; i < image.length; i++) {
            image[i] = (byte) (0x80 | i);
        }
        File file = new File(context.getFilesDir(), "firmware.bin");
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(image);
        }

        OtaEvents events = new OtaEvents();
        connection.startOta(file, events);
        shadowOf(Looper.getMainLooper()).idle();

        // These are integer percentages of the bytes sent, rounded down. Blocks of 1024 bytes give
        // 1024 * 100 / 5000 = 20, then 3072 gives 61 and 4096 gives 81.
        assertEquals(List.of(20, 40, 61, 81, 100), events.progress);
        assertTrue(events.completed);
        // The ring restarted into the new firmware, which a new connection reads.
        assertEquals(List.of(2, 0), states);
        CRPBleConnection again = connector.connect(new GattSession());
        shadowOf(Looper.getMainLooper()).idle();
        List<String> versions = new ArrayList<>();
        again.queryFirmwareVersion(versions::add);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of(NEW_VERSION), versions);
    }

    private static class OtaEvents implements CRPOtaListener {
        final List<Integer> progress = new ArrayList<>();
        boolean completed;

        @Override
        public void onProgressChanged(int progress, float speed) {
            this.progress.add(progress);
        }

        @Override
        public void onCompleted() {
            completed = true;
        }

        @Override
        public void onError(int errorCode, String message) {
            // Throwing fails the test on any reported error, since the callbacks run on the test
            // thread while the looper is drained.
            throw new AssertionError(errorCode + " " + message);
        }

        /**
         * Abort and download events are not expected in this test and are ignored.
         */
        @Override
        public void onAborted() {
        }

        @Override
        public void onDownloadComplete() {
        }

        @Override
        public void onDownloadStarting() {
        }

        @Override
        public void onProgressStarting() {
        }
    }
}
