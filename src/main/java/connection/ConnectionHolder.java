/*
 * One shared instance keeps two independent GATT references, so storing a firmware-update link
 * never replaces the ring's main one.
 */
package connection;

import android.bluetooth.BluetoothGatt;

/**
 * Holds the GATT of the ring's connection and, in its own slot, the GATT of a firmware-update
 * link.
 */
public class ConnectionHolder {

    /**
     * volatile, so a GATT stored from one thread is seen at once by other threads. It is null
     * until setGatt is called.
     */
    private volatile BluetoothGatt gatt;
    private volatile BluetoothGatt otaGatt;

    private ConnectionHolder() {
    }

    public static ConnectionHolder getInstance() {
        return InstanceHolder.INSTANCE;
    }

    private static class InstanceHolder {
        private static final ConnectionHolder INSTANCE = new ConnectionHolder();
    }

    public BluetoothGatt getGatt() {
        return gatt;
    }

    public void setGatt(BluetoothGatt gatt) {
        this.gatt = gatt;
    }

    public void setOtaGatt(BluetoothGatt otaGatt) {
        this.otaGatt = otaGatt;
    }
}
