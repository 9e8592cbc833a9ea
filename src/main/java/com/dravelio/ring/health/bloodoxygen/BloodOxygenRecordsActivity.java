/*
 * Loads every stored blood oxygen record, groups consecutive records that share a formatted day,
 * and hands the groups to a grouped list adapter. An empty store shows the empty view instead.
 */
package com.dravelio.ring.health.bloodoxygen;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.dravelio.frame.base.BaseVbActivity;
import com.dravelio.ring.bioRingo.R;
import com.dravelio.ring.common.db.entity.BloodOxygenEntity;
import com.dravelio.ring.databinding.ActivityRecordsBinding;
import com.dravelio.ring.health.HealthGroupInfo;

import app.repository.BloodOxygenRepository;

import util.DateUtils;

import java.util.ArrayList;
import java.util.List;

public class BloodOxygenRecordsActivity extends BaseVbActivity<ActivityRecordsBinding> {
    private BloodOxygenRecordsAdapter adapter;

    public static Intent createIntent(Context context) {
        return new Intent(context, BloodOxygenRecordsActivity.class);
    }


    @Override
    protected void initBinding() {
        adapter = new BloodOxygenRecordsAdapter(this);
        binding.bar.toolbar.setNavigationIcon(R.drawable.ic_back);
        binding.bar.toolbar.setBackgroundColor(ContextCompat.getColor(this, R.color.main_bg_f7));
        binding.bar.tvToolbarTitle.setText(R.string.blood_oxygen_title);
        binding.bar.toolbar.setNavigationOnClickListener(v -> onBackPressed());
        binding.rcvRecords.setLayoutManager(new LinearLayoutManager(this));
        binding.rcvRecords.setAdapter(adapter);
        binding.stickyLayout.setSticky(true);
    }

    @Override
    protected void loadData() {
        BloodOxygenRepository repository = new BloodOxygenRepository();
        List<BloodOxygenEntity> entityList = repository.getAll();
        // With no records the adapter never receives groups, so its group count stays 0 and only
        // the empty view shows.
        if (entityList == null || entityList.isEmpty()) {
            binding.llEmpty.setVisibility(View.VISIBLE);
            return;
        }
        ArrayList<HealthGroupInfo<BloodOxygenEntity>> healthGroupInfoList = new ArrayList<>();
        String dateFormat = getString(R.string.global_date_format);
        // Consecutive records with the same formatted date form one group
        for (int i = 0; i < entityList.size(); ) {
            ArrayList<BloodOxygenEntity> groupList = new ArrayList<>();
            BloodOxygenEntity bloodOxygenEntity = entityList.get(i);
            // Records share a group exactly when the global date format renders their dates as the
            // same string.
            String date = DateUtils.formatDate(bloodOxygenEntity.getDate(),dateFormat);
            HealthGroupInfo<BloodOxygenEntity> healthGroupInfo = new HealthGroupInfo<>();
            healthGroupInfo.setDate(date);
            groupList.add(bloodOxygenEntity);
            // The pre-increment moves past the record just added and also advances the outer loop,
            // which has no update clause. The break leaves i on the first record of the next day.
            // For example, days A, A, B, A yield three groups: A with 2, B with 1 and A with 1,
            // because only adjacent records merge.
            while (++i < entityList.size()) {
                bloodOxygenEntity = entityList.get(i);
                String itemDate = DateUtils.formatDate(bloodOxygenEntity.getDate(),dateFormat);
                if (date.equals(itemDate)) {
                    groupList.add(bloodOxygenEntity);
                } else {
                    break;
                }
            }
            healthGroupInfo.setHealthInfo(groupList);
            healthGroupInfoList.add(healthGroupInfo);
        }
        adapter.setGroups(healthGroupInfoList);
    }

}
