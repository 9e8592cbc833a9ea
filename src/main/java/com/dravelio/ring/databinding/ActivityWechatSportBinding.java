/*
 * Inflates or wraps activity_wechat_sport, whose CoordinatorLayout root holds one included app
 * bar. bind finds the include by id and wraps it in a LayoutAppbarBinding, so the bar's views are
 * reached through that nested binding rather than as fields of this class.
 */
package com.dravelio.ring.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravelio.ring.bioRingo.R;

/**
 * Binding for activity_wechat_sport.
 */
public final class ActivityWechatSportBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final LayoutAppbarBinding bar;

  private ActivityWechatSportBinding(@NonNull CoordinatorLayout rootView, @NonNull LayoutAppbarBinding bar) {
    this.rootView = rootView;
    this.bar = bar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWechatSportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWechatSportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_wechat_sport, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWechatSportBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Only the include's top view is looked up here; resolving its inner views is left to
      // LayoutAppbarBinding.bind.
      id = R.id.bar;
      View bar = ViewBindings.findChildViewById(rootView, id);
      if (bar == null) {
        break missingId;
      }
      LayoutAppbarBinding binding_bar = LayoutAppbarBinding.bind(bar);

      // The cast throws ClassCastException if the view given to bind is not a CoordinatorLayout.
      return new ActivityWechatSportBinding((CoordinatorLayout) rootView, binding_bar);
    }
    // Turns the numeric id into its resource name so the message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
