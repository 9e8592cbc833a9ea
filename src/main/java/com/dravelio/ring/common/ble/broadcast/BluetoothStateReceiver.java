/*
 * Listens to the adapter's state broadcasts and logs each one. The two final states become a
 * boolean event on the app's shared view model, and turning on also starts a reconnect.
 * Intermediate states such as turning on or turning off are only logged.
 */
package com.dravelio.ring.common.ble.broadcast;

import android.bluetooth.BluetoothAdapter;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.dravelio.ring.RingApplication;

import band.BleConnectionManager;

import logging.Logger;

/**
 * 蓝牙开关接收器: posts the phone's Bluetooth on/off and connects the ring again once it is on.
 */
public class BluetoothStateReceiver extends BroadcastReceiver {
    /**
     * One shared instance, so unregister removes exactly the object register added.
     */
    private static final BluetoothStateReceiver instance = new BluetoothStateReceiver();

    public static void register(Context context) {
        IntentFilter filter = new IntentFilter();
        filter.addAction(BluetoothAdapter.ACTION_STATE_CHANGED);
        context.registerReceiver(instance, filter);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // A missing extra yields ERROR, which matches neither branch below.
        int state = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.ERROR);
        Logger.info("BluetoothStateReceiver onReceive: " + state);
        if (state == BluetoothAdapter.STATE_ON) {
            // postValue delivers on the main thread later; if two states are posted before that
            // happens, observers see only the last.
            RingApplication.eventViewModel.bluetoothStateEvent.postValue(true);
            BleConnectionManager.getInstance().establishConnection();
        } else if (state == BluetoothAdapter.STATE_OFF) {
            // No reconnect here; the ring is connected again when Bluetooth comes back on.
            RingApplication.eventViewModel.bluetoothStateEvent.postValue(false);
        }
    }

    public static void unregister(Context context) {
        // Throws IllegalArgumentException if the instance isn't registered with this context.
        context.unregisterReceiver(instance);
    }
}
