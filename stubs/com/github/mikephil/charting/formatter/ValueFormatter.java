// Stand-in for MPAndroidChart's ValueFormatter (3.1.0 API), written from this app's calls; not
// the real library.
package com.github.mikephil.charting.formatter;

import com.github.mikephil.charting.components.AxisBase;

/**
 * Turns a value into the text a chart draws. Axis labels go through getAxisLabel, which uses
 * getFormattedValue unless a subclass overrides it.
 */
public abstract class ValueFormatter {

    public String getFormattedValue(float value) {
        return String.valueOf(value);
    }

    public String getAxisLabel(float value, AxisBase axis) {
        return getFormattedValue(value);
    }
}
