/*
 * Gives typed access to the workout preparation screen's views: the included toolbar and two
 * TextViews, Start and goal setting. inflate builds the view tree and passes its root to bind.
 * bind looks each id up once, wraps the toolbar in its own binding and stores everything in final
 * fields, so callers never repeat a lookup after construction.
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

/**
 * Binding for activity_popular_workout_prepare (PopularWorkOutPrepareActivity): title bar, Start and Goal.
 */
public final class ActivityPopularWorkoutPrepareBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LayoutAppToolbarBinding bar;

  @NonNull
  public final TextView btnGoalSetting;

  @NonNull
  public final TextView tvStart;

  private ActivityPopularWorkoutPrepareBinding(@NonNull LinearLayout rootView, @NonNull LayoutAppToolbarBinding bar, @NonNull TextView btnGoalSetting, @NonNull TextView tvStart) {
    this.rootView = rootView;
    this.bar = bar;
    this.btnGoalSetting = btnGoalSetting;
    this.tvStart = tvStart;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPopularWorkoutPrepareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPopularWorkoutPrepareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false still lets parent supply layout params. Attaching is done
    // afterwards by addView, so a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_popular_workout_prepare, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPopularWorkoutPrepareBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block with id still holding the missing view's id, so
    // the order of the lookups decides which id the exception names. For example, with bar present
    // but btn_goal_setting absent, the message names btn_goal_setting.
    missingId: {
      id = R.id.bar;
      View bar = ViewBindings.findChildViewById(rootView, id);
      if (bar == null) {
        break missingId;
      }
      LayoutAppToolbarBinding binding_bar = LayoutAppToolbarBinding.bind(bar);

      id = R.id.btn_goal_setting;
      TextView btnGoalSetting = ViewBindings.findChildViewById(rootView, id);
      if (btnGoalSetting == null) {
        break missingId;
      }

      id = R.id.tv_start;
      TextView tvStart = ViewBindings.findChildViewById(rootView, id);
      if (tvStart == null) {
        break missingId;
      }

      return new ActivityPopularWorkoutPrepareBinding((LinearLayout) rootView, binding_bar, btnGoalSetting, tvStart);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
