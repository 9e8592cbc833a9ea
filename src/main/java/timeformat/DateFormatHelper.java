package timeformat;

import android.content.Context;
import android.text.format.DateFormat;

import java.util.Date;

/**
 * The time of a record in the measure lists, in the user's 12- or 24-hour setting.
 */
public final class DateFormatHelper {

    private DateFormatHelper() {
    }

    public static String formatTime(Context context, Date date) {
        return DateFormat.getTimeFormat(context).format(date);
    }

    public static String format(Context context, Date date) {
        return formatTime(context, date);
    }

    public static String formatDate(Context context, Date date) {
        return formatTime(context, date);
    }
}
