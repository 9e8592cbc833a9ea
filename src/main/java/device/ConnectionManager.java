/*
 * One shared instance forwards two kinds of battery data to the one registered listener: the plain
 * level, and the real-time level with its charging state. Both are dropped when no listener is
 * set, and a new listener replaces the old one.
 */
package device;

import com.crrepa.ble.conn.listener.CRPBatteryListener;

/**
 * Hands the ring's battery readings to the battery listener of the connection.
 */
public class ConnectionManager {

    private CRPBatteryListener batteryListener;

    private ConnectionManager() {
    }

    public static ConnectionManager getInstance() {
        return InstanceHolder.INSTANCE;
    }

    private static class InstanceHolder {
        private static final ConnectionManager INSTANCE = new ConnectionManager();
    }

    public void setBatteryListener(CRPBatteryListener batteryListener) {
        this.batteryListener = batteryListener;
    }

    /**
     * The battery level read or notified on the battery characteristic.
     */
    public void updateBattery(int battery) {
        if (batteryListener != null) {
            batteryListener.onBattery(battery);
        }
    }

    /**
     * The real-time battery reply: level and charging state.
     */
    public void updateDeviceStatus(int level, int state) {
        // Level and state are passed through unchanged; what each state value means is up to the
        // listener.
        if (batteryListener != null) {
            batteryListener.onRealTimeBattery(level, state);
        }
    }
}
