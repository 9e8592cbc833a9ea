/*
 * Joins a simulated RingDevice to Robolectric's Bluetooth shadows. putInRange gives the device its
 * name, a scan result and a connection interceptor. Each intercepted connectGatt then builds a
 * Connection that sits between the shadow BluetoothGatt and the app's callback. The Connection
 * passes the app's writes, reads and subscriptions to the ring, and the ring's notifications and
 * disconnects back to the app. It records the one live link in the shared field linked. All
 * delivery to the app is posted on the main looper, so a test sees results only after that looper
 * runs.
 */
package ring;

import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothManager;
import android.bluetooth.BluetoothProfile;
import android.bluetooth.le.ScanRecord;
import android.bluetooth.le.ScanResult;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.dravelio.ring.user.UserTestRing;

import org.robolectric.shadows.ShadowBluetoothGatt;
import org.robolectric.shadows.ShadowBluetoothManager;

import java.time.LocalDateTime;
import java.time.ZoneOffset;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

/**
 * Puts a RingDevice (stubs/ring) in range of the app under Robolectric, at the Bluetooth level.
 * <p>
 * Robolectric 4.18.1's GATT shadows have no remote server behind a client: ShadowBluetoothGatt
 * stores a written value and calls the callback's onCharacteristicWrite, answers a read with the
 * characteristic's own value, and its BluetoothConnectionManager only records which addresses are
 * connected (ShadowBluetoothGattServer is the phone's own server, not a remote one). So this joins
 * the ring in on the shadows' documented hooks:
 * <ul>
 * <li>scan: the ring's advertisement is a ShadowBluetoothLeScanner scan result, and the device
 * carries the ring's name (ShadowBluetoothDevice#setName);</li>
 * <li>connect: every connectGatt to the ring's address passes the ShadowBluetoothDevice
 * connection interceptor, which gives the BluetoothGatt the ring's services
 * (addDiscoverableService, allowCharacteristicNotification) and puts a Connection between the
 * shadow and the app's callback (setGattCallback); the link comes up with notifyConnection, which
 * registers it with the BluetoothConnectionManager, and the ring counts as a connected GATT device
 * of ShadowBluetoothManager while it lasts;</li>
 * <li>traffic: the Connection hands each write to fdd2 to the ring, answers reads with the ring's
 * values and turns what the ring sends into onCharacteristicChanged; a dropped link ends in
 * notifyDisconnection.</li>
 * </ul>
 * Everything reaches the app's callback through the main looper, later, as Android's Bluetooth
 * stack delivers it. The scanner shadow cannot take a scan result back, so a ring that was shut
 * down is still found by a scan; connecting to it fails.
 */
public final class RingStandIn {

    /**
     * One signal strength, used both for the scan result and as the shadow's remote RSSI.
     */
    private static final int RSSI = -58;
    /**
     * The status reported for a connection to a ring that is off; 133 is the generic GATT error
     * number that Android's stack reports.
     */
    private static final int GATT_ERROR = 133;

    private final RingDevice ring;
    private final BluetoothManager manager;
    private final BluetoothDevice device;
    /**
     * Everything the app receives goes through this main-looper handler. So it never arrives
     * inside the call that caused it, only when the looper runs.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * The Connection that currently holds the ring, or null. It is set on connect and cleared only
     * by that same Connection, so a late disconnect from an older connection cannot drop a newer
     * link.
     */
    private Connection linked;

    private RingStandIn(Context context, RingDevice ring) {
        this.ring = ring;
        this.manager = context.getSystemService(BluetoothManager.class);
        BluetoothAdapter adapter = manager.getAdapter();
        // Bluetooth is switched on here, before the app makes any scan or connect.
        shadowOf(adapter).setEnabled(true);
        this.device = adapter.getRemoteDevice(ring.getAddress());
    }

    /**
     * Turns the phone's Bluetooth on and puts the ring in range: LE scans find it, and a GATT
     * connection to its address reaches it.
     */
    public static RingStandIn putInRange(Context context, RingDevice ring) {
        RingStandIn standIn = new RingStandIn(context, ring);
        shadowOf(standIn.device).setName(RingDevice.NAME);
        // Every connectGatt makes a new Connection, so a reconnect gets fresh characteristics and
        // fresh callback wiring. Connection is an inner class, hence standIn.new.
        shadowOf(standIn.device).setGattConnectionInterceptor(gatt -> standIn.new Connection(gatt));
        ScanRecord record = ScanRecord.parseFromBytes(ring.getAdvertisement());
        shadowOf(standIn.manager.getAdapter().getBluetoothLeScanner())
                .addScanResult(new ScanResult(standIn.device, record, RSSI, SystemClock.elapsedRealtimeNanos()));
        return standIn;
    }

    /**
     * A ring as the tests have it: its clock held still, at the phone's time as the app sets it
     * (the app finds the ring's workouts by their start time), so that no minute ends and no seeded
     * walk comes in while a test runs; its day is the phone's for the test (not started in the
     * day's last minute).
     */
    public static RingDevice testRing(long seed) {
        // This must run before the clock is read below, so the time given to the ring is already
        // away from the day's last minute.
        UserTestRing.awayFromMidnight();
        RingDevice ring = new RingDevice(RingDevice.ADDRESS, seed);
        // LocalDateTime.now() is converted as if it were UTC, so the phone's local wall-clock time
        // becomes the number. In a zone two hours ahead, 10:00 local is given as 10:00 UTC, and
        // the ring's clock shows the phone's hour and minute rather than the same instant.
        ring.setClock(LocalDateTime.now().toEpochSecond(ZoneOffset.UTC));
        return ring;
    }

    public BluetoothDevice getDevice() {
        return device;
    }

    /**
     * One GATT connection: the shadow's callback and the ring's link; it passes each event on to
     * the app's callback later, on the main looper.
     */
    private final class Connection extends BluetoothGattCallback implements RingDevice.Link {

        /**
         * Filled by characteristic(). notify looks its target up here, so a UUID that is not in
         * this map reaches the app as a null characteristic.
         */
        private final Map<UUID, BluetoothGattCharacteristic> characteristics = new HashMap<>();
        private final BluetoothGatt gatt;
        /**
         * The callback the app passed to connectGatt. It is read from the shadow just before this
         * Connection takes its place.
         */
        private final BluetoothGattCallback app;

        Connection(BluetoothGatt gatt) {
            this.gatt = gatt;
            ShadowBluetoothGatt shadow = shadowOf(gatt);
            // The app's callback must be read before setGattCallback(this) replaces it. In the
            // other order it would be lost and this Connection would end up calling itself.
            this.app = shadow.getGattCallback();
            shadow.setGattCallback(this);
            shadow.setRssi(RSSI);
            // STEPS is both readable and notifiable, NOTIFY only notifiable, and STEPS_COUNT only
            // readable. These properties decide which characteristics get a client-config
            // descriptor in characteristic().
            shadow.addDiscoverableService(service(RingDevice.SERVICE,
                    characteristic(RingDevice.STEPS, BluetoothGattCharacteristic.PROPERTY_READ
                            | BluetoothGattCharacteristic.PROPERTY_NOTIFY),
                    characteristic(RingDevice.WRITE, BluetoothGattCharacteristic.PROPERTY_WRITE),
                    characteristic(RingDevice.NOTIFY, BluetoothGattCharacteristic.PROPERTY_NOTIFY),
                    characteristic(RingDevice.STEPS_COUNT, BluetoothGattCharacteristic.PROPERTY_READ)));
            shadow.addDiscoverableService(service(RingDevice.BATTERY_SERVICE,
                    characteristic(RingDevice.BATTERY_LEVEL, BluetoothGattCharacteristic.PROPERTY_READ)));
            shadow.addDiscoverableService(service(RingDevice.DEVICE_INFO_SERVICE,
                    characteristic(RingDevice.MANUFACTURER_NAME, BluetoothGattCharacteristic.PROPERTY_READ)));
            // The link comes up only after the current call returns. If the ring is off by then,
            // status 133 and the disconnected state go straight to the app, without passing
            // onConnectionStateChange here, so linked is left unchanged.
            handler.post(() -> {
                if (ring.isOn()) {
                    shadow.notifyConnection(device.getAddress());
                } else {
                    app.onConnectionStateChange(gatt, GATT_ERROR, BluetoothProfile.STATE_DISCONNECTED);
                }
            });
        }

        private BluetoothGattService service(UUID uuid, BluetoothGattCharacteristic... members) {
            BluetoothGattService service = new BluetoothGattService(uuid, BluetoothGattService.SERVICE_TYPE_PRIMARY);
            for (BluetoothGattCharacteristic characteristic : members) {
                service.addCharacteristic(characteristic);
            }
            return service;
        }

        private BluetoothGattCharacteristic characteristic(UUID uuid, int properties) {
            BluetoothGattCharacteristic characteristic = new BluetoothGattCharacteristic(uuid, properties,
                    BluetoothGattCharacteristic.PERMISSION_READ | BluetoothGattCharacteristic.PERMISSION_WRITE);
            // Notifiable characteristics get the descriptor the app writes to subscribe, and the
            // shadow is allowed to notify them. onDescriptorWrite turns that write into
            // ring.setNotifying.
            if ((properties & BluetoothGattCharacteristic.PROPERTY_NOTIFY) != 0) {
                characteristic.addDescriptor(new BluetoothGattDescriptor(RingDevice.CLIENT_CONFIG,
                        BluetoothGattDescriptor.PERMISSION_READ | BluetoothGattDescriptor.PERMISSION_WRITE));
                shadowOf(gatt).allowCharacteristicNotification(characteristic);
            }
            // The shadow answers a read only when the characteristic has a value.
            characteristic.setValue(new byte[0]);
            characteristics.put(uuid, characteristic);
            return characteristic;
        }

        @Override
        public void onConnectionStateChange(BluetoothGatt gatt, int status, int newState) {
            // The ring can be switched off between the posted notifyConnection and its arrival
            // here. This turns such a late connect into the same failure as connecting to a ring
            // that is already off.
            if (newState == BluetoothProfile.STATE_CONNECTED && !ring.isOn()) {
                // BluetoothGatt.connect() to a ring that is off fails.
                status = GATT_ERROR;
                newState = BluetoothProfile.STATE_DISCONNECTED;
            }
            if (newState == BluetoothProfile.STATE_CONNECTED) {
                // The ring gets this Connection as its Link before the manager lists it as
                // connected. The app hears of the connection last, through the post below.
                linked = this;
                ring.connect(this);
                shadowOf(manager).addDevice(BluetoothProfile.GATT, BluetoothProfile.STATE_CONNECTED, device);
            } else if (linked == this) {
                linked = null;
                ring.disconnected(this);
                // The ring is the only device there; this drops its connected entry.
                ShadowBluetoothManager.reset();
            }
            // status and newState may have been reassigned above, and a lambda can capture only
            // effectively final locals, so they are copied first.
            int reportedStatus = status;
            int reportedState = newState;
            handler.post(() -> app.onConnectionStateChange(gatt, reportedStatus, reportedState));
        }

        @Override
        public void onServicesDiscovered(BluetoothGatt gatt, int status) {
            handler.post(() -> app.onServicesDiscovered(gatt, status));
        }

        @Override
        public void onDescriptorWrite(BluetoothGatt gatt, BluetoothGattDescriptor descriptor, int status) {
            // Any descriptor write counts here. Only a value equal to ENABLE_NOTIFICATION_VALUE
            // turns notifying on for its characteristic; any other value, indications included,
            // turns it off.
            ring.setNotifying(descriptor.getCharacteristic().getUuid(),
                    Arrays.equals(descriptor.getValue(), BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE));
            handler.post(() -> app.onDescriptorWrite(gatt, descriptor, status));
        }

        @Override
        public void onCharacteristicWrite(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
            // The value is taken before anything is posted. The app's write callback is queued
            // before the ring sees the bytes, so a reply the ring sends through notify is posted
            // after it.
            byte[] value = characteristic.getValue();
            handler.post(() -> app.onCharacteristicWrite(gatt, characteristic, status));
            // Only writes to the WRITE characteristic reach the ring. Writes to any other
            // characteristic are acknowledged to the app and go no further.
            if (RingDevice.WRITE.equals(characteristic.getUuid())) {
                ring.write(value);
            }
        }

        @Override
        public void onCharacteristicRead(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, byte[] stored,
                                         int status) {
            // The value the shadow stored (the empty array set in characteristic()) is ignored.
            // The app gets the ring's current value for that UUID.
            byte[] value = ring.read(characteristic.getUuid());
            handler.post(() -> app.onCharacteristicRead(gatt, characteristic, value, status));
        }

        @Override
        public void onReadRemoteRssi(BluetoothGatt gatt, int rssi, int status) {
            handler.post(() -> app.onReadRemoteRssi(gatt, rssi, status));
        }

        @Override
        public void notify(UUID characteristic, byte[] value) {
            // Called by the ring. The value goes to the app as the ring sent it, and the
            // characteristic object's own stored value stays empty.
            BluetoothGattCharacteristic target = characteristics.get(characteristic);
            handler.post(() -> app.onCharacteristicChanged(gatt, target, value));
        }

        @Override
        public void disconnect() {
            // Posted, so a disconnect the ring asks for lands after events already queued.
            // notifyDisconnection then comes back through onConnectionStateChange, which clears
            // linked and tells the ring.
            handler.post(() -> shadowOf(gatt).notifyDisconnection(device.getAddress()));
        }
    }
}
