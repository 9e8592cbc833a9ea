/*
 * Formats each value on its own, with no state between calls.
 */
package formatter;

import com.github.mikephil.charting.formatter.ValueFormatter;

import java.util.Locale;

/**
 * Y labels of the temperature chart, which shows differences from the 30-day average: one
 * decimal, with a plus sign above zero.
 */
public class TemperatureAxisFormatter extends ValueFormatter {

    @Override
    public String getFormattedValue(float value) {
        String text = String.format(Locale.US, "%.1f", value);
        // Zero and negative values keep their plain form, such as 0.0 or -0.3. A small positive
        // value such as 0.04 still gets the sign, giving +0.0.
        return value > 0 ? "+" + text : text;
    }
}
