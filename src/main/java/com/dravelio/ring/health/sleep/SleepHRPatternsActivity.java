/*
 * Sleep heart-rate patterns screen that only sets up its title bar: title text, a back arrow that
 * finishes the activity, a hidden expanded title, and one background colour; loadData does
 * nothing.
 */
package com.dravelio.ring.health.sleep;

import android.view.View;

import androidx.core.content.ContextCompat;

import com.dravelio.frame.base.BaseVbActivity;
import com.dravelio.ring.bioRingo.R;
import com.dravelio.ring.databinding.ActivitySleepHeartRatePatternsBinding;

/**
 * 睡眠心率模式
 */
public class SleepHRPatternsActivity extends BaseVbActivity<ActivitySleepHeartRatePatternsBinding> {

    @Override
    protected void initBinding() {
        binding.barTitle.tvTitle.setText(R.string.sleep_heart_rate_patterns);
        binding.barTitle.ivTitleBack.setOnClickListener(v -> finish());
        binding.barTitle.tvExpandedTitle.setVisibility(View.GONE);
        // The same colour goes on the app bar, collapsing layout and toolbar so the three layers
        // look like one surface.
        int barColor = ContextCompat.getColor(this, R.color.main_bg_ff);
        binding.barTitle.appbar.setBackgroundColor(barColor);
        binding.barTitle.toolbarLayout.setBackgroundColor(barColor);
        binding.barTitle.toolbar.setBackgroundColor(barColor);
    }

    @Override
    protected void loadData() {

    }
}
