/*
 * One shared instance routes OTA-state replies from control frames to the registered callback.
 */
package control;

import com.crrepa.ble.conn.callback.CRPOtaStateCallback;

/**
 * Control frames from the ring (type 3 or 4, feature 0): a response type and a command byte.
 * The response type {@link #RESP_OTA_STATE} answers the OTA state query; its command byte is the
 * state.
 */
public class ControlManager {

    public static final byte RESP_OTA_STATE = 1;

    private CRPOtaStateCallback otaStateCallback;

    private ControlManager() {
    }

    public static ControlManager getInstance() {
        return InstanceHolder.INSTANCE;
    }

    private static class InstanceHolder {
        private static final ControlManager INSTANCE = new ControlManager();
    }

    /**
     * Only one callback is kept: setting a new one replaces the old, and null stops delivery.
     */
    public void setOtaStateCallback(CRPOtaStateCallback otaStateCallback) {
        this.otaStateCallback = otaStateCallback;
    }

    public void dispatchControl(byte respType, byte command) {
        // Other response types, and an OTA reply that arrives before a callback is set, are
        // dropped with no effect.
        if (respType == RESP_OTA_STATE && otaStateCallback != null) {
            otaStateCallback.onOtaState(command);
        }
    }
}
