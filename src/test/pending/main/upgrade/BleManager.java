package upgrade;

import com.crrepa.ble.conn.listener.CRPOtaListener;
import com.crrepa.net.RequestCallback;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import app.ring.control.AppFilePaths;
import firmware.FirmwareChecker;
import http.client.HttpRequest;
import http.client.HttpResponse;
import logging.Logger;

/**
 * Firmware update over the air. start() downloads the firmware the last check offered
 * (FirmwareChecker) through the SDK-side HTTP code into the app's download folder and hands the
 * file to startWithFile(). Sending a file to the ring is not part of the app yet: startWithFile()
 * ends the update with ERROR_NOT_AVAILABLE; abort() reports the abort. Listener calls come on the
 * download's thread.
 */
public class BleManager {

    public static final int ERROR_NOT_AVAILABLE = -1;
    /**
     * The code FirmwareUpgradeActivity shows as a failed download.
     */
    public static final int ERROR_DOWNLOAD_FAILED = 17;

    private static final String FIRMWARE_FILE = "firmware.bin";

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
        String url = FirmwareChecker.getInstance().getFirmwareUrl();
        if (url == null) {
            listener.onError(ERROR_DOWNLOAD_FAILED, "no firmware offered");
            return;
        }
        listener.onDownloadStarting();
        HttpRequest.getAsync(url, new RequestCallback() {
            @Override
            public void onSeccess(HttpResponse response) {
                File firmwareFile = new File(AppFilePaths.getDaRingsDir(), FIRMWARE_FILE);
                try {
                    save(response.inputStream, firmwareFile);
                } catch (IOException e) {
                    Logger.warn("firmware download failed: " + e);
                    listener.onError(ERROR_DOWNLOAD_FAILED, "firmware download failed");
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
     * Sends a firmware file to the ring: not part of the app yet, so the update ends here.
     */
    public void startWithFile(File firmwareFile, CRPOtaListener listener) {
        this.listener = listener;
        listener.onError(ERROR_NOT_AVAILABLE, "firmware transfer not available");
    }

    public void abort() {
        if (listener != null) {
            listener.onAborted();
        }
    }

    private static void save(InputStream in, File file) throws IOException {
        file.getParentFile().mkdirs();
        try (InputStream input = in; OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            int read;
            while ((read = input.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
        }
    }
}
