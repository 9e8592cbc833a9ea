package ota;

/**
 * The link opened for a firmware update (CRPBleDevice.connectOta), kept apart from the normal
 * connection. The update itself runs through upgrade.BleManager.
 */
public interface OtaConnection {
}
