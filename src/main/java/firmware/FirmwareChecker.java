package firmware;

import com.crrepa.ble.conn.callback.CRPNewFirmwareVersionCallback;
import com.crrepa.ble.conn.type.CRPFirmwareCheckType;

import logging.Logger;

/**
 * Asks the app's server whether newer firmware exists. The server's firmware API is not part of
 * the app yet, so a check only logs and the callback is not called.
 */
public class FirmwareChecker {

    private FirmwareChecker() {
    }

    public static FirmwareChecker getInstance() {
        return InstanceHolder.INSTANCE;
    }

    private static class InstanceHolder {
        private static final FirmwareChecker INSTANCE = new FirmwareChecker();
    }

    public void checkNewVersion(String server, CRPFirmwareCheckType type, CRPNewFirmwareVersionCallback callback) {
        Logger.info("firmware check not available: " + server + ", " + type);
    }
}
