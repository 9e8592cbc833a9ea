/*
 * Stores the last screen-state intent action as a string. Before any action is stored, it reads as
 * Intent.ACTION_USER_PRESENT, the action Android sends once the user unlocks the device.
 */
package app.profile;

import android.content.Intent;

import app.ring.sync.ConfigPreferences;

public class ScreenStateSettings {
    public static String getScreenState() {
        return ConfigPreferences.getInstance().getString("screen_state", Intent.ACTION_USER_PRESENT);
    }

    public static void setScreenState(String action) {
        ConfigPreferences.getInstance().putString("screen_state", action);
    }
}
