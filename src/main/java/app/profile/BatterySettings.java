/*
 * Keeps the last reported battery level as an int under one key and classifies it against fixed
 * thresholds. An unset level reads as 0, so every check here is true until a level is stored.
 */
package app.profile;

import app.ring.sync.ConfigPreferences;

//设备电量设置
public class BatterySettings {

    public static int getElectricity() {
        return ConfigPreferences.getInstance().getInt("band_electricity", 0);
    }

    /**
     * Uses the same threshold as isBelowMinimum, so the two always agree: level 4 gives true and
     * level 5 gives false.
     */
    public static boolean isCriticalBattery() {
        return getElectricity() < 5;
    }

    public static boolean isLowBattery() {
        return getElectricity() < 30;
    }

    public static boolean isBelowMinimum() {
        return getElectricity() < 5;
    }

    public static void setElectricity(int level) {
        ConfigPreferences.getInstance().putInt("band_electricity", level);
    }
}
