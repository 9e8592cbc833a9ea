/*
 * Stand-in for the AMap SDK (com.amap.api), not the real library: written from the app's own
 * calls (GpsAMapWorkoutActivity, GpsAMapWorkoutStatisticsActivity, ProfileActivity), with only
 * the members the app uses. Fixes come from Android's LocationManager; the map draws what it is
 * given plainly on a View.
 */
package com.amap.api.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

/**
 * Hands on the fixes of Android's LocationManager, as the option's mode, interval and once flag
 * ask, on the main looper.
 */
public class AMapLocationClient {

    private final LocationManager locationManager;
    private final LocationListener fixes = this::onFix;
    private AMapLocationListener listener;
    private AMapLocationClientOption option = new AMapLocationClientOption();
    private boolean started;

    public AMapLocationClient(Context context) {
        locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
    }

    /**
     * The user was shown the privacy notice; nothing is sent anywhere, so there is nothing to
     * record.
     */
    public static void updatePrivacyShow(Context context, boolean isContains, boolean isShow) {
    }

    /**
     * The user agreed to the privacy notice; as updatePrivacyShow.
     */
    public static void updatePrivacyAgree(Context context, boolean isAgree) {
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    public void setLocationOption(AMapLocationClientOption option) {
        this.option = option;
    }

    /**
     * Without location permission the listener gets one failure (error code 12) instead.
     */
    public void startLocation() {
        if (started) {
            return;
        }
        started = true;
        try {
            for (String provider : providers()) {
                locationManager.requestLocationUpdates(provider, option.getInterval(), 0f, fixes,
                        Looper.getMainLooper());
            }
        } catch (SecurityException e) {
            stopLocation();
            if (listener != null) {
                listener.onLocationChanged(new AMapLocation(LocationManager.GPS_PROVIDER,
                        AMapLocation.ERROR_CODE_FAILURE_LOCATION_PERMISSION, e.getMessage()));
            }
        }
    }

    public void stopLocation() {
        started = false;
        locationManager.removeUpdates(fixes);
    }

    public void onDestroy() {
        stopLocation();
        listener = null;
    }

    private List<String> providers() {
        List<String> wanted = new ArrayList<>();
        if (option.getLocationMode() != AMapLocationClientOption.AMapLocationMode.Battery_Saving) {
            wanted.add(LocationManager.GPS_PROVIDER);
        }
        if (option.getLocationMode() != AMapLocationClientOption.AMapLocationMode.Device_Sensors) {
            wanted.add(LocationManager.NETWORK_PROVIDER);
        }
        wanted.retainAll(locationManager.getAllProviders());
        return wanted;
    }

    @SuppressWarnings("deprecation")
    private void onFix(Location location) {
        if (!option.isMockEnable() && location.isFromMockProvider()) {
            return;
        }
        if (option.isOnceLocation()) {
            stopLocation();
        }
        if (listener != null) {
            // The fix is passed on with Android's coordinates unchanged, unlike AMap, which gives
            // positions in mainland China in its GCJ-02 system.
            listener.onLocationChanged(new AMapLocation(location));
        }
    }
}
