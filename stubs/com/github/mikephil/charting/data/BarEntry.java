// Stand-in for MPAndroidChart's BarEntry (3.1.0 API), written from this app's calls; not the real
// library.
package com.github.mikephil.charting.data;

/**
 * One bar: its x slot and its height.
 */
public class BarEntry extends Entry {

    public BarEntry(float x, float y) {
        super(x, y);
    }
}
