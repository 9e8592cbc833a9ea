/*
 * Turns a bar index into a date counted back from the end date, using a fresh Calendar in the
 * default time zone on each call.
 */
package formatter;

import com.github.mikephil.charting.formatter.ValueFormatter;

import java.util.Calendar;
import java.util.Date;

/**
 * X labels of the seven-night temperature chart: bar 6 is the given date, bar 0 six days before,
 * each as month/day.
 */
public class DateAxisFormatter extends ValueFormatter {

    private final Date date;

    public DateAxisFormatter(Date date) {
        this.date = date;
    }

    @Override
    public String getFormattedValue(float value) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        // Bar 6 adds 0 days and bar 0 adds -6. From 3 March, bar 0 gives 2/25 in a non-leap year,
        // because Calendar rolls across the month.
        calendar.add(Calendar.DATE, (int) value - 6);
        // Calendar.MONTH is zero-based, hence the +1.
        return (calendar.get(Calendar.MONTH) + 1) + "/" + calendar.get(Calendar.DAY_OF_MONTH);
    }
}
