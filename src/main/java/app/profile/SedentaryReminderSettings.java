/*
 * Persists the sedentary reminder switch as one boolean preference. It is off by default until
 * setEnabled(true) is stored.
 */
package app.profile;

import app.ring.sync.ConfigPreferences;

public class SedentaryReminderSettings {

    public static boolean isEnabled() {
        return ConfigPreferences.getInstance().getBoolean("sedentary_reminder",
                false);
    }

    public static void setEnabled(boolean enable) {
        ConfigPreferences.getInstance().putBoolean("sedentary_reminder",
                enable);
    }
}
