/*
 * Turns a zero-based bar index into a day-of-month label, or an empty string for an unlabelled
 * bar, using the month length fixed at construction.
 */
package chart;

import com.github.mikephil.charting.formatter.ValueFormatter;

import java.util.Calendar;
import java.util.Date;

/**
 * X labels of a month chart, one bar per day (bar 0 is day 1). Day 1, every fifth day and the
 * last day are labelled; a fifth day closer than two days to the last is left out so the two
 * labels don't overlap (e.g. 30 in a 31-day month).
 */
public class MonthValueFormatter extends ValueFormatter {

    private final int daysInMonth;

    public MonthValueFormatter(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        // Length of the given date's month in the default calendar, 28 to 31.
        daysInMonth = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
    }

    @Override
    public String getFormattedValue(float value) {
        // Value 4.0 gives day 5, which is labelled; in a 28-day month day 25 is labelled because
        // 28 − 25 = 3.
        int day = (int) value + 1;
        boolean fifth = day % 5 == 0 && daysInMonth - day >= 2;
        if (day == 1 || fifth || day == daysInMonth) {
            return String.valueOf(day);
        }
        return "";
    }
}
