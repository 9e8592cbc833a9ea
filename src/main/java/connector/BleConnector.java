/*
 * A contract for opening a ring connection from a GATT session, opening a firmware-update
 * connection from a request, and disconnecting.
 */
package connector;

import com.crrepa.ble.conn.CRPBleConnection;

import app.ble.GattSession;
import ota.OtaConnection;
import ota.OtaRequest;

/**
 * Opens the GATT links to one ring.
 */
public interface BleConnector {

    CRPBleConnection connect(GattSession session);

    OtaConnection connectOta(OtaRequest request);

    void disconnect();
}
