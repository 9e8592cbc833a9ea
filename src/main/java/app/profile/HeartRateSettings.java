/*
 * Persists the timed heart-rate measurement interval under one preference key, storing whatever
 * value it is given.
 */
package app.profile;

import app.ring.sync.ConfigPreferences;

public class HeartRateSettings {
    private static final int[] intervalOptions = {1, 2, 4, 6};

    public static void setHeartRateInterval(int interval) {
        ConfigPreferences.getInstance().putInt(
                "timing_hr_interval",
                interval);
    }
}
