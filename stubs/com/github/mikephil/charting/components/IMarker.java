// Stand-in for MPAndroidChart's IMarker (3.1.0 API), written from this app's calls; not the real
// library.
package com.github.mikephil.charting.components;

import android.graphics.Canvas;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;

/**
 * What a chart draws at the highlighted entry.
 */
public interface IMarker {

    /**
     * The library's IMarker also declares getOffset and getOffsetForDrawingAtPoint.
     */
    void refreshContent(Entry e, Highlight highlight);

    void draw(Canvas canvas, float posX, float posY);
}
