/*
 * Lists every stored HRV measurement, grouped under date headers. initBinding sets up the toolbar,
 * the recycler with an HrvMeasureRecordsAdapter and the sticky header layout. loadData reads all
 * records from HrvRepository, folds runs of same-day records into HealthGroupInfo groups and
 * passes them to the adapter, or shows the empty view when there are none.
 */
package com.dravelio.ring.health.hrv;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.repository.HrvRepository;

import com.dravelio.frame.base.BaseVbActivity;
import com.dravelio.ring.bioRingo.R;
import com.dravelio.ring.common.db.entity.HrvEntity;
import com.dravelio.ring.databinding.ActivityRecordsBinding;
import com.dravelio.ring.health.HealthGroupInfo;

import util.DateUtils;

import java.util.ArrayList;
import java.util.List;

public class HrvMeasureRecordsActivity extends BaseVbActivity<ActivityRecordsBinding> {

    HrvMeasureRecordsAdapter adapter = null;

    public static Intent createIntent(Context context) {
        return new Intent(context, HrvMeasureRecordsActivity.class);
    }

    @Override
    protected void initBinding() {
        // The adapter is created here, before loadData, so setGroups has a target.
        adapter = new HrvMeasureRecordsAdapter(this);

        binding.bar.toolbar.setNavigationIcon(R.drawable.ic_back);
        binding.bar.toolbar.setBackgroundColor(ContextCompat.getColor(this, R.color.main_bg_f7));
        binding.bar.tvToolbarTitle.setText(R.string.hrv_title);
        binding.bar.toolbar.setNavigationOnClickListener(view -> onBackPressed());

        binding.rcvRecords.setLayoutManager(new LinearLayoutManager(this));
        binding.rcvRecords.setAdapter(adapter);
        binding.stickyLayout.setSticky(true);
    }

    @Override
    protected void loadData() {
        HrvRepository hrvRepository = new HrvRepository();
        List<HrvEntity> hrvEntities = hrvRepository.getAll();
        if (hrvEntities == null || hrvEntities.isEmpty()) {
            binding.llEmpty.setVisibility(View.VISIBLE);
        } else {
            ArrayList<HealthGroupInfo<HrvEntity>> groups = new ArrayList<>();
            // Days are compared as text in this format, so two records share a group when their
            // formatted dates are equal.
            String dateFormat = getString(R.string.global_date_format);
            for (int i = 0; i < hrvEntities.size(); i++) {
                ArrayList<HrvEntity> childList = new ArrayList<>();
                HrvEntity hrvEntity = hrvEntities.get(i);
                String groupName = DateUtils.format(hrvEntity.getDate(), dateFormat);
                HealthGroupInfo<HrvEntity> healthGroupInfo = new HealthGroupInfo<>();
                healthGroupInfo.setDate(groupName);
                childList.add(hrvEntity);
                // Only adjacent records are merged, and i advances past them so the outer loop
                // resumes at the next day. Dates A, A, B, A give three groups: A with two records,
                // then B, then A again. Grouping by day therefore depends on getAll returning
                // records ordered by date.
                while (i + 1 < hrvEntities.size() && groupName.equals(DateUtils.format(hrvEntities.get(i + 1).getDate(), dateFormat))) {
                    hrvEntity = hrvEntities.get(i + 1);
                    childList.add(hrvEntity);
                    i++;
                }
                healthGroupInfo.setHealthInfo(childList);
                groups.add(healthGroupInfo);
            }
            adapter.setGroups(groups);
        }
    }

    @Override
    protected void onDestroy() {
        // Stops the running animation before the activity is torn down.
        if (binding.ivAnima.isAnimating()) {
            binding.ivAnima.cancelAnimation();
        }
        super.onDestroy();
    }
}
