/*
 * Measures the great-circle distance between two latitude/longitude pairs with the Maps utility
 * SphericalUtil.
 */
package app.fitness;

import com.google.android.gms.maps.model.LatLng;
import com.google.maps.android.SphericalUtil;

public class GeoDistance {

    private static double computeDistance(double lat1, double lng1, double lat2, double lng2) {
        LatLng latLng1 = new LatLng(lat1, lng1);
        LatLng latLng2 = new LatLng(lat2, lng2);
        // The result is in metres on a spherical Earth model.
        return SphericalUtil.computeDistanceBetween(latLng1, latLng2);
    }

    /**
     * The result comes only from the coordinates.
     */
    public static double distanceBetween(boolean isGoogleServiceAvailable,
                                         double lat1, double lng1,
                                         double lat2, double lng2) {
        return computeDistance(lat1, lng1, lat2, lng2);
    }
}
