/*
 * Prints a label only for slots that fall on a six-hour boundary.
 */
package formatter;

import com.github.mikephil.charting.formatter.ValueFormatter;

import java.util.Locale;

/**
 * X labels of the day step chart, 48 half-hour bars: every twelfth bar (each six hours) shows its
 * start time, e.g. bar 12 is 06:00; the others stay blank.
 */
public class StepsValueFormatter extends ValueFormatter {

    @Override
    public String getFormattedValue(float value) {
        int slot = (int) value;
        // Slot 12 passes this check and slot 13 does not.
        if (slot % 12 != 0) {
            return "";
        }
        // There are two slots per hour, so slot 36 prints 18:00. Locale.US keeps the digits ASCII.
        return String.format(Locale.US, "%02d:00", slot / 2);
    }
}
