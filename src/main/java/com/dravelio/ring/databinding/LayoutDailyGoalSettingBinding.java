/*
 * View binding for the daily-goal settings layout: text views for the labels and units, and wheel
 * pickers for the step, calorie and exercise goals. The exercise goal has two pickers, one for
 * hours and one for minutes, each with its own unit text. inflate creates the LinearLayout root
 * with the parent's layout params and attaches it only if asked. bind then resolves all eleven
 * child views, and the first id not found stops the lookups and is named in the thrown exception.
 * The binding holds only references, so the caller configures the wheels, ranges and unit texts.
 */
package com.dravelio.ring.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravelio.ring.bioRingo.R;
import com.dravelio.ring.common.component.wheelpicker.widgets.MyWheelPicker;

/**
 * Binding for layout_daily_goal_setting: the wheels of the daily goals.
 */
public final class LayoutDailyGoalSettingBinding implements ViewBinding {
  /**
   * The root is the layout's top LinearLayout. It is cast, not looked up, in bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvCaloriesUnit;

  @NonNull
  public final TextView tvDailyCalories;

  @NonNull
  public final TextView tvDailyExercise;

  @NonNull
  public final TextView tvDailyStep;

  /**
   * Hour and minute units are separate views, each placed beside its own exercise wheel.
   */
  @NonNull
  public final TextView tvExerciseHourUnit;

  @NonNull
  public final TextView tvExerciseMinUnit;

  @NonNull
  public final TextView tvStepUnit;

  /**
   * These fields hold MyWheelPicker, the concrete class, so callers need no cast.
   */
  @NonNull
  public final MyWheelPicker wpDailyCalories;

  @NonNull
  public final MyWheelPicker wpDailyExerciseHour;

  @NonNull
  public final MyWheelPicker wpDailyExerciseMin;

  @NonNull
  public final MyWheelPicker wpDailyStep;

  private LayoutDailyGoalSettingBinding(@NonNull LinearLayout rootView, @NonNull TextView tvCaloriesUnit, @NonNull TextView tvDailyCalories, @NonNull TextView tvDailyExercise, @NonNull TextView tvDailyStep, @NonNull TextView tvExerciseHourUnit, @NonNull TextView tvExerciseMinUnit, @NonNull TextView tvStepUnit, @NonNull MyWheelPicker wpDailyCalories, @NonNull MyWheelPicker wpDailyExerciseHour, @NonNull MyWheelPicker wpDailyExerciseMin, @NonNull MyWheelPicker wpDailyStep) {
    this.rootView = rootView;
    this.tvCaloriesUnit = tvCaloriesUnit;
    this.tvDailyCalories = tvDailyCalories;
    this.tvDailyExercise = tvDailyExercise;
    this.tvDailyStep = tvDailyStep;
    this.tvExerciseHourUnit = tvExerciseHourUnit;
    this.tvExerciseMinUnit = tvExerciseMinUnit;
    this.tvStepUnit = tvStepUnit;
    this.wpDailyCalories = wpDailyCalories;
    this.wpDailyExerciseHour = wpDailyExerciseHour;
    this.wpDailyExerciseMin = wpDailyExerciseMin;
    this.wpDailyStep = wpDailyStep;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDailyGoalSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // This gives a detached root without parent layout params, which the caller places itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDailyGoalSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. With attachToParent true, the parent must not be
    // null, because addView is called on it.
    View root = inflater.inflate(R.layout.layout_daily_goal_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDailyGoalSettingBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in alphabetical order of the ids, text views first and then the wp_ pickers.
    // If wp_daily_step and tv_step_unit were both missing, tv_step_unit would be named, because it
    // comes earlier.
    missingId: {
      id = R.id.tv_calories_unit;
      // findChildViewById skips the root and searches its descendants.
      TextView tvCaloriesUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvCaloriesUnit == null) {
        break missingId;
      }

      id = R.id.tv_daily_calories;
      TextView tvDailyCalories = ViewBindings.findChildViewById(rootView, id);
      if (tvDailyCalories == null) {
        break missingId;
      }

      id = R.id.tv_daily_exercise;
      TextView tvDailyExercise = ViewBindings.findChildViewById(rootView, id);
      if (tvDailyExercise == null) {
        break missingId;
      }

      id = R.id.tv_daily_step;
      TextView tvDailyStep = ViewBindings.findChildViewById(rootView, id);
      if (tvDailyStep == null) {
        break missingId;
      }

      id = R.id.tv_exercise_hour_unit;
      TextView tvExerciseHourUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvExerciseHourUnit == null) {
        break missingId;
      }

      id = R.id.tv_exercise_min_unit;
      TextView tvExerciseMinUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvExerciseMinUnit == null) {
        break missingId;
      }

      id = R.id.tv_step_unit;
      TextView tvStepUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvStepUnit == null) {
        break missingId;
      }

      id = R.id.wp_daily_calories;
      MyWheelPicker wpDailyCalories = ViewBindings.findChildViewById(rootView, id);
      if (wpDailyCalories == null) {
        break missingId;
      }

      id = R.id.wp_daily_exercise_hour;
      MyWheelPicker wpDailyExerciseHour = ViewBindings.findChildViewById(rootView, id);
      if (wpDailyExerciseHour == null) {
        break missingId;
      }

      id = R.id.wp_daily_exercise_min;
      MyWheelPicker wpDailyExerciseMin = ViewBindings.findChildViewById(rootView, id);
      if (wpDailyExerciseMin == null) {
        break missingId;
      }

      id = R.id.wp_daily_step;
      MyWheelPicker wpDailyStep = ViewBindings.findChildViewById(rootView, id);
      if (wpDailyStep == null) {
        break missingId;
      }

      // Reaching here means all eleven lookups succeeded. A root that is not a LinearLayout fails
      // only at this cast, after the lookups.
      return new LayoutDailyGoalSettingBinding((LinearLayout) rootView, tvCaloriesUnit, tvDailyCalories, tvDailyExercise, tvDailyStep, tvExerciseHourUnit, tvExerciseMinUnit, tvStepUnit, wpDailyCalories, wpDailyExerciseHour, wpDailyExerciseMin, wpDailyStep);
    }
    // id still holds the first id whose lookup failed, which gives the message an exact resource
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
