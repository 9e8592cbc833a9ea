/*
 * Applies one shared style to a CrpBarChart through three independent calls: sizing and x labels,
 * grid and label colours, and bar and axis colours. Only the right y axis carries grid lines and
 * labels. The calls may come in any order, but setBarColors only reaches data that is already set.
 */
package chart;

import androidx.annotation.ColorRes;
import androidx.core.content.ContextCompat;

import com.dravelio.ring.common.component.chart.CrpBarChart;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.formatter.ValueFormatter;

/**
 * Common look of the step statistics bar charts: a fixed number of bars, a y range starting at
 * 0 with labels on the right, and x labels from the page's formatter.
 */
public class ChartStyler {

    /**
     * Sizes the chart for barCount bars with a y maximum of maxValue, and shows the right y axis
     * without its line; CrpBarChart's own methods do the sizing.
     */
    public void setupAxes(CrpBarChart chart, int barCount, int maxValue, ValueFormatter xFormatter) {
        chart.setup(barCount);
        chart.setMaxValue(maxValue);
        chart.setXAxisValueFormatter(xFormatter);
        YAxis right = chart.getAxisRight();
        right.setEnabled(true);
        right.setDrawAxisLine(false);
        // Three labels, so the scale reads roughly bottom, middle and top.
        right.setLabelCount(3);
    }

    /**
     * Grid lines of the y axis in gridColor; y and x labels in labelColor.
     */
    public void setGridColors(CrpBarChart chart, @ColorRes int gridColor, @ColorRes int labelColor) {
        int grid = ContextCompat.getColor(chart.getContext(), gridColor);
        int label = ContextCompat.getColor(chart.getContext(), labelColor);
        // Grid lines and label colour go on the right axis only, the axis setupAxes enables.
        chart.getAxisRight().setDrawGridLines(true);
        chart.getAxisRight().setGridColor(grid);
        chart.getAxisRight().setTextColor(label);
        chart.getXAxis().setTextColor(label);
    }

    /**
     * The axis line in axisColor; bars already on the chart are recoloured to barColor (data bound
     * later brings its own colours).
     */
    public void setBarColors(CrpBarChart chart, @ColorRes int barColor, @ColorRes int axisColor) {
        chart.setXAxisLineColor(axisColor);
        // Only the first data set is recoloured; a chart with no data or no data sets is left as
        // it is.
        if (chart.getData() != null && chart.getData().getDataSetCount() > 0) {
            chart.getData().getDataSetByIndex(0).setColor(ContextCompat.getColor(chart.getContext(), barColor));
        }
    }
}
