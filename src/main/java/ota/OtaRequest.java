package ota;

import android.bluetooth.BluetoothGattCallback;

/**
 * The GATT callback of an update link (passed to connectGatt by BleGattConnector.connectOta).
 */
public class OtaRequest extends BluetoothGattCallback {
}
