package ble.notify;

import android.annotation.SuppressLint;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothStatusCodes;
import android.os.Build;

import command.BleCommand;
import command.CommandQueue;
import connection.ConnectionHolder;
import logging.Logger;
import profile.GattProfile;

/**
 * Sends command packets to the ring's write characteristic, in turn with the other GATT
 * operations of the CommandQueue. Every packet the app builds fits one write (20 bytes).
 */
public class BleCommandSender extends BaseGattHelper {

    private BleCommandSender() {
    }

    public static BleCommandSender getInstance() {
        return InstanceHolder.INSTANCE;
    }

    private static class InstanceHolder {
        private static final BleCommandSender INSTANCE = new BleCommandSender();
    }

    public void send(byte[] data) {
        CommandQueue.getInstance().add(new BleCommand(BleCommand.TYPE_WRITE, data));
    }

    /**
     * Writes one packet now; called by the queue. When the packet cannot be written, the queue
     * moves on.
     */
    @SuppressLint("MissingPermission")
    public void write(byte[] data) {
        GattProfile profile = getProfile();
        BluetoothGattCharacteristic characteristic = profile == null ? null : profile.getWriteCharacteristic();
        BluetoothGatt gatt = ConnectionHolder.getInstance().getGatt();
        boolean success = false;
        if (characteristic != null && gatt != null) {
            int writeType = BluetoothGattCharacteristic.WRITE_TYPE_DEFAULT;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                success = gatt.writeCharacteristic(characteristic, data, writeType) == BluetoothStatusCodes.SUCCESS;
            } else {
                characteristic.setValue(data);
                characteristic.setWriteType(writeType);
                success = gatt.writeCharacteristic(characteristic);
            }
        }
        Logger.debug("writeCharacteristic: " + success);
        if (!success) {
            CommandQueue.getInstance().processNext();
        }
    }
}
