package com.dravelio.ring.health.workout;

import android.Manifest;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;

import java.lang.ref.WeakReference;

import permission.PermissionCallback;
import permission.PermissionUtils;

/**
 * Drives the foreground location permission request for the workout list. When the permission is
 * granted, it moves on to background location.
 */
final class LocationPermissionHelper {

    private static final String[] LOCATION_PERMISSIONS = {
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION
    };

    static void handlePermissionResult(
            @NonNull WorkoutListSelectActivity activity,
            int requestCode,
            int[] grantResults) {
        // Request code 4 must match the code passed to requestPermissions in both places below;
        // results for any other code are ignored.
        if (requestCode != 4) {
            return;
        }

        if (PermissionUtils.isGranted(grantResults)) {
            activity.requestBackgroundLocation();
        } else if (!PermissionUtils.shouldShowRationale(
                activity,
                LOCATION_PERMISSIONS
        )) {
            activity.showBackgroundLocationSettingsDialog();
        } else {
            activity.onBackgroundLocationDenied();
        }
    }

    static void requestLocationPermission(@NonNull WorkoutListSelectActivity activity) {
        if (PermissionUtils.hasPermissions(activity, LOCATION_PERMISSIONS)) {
            activity.requestBackgroundLocation();
        } else if (PermissionUtils.shouldShowRationale(activity, LOCATION_PERMISSIONS)) {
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
     * Holds the activity weakly so that a pending retry does not keep a finished activity in
     * memory. If the activity has been collected, the retry does nothing.
     */
    private static final class PermissionRetryCallback implements PermissionCallback {

        private final WeakReference<WorkoutListSelectActivity> activityRef;

        private PermissionRetryCallback(@NonNull WorkoutListSelectActivity activity) {
            activityRef = new WeakReference<>(activity);
        }

        @Override
        public void onRetry() {
            WorkoutListSelectActivity activity = activityRef.get();
            if (activity == null) {
                return;
            }
            ActivityCompat.requestPermissions(
                    activity,
                    LOCATION_PERMISSIONS,
                    4
            );
        }
    }
}
