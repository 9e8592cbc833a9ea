/*
 * Passes scale edges, colours and readings straight through to a SegmentedBarView, with no checks
 * or scaling of its own. Callers set the bar up with one of the two create methods and then place
 * a reading with setSlider.
 */
package com.dravelio.ring.common.component.segmentedbar.formatter;

import com.dravelio.ring.common.component.segmentedbar.SegmentedBarView;

/**
 * Fills a SegmentedBarView for the heart rate zone, heart rate and stress scales.
 */
public class SegmentBarProxy {

    /**
     * Coloured segments between the edges: n colours and n + 1 edges.
     */
    public void createBarView(SegmentedBarView barView, float[] edges, int[] colors) {
        barView.setSegments(edges, colors);
    }

    /**
     * One gradient bar through the colours, labelled at the edges.
     */
    public void createGradientBarView(SegmentedBarView barView, float[] edges, int[] colors) {
        barView.setGradient(edges, colors);
    }

    /**
     * Marks a reading on the bar; a negative value (no reading) removes the mark.
     */
    public void setSlider(SegmentedBarView barView, int value, boolean showValueSign) {
        barView.setShowValueSign(showValueSign);
        // Zero is still drawn as a reading; only values below zero become null.
        barView.setValue(value < 0 ? null : (float) value);
    }
}
