// Stand-in for MPAndroidChart's PieDataSet (3.1.0 API), written from this app's calls; not the
// real library.
package com.github.mikephil.charting.data;

import java.util.List;

public class PieDataSet extends DataSet<PieEntry> {

    public PieDataSet(List<PieEntry> entries, String label) {
        super(entries, label);
    }
}
