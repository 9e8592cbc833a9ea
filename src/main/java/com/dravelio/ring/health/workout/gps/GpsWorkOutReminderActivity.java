/*
 * Reminder screen whose OK button opens the GPS workout map activity, passing on the training type
 * that createIntent stored, and then finishes so the reminder is not left on the back stack.
 */
package com.dravelio.ring.health.workout.gps;

import android.content.Context;
import android.content.Intent;

import androidx.core.content.ContextCompat;

import com.dravelio.frame.base.BaseVbActivity;
import com.dravelio.ring.bioRingo.R;
import com.dravelio.ring.databinding.ActivityGpsWorkoutReminderBinding;

public class GpsWorkOutReminderActivity extends BaseVbActivity<ActivityGpsWorkoutReminderBinding> {

    private static final String KEY_TRAINING_TYPE = "training_type";

    /**
     * Stores the training type under KEY_TRAINING_TYPE so that the OK button can forward it.
     */
    public static Intent createIntent(Context context, int trainingType) {
        Intent intent = new Intent(context, GpsWorkOutReminderActivity.class);
        intent.putExtra(KEY_TRAINING_TYPE, trainingType);
        return intent;
    }

    @Override
    protected void initBinding() {
        getWindow().setNavigationBarColor(ContextCompat.getColor(this, R.color.main_bg_ff));
        binding.btnOk.setOnClickListener(v -> {
            // If the extra is missing, -1 is forwarded as the training type.
            startActivity(GpsBaseMapWorkoutActivity.createIntent(GpsWorkOutReminderActivity.this, getIntent().getIntExtra(KEY_TRAINING_TYPE, -1)));
            finish();
        });
    }

    @Override
    protected void loadData() {

    }
}
