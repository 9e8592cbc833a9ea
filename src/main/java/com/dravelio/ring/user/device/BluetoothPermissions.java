/*
 * Runs the runtime permission steps that come before a scan on DeviceScanActivity. Location is
 * asked first with request code 1. Once it is granted the activity moves on to
 * checkBluetoothPermission, which on newer systems asks for scan and connect with request code 0
 * and then calls onPermissionGranted to start scanning. onPermissionResult continues the same
 * chain from the results the activity forwards, and each step reports back by calling activity
 * methods.
 */
package com.dravelio.ring.user.device;

import android.Manifest;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;

import java.lang.ref.WeakReference;

import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.PermissionUtils;

final class BluetoothPermissions {
    private static final String[] scanPermissions = {Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT};
    private static final String[] locationPermissions = {Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};

    static void requestBluetoothPermissions(@NonNull DeviceScanActivity activity) {

        if (PermissionUtils.hasSelfPermissions(activity, scanPermissions)) {
            activity.onPermissionGranted();
        } else {
            // Request code 0 marks the scan/connect request; its result contains BLUETOOTH_SCAN,
            // so the activity handles it itself.
            ActivityCompat.requestPermissions(activity, scanPermissions, 0);
        }
    }

    static void requestLocationPermissions(@NonNull DeviceScanActivity activity) {
        if (PermissionUtils.hasSelfPermissions(activity, locationPermissions)) {
            activity.checkBluetoothPermission();
        } else if (PermissionUtils.shouldShowRequestPermissionRationale(activity, locationPermissions)) {
            activity.requestPermissionRetry(new RetryPermissionCallback(activity));
        } else {
            ActivityCompat.requestPermissions(activity, locationPermissions, 1);
        }
    }

    /**
     * Holds the activity weakly so a pending retry does not keep a destroyed screen alive; proceed
     * does nothing once the activity is gone, and cancel leaves the request unmade.
     */
    private static final class RetryPermissionCallback implements PermissionRequest {
        private final WeakReference<DeviceScanActivity> activityRef;

        private RetryPermissionCallback(@NonNull DeviceScanActivity activity) {
            activityRef = new WeakReference<>(activity);
        }

        @Override
        public void proceed() {
            DeviceScanActivity activity = activityRef.get();
            if (activity == null) {
                return;
            }
            ActivityCompat.requestPermissions(activity, locationPermissions, 1);
        }

        @Override
        public void cancel() {
        }
    }

    static void onPermissionResult(@NonNull DeviceScanActivity activity, int requestCode, int[] grantResults) {
        switch (requestCode) {
            // Code 0 arrives here only when the result's permission list has no BLUETOOTH_SCAN
            // entry, since the activity handles the others; a denial here does nothing.
            case 0:
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    activity.onPermissionGranted();
                }
                break;
            case 1: {
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    activity.checkBluetoothPermission();
                } else if (PermissionUtils.shouldShowRequestPermissionRationale(activity, locationPermissions)) {
                    activity.onPermissionRationale();
                } else {
                    activity.onPermissionDeniedForever();
                }
                break;
            }
        }
    }
}
