/*
 * Gives typed access to the reset screen: the included app bar, the reset image and the state
 * text, under a CoordinatorLayout root. inflate creates the tree and bind resolves the ids once,
 * wrapping the app bar in its own binding. Callers then update the image and state text through
 * these fields.
 */
package com.dravelio.ring.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravelio.ring.bioRingo.R;

/**
 * Binding for activity_reset.
 */
public final class ActivityResetBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final LayoutAppbarBinding barTitle;

  @NonNull
  public final ImageView ivReset;

  @NonNull
  public final TextView tvResetState;

  private ActivityResetBinding(@NonNull CoordinatorLayout rootView, @NonNull LayoutAppbarBinding barTitle, @NonNull ImageView ivReset, @NonNull TextView tvResetState) {
    this.rootView = rootView;
    this.barTitle = barTitle;
    this.ivReset = ivReset;
    this.tvResetState = tvResetState;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityResetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityResetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false so parent only supplies layout params. Attaching happens through
    // addView, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_reset, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityResetBinding bind(@NonNull View rootView) {
    int id;
    // Ids are checked in the order bar_title, iv_reset, tv_reset_state. The first absent id leaves
    // the block, and getResourceName turns it into the readable name used in the exception.
    missingId: {
      id = R.id.bar_title;
      View barTitle = ViewBindings.findChildViewById(rootView, id);
      if (barTitle == null) {
        break missingId;
      }
      // The included app bar gets its own binding from its root view, so its inner views are
      // reached through barTitle rather than looked up here.
      LayoutAppbarBinding binding_barTitle = LayoutAppbarBinding.bind(barTitle);

      id = R.id.iv_reset;
      ImageView ivReset = ViewBindings.findChildViewById(rootView, id);
      if (ivReset == null) {
        break missingId;
      }

      id = R.id.tv_reset_state;
      TextView tvResetState = ViewBindings.findChildViewById(rootView, id);
      if (tvResetState == null) {
        break missingId;
      }

      return new ActivityResetBinding((CoordinatorLayout) rootView, binding_barTitle, ivReset, tvResetState);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
