/*
 * Runs the user settings tab. A RecyclerView shows the rows published by UserSettingViewModel, and
 * a header above it shows either the bound band (name, address, image, connection text, battery
 * bar) or an add-device button. loadData attaches the adapter, picks the header and subscribes to
 * the app-wide RingApplication.eventViewModel streams. Those events, together with onResume and
 * tab switches, refresh the header, the firmware and customer-service badges and the firmware
 * state. The firmware field holds the latest firmware result and is shared by the upgrade dialog,
 * the FIRMWARE row click and the upgrade launch.
 */
package com.dravelio.ring.user;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.crrepa.ble.conn.bean.CRPFirmwareVersionInfo;
import com.crrepa.ble.conn.type.CRPFirmwareCheckType;
import com.dravelio.frame.base.BaseDbFragment;
import com.dravelio.ring.RingApplication;
import com.dravelio.ring.bioRingo.R;
import com.dravelio.ring.databinding.FragmentMeBinding;
import com.dravelio.ring.databinding.HeaderDeviceBindBinding;
import com.dravelio.ring.databinding.HeaderDeviceUnbindBinding;
import com.dravelio.ring.user.about.AboutActivity;
import com.dravelio.ring.user.customer.CustomerWebActivity;
import com.dravelio.ring.user.device.DeviceScanActivity;
import com.dravelio.ring.user.firmware.FirmwareActivity;
import com.dravelio.ring.user.firmware.FirmwareModel;
import com.dravelio.ring.user.firmware.FirmwareModelMapper;
import com.dravelio.ring.user.firmware.FirmwareUpgradeActivity;
import com.dravelio.ring.user.goalsetting.GoalSettingActivity;
import com.dravelio.ring.user.othersetting.OtherSettingActivity;
import com.dravelio.ring.user.profile.ProfileActivity;
import com.dravelio.ring.user.wechatsport.WeChatSportActivity;

import analytics.Analytics;

import band.BandItem;
import band.BleClientHolder;
import band.BleConnectionManager;
import band.CurrentBandHolder;

import app.ring.control.DeviceSettingsManager;

import app.device.DeviceSessionManager;

import logging.Logger;

import app.profile.BandInfoSettings;
import app.profile.BatterySettings;

import util.ClickThrottle;
import util.ConnectivityChecker;
import utils.DensityUtils;
import util.ToastUtils;


import java.util.List;

public class UserSettingFragment extends BaseDbFragment<FragmentMeBinding> implements OnItemClickListener {
    /**
     * Latest model passed to onFirmwareChecked. It is null before any check and after every reset.
     * It is handed unchanged to FirmwareActivity and FirmwareUpgradeActivity, so either can
     * receive null.
     */
    private FirmwareModel firmware;

    /**
     * Called from resetFirmwareState and after a device is removed. It also hides the FIRMWARE row
     * badge, if that row exists.
     */
    private void clearFirmware() {
        this.firmware = null;
        updateFirmwareBadge(false);
    }

    private UserSettingViewModel viewModel;

    /**
     * Bound-device header. showBoundHeader inflates it once and reuses it afterwards. It stays
     * null until then, and the connection and battery updaters check that before writing to it.
     */
    private HeaderDeviceBindBinding headerBinding;
    private final UserSettingAdapter adapter = new UserSettingAdapter();
    /**
     * Consulted first in onItemClick. When isFastClick() is true, the click is ignored.
     */
    private final ClickThrottle clickGuard = new ClickThrottle();
    /**
     * Pixels per battery percent. It stays 0 until updateBatteryLevel first computes it as
     * px(20dp)/100, so a full bar is 20dp wide.
     */
    private float batteryScale = 0f;
    /**
     * Kept after showing so that a second upgrade dialog is not stacked on the first, and so that
     * dismissDialog can close it later.
     */
    private MaterialDialog dialog;

    @Override
    protected void initViewModel() {
        viewModel = new ViewModelProvider(this).get(UserSettingViewModel.class);
    }

    @Override
    protected void initBinding() {
    }

    /**
     * Type 0 only shows the FIRMWARE row badge. Type 2 opens the upgrade dialog with the version
     * as title and the change note as content. Any other type clears the firmware again and closes
     * the dialog. The model is stored first in every branch, which is what startFirmwareUpgrade
     * later reads.
     */
    public void onFirmwareChecked(FirmwareModel firmwareModel) {
        this.firmware = firmwareModel;
        int firmwareType = firmwareModel.getType();
        if (firmwareType == 0) {
            updateFirmwareBadge(true);
        } else if (firmwareType == 2) {
            showFirmwareUpgradeDialog(firmwareModel.getVersion(), firmwareModel.getChangeNote());
        } else {
            resetFirmwareState();
        }
    }

    /**
     * Also runs when bandBound turns false and when a firmwareResetEvent arrives.
     */
    public void resetFirmwareState() {
        clearFirmware();
        dismissDialog();
    }

    /**
     * Reached through checkFirmwareUpgrade only after its connection, battery and network checks
     * all pass.
     */
    public void startFirmwareUpgrade() {
        startActivity(FirmwareUpgradeActivity.newIntent(requireActivity(), firmware, true));
    }

    /**
     * Only the stored band-active flag is consulted here. showBoundDevice can still fall back to
     * the unbound header when no current band object exists.
     */
    public void refreshDeviceState() {
        if (BandInfoSettings.isBandActive()) {
            showBoundDevice();
        } else {
            showUnboundHeader();
        }
    }

    @Override
    protected void loadData() {
        adapter.setOnItemClickListener(this);
        binding.rcvUserBandOptions.setLayoutManager(new LinearLayoutManager(requireContext()));
        binding.rcvUserBandOptions.setAdapter(adapter);
        // Each list the ViewModel publishes replaces the adapter data wholesale. Because loadItems
        // builds new models, any badges set earlier are lost on every reload.
        viewModel.getItems().observe(getViewLifecycleOwner(), adapter::setNewInstance);
        refreshDeviceState();
        registerEvent();

        // Runs after the observers are registered. It does nothing when no band version is stored.
        checkFirmwareUpdate();
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_me;
    }

    public void showBoundHeader() {
        // Inflated only on the first call. Later calls reuse the same header, set its click
        // listener again and re-attach it as the adapter header.
        if (headerBinding == null) {
            headerBinding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.header_device_bind, binding.rcvUserBandOptions, false);
        }
        // The remove button only opens a confirmation dialog; the disconnect happens in
        // onRemoveConfirmed.
        headerBinding.btnUserRemoveDevice.setOnClickListener(this::onRemoveClick);
        adapter.setHeaderView(headerBinding.getRoot());
    }

    public void checkFirmwareUpdate() {
        String version = BandInfoSettings.getBandVersion();
        // A null or empty stored version means no check is requested at all.
        if (TextUtils.isEmpty(version)) {
            return;
        }
        DeviceSettingsManager.getInstance().tryCheckFirmwareVersion(version, CRPFirmwareCheckType.NORMAL);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops the reference to the destroyed view hierarchy. headerBinding is not cleared here.
        binding = null;
    }

    @Override
    public void onResume() {
        super.onResume();
        Logger.debug("UserSetting onResume");
        // Fetches the customer-service badge again each time the fragment resumes. The ViewModel
        // constructor has already fetched it once.
        viewModel.loadCustomerServiceState();
    }

    private void updateCustomerServiceBadge(boolean badgeState) {
        // The notify index is the data index plus adapter.getHeaderLayoutCount(). The loop stops at the first
        // CUSTOMER_SERVICE row. When there is no such row (below API 23), nothing changes.
        List<UserItemModel> data = adapter.getData();
        for (int i = 0; i < data.size(); i++) {
            UserItemModel item = data.get(i);
            if (item.getSettingType() == UserItemModel.SettingType.CUSTOMER_SERVICE) {
                item.setBadgeVisible(badgeState);
                adapter.notifyItemChanged(i + adapter.getHeaderLayoutCount());
                break;
            }
        }
    }

    /**
     * Same lookup as updateCustomerServiceBadge, but for the FIRMWARE row, which loadItems adds
     * only while the band is active. For example, with one header and FIRMWARE at data index 3,
     * adapter position 4 is redrawn.
     */
    private void updateFirmwareBadge(boolean badgeFirmwareUpdate) {
        List<UserItemModel> data = adapter.getData();
        for (int i = 0; i < data.size(); i++) {
            UserItemModel item = data.get(i);
            if (item.getSettingType() == UserItemModel.SettingType.FIRMWARE) {
                item.setBadgeVisible(badgeFirmwareUpdate);
                adapter.notifyItemChanged(i + adapter.getHeaderLayoutCount());
                break;
            }
        }
    }

    private void registerEvent() {
        viewModel.getCustomerServiceBadge().observe(this, this::updateCustomerServiceBadge);
        // The connection-state value itself is ignored. Any change simply re-reads the live
        // connection and the stored battery into the header.
        RingApplication.eventViewModel.connectionState.observe(this, this::onDeviceInfoChanged);
        // true shows the bound header, which also reloads the rows. false shows the add-device
        // header and drops the firmware state. In both cases the customer-service badge is fetched
        // again.
        RingApplication.eventViewModel.bandBound.observe(getViewLifecycleOwner(), isConnected -> {
            if (isConnected) {
                showBoundDevice();
            } else {
                showUnboundHeader();
                resetFirmwareState();
            }
            viewModel.loadCustomerServiceState();
        });
        RingApplication.eventViewModel.batteryLive.observe(getViewLifecycleOwner(), integer -> updateBatteryLevel(integer));
        RingApplication.eventViewModel.bluetoothStateEvent.observe(getViewLifecycleOwner(), bluetoothState -> onBluetoothChanged(bluetoothState));
        RingApplication.eventViewModel.firmwareVersion.observe(getViewLifecycleOwner(), crpFirmwareVersionInfo -> onFirmwareVersionInfo(crpFirmwareVersionInfo));
        RingApplication.eventViewModel.firmwareResetEvent.observe(this, aVoid -> onFirmwareCleared(aVoid));
        RingApplication.eventViewModel.tabChangeEvent.observe(getViewLifecycleOwner(), bundle -> onNavigateToUser(bundle));
    }

    private void onBluetoothChanged(Boolean isConnected) {
        // Only a false value triggers a refresh; true is ignored here.
        if (!isConnected) {
            refreshDeviceInfo();
        }
    }

    private void onFirmwareVersionInfo(CRPFirmwareVersionInfo firmwareVersion) {
        // Ignored when null or when no band is connected at this moment, including a value that
        // LiveData replays to this observer after a disconnect.
        if (firmwareVersion != null && BleConnectionManager.getInstance().isConnectedNow()) {
            FirmwareModel firmwareModel = FirmwareModelMapper.fromVersionInfo(firmwareVersion);
            onFirmwareChecked(firmwareModel);
        }
    }

    private void onNavigateToUser(Bundle bundle) {
        // Only a switch to this fragment's own tab triggers the battery request, the firmware
        // check and the badge fetch.
        if (bundle.getInt("extra_tab_item_id") == R.id.navigation_user) {
            DeviceSettingsManager.getInstance().requestBattery();
            checkFirmwareUpdate();
            viewModel.loadCustomerServiceState();
        }
    }

    private void onRemoveClick(View v) {
        showRemoveDeviceDialog();
        Analytics.getInstance().logEvent("Click_Remove_Device");
    }

    private void onAddClick(View v) {
        startActivity(DeviceScanActivity.createIntent(requireActivity()));
        Analytics.getInstance().logEvent("Click_Add_Device");
    }

    @Override
    public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // Stops a rapid second tap from starting the same screen twice.
        if (clickGuard.isFastClick()) {
            return;
        }
        UserItemModel itemModel = (UserItemModel) adapter.getData().get(position);
        // Setting types that have no case here do nothing when clicked.
        switch (itemModel.getSettingType()) {
            case GOAL:
                startActivity(new Intent(requireActivity(), GoalSettingActivity.class));
                break;
            case PROFILE:
                startActivity(ProfileActivity.createIntent(requireActivity(), true));
                break;
            case OTHERS:
                startActivity(new Intent(requireActivity(), OtherSettingActivity.class));
                break;
            case FIRMWARE:
                // Passes the stored firmware, which is null unless a check has stored one,
                // together with false; the upgrade launch passes true instead.
                startActivity(FirmwareActivity.newIntent(requireActivity(), firmware, false));
                break;
            case WECHART_SPORT:
                startActivity(new Intent(requireActivity(), WeChatSportActivity.class));
                break;
            case ABOUT:
                startActivity(new Intent(requireActivity(), AboutActivity.class));
                break;
            case CUSTOMER_SERVICE:
                String customerServiceUrl = "https://support.example";
                startActivity(CustomerWebActivity.buildIntent(getContext(), customerServiceUrl));
                break;
        }
    }

    private void onRemoveConfirmed(MaterialDialog dialog, DialogAction which) {
        // Disconnects, forgets the firmware and rebuilds the rows. Whether the rebuilt list has a
        // FIRMWARE row depends on BandInfoSettings.isBandActive().
        DeviceSessionManager.disconnectDevice(requireContext());
        clearFirmware();
        viewModel.loadItems();
    }

    private void onFirmwareCleared(Boolean aVoid) {
        resetFirmwareState();
    }

    private void onDeviceInfoChanged(Integer v) {
        refreshDeviceInfo();
    }

    private void onUpgradeConfirmed(MaterialDialog dialog, DialogAction which) {
        // The positive button does not upgrade directly; checkFirmwareUpgrade checks the
        // preconditions first.
        checkFirmwareUpgrade();
    }

    private void showRemoveDeviceDialog() {
        new MaterialDialog.Builder(requireContext())
                .title(R.string.device_bound_remove_watch_hint)
                .positiveText(R.string.tip_remove_device)
                .onPositive(this::onRemoveConfirmed)
                .negativeText(R.string.dialog_cancel)
                .show();
    }

    private void showBoundDevice() {
        BandItem band = CurrentBandHolder.getInstance().getCurrentBand();
        // If the band-active flag is set but there is no current band, the band is treated as
        // unbound: the add-device header is shown and the session is disconnected.
        if (band != null) {
            showBoundHeader();
            headerBinding.tvUserDeviceName.setText(band.getName());
            headerBinding.tvUserDeviceAddress.setText(band.getAddress());
            band.loadImage(headerBinding.ivUserDeviceScreenshot, band.getSignal());
            // Rebuilds the rows so the list matches the band-active flag; new rows also start with
            // no badges.
            viewModel.loadItems();

            // Runs after showBoundHeader, so headerBinding already exists for the connection and
            // battery writes.
            refreshDeviceInfo();
        } else {
            showUnboundHeader();
            DeviceSessionManager.disconnectDevice(requireContext());
        }

    }

    public void showUnboundHeader() {
        // Inflated fresh on every call into a local binding. The headerBinding field is left
        // unchanged.
        HeaderDeviceUnbindBinding headerBinding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.header_device_unbind, binding.rcvUserBandOptions, false);
        headerBinding.btnBoundDevice.setOnClickListener(this::onAddClick);
        adapter.setHeaderView(headerBinding.getRoot());
    }

    private void showFirmwareUpgradeDialog(String version, String changeNote) {
        // While a dialog is still on screen no new one is built, so repeated version events show a
        // single dialog.
        if (dialog != null && dialog.isShowing()) {
            return;
        }

        // Back presses and outside taps cannot cancel it. dismissDialog closes it when the
        // firmware state is reset.
        dialog = new MaterialDialog.Builder(requireActivity())
                .title(version)
                .content(changeNote)
                .positiveText(R.string.firmware_upgrade_title)
                .onPositive(this::onUpgradeConfirmed)
                .cancelable(false)
                .canceledOnTouchOutside(false)
                .show();
    }

    // 10: Bluetooth disabled, 2: connected, 1: connecting
    private int getConnectState() {
        int connectState;
        // Bluetooth being off is checked first, so it takes priority over any connection flag.
        if (!BleClientHolder.getClient().isBluetoothEnable()) {
            connectState = 10;
        } else {
            if (BleConnectionManager.getInstance().isConnectedNow()) {
                connectState = 2;
            } else {
                connectState = 1;
            }
        }
        return connectState;
    }

    public void refreshDeviceInfo() {
        // The connection text comes from the live BLE state; the battery comes from the last
        // stored electricity value.
        updateConnectState(getConnectState());
        updateBatteryLevel(BatterySettings.getElectricity());
    }

    public void updateConnectState(int connectState) {
        int connectStateRes;
        // Code 1, and any other code that is not listed, falls through to the connecting text.
        switch (connectState) {
            case 2:
                connectStateRes = R.string.ble_connected;
                break;
            case 10:
                connectStateRes = R.string.ble_disable;
                break;
            default:
                connectStateRes = R.string.ble_connecting;
                break;
        }
        // Without a bound header there is nowhere to show the state, so the call does nothing.
        if (headerBinding != null) {
            headerBinding.tvUserDeviceConnectState.setText(connectStateRes);
        }
    }

    private void updateBatteryLevel(int batteryLevel) {

        // This check also covers updateBattery, which writes to headerBinding without its own null
        // check.
        if (headerBinding == null) {
            return;
        }
        // The scale is computed once, on the first call that has a header. For example, where 20dp
        // is 60px, the scale is 0.6, so 50% gives a 30px bar.
        if (batteryScale <= 0) {
            batteryScale = DensityUtils.dpToPx(requireActivity(), 20f) / 100f;
            updateBattery(batteryLevel);
        } else {
            updateBattery(batteryLevel);
        }
    }

    private void updateBattery(int batteryLevel) {
        // A level above 100 means the device is charging
        boolean isCharging = false;
        // A negative level is shown as 1% and not charging; for example, -5 becomes 1. A level
        // above 100 is drawn as a full bar.
        if (batteryLevel < 0) {
            batteryLevel = 1;
            isCharging = false;
        } else if (100 < batteryLevel) {
            batteryLevel = 100;
            isCharging = true;
        } else {
            isCharging = false;
        }

        // A band that is not connected always gets ic_battery_d_0 and ic_battery_d_1 and no
        // percentage text, whatever the level.
        if (BleConnectionManager.getInstance().isConnectedNow()) {
            headerBinding.rlUserBandBattery.setBackgroundResource(R.drawable.ic_battery_0);
            if (isCharging) {
                headerBinding.ivUserDeviceBattery.setBackgroundResource(R.drawable.ic_battery_charging);
                headerBinding.tvUserDeviceBattery.setVisibility(View.GONE);

                ViewGroup.LayoutParams layoutParams = headerBinding.ivUserDeviceBattery.getLayoutParams();
                // While charging, the bar is drawn at full width and the number is hidden.
                layoutParams.width = (int) (100 * batteryScale);
                headerBinding.ivUserDeviceBattery.setLayoutParams(layoutParams);
            } else {
                headerBinding.ivUserDeviceBattery.setBackgroundResource(R.drawable.ic_battery_1);
                headerBinding.tvUserDeviceBattery.setText(batteryLevel + getString(R.string.percent_unit));
                headerBinding.tvUserDeviceBattery.setVisibility(View.VISIBLE);
                ViewGroup.LayoutParams layoutParams = headerBinding.ivUserDeviceBattery.getLayoutParams();
                // The bar width follows the level. For example, 75% at scale 0.6 gives 45px.
                layoutParams.width = (int) (batteryLevel * batteryScale);
                headerBinding.ivUserDeviceBattery.setLayoutParams(layoutParams);
            }

        } else {
            headerBinding.rlUserBandBattery.setBackgroundResource(R.drawable.ic_battery_d_0);
            headerBinding.ivUserDeviceBattery.setBackgroundResource(R.drawable.ic_battery_d_1);
            headerBinding.tvUserDeviceBattery.setVisibility(View.GONE);
        }
    }

    private void checkFirmwareUpgrade() {
        // Checks run in the order connection, low battery, network. The first one that fails shows
        // its toast, and the upgrade does not start.
        if (!BleConnectionManager.getInstance().isConnectedNow()) {
            showSendFailHint();
            return;
        }

        if (BatterySettings.isLowBattery()) {
            showLowBatteryHint();
            return;
        }

        if (!ConnectivityChecker.isNetworkAvailable(requireActivity())) {
            showNetworkHint();
            return;
        }
        startFirmwareUpgrade();
    }

    private void dismissDialog() {
        // The field still points to the dialog after dismissal. showFirmwareUpgradeDialog uses
        // isShowing(), not null, to decide whether a new dialog may open.
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    public void showSendFailHint() {
        ToastUtils.show(requireActivity(), getString(R.string.band_setting_send_fail));
    }

    public void showLowBatteryHint() {
        ToastUtils.show(requireActivity(), getString(R.string.measure_low_battery_hint));
    }

    public void showNetworkHint() {
        ToastUtils.show(requireActivity(), getString(R.string.net_disconnected));
    }


}
