/*
 * Checks whether location services can be used and opens the system location settings. It covers
 * the GPS provider switch, the overall location mode and whether Play location services are
 * available.
 */
package app.fitness;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.provider.Settings;

import app.ring.sync.GooglePlayHelper;

import util.LanguageUtil;

public class LocationUtils {

    public static boolean isGpsEnabled(Context context) {
        LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        // This checks only the GPS provider; network-based location is not considered.
        return locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
    }

    public static boolean isLocationUsable(Context context) {
        // Location is reported unusable whenever the app language is Chinese, before Play services
        // are even asked.
        if (LanguageUtil.isChineseLanguage()) {
            return false;
        }
        return GooglePlayHelper.isLocationServiceAvailable(context);
    }

    public static boolean isLocationModeOn(Context context) {
        try {
            // A missing setting is treated as location being off.
            int locationMode = Settings.Secure.getInt(context.getContentResolver(), Settings.Secure.LOCATION_MODE);
            return locationMode != Settings.Secure.LOCATION_MODE_OFF;
        } catch (Settings.SettingNotFoundException e) {
            e.printStackTrace();
            return false;
        }
    }

    public static void openLocationSettings(Activity activity, int requestCode) {
        Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
        // The user's return is delivered to the activity's onActivityResult with this requestCode.
        activity.startActivityForResult(intent, requestCode);
    }
}
