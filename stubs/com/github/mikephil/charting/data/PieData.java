// Stand-in for MPAndroidChart's PieData (3.1.0 API), written from this app's calls; not the real
// library.
package com.github.mikephil.charting.data;

public class PieData extends ChartData<PieDataSet> {

    public PieData(PieDataSet dataSet) {
        super(dataSet);
    }
}
