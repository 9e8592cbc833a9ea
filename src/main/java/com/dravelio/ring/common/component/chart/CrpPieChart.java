/*
 * Wraps the MPAndroidChart PieChart: initPieChart turns it into an untouchable ring, and
 * setPieData turns parallel value and colour arrays into one slice per positive value.
 */
package com.dravelio.ring.common.component.chart;

import android.content.Context;
import android.util.AttributeSet;

import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;

import java.util.ArrayList;
import java.util.List;

/**
 * The sleep stage ring: one slice per stage, sized by its minutes.
 */
public class CrpPieChart extends PieChart {

    public CrpPieChart(Context context) {
        super(context);
    }

    public CrpPieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void initPieChart() {
        // A hole of 75% of the radius leaves the outer quarter as the ring.
        setHoleRadius(75f);
        setTouchEnabled(false);
    }

    /**
     * Slices for the values with their colours (values[i] in colors[i]); values of 0 or less get
     * no slice.
     */
    public void setPieData(int[] values, int[] colors) {
        List<PieEntry> entries = new ArrayList<>();
        List<Integer> sliceColors = new ArrayList<>();
        // The loop stops at the shorter array, so 4 values with 3 colours give at most 3 slices.
        for (int i = 0; i < values.length && i < colors.length; i++) {
            // A skipped value drops its colour as well, keeping the pairs together: values {30, 0,
            // 90} with colours {A, B, C} give 30 in A and 90 in C.
            if (values[i] > 0) {
                entries.add(new PieEntry(values[i]));
                sliceColors.add(colors[i]);
            }
        }
        PieDataSet dataSet = new PieDataSet(entries, "");
        // With no slices the set keeps the library's default colours instead of receiving an empty
        // list.
        if (!sliceColors.isEmpty()) {
            dataSet.setColors(sliceColors);
        }
        dataSet.setDrawValues(false);
        setData(new PieData(dataSet));
    }
}
