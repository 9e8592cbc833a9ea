/*
 * Checks one runtime permission at a time and opens the system's details page for this app.
 */
package util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;

import androidx.core.content.ContextCompat;

/**
 * Permission checks and the way to the app's system settings page, where denied permissions are
 * granted by hand.
 */
public final class PermissionHelper {

    private PermissionHelper() {
    }

    public static boolean hasPermission(Context context, String permission) {
        // Every result other than granted, denied included, gives false.
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }

    public static void openAppSettings(Activity activity) {
        // The package URI selects this app's own page; it is started from an Activity, so no
        // new-task flag is needed.
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", activity.getPackageName(), null));
        activity.startActivity(intent);
    }

    public static void openPermissionSettings(Activity activity) {
        openAppSettings(activity);
    }
}
