/*
 * Marker view for MPAndroidChart: the chart calls refreshContent with the highlighted entry, which
 * looks up the entry's x in the dates array and formats that date with the given pattern. The
 * layout's vertical line takes the colour passed to the constructor.
 */
package com.dravelio.ring.common.component.chart.marker;

import android.content.Context;
import android.widget.TextView;

import com.dravelio.ring.bioRingo.R;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Marker of the last-readings charts: the date of the reading under the highlighted bar (dates[x]
 * in the given pattern) over a line in the chart's colour; an empty slot shows no date.
 */
public class MeasureDateMarkerView extends MarkerView {

    /**
     * Indexed by bar x and kept as passed in, so later changes to the array show on the next
     * highlight.
     */
    private final Date[] dates;
    private final SimpleDateFormat format;
    private final TextView tvMarkerContent;

    public MeasureDateMarkerView(Context context, Date[] dates, String pattern, int color) {
        super(context, R.layout.view_text_marker);
        this.dates = dates;
        // Formats in the device's default locale, so words such as month names follow the system
        // language.
        this.format = new SimpleDateFormat(pattern, Locale.getDefault());
        tvMarkerContent = findViewById(R.id.tv_marker_content);
        findViewById(R.id.marker_vertical_line).setBackgroundColor(color);
    }

    @Override
    public void refreshContent(Entry e, Highlight highlight) {
        // Bars sit at integer x, so the cast gives the slot index; a fractional x would be
        // truncated.
        int index = (int) e.getX();
        // An index outside the array, or a null slot, gives empty text instead of an exception.
        boolean hasDate = dates != null && index >= 0 && index < dates.length && dates[index] != null;
        tvMarkerContent.setText(hasDate ? format.format(dates[index]) : "");
        // super measures and lays out the marker, so it runs after setText for the view to fit the
        // new text.
        super.refreshContent(e, highlight);
    }
}
