/*
 * Handles the Android GATT callbacks for the ring's link and turns them into the app's connection
 * steps. A connect starts service discovery. Discovery builds a GattProfile, requests
 * notifications on the reply channel and publishes the profile. The descriptor write that confirms
 * those notifications queues the steps-notify command and reports the link as up. Each completed
 * characteristic write lets CommandQueue move on, and a disconnect clears the profile and the
 * queue before it is reported.
 */
package app.ble;

import android.annotation.SuppressLint;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothProfile;

import com.crrepa.ble.conn.listener.CRPBleConnectionStateListener;
import com.crrepa.ble.conn.listener.CRPDeviceRssiListener;

import ble.notify.BaseGattHelper;
import ble.notify.CharacteristicReader;
import ble.notify.GattUtil;
import ble.notify.NotifyDispatcher;
import ble.notify.StepsReader;
import command.BleCommand;
import command.CommandQueue;
import logging.Logger;
import profile.GattProfile;
import profile.GattProfileManager;

/**
 * The GATT callback of the ring's connection. It routes notifications to its NotifyDispatcher,
 * reads to its StepsReader and descriptor writes to the CharacteristicReader. Once the services
 * are discovered and the reply channel notifies, the link counts as connected (state 2): the
 * queue then turns on step notifications and runs the commands sent meanwhile. A dropped link
 * reports state 0.
 */
public class GattSession extends BluetoothGattCallback {

    /** Feature byte of the steps characteristic's notifications (see CharacteristicReader). */
    private static final byte FEATURE_STEPS_NOTIFY = 32;

    private final NotifyDispatcher notifyDispatcher = new NotifyDispatcher();
    private final StepsReader stepsReader = new StepsReader();
    /**
     * Set by whoever owns the connection and may stay null, so every report checks it first.
     */
    private CRPBleConnectionStateListener connectionStateListener;
    private CRPDeviceRssiListener deviceRssiListener;

    public NotifyDispatcher getNotifyDispatcher() {
        return notifyDispatcher;
    }

    public StepsReader getStepsReader() {
        return stepsReader;
    }

    public void setConnectionStateListener(CRPBleConnectionStateListener listener) {
        this.connectionStateListener = listener;
    }

    public void setDeviceRssiListener(CRPDeviceRssiListener listener) {
        this.deviceRssiListener = listener;
    }

    private void reportState(int state) {
        if (connectionStateListener != null) {
            connectionStateListener.onConnectionStateChange(state);
        }
    }

    @SuppressLint("MissingPermission")
    @Override
    public void onConnectionStateChange(BluetoothGatt gatt, int status, int newState) {
        Logger.debug("onConnectionStateChange: status " + status + ", state " + newState);
        if (newState == BluetoothProfile.STATE_CONNECTED) {
            // discoverServices returns false when discovery cannot start. In that case no
            // onServicesDiscovered follows, so the link is dropped instead of waiting forever.
            if (!gatt.discoverServices()) {
                BaseGattHelper.disconnect();
            }
        } else if (newState == BluetoothProfile.STATE_DISCONNECTED) {
            // The profile and pending commands are cleared first, so nothing queued for the old
            // link carries over. Listeners hear about the drop only after that.
            GattProfileManager.getInstance().setProfile(null);
            CommandQueue.getInstance().clear();
            reportState(BluetoothProfile.STATE_DISCONNECTED);
        }
    }

    @Override
    public void onServicesDiscovered(BluetoothGatt gatt, int status) {
        GattProfile profile = new GattProfile(gatt);
        // A device is kept only if discovery succeeded, it offers the write characteristic, and
        // notifications on the notify characteristic could be requested. Otherwise it is
        // disconnected and no profile is published.
        if (status != BluetoothGatt.GATT_SUCCESS || profile.getWriteCharacteristic() == null
                || !GattUtil.enableNotification(gatt, profile.getNotifyCharacteristic())) {
            Logger.error("onServicesDiscovered: not a ring, status " + status);
            BaseGattHelper.disconnect();
            return;
        }
        // The profile is published here, before the descriptor write confirms the reply channel.
        GattProfileManager.getInstance().setProfile(profile);
    }

    @Override
    public void onDescriptorWrite(BluetoothGatt gatt, BluetoothGattDescriptor descriptor, int status) {
        // Only the notify characteristic's descriptor marks the link as ready; descriptor writes
        // for any other characteristic go to CharacteristicReader.
        if (GattProfile.NOTIFY.equals(descriptor.getCharacteristic().getUuid())) {
            // The reply channel is on: the ring can be talked to.
            CommandQueue.getInstance().add(new BleCommand(BleCommand.TYPE_NOTIFY, new byte[]{FEATURE_STEPS_NOTIFY}));
            reportState(BluetoothProfile.STATE_CONNECTED);
        } else {
            CharacteristicReader.getInstance().onDescriptorWrite(descriptor);
        }
    }

    @Override
    public void onCharacteristicChanged(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, byte[] value) {
        // Android 13 and later pass the value separately. Copying it into the characteristic lets
        // the dispatcher read it the same way as from the older callback below.
        characteristic.setValue(value);
        notifyDispatcher.onNotify(characteristic);
    }

    @Override
    public void onCharacteristicChanged(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic) {
        notifyDispatcher.onNotify(characteristic);
    }

    @Override
    public void onCharacteristicRead(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, byte[] value, int status) {
        // The value is set on the characteristic so that StepsReader sees one form, whichever read
        // callback the platform calls.
        characteristic.setValue(value);
        stepsReader.onCharacteristicRead(characteristic);
    }

    @Override
    public void onCharacteristicRead(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
        stepsReader.onCharacteristicRead(characteristic);
    }

    @Override
    public void onCharacteristicWrite(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
        // Whatever its status, each write completion makes CommandQueue process its next command.
        CommandQueue.getInstance().processNext();
    }

    @Override
    public void onReadRemoteRssi(BluetoothGatt gatt, int rssi, int status) {
        // A failed RSSI read is dropped, and nothing is reported while no listener is set.
        if (deviceRssiListener != null && status == BluetoothGatt.GATT_SUCCESS) {
            deviceRssiListener.onDeviceRssi(rssi);
        }
    }
}
