/*
 * A static holder with no instances. getContext delegates to RingApplication, and setDeviceAddress
 * keeps the last address passed in one shared field.
 */
package common;

import android.content.Context;

import com.dravelio.ring.RingApplication;

/**
 * The application context for classes that have none, and the address of the device last
 * connected.
 */
public final class AppContextProvider {

    private static String deviceAddress;

    private AppContextProvider() {
    }

    public static Context getContext() {
        return RingApplication.getAppContext();
    }

    public static void setDeviceAddress(String address) {
        deviceAddress = address;
    }
}
