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
import com.dravelio.ring.common.component.progressview.ConcentricCircleProgressView;

public final class ItemTodayBandActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConcentricCircleProgressView goalProgressView;

  /**
   * Holds the included header as a binding object of its own rather than as a plain view.
   */
  @NonNull
  public final LayoutItemHeadTopDataBinding layoutHead;

  private ItemTodayBandActivityBinding(@NonNull LinearLayout rootView,
      @NonNull ConcentricCircleProgressView goalProgressView,
      @NonNull LayoutItemHeadTopDataBinding layoutHead) {
    this.rootView = rootView;
    this.goalProgressView = goalProgressView;
    this.layoutHead = layoutHead;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTodayBandActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTodayBandActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_today_band_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTodayBandActivityBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.goal_progress_view;
      ConcentricCircleProgressView goalProgressView = ViewBindings.findChildViewById(rootView, id);
      if (goalProgressView == null) {
        break missingId;
      }

      id = R.id.layout_head;
      View layoutHead = ViewBindings.findChildViewById(rootView, id);
      if (layoutHead == null) {
        break missingId;
      }
      // The header is bound before this holder is built, so anything thrown while binding the
      // header's content comes out of this line before any instance of this class exists.
      LayoutItemHeadTopDataBinding binding_layoutHead = LayoutItemHeadTopDataBinding.bind(layoutHead);

      return new ItemTodayBandActivityBinding((LinearLayout) rootView, goalProgressView,
          binding_layoutHead);
    }
    // getResourceName turns the int id into its package:type/entry name, so the message ends in
    // something like id/layout_head instead of a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
