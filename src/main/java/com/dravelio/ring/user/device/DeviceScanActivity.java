/*
 * Scans for rings over BLE and lets the user pick one to bind. Each onStart runs the permission
 * chain in BluetoothPermissions, which ends in startScan; startScan checks BLE support, Bluetooth
 * and location in that order before starting a timed scan. ScanCallback delivers results to
 * onDeviceScanned, which drops duplicates and builds a BandItem for each accepted device, then
 * posts it to the main thread so BandScanAdapter can insert it sorted. Pausing stops the scan, and
 * a finished scan with no results shows the empty view with retry. Tapping a row stores the
 * device, starts the band service and closes the screen.
 */
package com.dravelio.ring.user.device;

import io.reactivex.Observable;

import android.Manifest;
import android.annotation.SuppressLint;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.crrepa.ble.conn.type.CRPColor;
import com.crrepa.ble.scan.CRPScanRecordParser;
import com.crrepa.ble.scan.bean.CRPScanDevice;
import com.crrepa.ble.scan.bean.CRPScanRecordInfo;
import com.crrepa.ble.scan.callback.CRPScanCallback;
import com.dravelio.frame.base.BaseVbActivity;
import com.dravelio.ring.bioRingo.R;
import com.dravelio.ring.common.ble.broadcast.BluetoothStateReceiver;
import com.dravelio.ring.databinding.ActivityDeviceScanBinding;

import band.BandItem;
import band.BandProvider;
import band.BleClientHolder;

import app.device.DeviceSessionManager;
import app.fitness.LocationUtils;
import app.ring.control.BandServiceHelper;
import app.ring.sync.ConfigPreferences;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import logging.Logger;

import com.chad.library.adapter.base.listener.OnItemClickListener;

import actionbar.ActionBarHelper;

import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.PermissionUtils;

public class DeviceScanActivity extends BaseVbActivity<ActivityDeviceScanBinding> implements OnItemClickListener {

    private final BandScanAdapter adapter = new BandScanAdapter();
    /**
     * Callback shared by every scan started here; it reaches the activity only through a weak
     * reference.
     */
    private final ScanCallback scanCallback = new ScanCallback(this);
    /**
     * True from a successful scanDevice call until stopScan or onScanFinished; startScan returns
     * early while it is set, so scans don't overlap.
     */
    private boolean scanning = false;
    private final BandProvider bandScanManager = new BandProvider();
    /**
     * Scratch flag for the duplicate check in onDeviceScanned, only touched inside its
     * synchronized block.
     */
    private final AtomicBoolean deviceFound = new AtomicBoolean(false);
    /**
     * Devices already handled, kept for the life of the screen; the list is never cleared, so a
     * device seen once, even one rejected later in onDeviceScanned, is ignored on retries too.
     */
    private final List<BluetoothDevice> scannedDevices = new ArrayList<>();
    /**
     * Set between onPause and onResume so a scan that completes while the screen is hidden does
     * not show the empty view.
     */
    private boolean paused = false;
    private ActivityResultLauncher<Intent> scanLauncher;
    /**
     * Lets the location dialog appear once; if location is still off on the next scan attempt, the
     * screen closes instead.
     */
    private boolean locationDialogShown = false;

    /**
     * Forwards scan events to the activity held weakly, so a scan still running after the screen
     * is gone drops its events instead of keeping the activity alive.
     */
    static class ScanCallback implements CRPScanCallback {
        private final WeakReference<DeviceScanActivity> activityRef;

        public ScanCallback(DeviceScanActivity activity) {
            this.activityRef = new WeakReference<>(activity);
        }

        @Override
        public void onScanComplete(List<CRPScanDevice> list) {
            DeviceScanActivity activity = activityRef.get();
            if (activity != null) {
                activity.onScanFinished();
            }
        }

        @Override
        public void onScanning(CRPScanDevice crpScanDevice) {
            DeviceScanActivity activity = activityRef.get();
            if (activity != null) {
                activity.onDeviceScanned(crpScanDevice);
            }
        }
    }

    /**
     * Enabling the empty view here is what shows the no-device layout; it stays off until a scan
     * ends with nothing found.
     */
    private void refreshAdapter() {
        adapter.setUseEmpty(true);
        adapter.notifyDataSetChanged();
    }

    private void onDeviceScanned(CRPScanDevice crpScanDevice) {
        if (crpScanDevice == null || bandScanManager == null) {
            return;
        }

        BluetoothDevice device = crpScanDevice.getDevice();
        if (device == null) {
            return;
        }

        // Unnamed devices are dropped before being recorded, so they are checked again if they
        // later report a name.
        String bandName = device.getName();
        if (TextUtils.isEmpty(bandName)) {
            return;
        }

        Logger.log("onScanning: " + bandName);
        // The duplicate check and the add to scannedDevices must run as one step, or two reports
        // of the same device could both pass the check.
        synchronized (this) {
            deviceFound.set(false);
            for (BluetoothDevice scanned : this.scannedDevices) {
                // BluetoothDevice equality compares addresses, so repeat advertisements from one
                // ring are skipped.
                if (scanned.equals(device)) {
                    deviceFound.set(true);
                }
            }

            if (deviceFound.get()) {
                return;
            }

            // Recorded before the scan record is parsed, so a device rejected below is not looked
            // at again.
            this.scannedDevices.add(device);

            String address = device.getAddress();
            Logger.log("onScanning:" + address);

            CRPScanRecordInfo crpScanRecordInfo = CRPScanRecordParser.parseScanRecord(crpScanDevice.getScanRecord());
            String firmwareType = null;
            CRPScanRecordInfo.McuPlatform mcuPlatform = CRPScanRecordInfo.McuPlatform.PLATFORM_NONE;
            CRPColor crpColor = null;
            int crpSize = 9;
            boolean isCharging = false;


            if (crpScanRecordInfo != null) {
                firmwareType = crpScanRecordInfo.getFirmwareType();
                mcuPlatform = crpScanRecordInfo.getPlatform();
                crpColor = crpScanRecordInfo.getColor();
                crpSize = crpScanRecordInfo.getSize();
                isCharging = crpScanRecordInfo.isVisable();

                Logger.log("bandName: " + bandName
                        + " address:" + address
                        + " mcuPlatform: " + mcuPlatform
                        + "crpSize: " + crpSize
                        + " crpColor: " + crpColor
                        + "firmwareType: " + firmwareType
                        + " isCharging: " + isCharging);
            }

            // A device whose record gives no color, including one whose record failed to parse, is
            // not listed.
            if (crpColor == null) {
                return;
            }

            BandItem band = this.bandScanManager.createBand(bandName, address, firmwareType, crpColor.getValue());
            // createBand may return null for the device, in which case it is not listed.
            if (band == null) {
                return;
            }

            band.setModel(firmwareType);
            band.setSize(crpSize);
            band.setType(0);
            band.setPlatform(mcuPlatform);
            // The RSSI goes into the color field that BandScanAdapter.addBandSorted sorts on, and
            // the isVisable flag becomes the selected state that puts the band on top and shows
            // the charging icon.
            band.setColor(crpScanDevice.getRssi());
            band.setSelected(isCharging);

            // addDevice posts the change to the main thread, since this runs from the scan
            // callback.
            addDevice(band);
        }
    }

    /**
     * Checks the system BLE feature flag; startScan closes the screen when it is absent.
     */
    private boolean hasBleFeature(Context context) {
        return context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE);
    }

    private void initRecyclerView() {
        LinearLayoutManager llm = new LinearLayoutManager(this);
        binding.rcvScanDevices.setLayoutManager(llm);
        View emptyView = getLayoutInflater().inflate(R.layout.view_empty_scan_device, null);
        adapter.setEmptyView(emptyView);
        // The empty view is attached but disabled, so it does not show during the first scan;
        // refreshAdapter enables it.
        adapter.setUseEmpty(false);
        View btnRetry = emptyView.findViewById(R.id.btn_retry);
        btnRetry.setOnClickListener(this::onRetryClick);
        View tvLookHelpView = emptyView.findViewById(R.id.tv_look_help);
        tvLookHelpView.setOnClickListener(this::openScanHelp);

        View footerView = getLayoutInflater().inflate(R.layout.footer_device_scan, null);
        adapter.addFooterView(footerView);
        binding.rcvScanDevices.setAdapter(adapter);
        adapter.setOnItemClickListener(this);
    }

    /**
     * Only an explicit OK or cancel from the enable-Bluetooth prompt is acted on; other result
     * codes leave the screen as it is.
     */
    private void onEnableBluetoothResult(ActivityResult result) {
        if (result.getResultCode() == RESULT_OK) {
            startScan();
        } else if (result.getResultCode() == RESULT_CANCELED) {
            finish();
        }
    }

    /**
     * Hides the empty view again before rescanning, so it returns only if this scan also finds
     * nothing.
     */
    private void onRetryClick(View view) {
        this.adapter.setUseEmpty(false);
        this.adapter.notifyDataSetChanged();
        this.startScan();
    }

    void checkBluetoothPermission() {
        // Below Android 12 scanning needs no BLUETOOTH_SCAN runtime grant, so the scan starts
        // straight away.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) {
            startScan();
        } else {
            BluetoothPermissions.requestBluetoothPermissions(this);
        }
    }

    public void requestEnableBluetooth() {
        // From Android 12 the enable request needs BLUETOOTH_CONNECT. Without it the grant is
        // asked for instead, and its result leads back to startScan, which reaches here again if
        // Bluetooth is still off.
        if (Build.VERSION_CODES.S <= Build.VERSION.SDK_INT) {
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.BLUETOOTH_CONNECT) != PackageManager.PERMISSION_GRANTED) {
                BluetoothPermissions.requestBluetoothPermissions(this);
                return;
            }
        }

        Intent enableBtIntent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
        scanLauncher.launch(enableBtIntent);
    }

    public void onBluetoothUnsupported() {
        finish();
    }

    /**
     * Example: with location off, the first startScan shows the dialog. Returning from settings
     * runs onStart again, and if location is still off, this second call closes the screen.
     */
    public void showLocationDialog() {
        if (this.locationDialogShown) {
            finish();
            return;
        }

        this.locationDialogShown = true;

        new MaterialDialog.Builder(this)
                .title(R.string.dialog_gps_training_not_turn_on_location_title)
                .positiveText(R.string.dialog_gps_training_not_turn_on_location_go_setting)
                .negativeText(R.string.dialog_gps_training_not_turn_on_location_cancel)
                .onPositive(this::onLocationSettingsClick)
                .onNegative(this::onLocationCancelClick)
                .build()
                .show();
    }

    @SuppressLint("CheckResult")
    public void onScanFinished() {
        // Runs from ScanCallback when the scan ends: it clears scanning, stops there while paused,
        // and otherwise moves the empty-view refresh to the main thread.
        this.scanning = false;
        if (this.paused) {
            return;
        }
        if (this.adapter.getData().isEmpty()) {
            //未扫描到设备时显示空布局
            Observable.just(0)
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(this::refreshAfterScan);
        }
    }

    /**
     * Posts the item to the main thread so the adapter is only changed there.
     */
    public void addDevice(BandItem item) {
        Observable.just(item)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(this::addToAdapter);
    }

    public void onScanFailed() {
        //自定义扫描失败的回调
    }

    /**
     * Each failed check starts its own recovery path, which may call startScan again later; the
     * scanning check comes after them, so a repeat call during a scan does nothing.
     */
    public void startScan() {
        if (!hasBleFeature(this)) {
            onBluetoothUnsupported();
            return;
        }

        if (!isBluetoothEnabled()) {
            requestEnableBluetooth();
            return;
        }

        if (!isLocationEnabled(this)) {
            showLocationDialog();
            return;
        }

        if (scanning) {
            return;
        }

        // The timeout passed is 20L * 1000 = 20000; a false return means the scan never started
        // and scanning stays false.
        this.scanning = BleClientHolder.getClient().scanDevice(this.scanCallback, 20L * 1000);
        if (!this.scanning) {
            onScanFailed();
        }
    }

    public void stopScan() {
        // scanning is cleared even when Bluetooth is off, when there is no scan to cancel, so the
        // next startScan is not blocked.
        this.scanning = false;
        if (BleClientHolder.getClient().isBluetoothEnable()) {
            BleClientHolder.getClient().cancelScan();
        }
    }

    private void refreshAfterScan(Integer size) throws Exception {
        this.refreshAdapter();
    }

    private void addToAdapter(BandItem item) {
        adapter.addBandSorted(item);
    }

    private void onBackClick(View view) {
        this.onBackPressed();
    }

    private boolean isBluetoothEnabled() {
        return BleClientHolder.getClient().isBluetoothEnable();
    }

    private boolean isLocationEnabled(Context context) {
        return LocationUtils.isLocationModeOn(context);
    }

    public static Intent createIntent(Context context) {
        // Before the first connection the charging reminder comes first; its OK clears the flag
        // and comes back here.
        if (ConfigPreferences.getInstance().getBoolean("first_connect_ring", true)) {
            return new Intent(context, DeviceConnectReminderActivity.class);
        }
        return new Intent(context, DeviceScanActivity.class);
    }

    private void openScanHelp(View view) {
        Intent intent = new Intent(this, ScanHelpActivity.class);
        this.startActivity(intent);
    }

    private void onLocationSettingsClick(MaterialDialog materialDialog, DialogAction dialogAction) {
        // Leaving for settings stops this screen, so onStart reruns the permission chain and
        // startScan on return.
        LocationUtils.openLocationSettings(this, 17);
    }

    private void onLocationCancelClick(MaterialDialog materialDialog, DialogAction dialogAction) {
        this.finish();
    }

    @Override
    protected void initBinding() {
        setActionBar();

        initRecyclerView();
        // Registered here and unregistered in onDestroy, once per screen.
        registerBluetoothReceiver(this);
        // The launcher must exist before requestEnableBluetooth runs, which can happen from the
        // first onStart.
        scanLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
                this::onEnableBluetoothResult);
    }

    @SuppressLint("InlinedApi")
    void onPermissionGranted() {
        startScan();
    }

    @Override
    protected void loadData() {

    }

    public void registerBluetoothReceiver(Context context) {
        BluetoothStateReceiver.register(context);
    }

    public void unregisterBluetoothReceiver(Context context) {
        BluetoothStateReceiver.unregister(context);
    }

    @Override
    protected void onDestroy() {
        unregisterBluetoothReceiver(this);
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stopping on pause means no scan runs while the screen is hidden; scanning restarts only
        // through the onStart chain, not onResume.
        this.paused = true;
        this.stopScan();
    }

    @Override
    protected void onResume() {
        super.onResume();
        this.paused = false;
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Runs each time the screen becomes visible, so returning from settings or the help screen
        // restarts the whole permission and scan chain.
        BluetoothPermissions.requestLocationPermissions(this);
    }

    @SuppressLint("NeedOnRequestPermissionsResult")
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        Logger.log("onRequestPermissionsResult: " + requestCode);
        Logger.log("onRequestPermissionsResult: " + Arrays.toString(permissions));
        Logger.log("onRequestPermissionsResult: " + Arrays.toString(grantResults));

        // Results that include BLUETOOTH_SCAN are handled here. All others, such as location (code
        // 1), go to BluetoothPermissions. A denial closes the screen only when PermissionUtils.shouldShowRequestPermissionRationale returns
        // false.
        if (this.hasBluetoothScanPermission(permissions)) {
            if (PermissionUtils.verifyPermissions(grantResults)) {
                this.onPermissionGranted();
            } else if (!PermissionUtils.shouldShowRequestPermissionRationale(this, permissions)) {
                this.onPermissionDenied();
            }
        } else {
            BluetoothPermissions.onPermissionResult(this, requestCode, grantResults);
        }

    }

    private boolean hasBluetoothScanPermission(String[] permissions) {
        // TextUtils.equals tolerates null entries in the array.
        for (String each : permissions) {
            if (TextUtils.equals(each, Manifest.permission.BLUETOOTH_SCAN)) {
                return true;
            }
        }
        return false;
    }

    void onPermissionRationale() {
    }

    /**
     * Both denial paths close the screen, since no scan can run without the grants.
     */
    void onPermissionDenied() {
        finish();
    }

    void onPermissionDeniedForever() {
        finish();
    }

    /**
     * Proceeds at once, so a location request that needs a rationale is asked again without extra
     * UI.
     */
    void requestPermissionRetry(PermissionRequest callback) {
        callback.proceed();
    }

    @Override
    public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // The scan is stopped before the chosen device is bound and the screen closes.
        this.stopScan();

        // Reads from the adapter passed in, which is the one registered in initRecyclerView, whose
        // rows are BandItem objects.
        BandItem item = (BandItem) adapter.getItem(position);
        DeviceSessionManager.applyDeviceInfo(item);

        BandServiceHelper.startBandService();
        this.finish();
    }

    @Override
    protected void setActionBar() {
        ActionBarHelper actionBarHelper = new ActionBarHelper(binding.bar.appbar);
        actionBarHelper.bindTitleViews(binding.bar.tvTitle, binding.bar.tvExpandedTitle);
        setSupportActionBar(binding.bar.toolbar);
        binding.bar.tvTitle.setText(R.string.device_add_btn_title);
        binding.bar.tvExpandedTitle.setText(R.string.device_add_btn_title);
        binding.bar.ivTitleBack.setOnClickListener(this::onBackClick);
        // One background color is applied to the toolbar layout, toolbar and app bar.
        int colorMainBg = ContextCompat.getColor(this, R.color.main_bg_ff);
        binding.bar.toolbarLayout.setBackgroundColor(colorMainBg);
        binding.bar.toolbar.setBackgroundColor(colorMainBg);
        binding.bar.appbar.setBackgroundColor(colorMainBg);
    }

}
