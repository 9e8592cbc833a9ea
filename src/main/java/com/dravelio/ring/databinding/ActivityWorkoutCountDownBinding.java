/*
 * Inflates or wraps activity_workout_count_down, a FrameLayout whose only bound child is the
 * countdown TextView. Inflation always goes through bind, which requires that one id and throws
 * NullPointerException naming it when the view is absent.
 */
package com.dravelio.ring.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravelio.ring.bioRingo.R;

/**
 * Binding for activity_workout_count_down (WorkOutCountDownActivity): the countdown text on a full-screen background.
 */
public final class ActivityWorkoutCountDownBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Looked up below the root and never matched against the root itself, so the TextView must be a
   * child or deeper descendant of the FrameLayout.
   */
  @NonNull
  public final TextView tvRunCountdown;

  private ActivityWorkoutCountDownBinding(@NonNull FrameLayout rootView, @NonNull TextView tvRunCountdown) {
    this.rootView = rootView;
    this.tvRunCountdown = tvRunCountdown;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWorkoutCountDownBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no parent layout parameters until it is added
    // somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWorkoutCountDownBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_workout_count_down, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWorkoutCountDownBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tv_run_countdown;
      TextView tvRunCountdown = ViewBindings.findChildViewById(rootView, id);
      if (tvRunCountdown == null) {
        break missingId;
      }

      // Reached only when the lookup succeeded; the cast requires the root to be a FrameLayout.
      return new ActivityWorkoutCountDownBinding((FrameLayout) rootView, tvRunCountdown);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
