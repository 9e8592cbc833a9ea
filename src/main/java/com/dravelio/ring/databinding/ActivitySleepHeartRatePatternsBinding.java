/*
 * Gives typed access to the sleep heart-rate patterns screen, which names only its included app
 * bar. inflate builds the tree, and bind finds the bar once, wraps it in LayoutAppbarBinding and
 * stores it with the LinearLayout root.
 */
package com.dravelio.ring.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravelio.ring.bioRingo.R;

/**
 * Binding for activity_sleep_heart_rate_patterns: the title bar over the explanation of heart rate during sleep.
 */
public final class ActivitySleepHeartRatePatternsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LayoutAppbarBinding barTitle;

  private ActivitySleepHeartRatePatternsBinding(@NonNull LinearLayout rootView, @NonNull LayoutAppbarBinding barTitle) {
    this.rootView = rootView;
    this.barTitle = barTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySleepHeartRatePatternsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySleepHeartRatePatternsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false so parent only supplies layout params. The addView below attaches
    // the view and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_sleep_heart_rate_patterns, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySleepHeartRatePatternsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.bar_title;
      View barTitle = ViewBindings.findChildViewById(rootView, id);
      if (barTitle == null) {
        break missingId;
      }
      // Any exception from the app bar's own bind propagates out of this call before the outer
      // binding exists.
      LayoutAppbarBinding binding_barTitle = LayoutAppbarBinding.bind(barTitle);

      // The cast requires the layout root to be a LinearLayout.
      return new ActivitySleepHeartRatePatternsBinding((LinearLayout) rootView, binding_barTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
