/*
 * Converts the ring's history days to dates and decides whether a day's per-slot readings hold any
 * real value.
 */
package app.fitness;

import com.crrepa.ble.conn.type.CRPHistoryDay;

import java.util.Date;
import java.util.List;

import util.DateUtils;

/**
 * Helpers for the per-day history the ring keeps (today back to seven days ago).
 */
public class HistoryDayUtil {

    /**
     * The calendar day a history day stands for, at the current time of day. Null for a null day,
     * which is what CRPHistoryDay.nextDay() gives past the oldest day the ring keeps, so every
     * history walk ends there.
     */
    public static Date toDate(CRPHistoryDay historyDay) {
        if (historyDay == null) {
            return null;
        }
        // Example: a day of value 2 gives the date two days back at the current clock time, not at
        // midnight.
        return DateUtils.addDays(new Date(), -historyDay.getValue());
    }

    /**
     * True for no list, or one without any positive value (the ring sends 0 for "no reading").
     */
    public static boolean isEmptyList(List<Integer> list) {
        if (list == null) {
            return true;
        }
        for (Integer value : list) {
            // Null entries and zero or negative values are skipped; a single positive entry makes
            // the list non-empty.
            if (value != null && value > 0) {
                return false;
            }
        }
        return true;
    }

    public static boolean isEmptySteps(List<Integer> stepsList) {
        return isEmptyList(stepsList);
    }

    /**
     * The same rule applies to temperatures: 0.0 means no reading, so only a value above zero
     * counts.
     */
    public static boolean isEmptyTemps(List<Float> tempList) {
        if (tempList == null) {
            return true;
        }
        for (Float temp : tempList) {
            if (temp != null && temp > 0) {
                return false;
            }
        }
        return true;
    }
}
