/*
 * Shows completed workout records in a sticky list grouped under date headers, or an empty view
 * when the repository holds no records. loadData reads every stored record, keeps those with
 * training state 0, and converts each into a HealthDataRecord. WorkOutRecordsAdapter reads those
 * fields back under the same names. The records are then folded into HealthGroupInfo groups by
 * formatted date and handed to the adapter in one setGroups call. loadData uses the adapter
 * created in initBinding, so that order must hold.
 */
package com.dravelio.ring.health.workout;

import android.content.Context;
import android.content.Intent;
import android.content.res.TypedArray;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.dravelio.frame.base.BaseVbActivity;
import com.dravelio.ring.bioRingo.R;
import com.dravelio.ring.common.db.entity.WorkOutRecordsEntity;
import com.dravelio.ring.databinding.ActivityRecordsBinding;
import com.dravelio.ring.health.HealthGroupInfo;

import analytics.Analytics;
import app.repository.WorkoutRepository;
import util.DateUtils;
import util.LanguageUtil;
import app.workout.HealthDataRecord;

import java.util.ArrayList;
import java.util.List;

public class WorkOutRecordsActivity extends BaseVbActivity<ActivityRecordsBinding> {
    WorkOutRecordsAdapter adapter = null;

    @Override
    protected void initBinding() {
        initToolbarAndList();
    }

    private void initToolbarAndList() {
        binding.bar.toolbar.setNavigationIcon(R.drawable.ic_back);
        binding.bar.toolbar.setBackgroundColor(ContextCompat.getColor(this, R.color.main_bg_f7));
        binding.bar.tvToolbarTitle.setText(R.string.training_records_title);
        binding.bar.toolbar.setNavigationOnClickListener(this::onNavigationClick);

        binding.rcvRecords.setLayoutManager(new LinearLayoutManager(this));
        adapter = new WorkOutRecordsAdapter(this);
        binding.rcvRecords.setAdapter(adapter);

        binding.stickyLayout.setSticky(true);
    }

    public static Intent newIntent(Context context) {
        return new Intent(context, WorkOutRecordsActivity.class);
    }

    @Override
    protected void loadData() {

        List<HealthDataRecord> healthDataRecords = new ArrayList<>();
        // Icons and names are looked up by the position of the matching constant in
        // WorkOutTrainingType.values(). Both resource arrays must therefore follow the enum's
        // declaration order.
        TypedArray typedArray = getResources().obtainTypedArray(R.array.training_icons);
        String[] trainingNames = getResources().getStringArray(R.array.training_names);
        WorkOutTrainingType[] trainingTypes = WorkOutTrainingType.values();
        WorkoutRepository workoutRepository = new WorkoutRepository();
        List<WorkOutRecordsEntity> alls = workoutRepository.findAll();
        if (alls.isEmpty()) {
            binding.llEmpty.setVisibility(View.VISIBLE);
            return;
        }
        // 组装成记录
        for (int i = 0; i < alls.size(); i++) {
            WorkOutRecordsEntity workOutRecordsEntity = alls.get(i);
            // Only records whose training state is 0 are listed; all others are skipped.
            if (workOutRecordsEntity.getTrainingState() == 0) {
                HealthDataRecord healthDataRecord = new HealthDataRecord();
                for (int j = 0; j < trainingTypes.length; j++) {
                    // If no enum value matches the stored code, the title and icon stay unset for
                    // that record.
                    if (workOutRecordsEntity.getTrainingType() == trainingTypes[j].getValue()) {
                        healthDataRecord.setTitle(trainingNames[j]);
                        healthDataRecord.setCalories(typedArray.getResourceId(j, R.drawable.ic_training_gps_01_walking));
                        break;
                    }
                }
                // These fields carry values under other names, matching how WorkOutRecordsAdapter
                // reads them. steps holds calories, heartRate holds minutes (1830 s gives 30), and
                // sleepMinutes holds heart rate. duration holds the record id, distance the
                // training type, and calories the icon resource.
                healthDataRecord.setSteps(workOutRecordsEntity.getCalories().intValue());
                healthDataRecord.setHeartRate(workOutRecordsEntity.getTrainingSeconds() / 60);
                healthDataRecord.setSleepMinutes(workOutRecordsEntity.getHeartRate());
                healthDataRecord.setDate(workOutRecordsEntity.getStartDate());
                healthDataRecord.setDuration(workOutRecordsEntity.getId().intValue());
                if (workOutRecordsEntity.getType() == null) {
                    // With no stored type, pace gets 0 for a Chinese locale and 1 otherwise. The
                    // adapter forwards this value to the GPS statistics screen.
                    healthDataRecord.setPace(LanguageUtil.isChinese() ? 0 : 1);
                }else{
                    healthDataRecord.setPace(workOutRecordsEntity.getType());
                }
                healthDataRecord.setDistance(workOutRecordsEntity.getTrainingType());
                healthDataRecords.add(healthDataRecord);
            }
        }
        // 回收一下
        typedArray.recycle();
        // 按日期分组
        ArrayList<HealthGroupInfo<HealthDataRecord>> healthGroupInfos = new ArrayList<>();
        String dateFormat = getString(R.string.global_date_format);
        // Only neighbouring records with the same formatted date join a group, so dates A, A, B, A
        // give three groups of 2, 1 and 1. The inner loop advances i, which is why the outer for
        // has no increment.
        for (int i = 0; i < healthDataRecords.size(); ) {
            ArrayList<HealthDataRecord> dayRecords = new ArrayList<>();
            HealthDataRecord healthDataRecord = healthDataRecords.get(i);
            String format = DateUtils.format(healthDataRecord.getDate(), dateFormat);
            HealthGroupInfo<HealthDataRecord> group = new HealthGroupInfo<>();
            group.setDate(format);
            dayRecords.add(healthDataRecord);
            while (true) {
                i++;
                if (i >= healthDataRecords.size()) {
                    break;
                }
                HealthDataRecord next = healthDataRecords.get(i);
                String nextFormat = DateUtils.format(next.getDate(), dateFormat);
                if (format.equals(nextFormat)) {
                    dayRecords.add(next);
                } else {
                    break;
                }
            }
            group.setHealthInfo(dayRecords);
            healthGroupInfos.add(group);
        }
        adapter.setGroups(healthGroupInfos);
    }

    private void onNavigationClick(View view) {
        onBackPressed();
    }

    @Override
    protected void onDestroy() {
        // Stops a running animation before the view is torn down.
        if (binding.ivAnima.isAnimating()) {
            binding.ivAnima.cancelAnimation();
        }
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reports a page view on every resume, not just the first.
        Analytics.getInstance().trackPage("WorkOutRecordsActivity", "锻炼记录列表页");
    }
}
