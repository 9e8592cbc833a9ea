/*
 * Chooses the home-item date format string resource to match the device's 12- or 24-hour setting.
 */
package app.fitness;

import android.content.Context;

import com.dravelio.ring.bioRingo.R;

import app.profile.TimeFormatSettings;

public class DateFormatUtils {

    public static String getHomeDateFormat(Context context) {
        // 24-hour mode selects the "a" variant of the string; otherwise the plain format is used.
        boolean is24Hour = TimeFormatSettings.is24Hour(context);
        if (is24Hour) {
            return context.getString(R.string.home_item_date_a_format);
        } else {
            return context.getString(R.string.home_item_date_format);
        }
    }
}
