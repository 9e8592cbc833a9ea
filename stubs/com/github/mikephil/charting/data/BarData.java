// Stand-in for MPAndroidChart's BarData (3.1.0 API), written from this app's calls; not the real
// library.
package com.github.mikephil.charting.data;

/**
 * Bar data sets with the width of a bar in x units (1 is a whole slot).
 */
public class BarData extends ChartData<BarDataSet> {

    private float mBarWidth = 0.85f;

    public BarData(BarDataSet... dataSets) {
        super(dataSets);
    }

    public void setBarWidth(float width) {
        mBarWidth = width;
    }

    public float getBarWidth() {
        return mBarWidth;
    }
}
