/*
 * Stores one boolean in ConfigPreferences under a fixed key. It reads false until setManual is
 * first called.
 */
package flag;

import app.ring.sync.ConfigPreferences;

/**
 * Whether the user set the step length by hand; until then it follows the height.
 */
public class StepLengthFlag {

    /**
     * Renaming the key would make every saved flag read false again.
     */
    private static final String KEY = "step_length_manual";

    public static boolean isManual() {
        return ConfigPreferences.getInstance().getBoolean(KEY, false);
    }

    public static void setManual(boolean manual) {
        ConfigPreferences.getInstance().putBoolean(KEY, manual);
    }
}
