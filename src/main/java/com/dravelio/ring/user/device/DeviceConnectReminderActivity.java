/*
 * Shows the charging animation before the first ring connection. Pressing OK clears
 * first_connect_ring, so DeviceScanActivity.createIntent then returns the scan screen. It opens
 * that screen and finishes this one so back does not return here.
 */
package com.dravelio.ring.user.device;

import android.content.Intent;

import com.bumptech.glide.Glide;
import com.dravelio.frame.base.BaseVbActivity;
import com.dravelio.ring.bioRingo.R;
import com.dravelio.ring.databinding.ActivityDeviceConnectReminderBinding;

import app.ring.sync.ConfigPreferences;

public class DeviceConnectReminderActivity extends BaseVbActivity<ActivityDeviceConnectReminderBinding> {

    @Override
    protected void initBinding() {
        binding.btnOk.setOnClickListener(v -> {
            ConfigPreferences.getInstance().putBoolean("first_connect_ring", false);
            Intent bindIntent = DeviceScanActivity.createIntent(DeviceConnectReminderActivity.this);
            startActivity(bindIntent);
            finish();
        });

        Glide.with(this)
                .asGif()
                .load(R.drawable.charging)
                .into(binding.ivCharging);
    }

    @Override
    protected void loadData() {

    }
}
