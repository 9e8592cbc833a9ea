/*
 * Closes or disconnects a BluetoothGatt by posting the work through ThreadUtil.postDelayed with a
 * zero delay. Before closing, the posted task clears the cached services through reflection. A
 * null gatt is accepted, and the posted task then does nothing.
 */
package ble.notify;

import android.bluetooth.BluetoothGatt;

import java.lang.reflect.Method;

import thread.ThreadUtil;
import logging.Logger;

public class GattConnectionCloser {
    /**
     * synchronized covers only the posting of the task, not the refresh and close it runs later.
     */
    public static synchronized void close(final BluetoothGatt outerGatt) {
        ThreadUtil.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (outerGatt != null) {
                    refreshDeviceCache(outerGatt);
                    outerGatt.close();
                }
            }
        }, 0L);
    }

    public static synchronized void disconnect(final BluetoothGatt outerGatt) {
        ThreadUtil.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (outerGatt != null) {
                    outerGatt.disconnect();
                }
            }
        }, 0L);
    }

    /**
     * Invokes the hidden BluetoothGatt.refresh() to clear the cached services.
     */
    private static void refreshDeviceCache(BluetoothGatt outerGatt) {
        try {
            BluetoothGatt localGatt = outerGatt;
            // getMethod throws when refresh is absent, and a null or failing invoke also throws.
            // All of these are caught and logged, so close still follows.
            Method refresh = BluetoothGatt.class.getMethod("refresh");
            if (refresh != null && localGatt != null) {
                boolean success = (Boolean) refresh.invoke(localGatt);
                Logger.debug("refreshDeviceCache, is success:  " + success);
            }
        } catch (Exception e) {
            Logger.debug("exception occur while refreshing device: " + e.getMessage());
            e.printStackTrace();
        }
    }
}
