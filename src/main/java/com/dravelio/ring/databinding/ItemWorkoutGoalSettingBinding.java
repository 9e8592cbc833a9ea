/*
 * Binds the item_workout_goal_setting layout to its description and number text views, and exposes
 * the LinearLayout root twice: through getRoot and as layoutWorkoutGoal. inflate always inflates
 * the layout detached and attaches it by hand when asked. bind then checks each child by id in
 * order and throws with the resource name of the first one that is missing.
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

public final class ItemWorkoutGoalSettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView, because bind casts the root view itself instead of looking up a
   * child.
   */
  @NonNull
  public final LinearLayout layoutWorkoutGoal;

  @NonNull
  public final TextView tvGoalsDescription;

  @NonNull
  public final TextView tvGoalsNum;

  private ItemWorkoutGoalSettingBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutWorkoutGoal, @NonNull TextView tvGoalsDescription,
      @NonNull TextView tvGoalsNum) {
    this.rootView = rootView;
    this.layoutWorkoutGoal = layoutWorkoutGoal;
    this.tvGoalsDescription = tvGoalsDescription;
    this.tvGoalsNum = tvGoalsNum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWorkoutGoalSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWorkoutGoalSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that root is the layout's own view; if attachToParent is true and
    // parent is null, addView throws NullPointerException.
    View root = inflater.inflate(R.layout.item_workout_goal_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWorkoutGoalSettingBinding bind(@NonNull View rootView) {
    // A missing view breaks out to the error below with its id.
    LinearLayout layoutWorkoutGoal = (LinearLayout) rootView;

    int id;
    missingId: {
      // The children are checked in order, so if both are missing the error names
      // tv_goals_description.
      id = R.id.tv_goals_description;
      TextView tvGoalsDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvGoalsDescription == null) {
        break missingId;
      }

      id = R.id.tv_goals_num;
      TextView tvGoalsNum = ViewBindings.findChildViewById(rootView, id);
      if (tvGoalsNum == null) {
        break missingId;
      }

      return new ItemWorkoutGoalSettingBinding((LinearLayout) rootView, layoutWorkoutGoal,
          tvGoalsDescription, tvGoalsNum);
    }
    // getResourceName turns the failing int id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
