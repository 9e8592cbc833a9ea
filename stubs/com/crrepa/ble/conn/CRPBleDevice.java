/*
 * Stand-in for the ring vendor's SDK (com.crrepa), not the real library: written from the
 * app's own calls, with only the members the app uses.
 */
package com.crrepa.ble.conn;

import android.bluetooth.BluetoothDevice;

import ota.OtaConnection;

/**
 * One ring, by address; connect() opens the GATT link and returns its connection.
 */
public interface CRPBleDevice {

    CRPBleConnection connect();

    OtaConnection connectOta();

    void disconnect();

    boolean isConnected();

    String getAddress();

    String getName();

    BluetoothDevice getBluetoothDevice();
}
