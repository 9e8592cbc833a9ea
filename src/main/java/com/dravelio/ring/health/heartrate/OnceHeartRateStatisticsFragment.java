/*
 * Shows one heart-rate measurement, chosen by a record id from the arguments, with a line chart of
 * up to seven recent measurements ending at its date. initBinding sets up the chart and the zone
 * slider with its threshold labels. loadData then reads "extra_id" and passes it to
 * showRecordById, which fills in the value, date and slider before loading the recent list through
 * loadLastSevenTimes and showLastSevenTimesChart. Each lookup creates its own HeartRateRepository.
 */
package com.dravelio.ring.health.heartrate;

import android.view.View;

import androidx.core.content.ContextCompat;

import app.fitness.DateFormatUtils;
import app.heartrate.ChartUtils;
import app.repository.HeartRateRepository;
import app.ring.sync.HomeDateView;

import com.dravelio.frame.base.BaseDbFragment;
import com.dravelio.ring.bioRingo.R;
import com.dravelio.ring.common.component.chart.marker.MeasureDateMarkerView;
import com.dravelio.ring.common.component.segmentedbar.formatter.SegmentBarProxy;
import com.dravelio.ring.common.db.entity.HeartRateEntity;
import com.dravelio.ring.databinding.FragmentOnceHeartRateBinding;

import analytics.Analytics;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import formatter.ChartXAxisFormatter;

public class OnceHeartRateStatisticsFragment extends BaseDbFragment<FragmentOnceHeartRateBinding> {

    HeartRateViewModel viewModel;
    /**
     * Used by setupStatisticsViews, which builds the gradient bar, and by updateSlider, which
     * later moves its slider, so both act on the same proxy.
     */
    SegmentBarProxy segmentBarProxy = new SegmentBarProxy();

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_once_heart_rate;
    }

    @Override
    protected void initViewModel() {
        viewModel = getViewModelProvider().get(HeartRateViewModel.class);
    }

    @Override
    protected void initBinding() {
        // Chart and slider are configured here, before loadData fills them with record data.
        setupLastSevenTimesChart();
        setupStatisticsViews();
    }

    @Override
    protected void loadData() {
        loadRecordFromArguments();
    }

    /**
     * 从 Fragment arguments 加载心率记录
     */
    private void loadRecordFromArguments() {
        // Stays -1 when there are no arguments. Bundle.getInt yields 0 when the key is absent, so
        // a missing key asks the repository for id 0.
        int recordId = -1;
        if (getArguments() != null) {
            recordId = getArguments().getInt("extra_id");
        }
        showRecordById(recordId);
    }

    /**
     * 初始化心率滑块视图
     */
    private void setupStatisticsViews() {
        // ranges holds the zone boundaries, and indexes 1 to 4 become the four threshold labels
        // below, so it needs at least five entries.
        float[] ranges = ChartUtils.getAxisLabelEdges();
        int[] colors = ChartUtils.getGradientColors(requireContext());

        binding.hrSliderBar.setScalePositions(ChartUtils.getDefaultRange());
        segmentBarProxy.createGradientBarView(binding.hrSliderBar, ranges, colors);

        binding.tvLightValue.setText(String.valueOf((int) ranges[1]));
        binding.tvWeightValue.setText(String.valueOf((int) ranges[2]));
        binding.tvAerobicValue.setText(String.valueOf((int) ranges[3]));
        binding.tvAnaerobicValue.setText(String.valueOf((int) ranges[4]));
        // -1 is the no-reading value, the same one showRecordById passes when the record is
        // missing.
        updateSlider(-1);
    }

    /**
     * 初始化近七次折线图
     */
    private void setupLastSevenTimesChart() {
        binding.hearRateLastSevenTime.chartLastSevenTimes.setVisibility(View.VISIBLE);
        binding.hearRateLastSevenTime.chartLastSevenTimes.setup(7);
    }

    /**
     * 载入并展示近七次记录
     */
    private void loadLastSevenTimes(Date date) {
        HeartRateRepository repository = new HeartRateRepository();
        List<HeartRateEntity> recentList = repository.getRecent(date, 7);
        // A null or empty result returns early, leaving the chart as set up with no data.
        if (recentList == null || recentList.isEmpty()) {
            return;
        }

        // The chart has seven fixed slots. Entry 0 of recentList goes to slot 6, entry 1 to slot
        // 5, and so on, which reverses the list order. With three results, slots 4 to 6 are filled
        // and slots 0 to 3 keep 0f and null dates.
        float[] heartRates = new float[7];
        Date[] dates = new Date[7];
        for (int index = 0; index < recentList.size(); index++) {
            int targetIndex = heartRates.length - index - 1;
            HeartRateEntity entity = recentList.get(index);
            heartRates[targetIndex] = entity.getHeartRate();
            dates[targetIndex] = entity.getDate();
        }
        // The chart takes a List<Float>, so the padded array is boxed slot by slot. All seven
        // values go in, zeros included.
        List<Float> stepsList = new ArrayList<>();
        for (int index = 0; index < heartRates.length; index++) {
            stepsList.add(heartRates[index]);
        }
        showLastSevenTimesChart(stepsList, dates);
    }

    /**
     * 配置折线图数据、样式与 Marker
     */
    private void showLastSevenTimesChart(List<Float> heartRateList, Date[] dateList) {
        // Fixes the top of the value axis at 220.
        binding.hearRateLastSevenTime.chartLastSevenTimes.setMaxValue(220);
        int color = ContextCompat.getColor(requireContext(), R.color.heart_rate_main);
        int[] circleColors = new int[]{color};

        binding.hearRateLastSevenTime.chartLastSevenTimes.setXAxisValueFormatter(new ChartXAxisFormatter(heartRateList));
        binding.hearRateLastSevenTime.chartLastSevenTimes.setXAxisLineColor(R.color.heart_rate_main);
        binding.hearRateLastSevenTime.chartLastSevenTimes.setXAxisLineWidth(2);
        binding.hearRateLastSevenTime.chartLastSevenTimes.setXAxisTextColor(R.color.global_assist_2);
        String dateFormat = DateFormatUtils.getHomeDateFormat(requireContext());
        // The marker gets the same padded dates array, so its slots line up with the values list.
        binding.hearRateLastSevenTime.chartLastSevenTimes.setMarkerView(new MeasureDateMarkerView(requireContext(), dateList, dateFormat, color));
        binding.hearRateLastSevenTime.chartLastSevenTimes.setBarData(false, circleColors, color, 0.25f, heartRateList);
    }

    /**
     * 根据 ID 展示心率详情
     */
    public void showRecordById(long recordId) {
        HeartRateRepository repository = new HeartRateRepository();
        HeartRateEntity entity = repository.getById(recordId);

        String heartRateText;
        Date currentDate;
        int heartRateValue;
        // A missing record shows the blank placeholder, today's date and slider value -1. The
        // recent chart still loads, up to the current time.
        if (entity == null) {
            heartRateText = getString(R.string.data_blank);
            currentDate = new Date();
            heartRateValue = -1;
        } else {
            currentDate = entity.getDate();
            heartRateValue = entity.getHeartRate();
            heartRateText = String.valueOf(heartRateValue);
        }

        HomeDateView.setHomeDateText(requireContext(), binding.tvDate, currentDate);
        binding.tvHrValue.setText(heartRateText);
        updateSlider(heartRateValue);
        loadLastSevenTimes(currentDate);
    }

    /**
     * 更新心率滑块位置
     */
    private void updateSlider(int heartRate) {
        segmentBarProxy.setSlider(binding.hrSliderBar, heartRate, true);
    }

    @Override
    public void onResume() {
        super.onResume();
        Analytics.getInstance().trackPage("OnceHeartRateStatisticsFragment", "单次心率详情页");
    }
}
