/*
 * Holds typed references to the 26 required views of the popular-workout layout below its
 * FrameLayout root. inflate loads the layout without attaching, optionally adds it to the given
 * parent and passes it to bind; bind may also be called directly on a view inflated elsewhere.
 * bind looks each id up in field order, leaves its labeled block at the first one missing and
 * throws with that id's name, so a returned binding always holds every view. The references are
 * final and set only in the private constructor.
 */
package com.dravelio.ring.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.GridLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravelio.ring.bioRingo.R;

/**
 * Binding for activity_popular_workout (PopularWorkoutActivity): the live values, the goal bar, the lock/pause and finish/continue rows, the unlock bar and the start countdown.
 */
public final class ActivityPopularWorkoutBinding implements ViewBinding {
  /**
   * bind casts the view it receives to FrameLayout, so a layout with another root class fails
   * there with ClassCastException.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout clCountDownTimer;

  /**
   * Typed as TextView while cpv_unlock is a ProgressBar; each element must be that class or a
   * subclass, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final TextView cpvLock;

  @NonNull
  public final ProgressBar cpvUnlock;

  /**
   * This is the platform android.widget.GridLayout, not the androidx one, so the layout must use
   * that class for the assignment to succeed.
   */
  @NonNull
  public final GridLayout glStatisticsData;

  @NonNull
  public final LinearLayout layoutFinishContinue;

  @NonNull
  public final LinearLayout layoutLockPause;

  /**
   * Only the second and third data rows are exposed as containers; for rows one and four, just the
   * value and unit texts are bound.
   */
  @NonNull
  public final LinearLayout layoutWorkoutDataThree;

  @NonNull
  public final LinearLayout layoutWorkoutDataTwo;

  /**
   * Both this and cpv_unlock are plain ProgressBars, so only the ids tell the goal bar and the
   * unlock bar apart.
   */
  @NonNull
  public final ProgressBar progressbarTrainingGoal;

  @NonNull
  public final TextView tvContinue;

  @NonNull
  public final TextView tvCountTime;

  @NonNull
  public final TextView tvDistanceUnit;

  @NonNull
  public final TextView tvFinish;

  @NonNull
  public final TextView tvGoalValue;

  @NonNull
  public final TextView tvMainValue;

  @NonNull
  public final TextView tvPause;

  @NonNull
  public final TextView tvRunCountdown;

  @NonNull
  public final TextView tvStartNow;

  @NonNull
  public final TextView tvWorkoutDataFourUnit;

  @NonNull
  public final TextView tvWorkoutDataFourValue;

  @NonNull
  public final TextView tvWorkoutDataOneUnit;

  @NonNull
  public final TextView tvWorkoutDataOneValue;

  @NonNull
  public final TextView tvWorkoutDataThreeUnit;

  @NonNull
  public final TextView tvWorkoutDataThreeValue;

  @NonNull
  public final TextView tvWorkoutDataTwoUnit;

  @NonNull
  public final TextView tvWorkoutDataTwoValue;

  /**
   * Private, so instances come only from bind, which passes every view only after checking it for
   * null.
   */
  private ActivityPopularWorkoutBinding(@NonNull FrameLayout rootView, @NonNull ConstraintLayout clCountDownTimer, @NonNull TextView cpvLock, @NonNull ProgressBar cpvUnlock, @NonNull GridLayout glStatisticsData, @NonNull LinearLayout layoutFinishContinue, @NonNull LinearLayout layoutLockPause, @NonNull LinearLayout layoutWorkoutDataThree, @NonNull LinearLayout layoutWorkoutDataTwo, @NonNull ProgressBar progressbarTrainingGoal, @NonNull TextView tvContinue, @NonNull TextView tvCountTime, @NonNull TextView tvDistanceUnit, @NonNull TextView tvFinish, @NonNull TextView tvGoalValue, @NonNull TextView tvMainValue, @NonNull TextView tvPause, @NonNull TextView tvRunCountdown, @NonNull TextView tvStartNow, @NonNull TextView tvWorkoutDataFourUnit, @NonNull TextView tvWorkoutDataFourValue, @NonNull TextView tvWorkoutDataOneUnit, @NonNull TextView tvWorkoutDataOneValue, @NonNull TextView tvWorkoutDataThreeUnit, @NonNull TextView tvWorkoutDataThreeValue, @NonNull TextView tvWorkoutDataTwoUnit, @NonNull TextView tvWorkoutDataTwoValue) {
    this.rootView = rootView;
    this.clCountDownTimer = clCountDownTimer;
    this.cpvLock = cpvLock;
    this.cpvUnlock = cpvUnlock;
    this.glStatisticsData = glStatisticsData;
    this.layoutFinishContinue = layoutFinishContinue;
    this.layoutLockPause = layoutLockPause;
    this.layoutWorkoutDataThree = layoutWorkoutDataThree;
    this.layoutWorkoutDataTwo = layoutWorkoutDataTwo;
    this.progressbarTrainingGoal = progressbarTrainingGoal;
    this.tvContinue = tvContinue;
    this.tvCountTime = tvCountTime;
    this.tvDistanceUnit = tvDistanceUnit;
    this.tvFinish = tvFinish;
    this.tvGoalValue = tvGoalValue;
    this.tvMainValue = tvMainValue;
    this.tvPause = tvPause;
    this.tvRunCountdown = tvRunCountdown;
    this.tvStartNow = tvStartNow;
    this.tvWorkoutDataFourUnit = tvWorkoutDataFourUnit;
    this.tvWorkoutDataFourValue = tvWorkoutDataFourValue;
    this.tvWorkoutDataOneUnit = tvWorkoutDataOneUnit;
    this.tvWorkoutDataOneValue = tvWorkoutDataOneValue;
    this.tvWorkoutDataThreeUnit = tvWorkoutDataThreeUnit;
    this.tvWorkoutDataThreeValue = tvWorkoutDataThreeValue;
    this.tvWorkoutDataTwoUnit = tvWorkoutDataTwoUnit;
    this.tvWorkoutDataTwoValue = tvWorkoutDataTwoValue;
  }

  /**
   * Returns the FrameLayout itself, the view to place on screen or add to a parent.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPopularWorkoutBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root element gets no layout parameters from a parent and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPopularWorkoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent serves only to build layout parameters; attaching is left to the addView below,
    // so the returned root is always the inflated view.
    View root = inflater.inflate(R.layout.activity_popular_workout, parent, false);
    if (attachToParent) {
      // With attachToParent true and a null parent, this call throws a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPopularWorkoutBinding bind(@NonNull View rootView) {
    // Declared outside the block so the failing id is still known after a break.
    int id;
    // Every null lookup breaks out here, skipping the return; the block ends only by building the
    // binding or by falling through to the throw. Only the first missing id is reported.
    missingId: {
      id = R.id.cl_count_down_timer;
      // findChildViewById searches only below the root, so an id on the root element itself is not
      // found.
      ConstraintLayout clCountDownTimer = ViewBindings.findChildViewById(rootView, id);
      if (clCountDownTimer == null) {
        break missingId;
      }

      id = R.id.cpv_lock;
      TextView cpvLock = ViewBindings.findChildViewById(rootView, id);
      if (cpvLock == null) {
        break missingId;
      }

      id = R.id.cpv_unlock;
      ProgressBar cpvUnlock = ViewBindings.findChildViewById(rootView, id);
      if (cpvUnlock == null) {
        break missingId;
      }

      id = R.id.gl_statistics_data;
      GridLayout glStatisticsData = ViewBindings.findChildViewById(rootView, id);
      if (glStatisticsData == null) {
        break missingId;
      }

      id = R.id.layout_finish_continue;
      LinearLayout layoutFinishContinue = ViewBindings.findChildViewById(rootView, id);
      if (layoutFinishContinue == null) {
        break missingId;
      }

      id = R.id.layout_lock_pause;
      LinearLayout layoutLockPause = ViewBindings.findChildViewById(rootView, id);
      if (layoutLockPause == null) {
        break missingId;
      }

      id = R.id.layout_workout_data_three;
      LinearLayout layoutWorkoutDataThree = ViewBindings.findChildViewById(rootView, id);
      if (layoutWorkoutDataThree == null) {
        break missingId;
      }

      id = R.id.layout_workout_data_two;
      LinearLayout layoutWorkoutDataTwo = ViewBindings.findChildViewById(rootView, id);
      if (layoutWorkoutDataTwo == null) {
        break missingId;
      }

      // The same id-only distinction holds for the goal bar as for the unlock bar: both resolve to
      // ProgressBar.
      id = R.id.progressbar_training_goal;
      ProgressBar progressbarTrainingGoal = ViewBindings.findChildViewById(rootView, id);
      if (progressbarTrainingGoal == null) {
        break missingId;
      }

      id = R.id.tv_continue;
      TextView tvContinue = ViewBindings.findChildViewById(rootView, id);
      if (tvContinue == null) {
        break missingId;
      }

      id = R.id.tv_count_time;
      TextView tvCountTime = ViewBindings.findChildViewById(rootView, id);
      if (tvCountTime == null) {
        break missingId;
      }

      id = R.id.tv_distance_unit;
      TextView tvDistanceUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvDistanceUnit == null) {
        break missingId;
      }

      id = R.id.tv_finish;
      TextView tvFinish = ViewBindings.findChildViewById(rootView, id);
      if (tvFinish == null) {
        break missingId;
      }

      id = R.id.tv_goal_value;
      TextView tvGoalValue = ViewBindings.findChildViewById(rootView, id);
      if (tvGoalValue == null) {
        break missingId;
      }

      id = R.id.tv_main_value;
      TextView tvMainValue = ViewBindings.findChildViewById(rootView, id);
      if (tvMainValue == null) {
        break missingId;
      }

      id = R.id.tv_pause;
      TextView tvPause = ViewBindings.findChildViewById(rootView, id);
      if (tvPause == null) {
        break missingId;
      }

      // tv_run_countdown and tv_count_time are separate required TextViews; the layout must
      // contain both.
      id = R.id.tv_run_countdown;
      TextView tvRunCountdown = ViewBindings.findChildViewById(rootView, id);
      if (tvRunCountdown == null) {
        break missingId;
      }

      id = R.id.tv_start_now;
      TextView tvStartNow = ViewBindings.findChildViewById(rootView, id);
      if (tvStartNow == null) {
        break missingId;
      }

      // The eight unit and value texts for the four data rows follow; each pair must be present
      // for bind to succeed.
      id = R.id.tv_workout_data_four_unit;
      TextView tvWorkoutDataFourUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvWorkoutDataFourUnit == null) {
        break missingId;
      }

      id = R.id.tv_workout_data_four_value;
      TextView tvWorkoutDataFourValue = ViewBindings.findChildViewById(rootView, id);
      if (tvWorkoutDataFourValue == null) {
        break missingId;
      }

      id = R.id.tv_workout_data_one_unit;
      TextView tvWorkoutDataOneUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvWorkoutDataOneUnit == null) {
        break missingId;
      }

      id = R.id.tv_workout_data_one_value;
      TextView tvWorkoutDataOneValue = ViewBindings.findChildViewById(rootView, id);
      if (tvWorkoutDataOneValue == null) {
        break missingId;
      }

      id = R.id.tv_workout_data_three_unit;
      TextView tvWorkoutDataThreeUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvWorkoutDataThreeUnit == null) {
        break missingId;
      }

      id = R.id.tv_workout_data_three_value;
      TextView tvWorkoutDataThreeValue = ViewBindings.findChildViewById(rootView, id);
      if (tvWorkoutDataThreeValue == null) {
        break missingId;
      }

      id = R.id.tv_workout_data_two_unit;
      TextView tvWorkoutDataTwoUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvWorkoutDataTwoUnit == null) {
        break missingId;
      }

      id = R.id.tv_workout_data_two_value;
      TextView tvWorkoutDataTwoValue = ViewBindings.findChildViewById(rootView, id);
      if (tvWorkoutDataTwoValue == null) {
        break missingId;
      }

      // All 26 lookups succeeded; the root cast happens only now, after every child check.
      return new ActivityPopularWorkoutBinding((FrameLayout) rootView, clCountDownTimer, cpvLock, cpvUnlock, glStatisticsData, layoutFinishContinue, layoutLockPause, layoutWorkoutDataThree, layoutWorkoutDataTwo, progressbarTrainingGoal, tvContinue, tvCountTime, tvDistanceUnit, tvFinish, tvGoalValue, tvMainValue, tvPause, tvRunCountdown, tvStartNow, tvWorkoutDataFourUnit, tvWorkoutDataFourValue, tvWorkoutDataOneUnit, tvWorkoutDataOneValue, tvWorkoutDataThreeUnit, tvWorkoutDataThreeValue, tvWorkoutDataTwoUnit, tvWorkoutDataTwoValue);
    }
    // getResourceName gives the package:type/entry form, e.g. a missing tv_pause yields a message
    // ending in id/tv_pause.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never receive a partial binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
