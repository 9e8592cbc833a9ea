/*
 * Lists every stored heart-rate measurement in a sticky-header RecyclerView, grouped under date
 * headings. loadData reads all records and shows the empty view when there are none. Otherwise it
 * walks the list once and starts a new group each time a record's formatted date differs from the
 * current group's date.
 */
package com.dravelio.ring.health.heartrate;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.dravelio.frame.base.BaseVbActivity;
import com.dravelio.ring.bioRingo.R;
import com.dravelio.ring.common.db.entity.HeartRateEntity;
import com.dravelio.ring.databinding.ActivityRecordsBinding;
import com.dravelio.ring.health.HealthGroupInfo;

import app.repository.HeartRateRepository;

import util.DateUtils;

import java.util.ArrayList;
import java.util.List;

public class HeartRateMeasureRecordsActivity extends BaseVbActivity<ActivityRecordsBinding> {

    private HeartRateMeasureRecordsAdapter adapter;

    @Override
    protected void initBinding() {
        adapter = new HeartRateMeasureRecordsAdapter(this);
        binding.bar.toolbar.setNavigationIcon(R.drawable.ic_back);
        binding.bar.toolbar.setBackgroundColor(ContextCompat.getColor(this, R.color.main_bg_f7));
        binding.bar.tvToolbarTitle.setText(R.string.heart_rate_title);
        binding.bar.toolbar.setNavigationOnClickListener(v -> onBackPressed());
        adapter = new HeartRateMeasureRecordsAdapter(this);
        binding.rcvRecords.setLayoutManager(new LinearLayoutManager(this));
        binding.rcvRecords.setAdapter(adapter);
        binding.stickyLayout.setSticky(true);
    }

    @Override
    protected void loadData() {
        List<HeartRateEntity> list = new HeartRateRepository().getAll();
        if (list == null || list.isEmpty()) {
            binding.llEmpty.setVisibility(View.VISIBLE);
        } else {
            ArrayList<HealthGroupInfo<HeartRateEntity>> healthInfos = new ArrayList<>();
            int i = 0;
            String formatTemplate = getString(R.string.global_date_format);
            // Grouping only merges neighbouring records, so records of one date must be adjacent.
            // For dates A, A, B, A, the result is three groups: A with two records, B with one and
            // A with one.
            while (i < list.size()) {
                ArrayList<HeartRateEntity> infos = new ArrayList<>();
                HeartRateEntity entity = list.get(i++);
                // Dates are compared as strings formatted with global_date_format, so two records
                // share a group when they format the same way.
                String date = DateUtils.format(entity.getDate(), formatTemplate);
                HealthGroupInfo<HeartRateEntity> healthInfo = new HealthGroupInfo<>();
                healthInfo.setDate(date);
                infos.add(entity);
                // The inner loop takes following records while their date matches, leaving i on
                // the first record of the next group.
                while (i < list.size()) {
                    entity = list.get(i);
                    String tmpDate = DateUtils.format(entity.getDate(), formatTemplate);
                    if (date.equals(tmpDate)) {
                        infos.add(entity);
                        i++;
                    } else {
                        break;
                    }
                }
                healthInfo.setHealthInfo(infos);
                healthInfos.add(healthInfo);
            }
            adapter.setGroups(healthInfos);
        }
    }

    @Override
    protected void onDestroy() {
        // The animation is cancelled only when it is running, before the base class tears the
        // activity down.
        if (binding.ivAnima.isAnimating()) {
            binding.ivAnima.cancelAnimation();
        }
        super.onDestroy();
    }

    public static Intent newIntent(Context context) {
        return new Intent(context, HeartRateMeasureRecordsActivity.class);
    }

}
