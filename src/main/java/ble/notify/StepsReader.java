/*
 * Queues one-byte read requests on the shared CommandQueue, performs the GATT reads they lead to,
 * and routes each read value by UUID substring to battery, steps or device-name handling.
 * readByType maps a feature number to a characteristic of the current GattProfile and starts the
 * read. onCharacteristicRead receives the value. The queue advances when there is nothing to read
 * or when a result arrives, but a read that fails to start disconnects instead.
 */
package ble.notify;

import android.annotation.SuppressLint;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;

import com.crrepa.ble.conn.bean.CRPStepsInfo;
import com.crrepa.ble.conn.listener.CRPStepsChangeListener;

import app.ble.parse.StepsParser;
import device.ConnectionManager;
import control.DeviceNameManager;
import command.BleCommand;
import command.CommandQueue;
import profile.GattProfile;
import connection.ConnectionHolder;
import logging.Logger;
import util.ByteUtils;

public class StepsReader extends BaseGattHelper {
    private CRPStepsChangeListener stepsListener;

    /**
     * Each request is a one-byte BleCommand of TYPE_READ. It is only added to the queue here, not
     * sent.
     */
    private void writeCommand(byte command) {
        byte[] req = {command};

        BleCommand commandRequest = new BleCommand(BleCommand.TYPE_READ, req);
        CommandQueue.getInstance().add(commandRequest);
    }

    private void handleBatteryLevel(byte[] value) {
        // Only the first byte is used; onCharacteristicRead has already rejected an empty value.
        int level = ByteUtils.toUnsigned(value[0]);
        ConnectionManager.getInstance().updateBattery(level);
    }

    @SuppressLint("MissingPermission")
    private void readCharacteristic(BluetoothGattCharacteristic characteristic) {
        // A null characteristic, as from an unmapped feature number, advances the queue so later
        // commands still run.
        if (characteristic == null) {
            CommandQueue.getInstance().processNext();
        } else {
            BluetoothGatt gatt = ConnectionHolder.getInstance().getGatt();
            boolean success = gatt.readCharacteristic(characteristic);
            Logger.info("readCharacteristic: " + success);

            // A read that returns false was never started, so no result will come back; the
            // connection is dropped instead of advancing the queue.
            if (!success) {
                disconnect();
            }
        }
    }

    private void handleDeviceName(byte[] value) {
        // Decoded with the platform default charset, and the whole value is stored as the name.
        String deviceName = new String(value);
        DeviceNameManager.getInstance().setDeviceName(deviceName);
    }

    private void handleSteps(byte[] data) {
        if (stepsListener != null) {
            CRPStepsInfo info = StepsParser.parseCurrent(data);
            stepsListener.onCurrentSteps(info);
        }
    }

    public void readByType(int feature) {
        GattProfile profile = getProfile();

        if (profile == null) {
            CommandQueue.getInstance().processNext();
        } else {
            BluetoothGattCharacteristic characteristic = null;
            // Only 16, 17, 18 and 20 are mapped. Any other feature leaves characteristic null,
            // which readCharacteristic treats as nothing to read.
            switch (feature) {
                case 16:
                    characteristic = profile.getBatteryCharacteristic();
                    break;
                case 17:
                    characteristic = profile.getDeviceInfoCharacteristic();
                    break;
                case 18:
                    characteristic = profile.getStepsCharacteristic();
                    break;
                case 20:
                    characteristic = profile.getStepsCountCharacteristic();
                    break;
            }
            readCharacteristic(characteristic);
        }
    }

    public void onCharacteristicRead(BluetoothGattCharacteristic characteristic) {
        // The queue advances before the value is examined, so an empty or unrecognised value still
        // lets the next command run.
        CommandQueue.getInstance().processNext();
        byte[] value = characteristic.getValue();
        if (ByteUtils.isEmpty(value)) {
            return;
        }

        // The first matching substring wins. Values from characteristics matching none of them are
        // dropped after the queue has already moved on.
        String uuid = characteristic.getUuid().toString();
        if (uuid.contains("2a28")) {
            // Software Revision String

        } else if (uuid.contains("2a19")) {
            // Battery Level
            handleBatteryLevel(value);

        } else if (uuid.contains("fdd1")) {
            handleSteps(value);

        } else if (uuid.contains("2a24")) {
            // Model Number String

        } else if (uuid.contains("2a29")) {
            // Manufacturer Name String
            handleDeviceName(value);
        }
    }

    public void setStepsListener(CRPStepsChangeListener listener) {
        this.stepsListener = listener;
    }

    public void requestStepsSync() {
        writeCommand((byte) 18);
    }

    public void requestStepsCount() {
        writeCommand((byte) 16);
    }
}
