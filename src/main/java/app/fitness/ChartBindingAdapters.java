/*
 * Data-binding adapters that feed layout attributes into the chart and segmented-view widgets.
 * Each static method is picked by the attribute names in its @BindingAdapter annotation. With the
 * default requireAll, an adapter runs only when every listed attribute is set on the view.
 */
package app.fitness;

import androidx.databinding.BindingAdapter;

import com.dravelio.ring.common.component.chart.CrpBarChart;
import com.dravelio.ring.common.component.chart.CrpPieChart;
import com.dravelio.ring.common.component.segmentedview.SegmentedView;

import java.util.List;

import app.chart.BarChartHelper;
import segment.SleepSegment;

public class ChartBindingAdapters {

    /**
     * All four attributes must be set. The values are passed on to BarChartHelper, which builds
     * the chart.
     */
    @BindingAdapter({"valueList", "barColor", "highlightColor", "barWidth"})
    public static void bindBarChart(CrpBarChart chart,
                                    List<Float> values,
                                    int barColor,
                                    int highlightColor,
                                    float barWidth) {
        new BarChartHelper().setupBarChart(chart, values, barColor, barWidth, highlightColor);
    }

    @BindingAdapter({"sleepRatio", "colors"})
    public static void bindPieChart(CrpPieChart chart,
                                    int[] sleepRatio,
                                    int[] colors) {
        // If either array is null the call is skipped, so the chart keeps whatever pie data it had
        // before.
        if (sleepRatio != null && colors != null) {
            chart.setPieData(sleepRatio, colors);
        }
    }

    @BindingAdapter({"dataList"})
    public static void bindSegmentList(SegmentedView segmentedView, List<SleepSegment> dataList) {
        // The list is passed on unchecked, including null.
        segmentedView.setSegmentList(dataList);
    }

}
