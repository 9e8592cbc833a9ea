/*
 * Turns on notifications for a characteristic chosen by feature number, and keeps the shared
 * CommandQueue moving. A case that cannot proceed advances the queue at once. A failed enable
 * disconnects. A successful enable leaves the queue waiting until onDescriptorWrite advances it.
 */
package ble.notify;

import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;

import command.CommandQueue;
import profile.GattProfile;
import connection.ConnectionHolder;

/**
 * Enables notifications on a characteristic.
 */
public class CharacteristicReader extends BaseGattHelper {

    private CharacteristicReader() {
    }

    public static CharacteristicReader getInstance() {
        return InstanceHolder.instance;
    }

    /**
     * Holder idiom: the single instance is built on the first getInstance call, and class
     * initialisation guards that.
     */
    private static class InstanceHolder {
        private static CharacteristicReader instance = new CharacteristicReader();
    }

    public void readCharacteristic(int feature) {
        GattProfile profile = getProfile();
        if (profile == null) {
            CommandQueue.getInstance().processNext();
        } else {
            BluetoothGattCharacteristic notifyCharacteristic = null;
            // Only feature 32 maps to a characteristic. Any other value leaves it null and falls
            // through to processNext, so the queue never stalls on it.
            switch (feature) {
                case 32:
                    notifyCharacteristic = profile.getStepsCharacteristic();
                    break;
            }

            if (notifyCharacteristic != null) {
                BluetoothGatt gatt = ConnectionHolder.getInstance().getGatt();
                boolean success = GattUtil.enableNotification(gatt, notifyCharacteristic);
                // If not successfully enabled, disconnect
                if (!success) {
                    disconnect();
                }
            } else {
                CommandQueue.getInstance().processNext();
            }
        }
    }

    public void onDescriptorWrite(BluetoothGattDescriptor descriptor) {
        CommandQueue.getInstance().processNext();
    }
}
