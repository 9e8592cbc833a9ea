/*
 * An immutable value pair: both numbers are fixed at construction and only read afterwards.
 */
package com.dravelio.ring.health.sleep;

/**
 * One same-age comparison: the bar of the user's own group (-1 when the day has no sleep) and the
 * share of same-age users the user is ahead of, in percent.
 */
public class SleepCompareChartBean {
    private final int index;
    private final int percent;

    /**
     * There is no range check, so -1 and any percent are stored as given.
     */
    public SleepCompareChartBean(int index, int percent) {
        this.index = index;
        this.percent = percent;
    }

    public int getIndex() {
        return index;
    }

    public int getPercent() {
        return percent;
    }
}
