/*
 * Stand-in for the ring vendor's SDK (com.crrepa), not the real library: written from the
 * app's own calls, with only the members the app uses.
 */
package com.crrepa.ble;

import android.annotation.SuppressLint;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothManager;
import android.bluetooth.le.BluetoothLeScanner;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanResult;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.crrepa.ble.conn.CRPBleDevice;
import com.crrepa.ble.scan.bean.CRPScanDevice;
import com.crrepa.ble.scan.callback.CRPScanCallback;

import java.util.ArrayList;
import java.util.List;

import app.ble.BleDeviceImpl;

/**
 * Entry point to the rings: scanning over Android's LE scanner and a device object per address.
 */
public class CRPBleClient {

    private final Context context;
    private final BluetoothManager bluetoothManager;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<CRPScanDevice> scanDevices = new ArrayList<>();
    private CRPScanCallback scanCallback;

    private final ScanCallback leScanCallback = new ScanCallback() {
        @Override
        public void onScanResult(int callbackType, ScanResult result) {
            byte[] record = result.getScanRecord() == null ? null : result.getScanRecord().getBytes();
            CRPScanDevice device = new CRPScanDevice(result.getDevice(), result.getRssi(), record);
            scanDevices.add(device);
            if (scanCallback != null) {
                scanCallback.onScanning(device);
            }
        }
    };

    private final Runnable scanTimeout = this::cancelScan;

    private CRPBleClient(Context context) {
        this.context = context.getApplicationContext();
        this.bluetoothManager = (BluetoothManager) this.context.getSystemService(Context.BLUETOOTH_SERVICE);
    }

    public static CRPBleClient create(Context context) {
        return new CRPBleClient(context);
    }

    private BluetoothAdapter getAdapter() {
        return bluetoothManager == null ? null : bluetoothManager.getAdapter();
    }

    public boolean isBluetoothEnable() {
        BluetoothAdapter adapter = getAdapter();
        return adapter != null && adapter.isEnabled();
    }

    /**
     * Starts an LE scan that ends by itself after scanPeriod ms, then reports every device seen
     * to onScanComplete. Returns false when Bluetooth is off or the scanner is unavailable.
     */
    @SuppressLint("MissingPermission")
    public boolean scanDevice(CRPScanCallback callback, long scanPeriod) {
        BluetoothLeScanner scanner = isBluetoothEnable() ? getAdapter().getBluetoothLeScanner() : null;
        if (scanner == null) {
            return false;
        }
        scanCallback = callback;
        scanDevices.clear();
        scanner.startScan(leScanCallback);
        handler.postDelayed(scanTimeout, scanPeriod);
        return true;
    }

    @SuppressLint("MissingPermission")
    public void cancelScan() {
        handler.removeCallbacks(scanTimeout);
        BluetoothLeScanner scanner = isBluetoothEnable() ? getAdapter().getBluetoothLeScanner() : null;
        if (scanner != null) {
            scanner.stopScan(leScanCallback);
        }
        CRPScanCallback callback = scanCallback;
        scanCallback = null;
        if (callback != null) {
            callback.onScanComplete(new ArrayList<>(scanDevices));
        }
    }

    /**
     * The ring at this address, or null when the address is not a valid Bluetooth address or
     * Bluetooth is unavailable.
     */
    public CRPBleDevice getBleDevice(String address) {
        BluetoothAdapter adapter = getAdapter();
        if (adapter == null || !BluetoothAdapter.checkBluetoothAddress(address)) {
            return null;
        }
        BluetoothDevice device = adapter.getRemoteDevice(address);
        return new BleDeviceImpl(context, device, bluetoothManager);
    }
}
