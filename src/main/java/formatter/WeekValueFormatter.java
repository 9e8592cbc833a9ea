/*
 * Reads the short weekday names once, for the first locale of the context's configuration, and
 * then looks them up by bar.
 */
package formatter;

import android.content.Context;

import com.github.mikephil.charting.formatter.ValueFormatter;

import java.text.DateFormatSymbols;

/**
 * X labels of a seven-bar week chart: bar 0 is Sunday, bar 6 Saturday (as Calendar.DAY_OF_WEEK is
 * bar + 1), in the short weekday names of the app's locale.
 */
public class WeekValueFormatter extends ValueFormatter {

    private final String[] weekdays;

    public WeekValueFormatter(Context context) {
        // getShortWeekdays is indexed by the Calendar.DAY_OF_WEEK constants, with an empty entry
        // at 0, so the array has eight slots.
        weekdays = new DateFormatSymbols(context.getResources().getConfiguration().getLocales().get(0))
                .getShortWeekdays();
    }

    @Override
    public String getFormattedValue(float value) {
        int dayOfWeek = (int) value + 1;
        // Bars outside 0-6, such as -1 or 7, get a blank label instead of the empty slot 0 or an
        // out-of-range index.
        if (dayOfWeek < 1 || dayOfWeek > 7) {
            return "";
        }
        return weekdays[dayOfWeek];
    }
}
