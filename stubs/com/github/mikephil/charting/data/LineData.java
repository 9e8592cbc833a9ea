// Stand-in for MPAndroidChart's LineData (3.1.0 API), written from this app's calls; not the real
// library.
package com.github.mikephil.charting.data;

public class LineData extends ChartData<LineDataSet> {

    public LineData(LineDataSet... dataSets) {
        super(dataSets);
    }
}
