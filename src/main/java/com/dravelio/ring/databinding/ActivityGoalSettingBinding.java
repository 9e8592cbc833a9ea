/*
 * Holds the views of activity_goal_setting as final fields, found once by bind: the app bar and
 * the two goal sections as nested bindings, seven weekday CheckBoxes, a LinearLayout, the
 * SwitchButton and a plain View. inflate builds the tree and passes its root to bind. bind looks
 * each id up among the root's descendants and stops at the first one missing, reporting its
 * resource name in a NullPointerException. A nested binding is only built after its own view has
 * been found.
 */
package com.dravelio.ring.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravelio.ring.bioRingo.R;
import com.kyleduo.switchbutton.SwitchButton;

/**
 * Binding for activity_goal_setting: the daily goals, the training-day switch with its weekdays and\nthe training-day goals.
 */
public final class ActivityGoalSettingBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Built with LayoutAppbarBinding.bind on the view under R.id.bar, so its children are resolved
   * at the same time as this binding.
   */
  @NonNull
  public final LayoutAppbarBinding bar;

  /**
   * The weekday boxes are declared alphabetically, Friday first, not in week order; code that
   * walks them as a week must order them itself.
   */
  @NonNull
  public final CheckBox cbFriday;

  @NonNull
  public final CheckBox cbMonday;

  @NonNull
  public final CheckBox cbSaturday;

  @NonNull
  public final CheckBox cbSunday;

  @NonNull
  public final CheckBox cbThursday;

  @NonNull
  public final CheckBox cbTuesday;

  @NonNull
  public final CheckBox cbWednesday;

  /**
   * Nested binding for the daily-goal section; views inside it are reached through this field.
   */
  @NonNull
  public final LayoutDailyGoalSettingBinding dailyGoal;

  @NonNull
  public final LinearLayout layoutExerciseDay;

  @NonNull
  public final SwitchButton sbtnTrainingDay;

  @NonNull
  public final LayoutTrainingGoalSettingBinding trainingDayGoal;

  @NonNull
  public final View vLine;

  /**
   * Arguments follow the field order. The seven CheckBoxes share one type, so passing two of them
   * swapped still compiles and ties a day to the wrong box.
   */
  private ActivityGoalSettingBinding(@NonNull CoordinatorLayout rootView, @NonNull LayoutAppbarBinding bar, @NonNull CheckBox cbFriday, @NonNull CheckBox cbMonday, @NonNull CheckBox cbSaturday, @NonNull CheckBox cbSunday, @NonNull CheckBox cbThursday, @NonNull CheckBox cbTuesday, @NonNull CheckBox cbWednesday, @NonNull LayoutDailyGoalSettingBinding dailyGoal, @NonNull LinearLayout layoutExerciseDay, @NonNull SwitchButton sbtnTrainingDay, @NonNull LayoutTrainingGoalSettingBinding trainingDayGoal, @NonNull View vLine) {
    this.rootView = rootView;
    this.bar = bar;
    this.cbFriday = cbFriday;
    this.cbMonday = cbMonday;
    this.cbSaturday = cbSaturday;
    this.cbSunday = cbSunday;
    this.cbThursday = cbThursday;
    this.cbTuesday = cbTuesday;
    this.cbWednesday = cbWednesday;
    this.dailyGoal = dailyGoal;
    this.layoutExerciseDay = layoutExerciseDay;
    this.sbtnTrainingDay = sbtnTrainingDay;
    this.trainingDayGoal = trainingDayGoal;
    this.vLine = vLine;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGoalSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGoalSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root, so it takes parent's layout params without being added
    // twice; attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.activity_goal_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGoalSettingBinding bind(@NonNull View rootView) {
    int id;
    // Each break jumps to the code after this block. id is set before every lookup, so it then
    // names the missing view.
    missingId: {
      id = R.id.bar;
      View bar = ViewBindings.findChildViewById(rootView, id);
      if (bar == null) {
        break missingId;
      }
      // Made only after the null check, so LayoutAppbarBinding.bind never receives a null view.
      LayoutAppbarBinding binding_bar = LayoutAppbarBinding.bind(bar);

      // A view with this id that is not a CheckBox makes the assignment throw ClassCastException
      // rather than breaking out.
      id = R.id.cb_friday;
      CheckBox cbFriday = ViewBindings.findChildViewById(rootView, id);
      if (cbFriday == null) {
        break missingId;
      }

      id = R.id.cb_monday;
      CheckBox cbMonday = ViewBindings.findChildViewById(rootView, id);
      if (cbMonday == null) {
        break missingId;
      }

      id = R.id.cb_saturday;
      CheckBox cbSaturday = ViewBindings.findChildViewById(rootView, id);
      if (cbSaturday == null) {
        break missingId;
      }

      id = R.id.cb_sunday;
      CheckBox cbSunday = ViewBindings.findChildViewById(rootView, id);
      if (cbSunday == null) {
        break missingId;
      }

      id = R.id.cb_thursday;
      CheckBox cbThursday = ViewBindings.findChildViewById(rootView, id);
      if (cbThursday == null) {
        break missingId;
      }

      id = R.id.cb_tuesday;
      CheckBox cbTuesday = ViewBindings.findChildViewById(rootView, id);
      if (cbTuesday == null) {
        break missingId;
      }

      id = R.id.cb_wednesday;
      CheckBox cbWednesday = ViewBindings.findChildViewById(rootView, id);
      if (cbWednesday == null) {
        break missingId;
      }

      id = R.id.daily_goal;
      View dailyGoal = ViewBindings.findChildViewById(rootView, id);
      if (dailyGoal == null) {
        break missingId;
      }
      LayoutDailyGoalSettingBinding binding_dailyGoal = LayoutDailyGoalSettingBinding.bind(dailyGoal);

      id = R.id.layout_exercise_day;
      LinearLayout layoutExerciseDay = ViewBindings.findChildViewById(rootView, id);
      if (layoutExerciseDay == null) {
        break missingId;
      }

      // SwitchButton is the imported library widget, not a platform one, so a platform Switch
      // under this id fails the cast.
      id = R.id.sbtn_training_day;
      SwitchButton sbtnTrainingDay = ViewBindings.findChildViewById(rootView, id);
      if (sbtnTrainingDay == null) {
        break missingId;
      }

      id = R.id.training_day_goal;
      View trainingDayGoal = ViewBindings.findChildViewById(rootView, id);
      if (trainingDayGoal == null) {
        break missingId;
      }
      LayoutTrainingGoalSettingBinding binding_trainingDayGoal = LayoutTrainingGoalSettingBinding.bind(trainingDayGoal);

      // Last lookup; reaching the return means all thirteen views were found.
      id = R.id.v_line;
      View vLine = ViewBindings.findChildViewById(rootView, id);
      if (vLine == null) {
        break missingId;
      }

      // The root is cast to CoordinatorLayout only here, so a root of another class fails after
      // every child was already found.
      return new ActivityGoalSettingBinding((CoordinatorLayout) rootView, binding_bar, cbFriday, cbMonday, cbSaturday, cbSunday, cbThursday, cbTuesday, cbWednesday, binding_dailyGoal, layoutExerciseDay, sbtnTrainingDay, binding_trainingDayGoal, vLine);
    }
    // getResourceName gives the id in package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
