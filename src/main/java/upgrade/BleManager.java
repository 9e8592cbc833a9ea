/*
 * Downloads the firmware image that FirmwareChecker offers, saves it under a fixed name and sends
 * it to the ring, reporting each stage through one CRPOtaListener. start() runs the download
 * through HttpRequest and, on success, calls startWithFile(). The ring then drives the transfer:
 * FileSender answers its block requests, and its OTA state reports reach onOtaState() through
 * ControlManager. The listener field and the volatile flags transferring and downloadAborted are
 * shared by these threads and by abort(), so abort() can stop a running transfer or keep a
 * finished download from starting one.
 */
package upgrade;

import android.os.SystemClock;

import com.crrepa.ble.conn.listener.CRPOtaListener;
import com.crrepa.net.RequestCallback;

import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.zip.CRC32;

import app.ring.control.AppFilePaths;
import ble.notify.BleCommandSender;
import control.ControlManager;
import firmware.FirmwareChecker;
import http.client.HttpRequest;
import http.client.HttpResponse;
import logging.Logger;
import packet.OtaPacketBuilder;
import transfer.FileSender;

/**
 * Firmware update over the air. start() downloads the firmware the last check offered
 * (FirmwareChecker) through the SDK-side HTTP code into the app's download folder and hands the
 * file to startWithFile(), which sends it to the ring; abort() stops a transfer and reports the
 * abort. Listener calls come on the download's thread and, during the transfer, on the
 * connection's.
 */
public class BleManager {

    /**
     * The code FirmwareUpgradeActivity shows as a failed download.
     */
    public static final int ERROR_DOWNLOAD_FAILED = 17;
    /**
     * The ring failed the image's check, or the downloaded file could not be read.
     */
    public static final int ERROR_TRANSFER_FAILED = 18;

    private static final String FIRMWARE_FILE = "firmware.bin";

    /**
     * The ring's OTA states (3/0 [1, state]) that end a transfer.
     */
    private static final byte OTA_STATE_DONE = 2;
    private static final byte OTA_STATE_FAILED = 3;

    private CRPOtaListener listener;
    /**
     * True from the start command until the ring reports a final state or abort() runs.
     * onOtaState() ignores reports while it is false, so a late or repeated report never reaches
     * the listener a second time.
     */
    private volatile boolean transferring;
    /**
     * Set by abort() and cleared by start(). It is read only after the file is saved, so an abort
     * during the download lets the save finish but keeps the transfer from starting.
     */
    private volatile boolean downloadAborted;

    private BleManager() {
    }

    public static BleManager getInstance() {
        return InstanceHolder.INSTANCE;
    }

    /**
     * The instance is created on the first getInstance() call, and class initialisation makes that
     * creation happen once even across threads.
     */
    private static class InstanceHolder {
        private static final BleManager INSTANCE = new BleManager();
    }

    public void start(CRPOtaListener listener) {
        // The callback below uses the listener parameter, not this field, so a later start() does
        // not redirect a download that is already running.
        this.listener = listener;
        downloadAborted = false;
        String url = FirmwareChecker.getInstance().getFirmwareUrl();
        if (url == null) {
            listener.onError(ERROR_DOWNLOAD_FAILED, "no firmware offered");
            return;
        }
        listener.onDownloadStarting();
        HttpRequest.getAsync(url, new RequestCallback() {
            @Override
            public void onSeccess(HttpResponse response) {
                // The name is fixed, so each download overwrites the previous image.
                File firmwareFile = new File(AppFilePaths.getDaRingsDir(), FIRMWARE_FILE);
                try {
                    save(response.inputStream, firmwareFile);
                } catch (IOException e) {
                    Logger.warn("firmware download failed: " + e);
                    listener.onError(ERROR_DOWNLOAD_FAILED, "firmware download failed");
                    return;
                }
                // An abort that came while the file was being written ends the flow here; the
                // completion call and the transfer both stay out.
                if (downloadAborted) {
                    return;
                }
                listener.onDownloadComplete();
                startWithFile(firmwareFile, listener);
            }

            @Override
            public void onError(HttpResponse response) {
                Logger.warn("firmware download failed: " + response.statusCode + " " + response.exception);
                listener.onError(ERROR_DOWNLOAD_FAILED, "firmware download failed");
            }
        });
    }

    /**
     * Sends a firmware image to the ring over the connection (the ring pulls it; see
     * packet.OtaPacketBuilder): the start command gives the ring the image's size and CRC-32, the
     * ring asks for the image piece by piece and transfer.FileSender answers each request, which
     * moves the progress; the ring then checks the image and reports its OTA state: 2 when it took
     * the image (it restarts into the new firmware), 3 when the check failed.
     */
    public void startWithFile(File firmwareFile, CRPOtaListener listener) {
        this.listener = listener;
        // The whole image is held in memory because its size and CRC-32 go into the start command
        // before any block is sent.
        byte[] image = new byte[(int) firmwareFile.length()];
        try (DataInputStream in = new DataInputStream(new FileInputStream(firmwareFile))) {
            // readFully throws if fewer bytes can be read than the length taken above, and that
            // lands in the error path.
            in.readFully(image);
        } catch (IOException e) {
            Logger.warn("firmware file unreadable: " + e);
            listener.onError(ERROR_TRANSFER_FAILED, "firmware file unreadable");
            return;
        }
        CRC32 crc = new CRC32();
        crc.update(image);
        long startedAt = SystemClock.elapsedRealtime();
        // Set before the state callback and the start command, so a state report that arrives
        // right after the command is not dropped.
        transferring = true;
        listener.onProgressStarting();
        // The state callback, the image and the progress callback are all registered before the
        // start command below, so the ring's first block request already finds the image in
        // FileSender. In the speed, Math.max keeps the divisor at 1 ms or more when no time has
        // passed.
        ControlManager.getInstance().setOtaStateCallback(this::onOtaState);
        // Progress in percent and speed in KB/s, e.g. 32768 of 65536 bytes after 2 s: 50, 16.0.
        FileSender.getInstance().offer(image, (sent, total) -> listener.onProgressChanged(sent * 100 / total,
                sent / 1024f * 1000f / Math.max(1L, SystemClock.elapsedRealtime() - startedAt)));
        // getValue() returns the CRC-32 in a long, and the cast keeps its 32 bits.
        BleCommandSender.getInstance().send(OtaPacketBuilder.buildStartCommand(image.length, (int) crc.getValue()));
    }

    private void onOtaState(byte state) {
        // Read once into a local, so the check and the call use the same listener even if start()
        // replaces the field meanwhile.
        CRPOtaListener listener = this.listener;
        if (!transferring || listener == null) {
            return;
        }
        // Any state other than 2 or 3 leaves the transfer running and calls nothing.
        if (state == OTA_STATE_DONE) {
            // endTransfer() runs before the listener call, so transferring is already false if
            // that call leads to another state report.
            endTransfer();
            listener.onCompleted();
        } else if (state == OTA_STATE_FAILED) {
            endTransfer();
            listener.onError(ERROR_TRANSFER_FAILED, "the ring rejected the firmware");
        }
    }

    private void endTransfer() {
        transferring = false;
        FileSender.getInstance().clear();
    }

    /**
     * Tells the ring to drop a transfer that is running.
     */
    public void abort() {
        downloadAborted = true;
        // The abort command goes to the ring only during a transfer; during a download only the
        // flag set above has any effect.
        if (transferring) {
            endTransfer();
            BleCommandSender.getInstance().send(OtaPacketBuilder.buildAbortCommand());
        }
        // onAborted() is called whenever a listener has been set, whether or not anything was
        // running.
        if (listener != null) {
            listener.onAborted();
        }
    }

    private static void save(InputStream in, File file) throws IOException {
        // Creates the download folder if it is missing. The result of mkdirs() is not checked, so
        // a folder that cannot be made shows up as an IOException from FileOutputStream.
        file.getParentFile().mkdirs();
        // Both streams are in the resource list, so the response stream is closed too, even when a
        // write fails.
        try (InputStream input = in; OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            int read;
            // read() returns -1 only at the end of the stream. Each pass writes only the bytes
            // actually read, which can be fewer than 8192.
            while ((read = input.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
        }
    }
}
