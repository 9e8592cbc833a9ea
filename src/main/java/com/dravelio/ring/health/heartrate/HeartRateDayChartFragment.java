/*
 * Day-mode heart-rate page for one date. It builds 48 chart points from the sleep and heart-rate
 * arrays returned by HeartRateSleepUtils, sets the y range to span both series and passes the
 * day's stored average to computeAverage. It then animates the chart.
 */
package com.dravelio.ring.health.heartrate;

import com.dravelio.ring.bioRingo.R;
import com.dravelio.ring.common.db.entity.TimingHeartRateEntity;

import app.repository.TimingHeartRateRepository;

import app.ring.sync.HeartRateSleepUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.heartrate.HeartRateDayData;

import app.chart.ChartBean;

public class HeartRateDayChartFragment extends BaseHeartRateChartFragment {
    protected String[] xLabels;

    @Override
    protected void initBinding() {
        super.initBinding();
        // loadChartData reads xLabels, and xLabels are only assigned here.
        xLabels = requireContext().getResources().getStringArray(R.array.chart_day_times);
    }

    @Override
    protected void loadChartData() {
        List<String> labels = Arrays.asList(xLabels);
        List<ChartBean> sleepBeans = new ArrayList<>();
        // Without day data, the axis keeps the 0–220 default and the chart gets no beans. With
        // data, the bounds start inverted (max 0, min 220) so the first slot sets both.
        float yAxisMax = 220;
        float yAxisMin = 0;

        HeartRateDayData dayData = HeartRateSleepUtils.buildSleepDistribution(getDate());
        if (dayData != null) {
            yAxisMax = 0f;
            yAxisMin = 220f;
            // Both arrays are read at indices 0–47, so each must hold at least 48 entries.
            for (int i = 0; i < 48; i++) {
                ArrayList<ChartBean.ChartPoint> pointValueList = new ArrayList<>();
                pointValueList.add(new ChartBean.ChartPoint(dayData.getSleepValues()[i], R.color.sleep_assist_3, R.color.sleep_main_h));
                pointValueList.add(new ChartBean.ChartPoint(dayData.getHeartRates()[i], R.color.global_assist_8, R.color.heart_rate_main_h));

                float valueMax = Math.max(dayData.getHeartRates()[i], dayData.getSleepValues()[i]);
                // valueMin includes zero values, so any slot where one series is empty pulls
                // yAxisMin down to 0.
                float valueMin = Math.min(dayData.getHeartRates()[i], dayData.getSleepValues()[i]);
                float sum = 0;
                if (dayData.getSleepValues()[i] != 0) {
                    sum += dayData.getSleepValues()[i];
                }
                if (dayData.getHeartRates()[i] != 0) {
                    sum += dayData.getHeartRates()[i];
                }
                // The bean value is the sum of both series truncated to int. For example, sleep 0
                // and heart rate 64.5 give 64.
                sleepBeans.add(new ChartBean("" + i, pointValueList, (int) sum));
                if (yAxisMax < valueMax) {
                    yAxisMax = valueMax;
                }
                if (yAxisMin > valueMin) {
                    yAxisMin = valueMin;
                }
            }
        }

        List<Float> averages = new ArrayList<>();
        TimingHeartRateRepository repository = new TimingHeartRateRepository();
        TimingHeartRateEntity heartRate = repository.findByDate(getDate());
        // A missing record adds 0, which computeAverage skips. The average then stays at its
        // earlier value, which starts at 0 and shows the blank placeholder.
        averages.add(heartRate == null ? 0f : heartRate.getAverage().intValue());
        computeAverage(averages);

        binding.chartDayHeartRate.setXLabelList(labels);
        binding.chartDayHeartRate.setChartSleepBeans(sleepBeans);
        binding.chartDayHeartRate.setYAxisRange((int) yAxisMin, (int) yAxisMax);

        animateChart();
    }

    @Override
    protected int getCalendarOffsetField() {
        // Day mode never reaches updateSelectedDate, so this field value is not used.
        return 0;
    }

    @Override
    protected boolean isDayMode() {
        return true;
    }

    public void animateChart() {
        binding.chartDayHeartRate.animatePoints(500);
    }

    @Override
    protected void showDateText() {
        showDateHeader(getDate());
    }

}
