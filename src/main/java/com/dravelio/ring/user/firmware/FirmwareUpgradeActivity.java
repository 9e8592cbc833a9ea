/*
 * Runs an over-the-air firmware upgrade of the connected ring and shows its stages on screen.
 * refreshUpgradeState runs on entry and on each connection change; it decides whether the upgrade
 * button appears and starts at once when the forced flag is set. startUpgrade hands
 * UpgradeOtaListener to DeviceSettingsManager. postOtaEvent turns the listener's callbacks into
 * event codes 1 to 5, and handleOtaEvent applies them to the views on the main thread. isInOta is
 * set when an upgrade starts and cleared on success or failure; while it is true, back is blocked
 * and connection changes leave the views alone.
 */
package com.dravelio.ring.user.firmware;

import io.reactivex.Observable;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.crrepa.ble.conn.listener.CRPOtaListener;
import com.dravelio.ring.BaseGrayStatusBarVbActivity;
import com.dravelio.ring.MainActivity;
import com.dravelio.ring.RingApplication;
import com.dravelio.ring.bioRingo.R;
import com.dravelio.ring.databinding.ActivityFirmwareUpgradeBinding;

import io.reactivex.disposables.Disposable;

import band.BleConnectionManager;

import app.profile.BandInfoSettings;

import app.profile.BatterySettings;

import logging.Logger;

import app.ring.control.DeviceSettingsManager;


import io.reactivex.android.schedulers.AndroidSchedulers;

import analytics.Analytics;

import actionbar.ActionBarHelper;
import upgrade.BleManager;

public class FirmwareUpgradeActivity extends BaseGrayStatusBarVbActivity<ActivityFirmwareUpgradeBinding> {

    /**
     * A single listener instance is kept for this activity and passed to requestOta on every
     * attempt.
     */
    private final UpgradeOtaListener otaListener = new UpgradeOtaListener();

    /**
     * True from the requestOta call until the completed or error event is handled.
     */
    private boolean isInOta = false;
    /**
     * Holds the subscription for the most recent OTA event and is disposed in onDestroy.
     */
    private Disposable disposable = null;

    @Override
    protected void loadData() {

    }

    @Override
    protected void initBinding() {
        super.initBinding();
        setActionBar();
        setTitles();
        showCurrentVersion();
        refreshUpgradeState();
        binding.btnUpgrade.setOnClickListener(v -> startUpgrade());
        // The emitted value is ignored; any connection change simply re-runs refreshUpgradeState.
        // The observer is bound to this activity's lifecycle.
        RingApplication.eventViewModel.connectionState.observe(this, this::onBleStateChanged);
    }

    public static Intent newIntent(Context context, FirmwareModel model, boolean isForcedUpgrade) {
        Intent intent = new Intent(context, FirmwareUpgradeActivity.class);
        intent.putExtra("firmware_version", model);
        intent.putExtra("forced_upgrade", isForcedUpgrade);
        return intent;
    }

    @Override
    public void onBackPressed() {
        // While an upgrade runs, both system back and the toolbar icon (through onBackClicked)
        // show a wait dialog instead of leaving.
        if (isInOta) {
            new MaterialDialog.Builder(this)
                    .content(R.string.dialog_firmware_upgrade_wait_patiently)
                    .positiveText(R.string.dialog_ok)
                    .onPositive(FirmwareUpgradeActivity::onWaitDialogConfirmed)
                    .cancelable(false).build().show();
        } else {
            super.onBackPressed();
        }
    }

    private void startUpgrade() {
        // On low battery only a hint dialog appears. isInOta stays false, so the user can tap the
        // button again later.
        if (BatterySettings.isLowBattery()) {
            new MaterialDialog.Builder(this)
                    .title(R.string.firmware_upgrade_dialog_title)
                    .content(R.string.firmware_upgrade_dialog_hint)
                    .positiveText(R.string.dialog_ok)
                    .cancelable(false)
                    .onPositive(FirmwareUpgradeActivity::onStartDialogConfirmed).show();
        } else {
            // The flag is set before requestOta, so a connection-change callback arriving during
            // the upgrade returns early and leaves the progress views alone.
            isInOta = true;
            binding.btnUpgrade.setVisibility(View.GONE);
            binding.progressbarUpgrade.setVisibility(View.VISIBLE);
            DeviceSettingsManager.getInstance().requestOta(otaListener);
        }
    }


    private void onUpgradeCompleted() {
        isInOta = false;
        // Sets the bar to 100 whatever progress value was last reported.
        updateProgress(100);
        showUpgradeSuccess();
    }

    @Override
    protected void onDestroy() {
        // An abort is requested on every destroy, whether or not an upgrade is running or has
        // already finished.
        cancelOta();
        if (disposable != null) {
            disposable.dispose();
        }
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        Analytics.getInstance().trackPage("FirmwareUpgradeActivity", "固件升级页");
    }

    class UpgradeOtaListener implements CRPOtaListener {

        @Override
        public void onCompleted() {
            Logger.log("upgrade onCompleted: ");
            // These codes match the table above handleOtaEvent. Progress matters only for event 3
            // and errorCode only for event 5.
            postOtaEvent(4, 100, 0);
        }

        @Override
        public void onError(int errorCode, String message) {
            Logger.log("upgrade error: " + message);
            postOtaEvent(5, 0, errorCode);
        }

        @Override
        public void onProgressStarting() {

        }

        @Override
        public void onProgressChanged(int progress, float speed) {
            Logger.log("upgrade onProgressChanged: " + progress);
            postOtaEvent(3, progress, 0);
        }

        @Override
        public void onAborted() {

        }

        @Override
        public void onDownloadComplete() {
            postOtaEvent(2, 0, 0);
        }

        @Override
        public void onDownloadStarting() {
            postOtaEvent(1, 0, 0);
        }
    }

    private void postOtaEvent(int event, int progress, int errorCode) {
        // Listener callbacks may arrive off the main thread, so observeOn delivers handleOtaEvent
        // on the main thread, with progress and errorCode captured by the lambda. For example,
        // onProgressChanged(42, speed) posts event 3 with progress 42, and the bar is set to 42.
        disposable = Observable.just(event)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(integer -> handleOtaEvent(progress, errorCode, integer));
    }

    // Events: 1 download starting, 2 download complete, 3 progress, 4 completed, 5 error
    private void handleOtaEvent(int progress, int errorCode, Integer integer) throws Exception {
        switch (integer) {
            case 1:
                showDownloadingState();
                break;
            case 2:
                showUpgradingState();
                break;
            case 3:
                updateProgress(progress);
                break;
            case 4:
                onUpgradeCompleted();
                break;
            case 5:
                showUpgradeFailure(errorCode);
                // The failure message is shown first, then tryAbortOta is requested.
                cancelOta();
                break;
            default:
                break;
        }
    }

    @Override
    protected void setActionBar() {
        new ActionBarHelper(binding.barTitle.appbar).bindTitleViews(binding.barTitle.tvTitle,
                binding.barTitle.tvExpandedTitle);
        setSupportActionBar(binding.barTitle.toolbar);
        binding.barTitle.ivTitleBack.setOnClickListener(this::onBackClicked);
    }

    private void setTitles() {
        binding.barTitle.tvTitle.setText(R.string.firmware_upgrade_title);
        binding.barTitle.tvExpandedTitle.setText(R.string.firmware_upgrade_title);
        binding.barTitle.ivTitleBack.setImageResource(R.drawable.ic_back);
    }

    private void showMessageDialog(int strResId) {
        new MaterialDialog.Builder(this)
                .content(strResId)
                .positiveText(R.string.dialog_ok)
                .onPositive(this::onSuccessDialogConfirmed)
                .cancelable(false).build().show();
    }

    /**
     * Used by both the success and the failure dialog, so OK in either case opens the main screen.
     */
    private void onSuccessDialogConfirmed(MaterialDialog dialog, DialogAction which) {
        dialog.dismiss();
        openMainActivity();
    }

    private void openMainActivity() {
        startActivity(MainActivity.createIntent(this));
    }

    private void cancelOta() {
        DeviceSettingsManager.getInstance().tryAbortOta();
    }

    private void showCurrentVersion() {
        String version = BandInfoSettings.getBandVersion();
        // The stored version string fills the placeholder in the firmware_current_version
        // resource.
        binding.tvCurrentVersion.setText(getString(R.string.firmware_current_version, version));
    }

    public void showUpgradeFailure(int errorCode) {
        isInOta = false;
        // Only ERROR_DOWNLOAD_FAILED picks the download message; every other code shows the
        // generic upgrade failure text.
        int strResId = errorCode == BleManager.ERROR_DOWNLOAD_FAILED ? R.string.firmware_download_fail : R.string.firmware_upgrade_fail;
        if (binding == null) {
            return;
        }
        // The current-version label is reused to show the result text, replacing the version.
        binding.tvCurrentVersion.setText(strResId);
        showMessageDialog(strResId);
    }

    public void showUpgradeSuccess() {
        isInOta = false;
        binding.tvCurrentVersion.setText(R.string.firmware_upgrade_upgrade_success);
        showMessageDialog(R.string.firmware_upgrade_upgrade_success);
        // postValue can be called from any thread and tells observers elsewhere in the app that
        // the firmware changed.
        RingApplication.eventViewModel.firmwareResetEvent.postValue(Boolean.TRUE);
        binding.progressbarUpgrade.setVisibility(View.GONE);
        binding.tvCurrentState.setVisibility(View.GONE);
    }

    public void updateProgress(int progress) {
        binding.progressbarUpgrade.setProgress(progress);
    }

    public void showDownloadingState() {
        binding.tvCurrentState.setVisibility(View.VISIBLE);
        binding.tvCurrentState.setText(R.string.firmware_downloading);
    }

    public void showUpgradingState() {
        binding.tvCurrentState.setVisibility(View.VISIBLE);
        binding.tvCurrentState.setText(R.string.firmware_upgrading);
    }

    private void onBleStateChanged(Integer integer) {
        refreshUpgradeState();
    }

    private void refreshUpgradeState() {
        // During an upgrade this returns early, so a connection drop mid-upgrade does not hide the
        // progress bar or restart the upgrade.
        if (isInOta) {
            return;
        }
        // Without a live connection no upgrade is possible, so both the button and the progress
        // bar are hidden.
        if (!BleConnectionManager.getInstance().isConnectedNow()) {
            binding.btnUpgrade.setVisibility(View.GONE);
            binding.progressbarUpgrade.setVisibility(View.GONE);
            return;
        }
        FirmwareModel model = getIntent().getParcelableExtra("firmware_version");
        boolean forceUpgrade = getIntent().getBooleanExtra("forced_upgrade", false);
        // Without a model there is nothing to upgrade to, so the screen shows only the current
        // version.
        if (model == null) {
            binding.btnUpgrade.setVisibility(View.GONE);
            binding.progressbarUpgrade.setVisibility(View.GONE);
            return;
        }

        binding.btnUpgrade.setVisibility(View.VISIBLE);
        binding.progressbarUpgrade.setVisibility(View.GONE);
        // In a forced upgrade the back icon is hidden and the upgrade starts without a tap. If the
        // battery is low, only the hint dialog appears and the button stays visible.
        if (forceUpgrade) {
            binding.barTitle.ivTitleBack.setVisibility(View.GONE);
            startUpgrade();
        }
    }

    private static void onWaitDialogConfirmed(MaterialDialog dialog, DialogAction which) {
        dialog.dismiss();
    }

    private void onBackClicked(View view) {
        onBackPressed();
    }

    private static void onStartDialogConfirmed(MaterialDialog dialog, DialogAction which) {
        dialog.dismiss();
    }
}
