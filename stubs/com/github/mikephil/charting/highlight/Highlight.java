// Stand-in for MPAndroidChart's Highlight (3.1.0 API), written from this app's calls; not the
// real library.
package com.github.mikephil.charting.highlight;

/**
 * A highlighted entry: its x value and the index of its data set. The y value of the real API's
 * constructor is taken but not needed here.
 */
public class Highlight {

    private final float mX;
    private final int mDataSetIndex;

    public Highlight(float x, float y, int dataSetIndex) {
        mX = x;
        mDataSetIndex = dataSetIndex;
    }

    public float getX() {
        return mX;
    }

    public int getDataSetIndex() {
        return mDataSetIndex;
    }
}
