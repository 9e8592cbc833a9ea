/*
 * Wraps one BluetoothGatt connection and finds the ring's characteristics in its discovered
 * services by service and characteristic UUID. Each getter looks them up again on every call, so a
 * result reflects the services known at that moment, and a call made before discovery has finished
 * yields null. The UUIDs are 16-bit short forms expanded into the Bluetooth base UUID.
 */
package profile;

import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;

import java.util.UUID;

/**
 * The ring's characteristics, looked up in the services the GATT discovered. A characteristic
 * the ring does not offer is null.
 * <ul>
 * <li>ring service 0000fdd0: fdd1 steps (read, notify), fdd2 command packets (write),
 * fdd3 reply packets (notify), fdd4 step count (read)</li>
 * <li>battery service 180f: 2a19 battery level</li>
 * <li>device information service 180a: 2a29 manufacturer name</li>
 * </ul>
 */
public class GattProfile {

    public static final UUID RING_SERVICE = uuid("fdd0");
    public static final UUID STEPS = uuid("fdd1");
    public static final UUID WRITE = uuid("fdd2");
    public static final UUID NOTIFY = uuid("fdd3");
    public static final UUID STEPS_COUNT = uuid("fdd4");
    public static final UUID BATTERY_SERVICE = uuid("180f");
    public static final UUID BATTERY_LEVEL = uuid("2a19");
    public static final UUID DEVICE_INFO_SERVICE = uuid("180a");
    public static final UUID MANUFACTURER_NAME = uuid("2a29");
    /**
     * The standard client characteristic configuration descriptor, through which notifications on
     * a characteristic are switched on.
     */
    public static final UUID CLIENT_CONFIG = uuid("2902");

    private final BluetoothGatt gatt;

    public GattProfile(BluetoothGatt gatt) {
        this.gatt = gatt;
    }

    private static UUID uuid(String shortUuid) {
        // E.g. "fdd0" becomes 0000fdd0-0000-1000-8000-00805f9b34fb; only a four-hex-digit short
        // form fits this pattern.
        return UUID.fromString("0000" + shortUuid + "-0000-1000-8000-00805f9b34fb");
    }

    private BluetoothGattCharacteristic find(UUID service, UUID characteristic) {
        // getService returns null for a service the ring lacks, and that null is passed on to the
        // caller instead of raising an error.
        BluetoothGattService gattService = gatt.getService(service);
        return gattService == null ? null : gattService.getCharacteristic(characteristic);
    }

    public BluetoothGattCharacteristic getBatteryCharacteristic() {
        return find(BATTERY_SERVICE, BATTERY_LEVEL);
    }

    public BluetoothGattCharacteristic getDeviceInfoCharacteristic() {
        return find(DEVICE_INFO_SERVICE, MANUFACTURER_NAME);
    }

    public BluetoothGattCharacteristic getStepsCharacteristic() {
        return find(RING_SERVICE, STEPS);
    }

    public BluetoothGattCharacteristic getStepsCountCharacteristic() {
        return find(RING_SERVICE, STEPS_COUNT);
    }

    public BluetoothGattCharacteristic getWriteCharacteristic() {
        return find(RING_SERVICE, WRITE);
    }

    public BluetoothGattCharacteristic getNotifyCharacteristic() {
        return find(RING_SERVICE, NOTIFY);
    }
}
