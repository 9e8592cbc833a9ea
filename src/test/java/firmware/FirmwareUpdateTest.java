/*
 * Checks BleConnectionImpl's firmware version query and its OTA download against the HTTP server
 * that ServerStandInApplication runs. An older version gets an offer of
 * RingServerStandIn.NEW_FIRMWARE_VERSION, and the current version gets none. A download from a
 * server that has since stopped ends in the listener's onError. Every answer is asynchronous, so
 * it is caught in a CountDownLatch and waited for up to ten seconds. Both upgrade tests run a
 * check first, and the download follows what that check offered.
 */
package firmware;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.crrepa.ble.conn.bean.CRPFirmwareVersionInfo;
import com.crrepa.ble.conn.listener.CRPOtaListener;
import com.crrepa.ble.conn.type.CRPFirmwareCheckType;
import com.dravelio.ring.ServerStandInApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import app.ble.BleConnectionImpl;
import app.ring.control.AppFilePaths;
import app.ring.sync.ConfigPreferences;
import ring.RingDevice;
import server.RingServerStandIn;

/**
 * The ring connection's firmware check and the upgrade's download, both over the app's SDK-side
 * HTTP code (http.client) against the server stand-in.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = ServerStandInApplication.class)
public class FirmwareUpdateTest {

    /**
     * JUnit creates a new test instance for each test, so each test has its own connection and no
     * earlier check result carries over.
     */
    private final BleConnectionImpl connection = new BleConnectionImpl();

    @Test
    public void checkOffersNewerFirmwareAndTheUpgradeDownloadsIt() throws Exception {
        CRPFirmwareVersionInfo info = check(RingDevice.FIRMWARE_VERSION);
        assertEquals(RingServerStandIn.NEW_FIRMWARE_VERSION, info.getVersion());
        assertEquals(0, info.getType());

        OtaEvents events = new OtaEvents();
        connection.startOta(events);
        assertTrue(events.downloaded.await(10, TimeUnit.SECONDS));
        // The download is stored as firmware.bin in the app's DaRings directory. The test expects
        // the file to begin with the new version's ASCII name, which shows its bytes came from the
        // server.
        byte[] file = Files.readAllBytes(new File(AppFilePaths.getDaRingsDir(), "firmware.bin").toPath());
        byte[] name = RingServerStandIn.NEW_FIRMWARE_VERSION.getBytes(StandardCharsets.US_ASCII);
        assertArrayEquals(name, Arrays.copyOf(file, name.length));
    }

    @Test
    public void currentFirmwareGetsNoOffer() throws InterruptedException {
        assertNull(check(RingServerStandIn.NEW_FIRMWARE_VERSION));
    }

    @Test
    public void failedDownloadReportsDownloadFailure() throws Exception {
        // A second server is started only to be stopped. Its URL becomes the base URL, the check
        // succeeds against it, and stopping it afterwards makes the download's request fail.
        RingServerStandIn gone = RingServerStandIn.start();
        ConfigPreferences.getInstance().putString("server_base_url", gone.getBaseUrl());
        try {
            check(RingDevice.FIRMWARE_VERSION);
            gone.stop();
            OtaEvents events = new OtaEvents();
            connection.startOta(events);
            assertTrue(events.failed.await(10, TimeUnit.SECONDS));
            assertEquals(17, events.errorCode);
        } finally {
            // The base URL is a stored preference that later tests share, so it is put back to the
            // application's server even when an assertion above fails.
            ConfigPreferences.getInstance().putString("server_base_url", ServerStandInApplication.server.getBaseUrl());
        }
    }

    /**
     * Turns the callback into a return value. The one-element array carries the answer out of the
     * lambda, and null is returned when the callback got null, which is how "no offer" shows in
     * currentFirmwareGetsNoOffer.
     */
    private CRPFirmwareVersionInfo check(String version) throws InterruptedException {
        CountDownLatch answered = new CountDownLatch(1);
        CRPFirmwareVersionInfo[] answer = new CRPFirmwareVersionInfo[1];
        connection.checkFirmwareVersion(info -> {
            answer[0] = info;
            answered.countDown();
        }, version, CRPFirmwareCheckType.NORMAL);
        // Fails the test if no answer arrives within ten seconds, rather than letting it hang.
        assertTrue(answered.await(10, TimeUnit.SECONDS));
        return answer[0];
    }

    /**
     * Counts down one latch on download completion and another on error. The other callbacks are
     * left empty because no test here checks them.
     */
    private static class OtaEvents implements CRPOtaListener {
        final CountDownLatch downloaded = new CountDownLatch(1);
        final CountDownLatch failed = new CountDownLatch(1);
        /**
         * Written before the failed latch counts down, so the test thread reads it after await
         * returns.
         */
        volatile int errorCode;

        @Override
        public void onDownloadComplete() {
            downloaded.countDown();
        }

        @Override
        public void onError(int errorCode, String message) {
            this.errorCode = errorCode;
            failed.countDown();
        }

        @Override
        public void onAborted() {
        }

        @Override
        public void onCompleted() {
        }

        @Override
        public void onDownloadStarting() {
        }

        @Override
        public void onProgressChanged(int progress, float speed) {
        }

        @Override
        public void onProgressStarting() {
        }
    }
}
