/*
 * Immutable holder handed to a stacked bar chart: each bar carries its label, its display value
 * and segments that each know their own start, height and two colours. Colours are kept as
 * resource ids and resolved later against a context.
 */
package chart;

import androidx.annotation.ColorRes;

import java.util.List;

/**
 * One stacked bar of a MultiColorBarChart: its label, its segments from the bottom up, and the
 * value shown when the bar is picked (minutes of sleep, or an average).
 */
public class SleepBarBean {

    private final String label;
    /**
     * The caller's list itself, not a copy, so later changes to that list show through
     * getSegments.
     */
    private final List<BarSegment> segments;
    private final int value;

    public SleepBarBean(String label, List<BarSegment> segments, int value) {
        this.label = label;
        this.segments = segments;
        this.value = value;
    }

    public String getLabel() {
        return label;
    }

    public List<BarSegment> getSegments() {
        return segments;
    }

    public int getValue() {
        return value;
    }

    /**
     * A piece of a bar from start to start + amount, in the chart's value units.
     */
    public static class BarSegment {

        /**
         * Each segment sets its own start, so its place in the list doesn't decide where it is
         * drawn.
         */
        private final float start;
        private final float amount;
        @ColorRes
        private final int colorRes;
        /**
         * A second colour resource id; like colorRes it is not resolved here.
         */
        @ColorRes
        private final int highlightColorRes;

        public BarSegment(float start, float amount, @ColorRes int colorRes, @ColorRes int highlightColorRes) {
            this.start = start;
            this.amount = amount;
            this.colorRes = colorRes;
            this.highlightColorRes = highlightColorRes;
        }

        public float getStart() {
            return start;
        }

        public float getAmount() {
            return amount;
        }

        public int getColorRes() {
            return colorRes;
        }

        public int getHighlightColorRes() {
            return highlightColorRes;
        }
    }
}
