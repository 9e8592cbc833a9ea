/*
 * Shows a screen that explains background location use and starts the background-location request
 * only when the user taps it. The system's answer comes back through onRequestPermissionsResult
 * and is passed to BackgroundLocationPermission. Each outcome method below closes the screen,
 * except the rationale method, which lets the request go ahead. The never-ask-again method offers
 * the app settings before it closes the screen.
 */
package com.dravelio.ring.health.workout.gps;

import android.content.Context;
import android.content.Intent;

import androidx.annotation.NonNull;

import com.afollestad.materialdialogs.MaterialDialog;
import com.dravelio.frame.base.BaseVbActivity;
import com.dravelio.ring.bioRingo.R;
import com.dravelio.ring.databinding.ActivityRequestLocationBinding;

import logging.Logger;
import permissions.dispatcher.PermissionRequest;
import util.PermissionHelper;
import util.ToastUtils;

/**
 * Explains why a workout needs location while the screen is off and asks for background location
 * (Android Q and later) through BackgroundLocationPermission; it closes once that is answered.
 */
public class RequestLocationActivity extends BaseVbActivity<ActivityRequestLocationBinding> {

    public static Intent createIntent(Context context) {
        return new Intent(context, RequestLocationActivity.class);
    }

    @Override
    protected void initBinding() {
        // The request starts only on this tap, not when the screen opens.
        binding.tvRequestBackgroundLocation.setOnClickListener(
                v -> BackgroundLocationPermission.requestBackgroundLocation(this));
    }

    @Override
    protected void loadData() {
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Passes the system's answer, with its request code, to BackgroundLocationPermission after
        // the base class has seen it.
        BackgroundLocationPermission.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    void onBackgroundLocationGranted() {
        Logger.debug("background location granted");
        finish();
    }

    void showBackgroundLocationRationale(PermissionRequest request) {
        // The screen itself is the rationale, so the request goes ahead.
        request.proceed();
    }

    void onBackgroundLocationDenied() {
        // A plain denial only shows a toast before closing. Unlike the never-ask-again case, it
        // offers no route to settings.
        ToastUtils.show(this, getString(R.string.permission_location_denied));
        finish();
    }

    void onBackgroundLocationNeverAskAgain() {
        // Once the user has blocked further prompts, the system dialog can no longer appear, so
        // this dialog offers the app settings page instead. cancelable(false) means a back press
        // or an outside tap cannot dismiss it, so the screen always closes through one of the two
        // buttons.
        new MaterialDialog.Builder(this)
                .title(R.string.permission_location_denied)
                .positiveText(R.string.allow)
                .negativeText(R.string.deny)
                .onPositive((dialog, action) -> {
                    dialog.dismiss();
                    PermissionHelper.openAppSettings(this);
                    finish();
                })
                .onNegative((dialog, action) -> finish())
                .cancelable(false)
                .show();
    }
}
