/*
 * Lists every stored stress measurement in a RecyclerView, split into sections by formatted date.
 * initBinding builds the toolbar and creates the adapter. loadData then reads all records from
 * StressRepository and cuts them into runs of consecutive records that share one formatted date.
 * It passes those runs to the adapter as groups. Only neighbouring records are merged, so two
 * records from the same date with another date between them end up in two separate groups.
 */
package com.dravelio.ring.health.stress;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.repository.StressRepository;

import com.dravelio.frame.base.BaseVbActivity;
import com.dravelio.ring.bioRingo.R;
import com.dravelio.ring.common.db.entity.StressEntity;
import com.dravelio.ring.databinding.ActivityRecordsBinding;
import com.dravelio.ring.health.HealthGroupInfo;

import util.DateUtils;

import java.util.ArrayList;
import java.util.List;

public class StressMeasureRecordsActivity extends BaseVbActivity<ActivityRecordsBinding> {
    /**
     * Stays null until setupViews runs; loadData calls setGroups on it, so it assumes initBinding
     * has already run.
     */
    StressMeasureRecordsAdapter adapter=null;

    private void setupViews() {
        binding.bar.toolbar.setNavigationIcon(R.drawable.ic_back);
        binding.bar.tvToolbarTitle.setText(R.string.stress_title);
        binding.bar.toolbar.setBackgroundColor(ContextCompat.getColor(this, R.color.main_bg_f7));
        // The toolbar back arrow goes through onBackClicked to onBackPressed.
        binding.bar.toolbar.setNavigationOnClickListener(this::onBackClicked);
        binding.rcvRecords.setLayoutManager(new LinearLayoutManager(this));
        adapter = new StressMeasureRecordsAdapter(this);
        binding.rcvRecords.setAdapter(adapter);
        binding.stickyLayout.setSticky(true);
    }

    @Override
    protected void loadData() {

        StressRepository repository=new StressRepository();
        List<StressEntity> stressEntities=repository.findAll();
        // With no records, only the empty-state view is shown and the adapter never gets groups,
        // so its getGroupCount returns 0.
        if (stressEntities==null||stressEntities.isEmpty()){
            binding.llEmpty.setVisibility(View.VISIBLE);
            return;
        }

        ArrayList<HealthGroupInfo<StressEntity>> groups = new ArrayList<>();

        int i=0;
        // The date pattern comes from a string resource, and records whose dates format to the
        // same text share a group, so this pattern sets how coarse the grouping is.
        String format = getString(R.string.global_date_format);
        // consecutive records with the same formatted date form one group
        while (i< stressEntities.size()){
            ArrayList<StressEntity> stressesChileds = new ArrayList<>();
            StressEntity stressEntity = stressEntities.get(i);
            String formatDate = DateUtils.format(stressEntity.getDate(), format);
            HealthGroupInfo<StressEntity> healthGroupInfo=new HealthGroupInfo<>();
            healthGroupInfo.setDate(formatDate);
            stressesChileds.add(stressEntity);

            // Scans forward while the formatted date matches; for dates formatting as A, A, B with
            // i=0 the loop stops at n=2, giving group [0,1].
            int n=i+1;
            while (n<stressEntities.size()){
                StressEntity next=stressEntities.get(n);
                String formatDateChild = DateUtils.format(next.getDate(), format);
                if (formatDate.equals(formatDateChild)){
                    stressesChileds.add(next);
                    n++;
                }else {
                    break;
                }
            }

            healthGroupInfo.setHealthInfo(stressesChileds);
            // Jumps past the records already grouped; n is at least i+1, so the outer loop always
            // advances.
            i=n;
            groups.add(healthGroupInfo);
        }

        adapter.setGroups(groups);

    }

    @Override
    protected void initBinding() {
        setupViews();
    }

    public static Intent createIntent(Context context) {
        return new Intent(context, StressMeasureRecordsActivity.class);
    }

    private void onBackClicked(View view) {
        onBackPressed();
    }

    @Override
    protected void onDestroy() {
        // Stops the ivAnima animation if it is still running before the activity is torn down.
        if (binding.ivAnima.isAnimating()){
            binding.ivAnima.cancelAnimation();
        }
        super.onDestroy();
    }
}
