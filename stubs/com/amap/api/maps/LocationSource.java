/*
 * Stand-in for the AMap SDK (com.amap.api), not the real library: written from the app's own
 * calls (GpsAMapWorkoutActivity, GpsAMapWorkoutStatisticsActivity, ProfileActivity), with only
 * the members the app uses. Fixes come from Android's LocationManager; the map draws what it is
 * given plainly on a View.
 */
package com.amap.api.maps;

import android.location.Location;

/**
 * What feeds the map its own location: the map activates it when the location layer is turned on
 * and deactivates it when the layer is turned off.
 */
public interface LocationSource {

    interface OnLocationChangedListener {
        void onLocationChanged(Location location);
    }

    void activate(OnLocationChangedListener listener);

    void deactivate();
}
