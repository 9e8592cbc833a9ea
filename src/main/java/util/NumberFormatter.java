/*
 * Formats numbers through DecimalFormat with the default locale, so separators follow the phone's
 * language: "0.00" turns 1.5 into "1,50" under a German locale.
 */
package util;

import java.text.DecimalFormat;

/**
 * Number text for the statistics and workout screens, by {@link DecimalFormat} pattern
 * ("00" pads to two digits, "0" rounds to a whole number, "#.##" keeps up to two decimals).
 */
public final class NumberFormatter {

    private NumberFormatter() {
    }

    /**
     * Two decimals, e.g. 1.5 gives "1.50".
     */
    public static String format(double value) {
        return format(value, "0.00");
    }

    public static String format(double value, String pattern) {
        // A new DecimalFormat is made on every call. Its default rounding is half-even, so 2.5
        // with "0" gives "2" and 3.5 gives "4".
        return new DecimalFormat(pattern).format(value);
    }

    public static String formatDecimal(double value, String pattern) {
        return format(value, pattern);
    }

    public static String formatFloat(double value, String pattern) {
        return format(value, pattern);
    }

    public static String formatNumber(double value, String pattern) {
        return format(value, pattern);
    }

    /**
     * A duration in whole minutes, shown next to a minute unit label.
     */
    public static String formatDuration(int minutes) {
        // No padding and no unit: 5 gives "5".
        return String.valueOf(minutes);
    }

    public static String formatTime(int minutes) {
        return formatDuration(minutes);
    }
}
