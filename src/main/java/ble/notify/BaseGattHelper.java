/*
 * Base for the GATT helpers: subclasses get the current profile from GattProfileManager and a
 * static disconnect of the connection held in ConnectionHolder.
 */
package ble.notify;

import android.bluetooth.BluetoothGatt;

import profile.GattProfile;
import profile.GattProfileManager;
import connection.ConnectionHolder;

public abstract class BaseGattHelper {

    protected GattProfile getProfile() {
        return GattProfileManager.getInstance().getProfile();
    }

    public static void disconnect() {
        BluetoothGatt gatt = ConnectionHolder.getInstance().getGatt();
        GattConnectionCloser.disconnect(gatt);
    }
}
