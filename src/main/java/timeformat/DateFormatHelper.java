/*
 * Formats a record time with the 12-hour or 24-hour pattern from resources and reads the user's
 * setting again on every call; any time-system value other than 0 selects 24-hour.
 */
package timeformat;

import android.content.Context;

import app.profile.TimeFormatSettings;

import com.dravelio.ring.bioRingo.R;

import util.DateUtils;

import java.util.Date;

/**
 * The time of a record in the record lists, in the app's time system: 0 is the 12-hour clock.
 */
public final class DateFormatHelper {

    private DateFormatHelper() {
    }

    public static String formatTime(Context context, Date date) {
        String format = TimeFormatSettings.getTimeSystem(context) == 0
                ? context.getString(R.string.sleep_wake_up_time_format_12)
                : context.getString(R.string.sleep_wake_up_time_format_24);
        return DateUtils.format(date, format);
    }
}
