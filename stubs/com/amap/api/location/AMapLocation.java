/*
 * Stand-in for the AMap SDK (com.amap.api), not the real library: written from the app's own
 * calls (GpsAMapWorkoutActivity, GpsAMapWorkoutStatisticsActivity, ProfileActivity), with only
 * the members the app uses. Fixes come from Android's LocationManager; the map draws what it is
 * given plainly on a View.
 */
package com.amap.api.location;

import android.location.Location;

/**
 * A fix as AMapLocationClient hands it on: Android's Location plus an error code, 0 for a fix.
 */
public class AMapLocation extends Location {

    /** Location permission not granted. */
    public static final int ERROR_CODE_FAILURE_LOCATION_PERMISSION = 12;

    private int errorCode;
    private String errorInfo = "success";

    public AMapLocation(Location location) {
        super(location);
    }

    AMapLocation(String provider, int errorCode, String errorInfo) {
        super(provider);
        this.errorCode = errorCode;
        this.errorInfo = errorInfo;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorInfo() {
        return errorInfo;
    }
}
