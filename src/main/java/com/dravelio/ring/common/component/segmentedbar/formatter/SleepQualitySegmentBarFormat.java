/*
 * Builds the three-band sleep score bar. The colours are looked up from the context on each call
 * and paired, in order, with the fixed edges.
 */
package com.dravelio.ring.common.component.segmentedbar.formatter;

import android.content.Context;

import androidx.core.content.ContextCompat;

import com.dravelio.ring.bioRingo.R;
import com.dravelio.ring.common.component.segmentedbar.SegmentedBarView;

/**
 * The sleep score scale: poor below 60, fair 60-80 and good 80-100, in rising shades of the sleep
 * colour.
 */
public class SleepQualitySegmentBarFormat {

    /**
     * Four edges bound three segments, one for each colour in createBarView.
     */
    private static final float[] EDGES = {0f, 60f, 80f, 100f};

    public void createBarView(Context context, SegmentedBarView barView) {
        // Listed in the same order as the edges, so the first colour fills 0 to 60 and the last
        // fills 80 to 100.
        int[] colors = {
                ContextCompat.getColor(context, R.color.sleep_main_33),
                ContextCompat.getColor(context, R.color.sleep_main_99),
                ContextCompat.getColor(context, R.color.sleep_main)
        };
        barView.setSegments(EDGES, colors);
    }
}
