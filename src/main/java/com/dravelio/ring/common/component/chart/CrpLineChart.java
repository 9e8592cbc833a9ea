/*
 * Wraps the MPAndroidChart LineChart with setters for its axes, a dashed limit line, and one or
 * two line data sets. initChart stores a line mode in lineMode, which each later setLineData or
 * setDualLineData applies, so initChart has to run before the data is set for the mode to show.
 * The axis setters switch the left and right axes on or off; setDualLineData puts its second line
 * on the right axis, whose labels show only after enableRightAxis. The maximum and the average
 * line both sit on the left axis.
 */
package com.dravelio.ring.common.component.chart;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.annotation.ColorRes;
import androidx.core.content.ContextCompat;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.LimitLine;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;

import java.util.ArrayList;
import java.util.List;

/**
 * The app's line chart for values across a night: a line through the values in order, filled
 * underneath, with an optional dashed average line.
 */
public class CrpLineChart extends LineChart {

    /**
     * Straight by default. It is read only when a data set is built, so changing it leaves data
     * that is already set unchanged.
     */
    private LineDataSet.Mode lineMode = LineDataSet.Mode.LINEAR;

    public CrpLineChart(Context context) {
        super(context);
    }

    public CrpLineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * The line's mode by its LineDataSet.Mode number (0 straight, 1 stepped); the chart is not
     * touchable.
     */
    public void initChart(int mode) {
        // The workouts' step chart asks for 5, which no mode has: it is drawn straight.
        lineMode = mode < LineDataSet.Mode.values().length ? LineDataSet.Mode.values()[mode] : LineDataSet.Mode.LINEAR;
        // With touch off the chart takes no highlight or zoom gestures.
        setTouchEnabled(false);
    }

    /**
     * The x axis line along the bottom, without labels or grid.
     */
    public void initXAxis() {
        XAxis xAxis = getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawGridLines(false);
        xAxis.setDrawLabels(false);
        invalidate();
    }

    /**
     * The left axis without line or grid; no right axis.
     */
    public void initYAxis() {
        getAxisLeft().setDrawAxisLine(false);
        getAxisLeft().setDrawGridLines(false);
        // A single line depends on the left axis, so the right axis can be hidden without losing
        // the scale.
        getAxisRight().setEnabled(false);
        invalidate();
    }

    /**
     * The left axis with its labels, without line or grid; no right axis (enableRightAxis adds it).
     */
    public void enableLeftAxis() {
        // setEnabled(true) undoes any earlier disabling of the left axis. The right axis is
        // switched off again here, so for dual lines enableRightAxis must be called after this.
        getAxisLeft().setEnabled(true);
        getAxisLeft().setDrawAxisLine(false);
        getAxisLeft().setDrawGridLines(false);
        getAxisRight().setEnabled(false);
        invalidate();
    }

    /**
     * The right axis with its labels, without line or grid, for a second line (setDualLineData).
     */
    public void enableRightAxis() {
        // Call this after enableLeftAxis, which turns the right axis back off.
        getAxisRight().setEnabled(true);
        getAxisRight().setDrawAxisLine(false);
        getAxisRight().setDrawGridLines(false);
        invalidate();
    }

    public void setXAxisLineColor(@ColorRes int color) {
        getXAxis().setAxisLineColor(ContextCompat.getColor(getContext(), color));
        invalidate();
    }

    public void setMaxValue(float maxValue) {
        // Only the left axis gets this maximum, so in a dual chart the right line keeps the range
        // its own axis works out from its data.
        getAxisLeft().setAxisMaximum(maxValue);
        invalidate();
    }

    public void drawAverageLine(int color, float average) {
        // Placed at y = average on the left axis, so it lines up with the single line or with the
        // left line of a dual chart.
        LimitLine line = new LimitLine(average);
        line.setLineColor(color);
        line.setLineWidth(1f);
        // Dashes and gaps of equal length 8, with the pattern starting on a dash.
        line.enableDashedLine(8f, 8f, 0f);
        // addLimitLine adds instead of replacing, so a second call draws a second line;
        // clearAverageLine removes all of them.
        getAxisLeft().addLimitLine(line);
        invalidate();
    }

    public void clearAverageLine() {
        getAxisLeft().removeAllLimitLines();
        invalidate();
    }

    /**
     * The values at x 0, 1, 2 ... as a line of the given colour and width (dp), filled down with
     * the drawable.
     */
    public void setLineData(List<Float> values, Drawable fill, int color, Float lineWidth) {
        List<Entry> entries = new ArrayList<>();
        for (int i = 0; i < values.size(); i++) {
            entries.add(new Entry(i, values.get(i)));
        }
        LineDataSet dataSet = new LineDataSet(entries, "");
        // Applies the mode stored by initChart.
        dataSet.setMode(lineMode);
        dataSet.setColor(color);
        dataSet.setLineWidth(lineWidth);
        dataSet.setDrawCircles(false);
        dataSet.setDrawValues(false);
        // The area under the line is filled with the given drawable instead of a flat colour.
        dataSet.setDrawFilled(true);
        dataSet.setFillDrawable(fill);
        setData(new LineData(dataSet));
    }
    /**
     * Two lines over x 0, 1, 2 ...: the first on the left axis, the second on the right one, in
     * their colours and the given width (dp), unfilled.
     */
    public void setDualLineData(List<Float> leftValues, List<Float> rightValues, int leftColor, int rightColor,
                                float lineWidth) {
        // Both sets use x = list index, so item i of each list falls on the same x.
        setData(new LineData(lineDataSet(leftValues, leftColor, lineWidth, YAxis.AxisDependency.LEFT),
                lineDataSet(rightValues, rightColor, lineWidth, YAxis.AxisDependency.RIGHT)));
    }

    /**
     * Builds one unfilled line on the given axis with the stored lineMode; setDualLineData calls
     * it once for each line.
     */
    private LineDataSet lineDataSet(List<Float> values, int color, float lineWidth, YAxis.AxisDependency axis) {
        List<Entry> entries = new ArrayList<>();
        for (int i = 0; i < values.size(); i++) {
            entries.add(new Entry(i, values.get(i)));
        }
        LineDataSet dataSet = new LineDataSet(entries, "");
        // Without this the set would use the library's default, the left axis, and the second line
        // would be scaled against the first.
        dataSet.setAxisDependency(axis);
        dataSet.setMode(lineMode);
        dataSet.setColor(color);
        dataSet.setLineWidth(lineWidth);
        dataSet.setDrawCircles(false);
        dataSet.setDrawValues(false);
        return dataSet;
    }
}
