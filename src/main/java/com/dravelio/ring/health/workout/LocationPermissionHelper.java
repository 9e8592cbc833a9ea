/*
 * Decides whether the workout list may go on to its background-location step, based on fine and
 * coarse location grants. requestLocationPermission checks the current grants and then does one of
 * three things: it moves straight on, goes through the rationale callback, or asks the system with
 * request code 4. handlePermissionResult reads the system's answer for that same code and picks
 * one of three activity callbacks. The activity must forward onRequestPermissionsResult here for
 * the flow to finish.
 */
package com.dravelio.ring.health.workout;

import android.Manifest;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;

import java.lang.ref.WeakReference;

import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.PermissionUtils;

final class LocationPermissionHelper {

    /**
     * Both permissions are requested and checked together; the granted paths need all of them.
     */
    private static final String[] LOCATION_PERMISSIONS = {
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION
    };

    static void handlePermissionResult(
            @NonNull WorkoutListSelectActivity activity,
            int requestCode,
            int[] grantResults) {
        // Only results for code 4, the code both requests in this class use, belong to this flow;
        // anything else is ignored here.
        if (requestCode != 4) {
            return;
        }

        if (PermissionUtils.verifyPermissions(grantResults)) {
            // True only when every result in grantResults is granted.
            activity.requestBackgroundLocation();
        } else if (!PermissionUtils.shouldShowRequestPermissionRationale(
                activity,
                LOCATION_PERMISSIONS
        )) {
            // Denied, with no rationale to show, means the system will no longer prompt, so the
            // user is pointed to the app settings.
            activity.showBackgroundLocationSettingsDialog();
        } else {
            // Denied while a rationale could still be shown means the user may be asked again
            // later.
            activity.onBackgroundLocationDenied();
        }
    }

    static void requestLocationPermission(@NonNull WorkoutListSelectActivity activity) {
        // If both permissions are already held, the flow skips the system dialog.
        if (PermissionUtils.hasSelfPermissions(activity, LOCATION_PERMISSIONS)) {
            activity.requestBackgroundLocation();
        } else if (PermissionUtils.shouldShowRequestPermissionRationale(activity, LOCATION_PERMISSIONS)) {
            activity.onBackgroundLocationRationale(new PermissionRetryCallback(activity));
        } else {
            ActivityCompat.requestPermissions(
                    activity,
                    LOCATION_PERMISSIONS,
                    4
            );
        }
    }

    /**
     * Holds the activity weakly so a pending retry does not keep a finished activity alive; cancel
     * does nothing.
     */
    private static final class PermissionRetryCallback implements PermissionRequest {

        private final WeakReference<WorkoutListSelectActivity> activityRef;

        private PermissionRetryCallback(@NonNull WorkoutListSelectActivity activity) {
            activityRef = new WeakReference<>(activity);
        }

        @Override
        public void proceed() {
            WorkoutListSelectActivity activity = activityRef.get();
            // If the activity has already been collected, the retry is dropped.
            if (activity == null) {
                return;
            }
            ActivityCompat.requestPermissions(
                    activity,
                    LOCATION_PERMISSIONS,
                    4
            );
        }

        @Override
        public void cancel() {
        }
    }
}
