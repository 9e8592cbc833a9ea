/*
 * Wraps one BluetoothDevice as a ring device. connect builds its connection through a
 * BleGattConnector with a single GattSession kept for this object's whole life. Both connect paths
 * first record the device address in AppContextProvider. Equality and hashing depend only on the
 * wrapped BluetoothDevice.
 */
package app.ble;

import android.annotation.SuppressLint;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothManager;
import android.bluetooth.BluetoothProfile;
import android.content.Context;

import com.crrepa.ble.conn.CRPBleConnection;
import com.crrepa.ble.conn.CRPBleDevice;

import ota.OtaConnection;
import ota.OtaRequest;
import connector.BleConnector;
import common.AppContextProvider;

public class BleDeviceImpl implements CRPBleDevice {

    private BluetoothDevice bluetoothDevice;
    private BleConnector connector;
    private BluetoothManager bluetoothManager;
    /**
     * Created once and passed to every connect, so reconnecting rebinds the same session instead
     * of a new one.
     */
    private GattSession connectionParams = new GattSession();

    public BleDeviceImpl(Context context, BluetoothDevice bluetoothDevice, BluetoothManager bluetoothManager) {
        this.bluetoothDevice = bluetoothDevice;
        this.bluetoothManager = bluetoothManager;
        this.connector = new BleGattConnector(context, bluetoothDevice);
    }

    @Override
    public CRPBleConnection connect() {
        AppContextProvider.setDeviceAddress(bluetoothDevice.getAddress());
        return connector.connect(connectionParams);
    }

    @Override
    public OtaConnection connectOta() {
        AppContextProvider.setDeviceAddress(bluetoothDevice.getAddress());
        // Each OTA connection gets a fresh OtaRequest rather than reusing the session.
        return connector.connectOta(new OtaRequest());
    }

    @Override
    public void disconnect() {
        connector.disconnect();
    }

    /**
     * Two wrappers are equal when their BluetoothDevices are equal, which matches hashCode below.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof BleDeviceImpl)) {
            return false;
        }
        BleDeviceImpl device = (BleDeviceImpl) o;
        return bluetoothDevice.equals(device.getBluetoothDevice());
    }

    @Override
    public String getAddress() {
        return bluetoothDevice.getAddress();
    }

    /**
     * Asks the system BluetoothManager for the GATT profile state instead of tracking connection
     * state locally.
     */
    @SuppressLint("MissingPermission")
    @Override
    public boolean isConnected() {
        return bluetoothManager.getConnectionState(bluetoothDevice, BluetoothProfile.GATT) == BluetoothProfile.STATE_CONNECTED;
    }

    @Override
    public BluetoothDevice getBluetoothDevice() {
        return bluetoothDevice;
    }

    @SuppressLint("MissingPermission")
    @Override
    public String getName() {
        return bluetoothDevice.getName();
    }

    @Override
    public int hashCode() {
        return bluetoothDevice.hashCode();
    }
}
