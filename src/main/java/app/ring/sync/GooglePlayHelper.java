/*
 * Reports whether location services can be used: Google Play services must report SUCCESS and a
 * fused location client must be obtainable.
 */
package app.ring.sync;

import android.content.Context;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.location.LocationServices;

import logging.Logger;

public class GooglePlayHelper {

    public static boolean isLocationServiceAvailable(Context context) {
        try {
            GoogleApiAvailability api = GoogleApiAvailability.getInstance();
            int isAvailable = api.isGooglePlayServicesAvailable(context);
            Logger.log("GoogleApiHelper isGooglePlayServicesAvailable: " + isAvailable);
            boolean isGooglePlayAvailable = isAvailable == ConnectionResult.SUCCESS;
            return isGooglePlayAvailable && LocationServices.getFusedLocationProviderClient(context) != null;
        } catch (Exception exception) {
            exception.printStackTrace();
            return false;
        }
    }

}
