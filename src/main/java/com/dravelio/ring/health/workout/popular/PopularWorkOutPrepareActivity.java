/*
 * Screen shown before a popular workout starts: it reads the training type from its launching
 * intent, titles the toolbar with the matching name, and offers two ways to begin
 * PopularWorkoutActivity. Start launches it at once with the current goal, which stays NOT_GOALS
 * and 0 unless a goal was returned. Goal setting opens WorkOutGoalSettingActivity through a result
 * launcher and, on an OK result with data, stores the returned goal type and value and starts the
 * workout with them. Both paths finish this screen, so navigating back from the workout skips it.
 */
package com.dravelio.ring.health.workout.popular;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import com.crrepa.ble.conn.type.CRPGoalsType;
import com.dravelio.frame.base.BaseVbActivity;
import com.dravelio.ring.bioRingo.R;
import com.dravelio.ring.databinding.ActivityPopularWorkoutPrepareBinding;
import com.dravelio.ring.health.workout.WorkOutGoalSettingActivity;
import com.dravelio.ring.health.workout.WorkOutTrainingType;

import logging.Logger;

public class PopularWorkOutPrepareActivity extends BaseVbActivity<ActivityPopularWorkoutPrepareBinding> {

    private static final String KEY_TRAINING_TYPE = "training_type";

    private CRPGoalsType goalType = CRPGoalsType.NOT_GOALS;
    private float goalValue;
    private ActivityResultLauncher<Intent> goalLauncher;
    private final boolean enabled;

    public PopularWorkOutPrepareActivity() {
        enabled = true;
    }

    /**
     * The workout type is stored as an int extra; getTrainingType reads it back and yields -1 when
     * it is absent.
     */
    public static Intent createIntent(Context context, int workoutType){
        Intent intent = new Intent(context, PopularWorkOutPrepareActivity.class);
        intent.putExtra(KEY_TRAINING_TYPE, workoutType);
        return intent;
    }

    @Override
    protected void loadData() {

    }

    @Override
    protected void initBinding() {
        setupToolbar();
        bindClickListeners();
        goalLauncher = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(),
                this::onGoalResult
        );
    }

    private void bindClickListeners() {
        binding.btnGoalSetting.setOnClickListener(this::onGoalSettingClicked);
        binding.tvStart.setOnClickListener(this::onStartClicked);
    }

    /**
     * A cancelled result, or one without data, leaves the goal unchanged and keeps this screen
     * open.
     */
    private void onGoalResult(ActivityResult result) {
        if (result.getResultCode() == RESULT_OK && result.getData() != null) {
            goalType = (CRPGoalsType) result.getData().getSerializableExtra("training_goal_type");
            goalValue = result.getData().getFloatExtra("training_goal_value", 0);
            Logger.debug("goalType: " + goalType + ", goalValue: " + goalValue);
            startActivity(PopularWorkoutActivity.createIntent(this, goalType, goalValue, getTrainingType(), 0));
            finish();
        }
    }


    private void onGoalSettingClicked(View view) {
        Intent intent = WorkOutGoalSettingActivity.newIntent(this, getTrainingType(), 2);
        goalLauncher.launch(intent);
    }

    private void onStartClicked(View view) {
        startActivity(PopularWorkoutActivity.createIntent(this, goalType, goalValue, getTrainingType(),0));
        finish();
    }

    private void setupToolbar() {
        binding.bar.toolbar.setNavigationIcon(R.drawable.ic_back);
        binding.bar.toolbar.setNavigationOnClickListener(this::onNavigationClicked);
        String[] trainingNames = getResources().getStringArray(R.array.training_names);
        // The title is matched by position: the enum constant's index selects the entry in
        // training_names, so both must list the types in the same order, and an unknown type such
        // as the -1 default leaves the title unset.
        for (int i = 0; i < WorkOutTrainingType.values().length; i++) {
            if (getTrainingType() == WorkOutTrainingType.values()[i].getValue()) {
                binding.bar.tvToolbarTitle.setText(trainingNames[i]);
            }
        }
    }

    private int getTrainingType() {
        return getIntent().getIntExtra(KEY_TRAINING_TYPE, -1);
    }

    private void onNavigationClicked(View view) {
        onBackPressed();
    }
}
