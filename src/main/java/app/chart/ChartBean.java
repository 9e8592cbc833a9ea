/*
 * Holds a chart column and its points as immutable values. Colours are kept as resource ids, not
 * as resolved colour values.
 */
package app.chart;

import androidx.annotation.ColorRes;

import java.util.List;

/**
 * One column of a MultiColorPointChart: its label, its dots, and the value shown when the column
 * is picked.
 */
public class ChartBean {

    private final String label;
    /**
     * The list is stored as passed, not copied, so changes the caller later makes to it show up in
     * the column.
     */
    private final List<ChartPoint> points;
    private final int value;

    public ChartBean(String label, List<ChartPoint> points, int value) {
        this.label = label;
        this.points = points;
        this.value = value;
    }

    public String getLabel() {
        return label;
    }

    public List<ChartPoint> getPoints() {
        return points;
    }

    public int getValue() {
        return value;
    }

    /**
     * A dot at a value, with its normal and highlighted colour.
     */
    public static class ChartPoint {

        private final float value;
        /**
         * These are resource ids, not colour values; they need resolving, for example with
         * ContextCompat.getColor, before drawing.
         */
        @ColorRes
        private final int colorRes;
        @ColorRes
        private final int highlightColorRes;

        public ChartPoint(float value, @ColorRes int colorRes, @ColorRes int highlightColorRes) {
            this.value = value;
            this.colorRes = colorRes;
            this.highlightColorRes = highlightColorRes;
        }

        public float getValue() {
            return value;
        }

        public int getColorRes() {
            return colorRes;
        }

        public int getHighlightColorRes() {
            return highlightColorRes;
        }
    }
}
