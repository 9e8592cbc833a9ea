/*
 * Binds the layout_activity_important_data layout: a LinearLayout root holding a centre
 * LinearLayout and paired value and goal text views for calories, duration and steps. The inflate
 * overloads create the view unattached, add it to the parent when asked, and pass it to bind,
 * which finds each of the seven children by id. LayoutActivityLastSevenDaysGoalBinding reuses this
 * bind for its included section, so a view missing here also makes that parent's binding fail.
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

public final class LayoutActivityImportantDataBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found by id as a child, unlike the root; both are LinearLayouts but they are distinct views.
   */
  @NonNull
  public final LinearLayout layoutCenter;

  @NonNull
  public final TextView tvCalories;

  @NonNull
  public final TextView tvCaloriesGoal;

  @NonNull
  public final TextView tvDuration;

  @NonNull
  public final TextView tvDurationGoal;

  @NonNull
  public final TextView tvSteps;

  @NonNull
  public final TextView tvStepsGoal;

  private LayoutActivityImportantDataBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutCenter, @NonNull TextView tvCalories,
      @NonNull TextView tvCaloriesGoal, @NonNull TextView tvDuration,
      @NonNull TextView tvDurationGoal, @NonNull TextView tvSteps, @NonNull TextView tvStepsGoal) {
    this.rootView = rootView;
    this.layoutCenter = layoutCenter;
    this.tvCalories = tvCalories;
    this.tvCaloriesGoal = tvCaloriesGoal;
    this.tvDuration = tvDuration;
    this.tvDurationGoal = tvDurationGoal;
    this.tvSteps = tvSteps;
    this.tvStepsGoal = tvStepsGoal;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutActivityImportantDataBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and false, the view stays detached and gets no layout params from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutActivityImportantDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached, even when attachToParent is true, so root is the layout's own
    // LinearLayout, which is what bind expects.
    View root = inflater.inflate(R.layout.layout_activity_important_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutActivityImportantDataBinding bind(@NonNull View rootView) {
    // A missing view breaks out to the error below with its id.
    int id;
    // Lookups run in field order, and the first null result leaves its id in id and jumps straight
    // to the throw below.
    missingId: {
      id = R.id.layout_center;
      // findChildViewById is generic, so the assignment sets the result type; a view with this id
      // but of another class fails with ClassCastException.
      LinearLayout layoutCenter = ViewBindings.findChildViewById(rootView, id);
      if (layoutCenter == null) {
        break missingId;
      }

      id = R.id.tv_calories;
      TextView tvCalories = ViewBindings.findChildViewById(rootView, id);
      if (tvCalories == null) {
        break missingId;
      }

      id = R.id.tv_calories_goal;
      TextView tvCaloriesGoal = ViewBindings.findChildViewById(rootView, id);
      if (tvCaloriesGoal == null) {
        break missingId;
      }

      id = R.id.tv_duration;
      TextView tvDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvDuration == null) {
        break missingId;
      }

      id = R.id.tv_duration_goal;
      TextView tvDurationGoal = ViewBindings.findChildViewById(rootView, id);
      if (tvDurationGoal == null) {
        break missingId;
      }

      id = R.id.tv_steps;
      TextView tvSteps = ViewBindings.findChildViewById(rootView, id);
      if (tvSteps == null) {
        break missingId;
      }

      id = R.id.tv_steps_goal;
      TextView tvStepsGoal = ViewBindings.findChildViewById(rootView, id);
      if (tvStepsGoal == null) {
        break missingId;
      }

      // Reached only when all seven lookups returned non-null views.
      return new LayoutActivityImportantDataBinding((LinearLayout) rootView, layoutCenter,
          tvCalories, tvCaloriesGoal, tvDuration, tvDurationGoal, tvSteps, tvStepsGoal);
    }
    // Only a null lookup reaches this point, and the thrown message carries the full resource
    // name, such as one ending in tv_steps_goal.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
