/*
 * Process-wide sender of firmware bytes for the ring's file requests. An upgrade calls offer with
 * the image and a listener, each request decoded by FileSendTask is answered through sendFile, and
 * clear ends the exchange. The volatile fields let these calls come from different threads.
 */
package transfer;

import java.util.Arrays;

import ble.notify.BleCommandSender;
import logging.Logger;
import packet.OtaPacketBuilder;

/**
 * Answers the ring's file requests with the bytes of the file offered to it (the firmware image of
 * a running upgrade, upgrade.BleManager): each request's bytes go out as 4/1 frames of up to 14
 * bytes, in order. Without an offered file a request is only logged.
 */
public class FileSender {

    /**
     * Hears how far the ring has asked: the end of the bytes just sent, and the file's size.
     */
    public interface ProgressListener {
        void onProgress(int sent, int total);
    }

    private volatile byte[] file;
    private volatile ProgressListener progressListener;

    private FileSender() {
    }

    public static FileSender getInstance() {
        return InstanceHolder.INSTANCE;
    }

    private static class InstanceHolder {
        private static final FileSender INSTANCE = new FileSender();
    }

    /**
     * The file the ring's next requests are answered from.
     */
    public void offer(byte[] file, ProgressListener progressListener) {
        // The listener is stored before the file, so a request that sees the new file also finds
        // its listener.
        this.progressListener = progressListener;
        this.file = file;
    }

    public void clear() {
        file = null;
        progressListener = null;
    }

    public void sendFile(FileSendTask task) {
        // Reading the field once keeps the whole request on one array, even if clear or offer runs
        // in the meantime.
        byte[] file = this.file;
        if (file == null || !task.isComplete()) {
            Logger.info("file request from the ring, no file offered: " + Arrays.toString(task.getRequest()));
            return;
        }
        int offset = task.getOffset();
        // A request past the end gets the bytes up to the end, e.g. 1024 from 65000 of 65536
        // sends 536.
        int end = Math.min(file.length, offset + task.getLength());
        // Example: offset 0 and length 30 send frames of 14, 14 and 2 bytes.
        for (int from = offset; from < end; from += OtaPacketBuilder.DATA_PER_FRAME) {
            byte[] data = Arrays.copyOfRange(file, from, Math.min(end, from + OtaPacketBuilder.DATA_PER_FRAME));
            BleCommandSender.getInstance().send(OtaPacketBuilder.buildDataCommand(data));
        }
        ProgressListener listener = progressListener;
        // end > offset skips the callback when the offset is at or past the end of the file, in
        // which case nothing was sent.
        if (listener != null && end > offset) {
            listener.onProgress(end, file.length);
        }
    }
}
