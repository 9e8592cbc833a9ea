/*
 * Screen that starts a factory reset of the connected ring and waits for the result. loadData asks
 * DeviceSettingsManager to reset and starts a one-second RxJava timer. Connection-state updates
 * from the shared event view model set resetDone on success, and both the timer and the back
 * button read that flag. Until resetDone is set, pressing back shows a wait dialog instead of
 * leaving. The screen closes through a success, timeout or Bluetooth-off dialog, and none of the
 * dialogs can be cancelled.
 */
package com.dravelio.ring.user.firmware;

import android.view.View;

import actionbar.ActionBarHelper;

import analytics.Analytics;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.dravelio.ring.BaseGrayStatusBarVbActivity;
import com.dravelio.ring.RingApplication;
import com.dravelio.ring.bioRingo.R;
import com.dravelio.ring.databinding.ActivityResetBinding;

import app.ring.control.DeviceSettingsManager;


import io.reactivex.disposables.Disposable;

import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;

import io.reactivex.android.schedulers.AndroidSchedulers;

public class ResetActivity extends BaseGrayStatusBarVbActivity<ActivityResetBinding> {

    /**
     * Set only when status 2 arrives; it lets back navigation through and stops the timeout timer
     * on its next tick.
     */
    private boolean resetDone = false;
    /**
     * Kept so the tick handler and onDestroy can stop the interval; it stays null until loadData
     * runs.
     */
    private Disposable timerDisposable;

    @Override
    protected void initBinding() {
        super.initBinding();
        setActionBar();
        initTitle();
        // Both observers are bound to this activity's lifecycle, so updates stop once it is
        // destroyed.
        RingApplication.eventViewModel.connectionState.observe(this, this::onResetStatusChanged);
        RingApplication.eventViewModel.bluetoothStateEvent.observe(this, this::onBlePowerChanged);
    }

    private void onBlePowerChanged(Boolean available) {
        // Only a power-off (false) reacts; switching Bluetooth on shows nothing.
        if (!available) {
            showBlePoweredOffDialog();
        }
    }

    private void initTitle() {
        binding.barTitle.tvTitle.setText(R.string.other_settings_factory_reset);
        binding.barTitle.tvExpandedTitle.setText(R.string.other_settings_factory_reset);
        binding.barTitle.ivTitleBack.setImageResource(R.drawable.ic_back);
    }

    @Override
    protected void setActionBar() {
        ActionBarHelper actionBarHelper = new ActionBarHelper(binding.barTitle.appbar);
        actionBarHelper.bindTitles(binding.barTitle.tvTitle, binding.barTitle.tvExpandedTitle);
        setSupportActionBar(binding.barTitle.toolbar);
        binding.barTitle.ivTitleBack.setOnClickListener(this::onBackClick);
    }

    private void onBackClick(View v) {
        onBackPressed();
    }

    @Override
    protected void loadData() {
        // The status text changes only when the request is accepted, but the timer below starts
        // either way, so a refused request still ends in the timeout dialog.
        if (DeviceSettingsManager.getInstance().tryReset()) {
            binding.tvResetState.setText(R.string.firmware_reset_center_title);
        }
        // Ticks every second; gives up after 30 seconds without a reset result
        timerDisposable = Observable.interval(1L, 1L, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(aLong -> onTimerTick(30, aLong));
    }

    @Override
    public void onBackPressed() {
        // Blocks leaving mid-reset; the wait dialog's OK only dismisses it, so the user stays on
        // this screen.
        if (!resetDone) {
            showWaitDialog();
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        // Still null if the activity is destroyed before loadData; disposing stops ticks from
        // arriving after the views are gone.
        if (timerDisposable != null) {
            timerDisposable.dispose();
        }
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        Analytics.getInstance().trackPage("ResetActivity", "恢复出厂设置页");
    }

    public void onResetStatusChanged(int status) {
        // 2 means the reset has succeeded
        if (status == 2) {
            showResetSucceedDialog();
            // With the flag set, the next timer tick disposes the interval without showing the
            // timeout dialog.
            resetDone = true;
            binding.tvResetState.setText(R.string.firmware_reset_succed_title);
            binding.ivReset.setImageResource(R.drawable.ic_user_firmware_reset_succeeded);
        }

    }

    private void showBlePoweredOffDialog() {
        new MaterialDialog.Builder(this)
                .content(R.string.dialog_firmware_reset_ble_powered_off_patiently)
                .positiveText(R.string.dialog_ok)
                .onPositive(this::onPoweredOffDialogClick)
                .cancelable(false)
                .build()
                .show();
    }

    private void showWaitDialog() {
        new MaterialDialog.Builder(this)
                .content(R.string.dialog_firmware_reset_wait_patiently)
                .positiveText(R.string.dialog_ok)
                .onPositive(ResetActivity::onWaitDialogClick)
                .cancelable(false)
                .build()
                .show();
    }

    private void showResetSucceedDialog() {
        new MaterialDialog.Builder(this)
                .content(R.string.firmware_reset_succed_title)
                .positiveText(R.string.dialog_ok)
                .onPositive(this::onSucceedDialogClick)
                .cancelable(false)
                .build()
                .show();
    }

    private void showTimeOutDialog() {
        new MaterialDialog.Builder(this)
                .content(R.string.dialog_firmware_reset_time_out_patiently)
                .positiveText(R.string.dialog_ok)
                .onPositive(this::onTimeOutDialogClick)
                .cancelable(false)
                .build()
                .show();
    }

    /**
     * Static because it only dismisses; unlike the other dialog handlers, it does not finish the
     * activity.
     */
    private static void onWaitDialogClick(MaterialDialog dialog, DialogAction which) {
        dialog.dismiss();
    }

    private void onPoweredOffDialogClick(MaterialDialog dialog, DialogAction which) {
        dialog.dismiss();
        finish();
    }

    private void onSucceedDialogClick(MaterialDialog dialog, DialogAction which) {
        dialog.dismiss();
        finish();
    }

    private void onTimeOutDialogClick(MaterialDialog dialog, DialogAction which) {
        dialog.dismiss();
        finish();
    }

    /**
     * The interval emits 0, 1, 2 … one second apart, starting one second after subscribing, so
     * aLong reaches 30 at about 31 seconds and the timeout dialog appears then. A tick after
     * success only disposes.
     */
    private void onTimerTick(int timeoutSeconds, Long aLong) throws Exception {
        if (resetDone) {
            timerDisposable.dispose();
        } else if (aLong >= timeoutSeconds) {
            showTimeOutDialog();
            timerDisposable.dispose();
        }
    }

}
