package app.ble;

import android.annotation.SuppressLint;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.content.Context;
import android.os.Build;

import com.crrepa.ble.conn.CRPBleConnection;

import connection.ConnectionHolder;
import ota.OtaConnection;
import ota.OtaConnectionImpl;
import ota.OtaRequest;
import connector.BleConnector;
import ble.notify.BaseGattHelper;

/**
 * This opens the platform GATT connection and publishes it through ConnectionHolder, where
 * BleConnectionImpl and the OTA code look it up.
 */
public class BleGattConnector implements BleConnector {
    /**
     * One BleConnectionImpl per connector; every connect re-wires and returns this same instance.
     */
    private BleConnectionImpl connection = new BleConnectionImpl();
    private Context context;
    private BluetoothDevice device;

    public BleGattConnector(Context context, BluetoothDevice device) {
        this.context = context;
        this.device = device;
    }

    // Requests the LE transport on API levels that support choosing it.
    @SuppressLint("MissingPermission")
    private BluetoothGatt connectGatt(BluetoothGattCallback callback) {
        // autoConnect is false, so this is a single direct connection attempt.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
                ? device.connectGatt(context, false, callback, BluetoothDevice.TRANSPORT_LE)
                : device.connectGatt(context, false, callback);
    }

    @Override
    public CRPBleConnection connect(GattSession session) {
        BluetoothGatt gatt = connectGatt(session);
        // The GATT is stored before the interface is wired, so connect(), close() and
        // readDeviceRssi can find it once connect returns. A later call overwrites it without
        // closing the previous one here.
        ConnectionHolder.getInstance().setGatt(gatt);
        connection.bindSession(session);
        return connection;
    }

    @Override
    public OtaConnection connectOta(OtaRequest request) {
        BluetoothGatt gatt = connectGatt(request);
        // The OTA GATT is kept in its own slot, so the normal connection's GATT remains in the
        // holder. Each call returns a new OtaConnectionImpl.
        ConnectionHolder.getInstance().setOtaGatt(gatt);
        return new OtaConnectionImpl(request);
    }

    @Override
    public void disconnect() {
        // This is a static helper and does not receive this connector's device or GATT.
        BaseGattHelper.disconnect();
    }
}
