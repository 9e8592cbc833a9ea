/*
 * Subscribes the phone to a characteristic's notifications in two steps that must both succeed.
 * First it registers with the local Gatt client so incoming values are delivered. Then it writes
 * the enable value to the characteristic's client configuration descriptor on the device. True
 * means both steps started, not that the device has accepted the write.
 */
package ble.notify;

import android.annotation.SuppressLint;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothStatusCodes;
import android.os.Build;

import profile.GattProfile;

public class GattUtil {

    /**
     * Turns on notifications of the characteristic: locally, then on the ring by writing its
     * client configuration descriptor. The descriptor write ends in onDescriptorWrite. Returns
     * false when either step cannot start.
     */
    @SuppressLint("MissingPermission")
    public static boolean enableNotification(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic) {
        // Null inputs or a refused local registration stop here, before any descriptor is touched.
        if (gatt == null || characteristic == null || !gatt.setCharacteristicNotification(characteristic, true)) {
            return false;
        }

        BluetoothGattDescriptor descriptor = characteristic.getDescriptor(GattProfile.CLIENT_CONFIG);
        if (descriptor == null) {
            return false;
        }

        byte[] value = BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE;
        // From API 33 the value goes with the write call and success is a status code; before that
        // it must first be stored on the descriptor object, and the call returns a boolean.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            return gatt.writeDescriptor(descriptor, value) == BluetoothStatusCodes.SUCCESS;
        }
        descriptor.setValue(value);
        return gatt.writeDescriptor(descriptor);
    }
}
