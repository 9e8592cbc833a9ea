/*
 * Shows one stress measurement and a bar chart of recent measurements. The "extra_id" argument
 * picks the record; with no arguments the latest record is used. loadData loads that record, and
 * showRecord fills in the date, the value and a gradient slider. If a record was found,
 * loadLastSevenDays fetches up to seven records through findSince and fills the chart. setupChart,
 * run from initBinding, first sets up the chart axes with an empty data list so the chart is ready
 * before any data arrives.
 */
package com.dravelio.ring.health.stress;

import androidx.core.content.ContextCompat;

import app.fitness.DateFormatUtils;
import app.repository.StressRepository;
import app.ring.sync.HomeDateView;

import com.dravelio.frame.base.BaseVbFragment;
import com.dravelio.ring.bioRingo.R;
import com.dravelio.ring.common.component.chart.marker.MeasureDateMarkerView;
import com.dravelio.ring.common.component.segmentedbar.formatter.SegmentBarProxy;
import com.dravelio.ring.common.db.entity.StressEntity;
import com.dravelio.ring.databinding.FragmentStressStatisticsBinding;

import analytics.Analytics;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import gradient.GradientHelper;

import formatter.ChartXAxisFormatter;

public class StressStatisticsFragment extends BaseVbFragment<FragmentStressStatisticsBinding> {

    /**
     * The same proxy is reused on every updateSlider call.
     */
    SegmentBarProxy segmentBarProxy=new SegmentBarProxy();

    protected int getRecordId() {
        if (getArguments() != null) {
            // Bundle.getInt returns 0 when the key is missing, so a bundle without "extra_id"
            // leads to findById(0), not to the latest record.
            return getArguments().getInt("extra_id");
        }
        return -1;
    }

    private void initViews() {
        setupChart();
    }

    @Override
    protected void initBinding() {
        initViews();
    }

    @Override
    protected void loadData() {
        loadRecordById(getRecordId());
    }

    private void loadRecordById(int id) {
        StressRepository repository=new StressRepository();

        StressEntity record;
        if (id==-1){
            //显示本地最后一条
            record=repository.findLatest();
        }else {
            //显示指定记录
            record=repository.findById(id);
        }

        showRecord(record);

        // With no record the chart keeps the empty setup from setupChart.
        if (record!=null) {
            loadLastSevenDays(record.getDate());
        }
    }

    private void loadLastSevenDays(Date date) {

        // Matches the seven bars set up in setupChart.
        final int NUM=7;
        StressRepository repository=new StressRepository();
        List<StressEntity> stressEntities=repository.findSince(date,NUM);
        if (stressEntities==null||stressEntities.isEmpty()){
            return;
        }

        // When fewer than seven records come back, the unused slots keep 0f and null dates.
        float[] entries=new float[NUM];
        Date[] dates=new Date[NUM];

        for (int i=0;i<stressEntities.size();i++){
            // Fills the slots from the end, so the first returned record goes in the last bar;
            // with three records, slots 6, 5 and 4 are filled and slots 0 to 3 stay 0.
            int index=NUM-1-i;
            StressEntity heartRateEntity=stressEntities.get(i);
            entries[index]=heartRateEntity.getStress();
            dates[index]= heartRateEntity.getDate();
        }

        // Copies the array into a boxed list, the form used by setBarData and the axis formatter.
        List<Float> dataList = new ArrayList<>();
        for (int i=0;i<NUM;i++){
            dataList.add(entries[i]);
        }
        showChart(dataList, dates);
    }

    public void showRecord(StressEntity record) {
        String htStr;//压力值
        Date date;//测量时间
        int value;

        // With no record, the screen shows the blank-data string and today's date, and passes -1
        // to the slider.
        if (record == null) {
            htStr=getString(R.string.data_blank);
            date = new Date();
            value=-1;
        } else {
            date=record.getDate();
            value=record.getStress();
            htStr=String.valueOf(value);
        }

        HomeDateView.setHomeDateText(requireActivity(), binding.tvDate, date);
        binding.tvStressValue.setText(htStr);

        updateSlider(value);
    }

    private void updateSlider(int value) {

        // The gradient bar is rebuilt on each call before the slider is placed on it.
        float[] gradientPositions = GradientHelper.getGradientPositions();
        int[] gradientColors = GradientHelper.getGradientColors(requireActivity());

        segmentBarProxy.createGradientBarView(binding.stressSliderBar,gradientPositions,gradientColors);
        segmentBarProxy.setSlider(binding.stressSliderBar,value,true);
    }

    public void setupChart() {
        int mainColor = ContextCompat.getColor(requireActivity(), R.color.stress_main);
        int[] barColor = new int[]{mainColor};

        binding.viewLastSevenTimeRecord.chartLastSevenTimes.setup(7);
        binding.viewLastSevenTimeRecord.chartLastSevenTimes.setMaxValue(100);
        binding.viewLastSevenTimeRecord.chartLastSevenTimes.setXAxisLineColor(R.color.stress_main);
        binding.viewLastSevenTimeRecord.chartLastSevenTimes.setXAxisLineWidth(1);

        // The empty list acts as a placeholder for the axis formatter and bars until showChart
        // supplies data.
        ArrayList<Float> xAxisDataList = new ArrayList<>();
        binding.viewLastSevenTimeRecord.chartLastSevenTimes.setXAxisValueFormatter(new ChartXAxisFormatter(xAxisDataList));
        binding.viewLastSevenTimeRecord.chartLastSevenTimes.setXAxisTextColor(R.color.global_assist_2);
        binding.viewLastSevenTimeRecord.chartLastSevenTimes.setBarData(false,barColor,mainColor,0.25f,xAxisDataList);

    }

    public void showChart(List<Float> dataList, Date[] dateList) {
        int mainColor = ContextCompat.getColor(requireActivity(), R.color.stress_main);
        int[] barColor = new int[] {mainColor};

        // The formatter and bars are rebuilt from the data list; the marker receives the date
        // array, which may hold nulls for unused slots.
        binding.viewLastSevenTimeRecord.chartLastSevenTimes.setXAxisValueFormatter(new ChartXAxisFormatter(dataList));
        String dateFormat = DateFormatUtils.getHomeDateFormat(requireContext());
        binding.viewLastSevenTimeRecord.chartLastSevenTimes.setMarkerView(new MeasureDateMarkerView(requireContext(), dateList, dateFormat, mainColor));
        binding.viewLastSevenTimeRecord.chartLastSevenTimes.setBarData(false,barColor,mainColor,0.25f,dataList);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Logs a page view every time the fragment resumes.
        Analytics.getInstance().trackPageView("StressStatisticsFragment", "单次压力详情页");
    }
}
