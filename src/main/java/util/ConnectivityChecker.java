/*
 * Reports whether a network is connected, based on ConnectivityManager's active network.
 */
package util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Whether the phone has a connected network.
 */
public final class ConnectivityChecker {

    private ConnectivityChecker() {
    }

    public static boolean isConnected(Context context) {
        ConnectivityManager manager =
                (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Without the connectivity service the phone is treated as offline.
        if (manager == null) {
            return false;
        }
        NetworkInfo active = manager.getActiveNetworkInfo();
        // Returns false when no network is active, and also when the active network is still
        // connecting.
        return active != null && active.isConnected();
    }

    public static boolean isNetworkAvailable(Context context) {
        return isConnected(context);
    }
}
