// Stand-in for MPAndroidChart's PieEntry (3.1.0 API), written from this app's calls; not the real
// library.
package com.github.mikephil.charting.data;

/**
 * One pie slice; its size is its share of the sum of all values.
 */
public class PieEntry extends Entry {

    public PieEntry(float value) {
        super(0f, value);
    }

    public float getValue() {
        return getY();
    }
}
