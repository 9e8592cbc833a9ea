/*
 * Wraps the MPAndroidChart BarChart with setters that configure its axes and load a single data
 * set of bars. A caller runs setup first to fix the x slots, optionally applies initBarStyle or
 * initYAxisStyle, sets the y range with setMinValue and setMaxValue, then passes values to
 * setBarData and marks one bar with setHighLightValue. Every range setter moves the left and right
 * y axes together, so the right axis that initYAxisStyle labels shows the same scale the bars are
 * drawn against.
 */
package com.dravelio.ring.common.component.chart;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.ColorRes;
import androidx.core.content.ContextCompat;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;

import java.util.ArrayList;
import java.util.List;

/**
 * The app's bar chart: a fixed number of bar slots (setup) over a y range from the minimum value
 * (0 unless set) to the maximum value, one bar per value, x labels underneath. Bars are scaled
 * against that range, so a value half way up the range fills half the plot height.
 */
public class CrpBarChart extends BarChart {

    public CrpBarChart(Context context) {
        super(context);
    }

    public CrpBarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Slots for barCount bars (x 0 to barCount - 1), each x labelled, a y range from 0, no y labels
     * and no grid.
     */
    public void setup(int barCount) {
        XAxis xAxis = getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawGridLines(false);
        // One label per slot, so every bar gets its own x label.
        xAxis.setLabelCount(barCount);
        // Half a slot of margin on each side centres every bar on its integer x: with barCount 7
        // the axis runs from -0.5 to 6.5, giving seven slots of width 1 centred on 0 to 6.
        xAxis.setAxisMinimum(-0.5f);
        xAxis.setAxisMaximum(barCount - 0.5f);
        // Both y axes start at 0 so bars rise from the baseline. Bars plot against the left axis
        // by default, and the right axis is kept in step because initYAxisStyle later shows its
        // labels.
        getAxisLeft().setAxisMinimum(0f);
        getAxisLeft().setDrawLabels(false);
        getAxisLeft().setDrawGridLines(false);
        getAxisLeft().setDrawAxisLine(false);
        getAxisRight().setAxisMinimum(0f);
        getAxisRight().setEnabled(false);
        invalidate();
    }

    /**
     * The style of the comparison charts: bars only, without x labels, highlighted from code rather
     * than by touch.
     */
    public void initBarStyle() {
        getXAxis().setDrawLabels(false);
        // With touch off, a bar can only be marked through setHighLightValue.
        setTouchEnabled(false);
        invalidate();
    }

    /**
     * Labels and grid on the right axis over the range set by setMinValue/setMaxValue.
     */
    public void initYAxisStyle() {
        getAxisRight().setEnabled(true);
        getAxisRight().setDrawLabels(true);
        getAxisRight().setDrawAxisLine(false);
        getAxisRight().setLabelCount(3);
        invalidate();
    }

    public void setMaxValue(float maxValue) {
        // Both axes get the same maximum so the labelled right axis matches the left axis that
        // scales the bars; a value equal to maxValue fills the full plot height.
        getAxisLeft().setAxisMaximum(maxValue);
        getAxisRight().setAxisMaximum(maxValue);
        invalidate();
    }

    public void setMinValue(float minValue) {
        getAxisLeft().setAxisMinimum(minValue);
        getAxisRight().setAxisMinimum(minValue);
        invalidate();
    }

    public void setXAxisLineColor(@ColorRes int color) {
        getXAxis().setAxisLineColor(ContextCompat.getColor(getContext(), color));
        invalidate();
    }

    public void setXAxisLineWidth(float width) {
        getXAxis().setAxisLineWidth(width);
        invalidate();
    }

    public void setXAxisTextColor(@ColorRes int color) {
        getXAxis().setTextColor(ContextCompat.getColor(getContext(), color));
        invalidate();
    }

    public void setXAxisValueFormatter(ValueFormatter formatter) {
        getXAxis().setValueFormatter(formatter);
        invalidate();
    }

    /**
     * One bar per value at x 0, 1, 2 ..., coloured by colors in turn, the highlighted bar in
     * highlightColor; barWidth is the share of a slot a bar takes.
     */
    public void setBarData(boolean drawValues, int[] colors, int highlightColor, float barWidth, List<Float> values) {
        List<BarEntry> entries = new ArrayList<>();
        for (int i = 0; i < values.size(); i++) {
            Float value = values.get(i);
            // A null value becomes a bar of 0 so its slot keeps its x and the later bars don't
            // shift left.
            entries.add(new BarEntry(i, value == null ? 0f : value));
        }
        BarDataSet dataSet = new BarDataSet(entries, "");
        // Colours go to the entries in turn and repeat when there are fewer colours than bars:
        // with 2 colours and 5 bars they alternate.
        dataSet.setColors(colors);
        dataSet.setHighLightColor(highlightColor);
        dataSet.setDrawValues(drawValues);
        BarData data = new BarData(dataSet);
        // barWidth is in x units and a slot is 1 wide, so 0.5 leaves a gap of half a slot between
        // neighbouring bars.
        data.setBarWidth(barWidth);
        setData(data);
    }

    /**
     * Highlights the bar at the given index.
     */
    public void setHighLightValue(int index) {
        // The highlight targets x = index on data set 0, the only set setBarData builds.
        highlightValue(new Highlight(index, 0f, 0));
    }

    public void refresh() {
        invalidate();
    }
}
