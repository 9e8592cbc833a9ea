/*
 * Converts colour resources to colours and hands them, together with the values, to
 * CrpBarChart.setBarData.
 */
package app.chart;

import androidx.annotation.ColorRes;
import androidx.core.content.ContextCompat;

import com.dravelio.ring.common.component.chart.CrpBarChart;

import java.util.List;

/**
 * Fills a bar chart from a value list bound in a layout.
 */
public class BarChartHelper {

    /**
     * One bar per value in barColor, the highlighted one in highlightColor. A null list (before the
     * view model has data) leaves the chart as it is.
     */
    public void setupBarChart(CrpBarChart chart, List<Float> values, @ColorRes int barColor,
                              float barWidth, @ColorRes int highlightColor) {
        if (values == null) {
            return;
        }
        // A one-element colour array, so every bar gets barColor. Resources are resolved against
        // the chart's own context.
        int[] colors = {ContextCompat.getColor(chart.getContext(), barColor)};
        chart.setBarData(false, colors, ContextCompat.getColor(chart.getContext(), highlightColor),
                barWidth, values);
    }
}
