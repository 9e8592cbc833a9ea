/*
 * Requests background location access for a RequestLocationActivity and reports the outcome
 * through that activity's callbacks. requestBackgroundLocation either reports success at once,
 * routes through the activity's rationale UI with a callback, or asks the system directly with
 * request code 3. The activity must forward its permission results to onRequestPermissionsResult,
 * which sorts them into granted, never-ask-again or denied.
 */
package com.dravelio.ring.health.workout.gps;

import android.Manifest;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;

import java.lang.ref.WeakReference;

import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.PermissionUtils;

final class BackgroundLocationPermission {

    private static final String[] backgroundPermissions = new String[]{
            Manifest.permission.ACCESS_BACKGROUND_LOCATION
    };

    private static final class PermissionRequestCallback implements PermissionRequest {

        /**
         * The activity is held weakly so a pending rationale callback does not keep a destroyed
         * activity alive; proceed then does nothing once it has been collected.
         */
        private final WeakReference<RequestLocationActivity> activityRef;

        private PermissionRequestCallback(@NonNull RequestLocationActivity activity) {
            this.activityRef = new WeakReference<>(activity);
        }

        @Override
        public void proceed() {
            RequestLocationActivity activity = activityRef.get();
            if (activity == null) {
                return;
            }
            ActivityCompat.requestPermissions(activity, backgroundPermissions, 3);
        }

        @Override
        public void cancel() {
        }
    }

    static void onRequestPermissionsResult(@NonNull RequestLocationActivity activity, int requestCode, int[] grantResults) {
        // 3 is the request code used for the background location permission
        if (requestCode != 3) {
            return;
        }
        if (PermissionUtils.verifyPermissions(grantResults)) {
            activity.onBackgroundLocationGranted();
        } else if (!PermissionUtils.shouldShowRequestPermissionRationale(activity, backgroundPermissions)) {
            activity.onBackgroundLocationNeverAskAgain();
        } else {
            activity.onBackgroundLocationDenied();
        }
    }

    static void requestBackgroundLocation(@NonNull RequestLocationActivity activity) {
        if (PermissionUtils.hasSelfPermissions(activity, backgroundPermissions)) {
            activity.onBackgroundLocationGranted();
        } else if (PermissionUtils.shouldShowRequestPermissionRationale(activity, backgroundPermissions)) {
            activity.showBackgroundLocationRationale(new PermissionRequestCallback(activity));
        } else {
            ActivityCompat.requestPermissions(activity, backgroundPermissions, 3);
        }
    }
}
