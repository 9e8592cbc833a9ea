/*
 * Requests the notification-posting permission for MainActivity and routes each result back into
 * it. If the permission is already granted it calls onStorageEventNoop. If a rationale is due it
 * passes a PermissionRequestCallback to handleStorageRationale; otherwise it asks the system with
 * request code 2. The activity must pass its permission result to onRequestPermissionsResult,
 * which acts only on code 2.
 */
package com.dravelio.ring;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;

import java.lang.ref.WeakReference;

import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.PermissionUtils;

final class MainPermissionHelper {

    private static final String[] permissions = {"android.permission.POST_NOTIFICATIONS"};

    static void requestNotificationPermission(@NonNull MainActivity activity) {
        String[] requested = permissions;
        if (PermissionUtils.hasSelfPermissions(activity, requested)) {
            activity.onStorageEventNoop();
        } else if (PermissionUtils.shouldShowRequestPermissionRationale(activity, requested)) {
            activity.handleStorageRationale(new PermissionRequestCallback(activity));
        } else {
            ActivityCompat.requestPermissions(activity, requested, 2);
        }
    }

    static void onRequestPermissionsResult(@NonNull MainActivity activity, int requestCode, int[] grantResults) {
        // Grant, denial with no rationale offered, and denial with a rationale each go to a
        // different activity method; this literal 2 must match both request sites or results are
        // silently ignored.
        if (requestCode == 2) {
            if (PermissionUtils.verifyPermissions(grantResults)) {
                activity.onStorageEventNoop();
            } else if (!PermissionUtils.shouldShowRequestPermissionRationale(activity, permissions)) {
                activity.checkNotificationPermission();
            } else {
                activity.handleStorageDenied();
            }
        }
    }

    private static final class PermissionRequestCallback implements PermissionRequest {

        /**
         * Weak, so a pending rationale does not keep the activity reachable; proceed returns
         * without requesting once the reference has been cleared.
         */
        private final WeakReference<MainActivity> activityRef;

        private PermissionRequestCallback(@NonNull MainActivity activity) {
            activityRef = new WeakReference<>(activity);
        }

        @Override
        public void proceed() {
            MainActivity activity = activityRef.get();
            if (activity == null) {
                return;
            }
            ActivityCompat.requestPermissions(activity, permissions, 2);
        }

        @Override
        public void cancel() {
        }
    }

}
