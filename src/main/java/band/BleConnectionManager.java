/*
 * Process-wide manager for the connection to the saved band. establishConnection reads the stored
 * address, and if the band is active, connectDevice creates or reuses the device, connects it and
 * binds the connection to DeviceSettingsManager and HealthDataManager. StateListener reports state
 * changes. On connect, the manager requests time sync, battery and firmware version, then a full
 * data sync. On disconnect, it clears its flags, closes the connection and, while reconnection is
 * set, retries after three seconds.
 */
package band;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;

import android.annotation.SuppressLint;
import android.text.TextUtils;

import app.profile.BandInfoSettings;
import app.ring.control.DeviceSettingsManager;
import app.ring.control.HealthDataManager;

import com.crrepa.ble.CRPBleClient;
import com.crrepa.ble.conn.CRPBleConnection;
import com.crrepa.ble.conn.CRPBleDevice;
import com.crrepa.ble.conn.listener.CRPBleConnectionStateListener;
import com.dravelio.ring.RingApplication;

import java.lang.ref.WeakReference;
import java.util.concurrent.TimeUnit;

import logging.Logger;

/**
 * 当前连接的设备保持对象
 */
public class BleConnectionManager {

    // Band连接状态监听器
    private final StateListener stateListener;

    /**
     * device and connection are set by connectDevice and both reset to null by closeGatt.
     * isConnectedNow requires both to be non-null.
     */
    private final CRPBleClient client;
    private CRPBleConnection connection;
    private CRPBleDevice device;

    /**
     * connecting is set when an attempt starts and cleared by onConnected, onDisconnected and
     * disconnectDevice. While it is true, canConnect refuses new attempts.
     */
    private boolean connecting = false;
    private boolean connected = false;

    private boolean keepGatt = true;
    /**
     * Set true by each connect attempt. disconnect(false) clears it, so the next disconnect event
     * closes the connection without scheduling a retry.
     */
    private boolean reconnection = false;

    private BleConnectionManager() {
        stateListener = new StateListener(this);
        client = BleClientHolder.getClient();
    }

    public static BleConnectionManager getInstance() {
        return SingletonHolder.INSTANCE;
    }

    static class StateListener implements CRPBleConnectionStateListener{

        private final WeakReference<BleConnectionManager> managerRef;

        public StateListener(BleConnectionManager deviceManager) {
            this.managerRef = new WeakReference<BleConnectionManager>(deviceManager);
        }

        @Override
        public void onConnectionStateChange(int connectionState) {
            Logger.debug("onConnectionStateChange: "+connectionState);
            BleConnectionManager manager = this.managerRef.get();
            // The library's numeric states are mapped here: 2 is handled as connected and 0 as
            // disconnected. Any other value only reaches the event posted below.
            switch (connectionState) {
                case 2:
                    manager.onConnected();
                    break;

                case 0:
                    manager.onDisconnected();
                    break;

                default:
                    break;
            }

            // The raw state is posted after the handlers have run, so observers see it after the
            // manager's flags have been updated.
            RingApplication.eventViewModel.connectionState.postValue(connectionState);
        }
    }

    private void bindConnection(CRPBleConnection connection) {
        DeviceSettingsManager.getInstance().bindConnection(connection);
        HealthDataManager.getInstance().bindConnection(connection);
    }

    /**
     * Checks run in order: Bluetooth is on, the band is not already connected, no attempt is in
     * progress. The first check that fails logs and refuses.
     */
    private boolean canConnect() {
        if (!isBluetoothEnabled()) {
            Logger.error("蓝牙未打开");
            return false;
        } else if (isConnectedNow()) {
            Logger.debug("已连接");
            return false;
        } else if (isConnecting()) {
            Logger.debug("正在连接中...");
            return false;
        }

        return true;
    }

    private void resetFlags() {
        setConnecting(false);
        setConnected(false);
    }

    // 创建设备，并连接
    private synchronized void connectDevice(String mac) {
        // The method is synchronized and sets connecting before returning. A second call therefore
        // waits, then sees connecting true and returns without starting another attempt.
        if (!canConnect()) {
            return;
        }

        Logger.debug("connect: "+mac);

        // From here on, a drop or failure of this attempt schedules a retry unless
        // disconnect(false) clears the flag first.
        reconnection = true;
        keepGatt = true;
        setConnecting(true);

        // The existing device object is reused when its address matches. closeGatt nulls device,
        // so after a full close a fresh device is always fetched from the client.
        String deviceMac = "";
        if (device != null) {
            deviceMac = device.getAddress();
        }
        // 如果新设备和之前设备一致，则不需要从client创建
        if (device == null || !TextUtils.equals(mac, deviceMac)) {
            // 创建设备对象
            this.device = this.client.getBleDevice(mac);
        }

        if (device != null) {
            connection = device.connect();
            connection.setConnectionStateListener(stateListener);
            bindConnection(connection);
        } else {
            Logger.error("bleDevice is null!");
        }
    }

    /**
     * The retry calls establishConnection on the main thread three seconds later. It re-reads the
     * stored address and active flag, so clearing the band info in between stops the retry chain.
     */
    private void scheduleReconnect() {
        Observable.timer(3L, TimeUnit.SECONDS)
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe(l -> establishConnection());
    }

    private void onConnected() {
        setConnecting(false);
        setConnected(true);
        onBandReady();
    }

    /**
     * Flags are cleared before handleDisconnect, so the retry's canConnect is not blocked by a
     * stale connecting or connected value.
     */
    private void onDisconnected() {
        resetFlags();
        DeviceSettingsManager.getInstance().releaseFirmwareVersionCallback();

        handleDisconnect();
    }

    /**
     * Order matters only in that every request is issued on the freshly bound connection after the
     * connected flags are set.
     */
    private void onBandReady() {
        DeviceSettingsManager.getInstance().requestTimeSync();
        DeviceSettingsManager.getInstance().requestBattery();
        DeviceSettingsManager.getInstance().refreshFirmwareVersion();

        syncBandData();
    }

    private void syncBandData() {
        HealthDataManager.getInstance().syncAll();

        DeviceSettingsManager.getInstance().syncSettings();
    }

    /**
     * Only the flags are cleared here. device and connection stay set until closeGatt runs through
     * handleDisconnect.
     */
    private void disconnectDevice(CRPBleDevice device) throws Exception {
        device.disconnect();

        resetFlags();
    }

    // 发出已保存的设备地址（仅当设备处于激活状态）
    private static void emitSavedAddress(ObservableEmitter e) throws Exception {
        // Emits at most one address, then completes. When there is nothing to emit, the stream
        // completes empty, so connectDevice never runs and no retry is scheduled.
        boolean active = BandInfoSettings.isBandActive();
        String mac = BandInfoSettings.getMacAddress();
        if (!TextUtils.isEmpty(mac) && active) {
            e.onNext(mac);
        } else {
            Logger.error("address is null!");
        }

        e.onComplete();
    }

    /**
     * RxJava routes exceptions from reading the preferences, or thrown by connectDevice in onNext,
     * to this handler. A failure before any attempt has set reconnection produces no retry,
     * because the flag starts false.
     */
    private void onConnectError(Throwable throwable) throws Exception {
        throwable.printStackTrace();

        // 如果连接失败时， 进行重连
        handleDisconnect();
    }

    private void handleDisconnect() {
        // 关闭连接
        if (keepGatt) {
            // closeGatt also nulls device and connection, so the next attempt starts from a fresh
            // device object.
            closeGatt();
        }

        Logger.debug("reconnection: "+reconnection);
        if (reconnection) {
            scheduleReconnect();
        }
    }


    /**
     * 建立连接
     */
    @SuppressLint("CheckResult")
    public void establishConnection() {
        Logger.debug("establishConnection");

        // No subscribeOn is applied, so the saved address is read on the calling thread. Only
        // connectDevice is moved to the main thread.
        Observable.<String>create(
            (e)->emitSavedAddress(e)
        )
        .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
        .subscribe(
            (mac)->connectDevice(mac),
            (e)->onConnectError(e)
        );
    }

    /**
     * Does nothing when no device exists. Passing false marks the disconnect as intended, so
     * handleDisconnect will not schedule a retry.
     */
    public synchronized void disconnect(boolean reconnection) {
        if (device == null) return;

        Logger.debug("disconnect: "+reconnection);
        this.reconnection = reconnection;
        Observable.just(device)
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe((dev)->disconnectDevice(dev), (e)->e.printStackTrace());
    }

    /**
     * Acts only when a connection exists. After closing it, both references are dropped, so
     * isConnectedNow returns false afterwards.
     */
    public void closeGatt() {
        if (connection != null) {
            Logger.debug("closeGatt");
            connection.close();
            device = null;
            connection = null;
        }
    }

    /**
     * All four conditions must hold. The connected flag keeps this false until onConnected has
     * run, even if the device already reports being connected.
     */
    public boolean isConnectedNow() {
        if (device == null) {
            return false;
        } else if (connection == null) {
            return false;
        } else if (!device.isConnected()){
            return false;
        } else if (!this.connected) {
            return false;
        }

        return true;
    }

    public boolean isConnecting() {
        return connecting;
    }

    private void setConnected(boolean conn) {
        this.connected = conn;
    }

    private void setConnecting(boolean connec) {
        this.connecting = connec;
    }

    private boolean isBluetoothEnabled() {
        return this.client.isBluetoothEnable();
    }

    private static class SingletonHolder {
        private static final BleConnectionManager INSTANCE = new BleConnectionManager();
    }

}
