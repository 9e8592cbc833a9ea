package upgrade;

import android.os.SystemClock;

import com.crrepa.ble.conn.listener.CRPOtaListener;

import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.zip.CRC32;

import ble.notify.BleCommandSender;
import control.ControlManager;
import logging.Logger;
import packet.OtaPacketBuilder;
import transfer.FileSender;

/**
 * Firmware update over the air. The download is not part of the app yet, so start() ends at once
 * with an error; startWithFile() sends a firmware file to the ring and abort() stops a transfer
 * and reports the abort.
 */
public class BleManager {

    public static final int ERROR_NOT_AVAILABLE = -1;
    /**
     * The ring failed the image's check, or the file could not be read.
     */
    public static final int ERROR_TRANSFER_FAILED = 18;

    /**
     * The ring's OTA states (3/0 [1, state]) that end a transfer.
     */
    private static final byte OTA_STATE_DONE = 2;
    private static final byte OTA_STATE_FAILED = 3;

    private CRPOtaListener listener;
    private volatile boolean transferring;

    private BleManager() {
    }

    public static BleManager getInstance() {
        return InstanceHolder.INSTANCE;
    }

    private static class InstanceHolder {
        private static final BleManager INSTANCE = new BleManager();
    }

    public void start(CRPOtaListener listener) {
        this.listener = listener;
        listener.onError(ERROR_NOT_AVAILABLE, "firmware update not available");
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
        byte[] image = new byte[(int) firmwareFile.length()];
        try (DataInputStream in = new DataInputStream(new FileInputStream(firmwareFile))) {
            in.readFully(image);
        } catch (IOException e) {
            Logger.warn("firmware file unreadable: " + e);
            listener.onError(ERROR_TRANSFER_FAILED, "firmware file unreadable");
            return;
        }
        CRC32 crc = new CRC32();
        crc.update(image);
        long startedAt = SystemClock.elapsedRealtime();
        transferring = true;
        listener.onProgressStarting();
        ControlManager.getInstance().setOtaStateCallback(this::onOtaState);
        // Progress in percent and speed in KB/s, e.g. 32768 of 65536 bytes after 2 s: 50, 16.0.
        FileSender.getInstance().offer(image, (sent, total) -> listener.onProgressChanged(sent * 100 / total,
                sent / 1024f * 1000f / Math.max(1L, SystemClock.elapsedRealtime() - startedAt)));
        BleCommandSender.getInstance().send(OtaPacketBuilder.buildStartCommand(image.length, (int) crc.getValue()));
    }

    private void onOtaState(byte state) {
        CRPOtaListener listener = this.listener;
        if (!transferring || listener == null) {
            return;
        }
        if (state == OTA_STATE_DONE) {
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
        if (transferring) {
            endTransfer();
            BleCommandSender.getInstance().send(OtaPacketBuilder.buildAbortCommand());
        }
        if (listener != null) {
            listener.onAborted();
        }
    }
}
