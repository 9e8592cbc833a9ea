/*
 * Binds the layout_activity_last_seven_days_goal layout, which holds a concentric circle progress
 * view, a RecyclerView, a text view and an included section bound through
 * LayoutActivityImportantDataBinding. bind walks the children by id in order and hands the
 * included view to that class's bind. It throws a NullPointerException that names the first
 * missing id.
 */
package com.dravelio.ring.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravelio.ring.bioRingo.R;
import com.dravelio.ring.common.component.progressview.ConcentricCircleProgressView;

public final class LayoutActivityLastSevenDaysGoalBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConcentricCircleProgressView goalProgressView;

  /**
   * Holds a full nested binding rather than a View, so callers reach the included section's text
   * views through included.
   */
  @NonNull
  public final LayoutActivityImportantDataBinding included;

  @NonNull
  public final RecyclerView rcvLastSevenGoals;

  @NonNull
  public final TextView tvSameAgeGender;

  private LayoutActivityLastSevenDaysGoalBinding(@NonNull LinearLayout rootView,
      @NonNull ConcentricCircleProgressView goalProgressView,
      @NonNull LayoutActivityImportantDataBinding included,
      @NonNull RecyclerView rcvLastSevenGoals, @NonNull TextView tvSameAgeGender) {
    this.rootView = rootView;
    this.goalProgressView = goalProgressView;
    this.included = included;
    this.rcvLastSevenGoals = rcvLastSevenGoals;
    this.tvSameAgeGender = tvSameAgeGender;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutActivityLastSevenDaysGoalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutActivityLastSevenDaysGoalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_activity_last_seven_days_goal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutActivityLastSevenDaysGoalBinding bind(@NonNull View rootView) {
    // A missing view breaks out to the error below with its id.
    int id;
    missingId: {
      id = R.id.goal_progress_view;
      ConcentricCircleProgressView goalProgressView = ViewBindings.findChildViewById(rootView, id);
      if (goalProgressView == null) {
        break missingId;
      }

      // This step checks only that the included container is present; its own children are checked
      // by the nested bind call.
      id = R.id.included;
      View included = ViewBindings.findChildViewById(rootView, id);
      if (included == null) {
        break missingId;
      }
      // A failure inside the nested bind is thrown from that call and names the inner view's id,
      // not R.id.included, so the local id is not used for it.
      LayoutActivityImportantDataBinding binding_included = LayoutActivityImportantDataBinding.bind(included);

      id = R.id.rcv_last_seven_goals;
      RecyclerView rcvLastSevenGoals = ViewBindings.findChildViewById(rootView, id);
      if (rcvLastSevenGoals == null) {
        break missingId;
      }

      id = R.id.tv_same_age_gender;
      TextView tvSameAgeGender = ViewBindings.findChildViewById(rootView, id);
      if (tvSameAgeGender == null) {
        break missingId;
      }

      // getRoot returns the outer LinearLayout, while the included section's root is reached
      // through included.getRoot().
      return new LayoutActivityLastSevenDaysGoalBinding((LinearLayout) rootView, goalProgressView,
          binding_included, rcvLastSevenGoals, tvSameAgeGender);
    }
    // id still holds the last lookup that returned null, for example rcv_last_seven_goals if the
    // list view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
