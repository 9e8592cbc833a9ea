/*
 * Day page of the HRV charts. It draws the day's HRV values as 48 points on the point chart and
 * shows the stored daily average as the resting readout. loadChartData reads the day's array
 * through HrvUtils, builds one ChartBean per slot while tracking the y range, then reads the
 * average from TimingHrvRepository and passes it to computeAverage before animating the points.
 */
package com.dravelio.ring.health.hrv;

import com.dravelio.ring.bioRingo.R;
import com.dravelio.ring.common.db.entity.TimingHrvEntity;

import app.repository.TimingHrvRepository;

import app.ring.sync.HrvUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.chart.ChartBean;

public class HrvDayChartFragment extends BaseHrvChartFragment {
    protected String[] xLabels;

    @Override
    protected int getCalendarOffsetField() {
        // Only the bar-chart selection path reads this value, and this page always uses the point
        // chart.
        return 0;
    }

    @Override
    protected boolean isPointChart() {
        return true;
    }

    @Override
    protected void initBinding() {
        super.initBinding();
        // loadChartData wraps xLabels with Arrays.asList, so this must run before data loads.
        xLabels = requireContext().getResources().getStringArray(R.array.chart_day_times);
    }

    @Override
    protected void loadChartData() {
        float maxValue;
        float minValue = 0;
        List<Float> averageList = new ArrayList<>();
        List<String> leftList = Arrays.asList(xLabels);
        List<ChartBean> chartSleepBeanList = new ArrayList<>();
        float[] hrvArray = HrvUtils.loadHrvArray(getDate());
        if (hrvArray != null) {
            maxValue = 0;
            // Reads exactly 48 slots, so the array must hold at least that many. Each slot becomes
            // one ChartBean, named by its index, holding a single point.
            for (int i = 0; i < 48; i++) {
                float deepValue = 0;
                List<ChartBean.ChartPoint> chartPointList = new ArrayList<>();
                chartPointList.add(new ChartBean.ChartPoint(hrvArray[i], R.color.global_assist_8, R.color.hrv_main_h));
                // deepValue ends up equal to the slot value, and zero slots stay 0.
                if (hrvArray[i] != 0) {
                    deepValue += hrvArray[i];
                }
                chartSleepBeanList.add(new ChartBean(i + "", chartPointList, (int) deepValue));

                if (maxValue < hrvArray[i]) {
                    maxValue = hrvArray[i];
                }
                // minValue starts at 0, so the lower bound stays 0 unless a slot is negative.
                // Values 0, 45 and 62 give a range of 0 to 62.
                if (minValue > hrvArray[i]) {
                    minValue = hrvArray[i];
                }
            }
        } else {
            // With no array, the chart has no points and a default range of 0 to 220.
            maxValue = 220;
        }
        TimingHrvEntity timingHrvEntity = new TimingHrvRepository().findByDate(getDate());
        // A missing average becomes 0, which computeAverage ignores. The readout then stays blank
        // unless an earlier average was set.
        averageList.add(timingHrvEntity == null ? 0 : timingHrvEntity.getAverage().floatValue());
        computeAverage(averageList);

        binding.hrvPointChart.setXLabelList(leftList);
        binding.hrvPointChart.setChartSleepBeans(chartSleepBeanList);
        binding.hrvPointChart.setYAxisRange((int) minValue, (int) maxValue);

        animateChart();
    }

    public void animateChart() {
        binding.hrvPointChart.animatePoints(500);
    }

    /**
     * 显示日期
     */
    @Override
    protected void showDateText() {
        showAverageDate(getDate());
    }
}
