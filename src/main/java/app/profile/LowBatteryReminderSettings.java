/*
 * Holds the low-battery reminder switch in one boolean preference that defaults to true, so the
 * reminder counts as on until it is disabled.
 */
package app.profile;

import app.ring.sync.ConfigPreferences;

/**
 * 电量过低提醒
 *
 */
public class LowBatteryReminderSettings {

    public static boolean isEnabled() {
        return ConfigPreferences.getInstance().getBoolean(
                "low_battery_reminder", true);
    }

    public static void setEnabled (boolean enable) {
        ConfigPreferences.getInstance().putBoolean(
                "low_battery_reminder",
                enable);
    }

    /**
     * Removing the key, rather than writing false, makes isEnabled report the default true again.
     */
    public static void clearReminder() {
        ConfigPreferences.getInstance().removeKey("low_battery_reminder");
    }

}
