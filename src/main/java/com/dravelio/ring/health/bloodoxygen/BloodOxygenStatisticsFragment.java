/*
 * Shows one blood oxygen reading in detail, with a bar chart of up to seven recent readings.
 * initViews sets static labels and a placeholder date. loadData then asks the view model for the
 * record named by the arguments, or for the latest one. When the record arrives, showEntity fills
 * the date, gauge and value, then loads recent records for its date into the chart. The chart's
 * marker reads the dates array that lines up with the bars by index.
 */
package com.dravelio.ring.health.bloodoxygen;

import android.content.Intent;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.dravelio.frame.base.BaseDbFragment;
import com.dravelio.ring.bioRingo.R;
import com.dravelio.ring.common.component.chart.marker.MeasureDateMarkerView;
import com.dravelio.ring.common.db.entity.BloodOxygenEntity;
import com.dravelio.ring.databinding.FragmentBloodOxygenStatisticsBinding;
import com.dravelio.ring.health.WearReminderActivity;

import app.repository.BloodOxygenRepository;

import app.ring.sync.HomeDateView;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import app.fitness.DateFormatUtils;

import formatter.ChartXAxisFormatter;

import analytics.Analytics;

public class BloodOxygenStatisticsFragment extends BaseDbFragment<FragmentBloodOxygenStatisticsBinding> {
    private BloodOxygenViewModel viewModel;
    @Override
    protected void initViewModel() {
        viewModel = getViewModelProvider().get(BloodOxygenViewModel.class);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_blood_oxygen_statistics;
    }

    @Override
    protected void initBinding() {
        initViews();
    }

    @Override
    protected void loadData() {
        observeRecord();
    }

    private void observeRecord() {
        // Without arguments the id is -1, which the view model treats as "load the latest". With
        // arguments but no extra_id, Bundle.getInt returns 0 and that id is looked up.
        int id = getArguments() != null ? getArguments().getInt("extra_id") : -1;
        // LiveData delivers the latest value once the view lifecycle is started, so a record set
        // before or after this call still reaches showEntity.
        viewModel.getEntityLiveData().observe(getViewLifecycleOwner(), this::showEntity);
        viewModel.loadEntity(id);
    }

    private void initViews() {
        binding.viewLastSevenTimeRecord.tvTrendTitle.setText(R.string.blood_oxygen_in_the_7_times);
        binding.viewLastSevenTimeRecord.chartLastSevenTimes.setVisibility(View.VISIBLE);
        binding.viewLastSevenTimeRecord.chartLastSevenTimes.setup(7);
        binding.viewLastSevenTimeRecord.chartLastSevenTimes.setXAxisLineColor(R.color.blood_oxygen_main);
        binding.viewLastSevenTimeRecord.chartLastSevenTimes.setXAxisLineWidth(1);
        binding.boDisplayView.setBottomTextColor(R.color.global_assist_3);
        String[] arrays = getResources().getStringArray(R.array.bo_percent_array);
        binding.boDisplayView.setBottomText(arrays);

        String unit = getString(R.string.percent_unit);
        binding.includedLayoutData.tvDataPartOneUnit.setText(unit);
        // Today's date is a placeholder until a record is shown.
        HomeDateView.setHomeDateText(
                requireActivity(),
                binding.includedLayoutData.tvDate,
                new Date());

        binding.tvWearReminder.setOnClickListener(this::openWearReminder);
    }

    private void showEntity(BloodOxygenEntity entity) {
        HomeDateView.setHomeDateText(
                requireActivity(),
                binding.includedLayoutData.tvDate,
                entity.getDate());
        showBloodOxygen(entity);
        // The chart follows the loaded record's date, not today.
        loadLastSevenRecords(entity.getDate());
    }

    private void showBloodOxygen(BloodOxygenEntity entity) {
        binding.boDisplayView.setBo(entity.getBloodOxygen(), true);
        String unit = getString(R.string.percent_unit);
        binding.includedLayoutData.tvDataPartOneValue.setText(String.valueOf(entity.getBloodOxygen()));
        binding.includedLayoutData.tvDataPartOneUnit.setText(unit);
    }

    @Override
    public void onResume() {
        super.onResume();
        Analytics.getInstance().trackPage("BloodOxygenStatisticsFragment", "单次血氧详情页");
    }

    private void openWearReminder(View view) {
        startActivity(new Intent(requireActivity(), WearReminderActivity.class));
    }

    private void loadLastSevenRecords(Date date) {
        BloodOxygenRepository repository = new BloodOxygenRepository();
        List<BloodOxygenEntity> list = repository.getRecent(date, 7);
        // With no recent records the chart keeps its setup from initViews and gets no data.
        if (list == null || list.isEmpty()) {
            return;
        }
        // There are seven fixed slots: the first list element goes to slot 6 and later ones fill
        // leftward. For example, three records fill slots 6, 5 and 4, while slots 0 to 3 keep a
        // reading of 0 and a null date.
        float[] readings = new float[7];
        Date[] dates = new Date[7];

        for (int i = 0; i < list.size(); i++) {
            int index = 6 - i;
            BloodOxygenEntity item = list.get(i);
            readings[index] = item.getBloodOxygen();
            dates[index] = item.getDate();
        }
        // All seven slots are copied, zeros included, because the chart and formatter take a List.
        List<Float> values = new ArrayList<>();
        for (int i = 0; i < 7; i++) {
            values.add(readings[i]);
        }
        setupChart(values, dates);
    }

    private void setupChart(List<Float> readingsList, Date[] dates) {
        binding.viewLastSevenTimeRecord.chartLastSevenTimes.setMaxValue(110.0F);

        int mainColor = ContextCompat.getColor(requireContext(), R.color.blood_oxygen_main);
        final int[] primaryColors = {mainColor};

        // The formatter is built from the same list passed to setBarData, so the labels match the
        // bars.
        binding.viewLastSevenTimeRecord.chartLastSevenTimes.setXAxisValueFormatter(new ChartXAxisFormatter(readingsList));

        binding.viewLastSevenTimeRecord.chartLastSevenTimes.setXAxisLineColor(R.color.blood_oxygen_main);
        binding.viewLastSevenTimeRecord.chartLastSevenTimes.setXAxisLineWidth(1);
        binding.viewLastSevenTimeRecord.chartLastSevenTimes.setXAxisTextColor(R.color.global_assist_2);
        String dateTimeFormat = DateFormatUtils.getHomeDateFormat(requireContext());
        // The marker gets the slot-aligned dates and the home date format, so it can show the date
        // for a bar's slot.
        binding.viewLastSevenTimeRecord.chartLastSevenTimes.setMarkerView(new MeasureDateMarkerView(requireContext(), dates, dateTimeFormat, mainColor));
        binding.viewLastSevenTimeRecord.chartLastSevenTimes.setBarData(false, primaryColors, mainColor, 0.25F, readingsList);
    }

}
