// Stand-in for MPAndroidChart's BarDataSet (3.1.0 API), written from this app's calls; not the
// real library.
package com.github.mikephil.charting.data;

import java.util.List;

public class BarDataSet extends DataSet<BarEntry> {

    public BarDataSet(List<BarEntry> entries, String label) {
        super(entries, label);
    }
}
