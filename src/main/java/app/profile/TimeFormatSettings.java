/*
 * Returns the clock format as 1 for 24-hour and 0 for 12-hour. It uses a stored value when one
 * exists and otherwise the system setting of the given context.
 */
package app.profile;

import android.content.Context;
import android.text.format.DateFormat;

import app.ring.sync.ConfigPreferences;

/**
 * 设置24小时制/12小时制
 *
 */
public class TimeFormatSettings {

    public static int getTimeSystem(Context context) {
        ConfigPreferences pref = ConfigPreferences.getInstance();
        int timeSystem = pref.getInt("band_time_system", -1);
        // -1 marks a value never stored. This class never writes the key, so unless it is set
        // elsewhere the answer follows DateFormat.is24HourFormat.
        if (-1 == timeSystem) {
            if (DateFormat.is24HourFormat(context)) {
                timeSystem = 1;
            } else {
                timeSystem = 0;
            }
        }

        return timeSystem;
    }

    public static boolean is24Hour(Context context) {
        return getTimeSystem(context) == 1;
    }
}
