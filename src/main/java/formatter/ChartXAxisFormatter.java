/*
 * Maps an x-axis position to the reading at that index in the constructor's list, rounded to a
 * whole number. The list is kept by reference, not copied.
 */
package formatter;

import com.github.mikephil.charting.formatter.ValueFormatter;

import java.util.List;

/**
 * X labels of the last-readings charts: each bar is labelled with its own reading; a slot with no
 * reading (0) or past the list stays blank.
 */
public class ChartXAxisFormatter extends ValueFormatter {

    private final List<Float> values;

    public ChartXAxisFormatter(List<Float> values) {
        this.values = values;
    }

    @Override
    public String getFormattedValue(float value) {
        // The cast truncates toward zero, so 2.7 reads index 2 and -0.5 reads index 0.
        int index = (int) value;
        if (index < 0 || index >= values.size() || values.get(index) == null || values.get(index) <= 0) {
            return "";
        }
        // Math.round gives 73 for 72.5 and 72 for 72.4.
        return String.valueOf(Math.round(values.get(index)));
    }
}
