package upgrade;

import com.crrepa.ble.conn.listener.CRPOtaListener;

import java.io.File;

/**
 * Firmware update over the air. The download and the transfer of the image to the ring are not
 * part of the app yet, so an update ends at once with an error; abort() reports the abort.
 */
public class BleManager {

    public static final int ERROR_NOT_AVAILABLE = -1;

    private CRPOtaListener listener;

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

    public void startWithFile(File firmwareFile, CRPOtaListener listener) {
        start(listener);
    }

    public void abort() {
        if (listener != null) {
            listener.onAborted();
        }
    }
}
