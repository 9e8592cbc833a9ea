/*
 * Gives the wall-clock minute of the day in the default time zone.
 */
package util;

import java.util.Calendar;

/**
 * The current time of day as the ring's per-day records index it.
 */
public final class TimeUtils {

    private TimeUtils() {
    }

    /**
     * Minutes since local midnight: 0 at 00:00, 1439 at 23:59.
     */
    public static int getMinutesOfDay() {
        Calendar now = Calendar.getInstance();
        // This is wall-clock time, so on a day the clocks change some values are skipped or
        // repeated.
        return now.get(Calendar.HOUR_OF_DAY) * 60 + now.get(Calendar.MINUTE);
    }
}
