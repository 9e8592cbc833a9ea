/*
 * Shows a wear reminder before a measurement or a workout and acts on its OK button. With a
 * training_type extra, it forwards to the workout flow: through the GPS reminder when
 * extra_workout_type is 1, or straight to preparation otherwise. Without that extra, it returns
 * RESULT_OK, which TodayFragment uses to go on to startMeasure. Either way the first-time reminder
 * flag is cleared and the activity finishes.
 */
package com.dravelio.ring.health;

import android.content.Context;
import android.content.Intent;

import com.dravelio.frame.base.BaseVbActivity;
import com.dravelio.ring.databinding.ActivityWearReminderBinding;
import com.dravelio.ring.health.workout.gps.GpsWorkOutReminderActivity;
import com.dravelio.ring.health.workout.popular.PopularWorkOutPrepareActivity;

import app.profile.MeasureStateSettings;

public class WearReminderActivity extends BaseVbActivity<ActivityWearReminderBinding> {

    public static Intent createIntent(Context context, int type, int trainType) {
        Intent intent = new Intent(context, WearReminderActivity.class);
        intent.putExtra("training_type", trainType);
        intent.putExtra("extra_workout_type", type);
        return intent;
    }

    @Override
    protected void initBinding() {
        binding.btnOk.setOnClickListener(v -> {
            // -1 marks a missing extra; TodayFragment launches this activity without extras, so it
            // takes the RESULT_OK branch.
            int type = getIntent().getIntExtra("training_type", -1);
            int workoutType = getIntent().getIntExtra("extra_workout_type", -1);
            if (type != -1) {
                Intent intent;
                // workout type 1 goes through the GPS reminder, others straight to preparation
                if (workoutType == 1) {
                    intent = GpsWorkOutReminderActivity.createIntent(WearReminderActivity.this, type);
                } else {
                    intent = PopularWorkOutPrepareActivity.createIntent(WearReminderActivity.this, type);
                }
                startActivity(intent);
            } else {
                setResult(RESULT_OK);
            }
            // Cleared on every OK, so later measure taps skip the reminder.
            MeasureStateSettings.setFirstWearReminder(false);
            finish();
        });
    }

    @Override
    protected void loadData() {

    }

    /**
     * Back does nothing here, so the OK button is the way to leave this screen.
     */
    @Override
    public void onBackPressed() {

    }
}
