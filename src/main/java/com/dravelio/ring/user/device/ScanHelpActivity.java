/*
 * Shows the static scan help page opened from the empty scan view, with a toolbar titled
 * binding_help whose back icon closes it; loadData has nothing to load.
 */
package com.dravelio.ring.user.device;

import com.dravelio.frame.base.BaseVbActivity;
import com.dravelio.ring.bioRingo.R;
import com.dravelio.ring.databinding.ActivityScanHelpBinding;

public class ScanHelpActivity extends BaseVbActivity<ActivityScanHelpBinding> {
    @Override
    protected void initBinding() {
        binding.bar.toolbar.setNavigationIcon(R.drawable.ic_back);
        binding.bar.tvToolbarTitle.setText(R.string.binding_help);
        binding.bar.toolbar.setNavigationOnClickListener(v -> this.onBackPressed());
    }

    @Override
    protected void loadData() {
    }

}
