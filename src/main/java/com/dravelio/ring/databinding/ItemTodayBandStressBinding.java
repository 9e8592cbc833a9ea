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
import com.dravelio.ring.common.component.segmentedbar.SegmentedBarView;

public final class ItemTodayBandStressBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LayoutItemHeadTopDataBinding layoutHead;

  @NonNull
  public final SegmentedBarView stressSliderBar;

  /**
   * The constructor is private, so every instance comes from bind, which has already checked each
   * argument for null.
   */
  private ItemTodayBandStressBinding(@NonNull LinearLayout rootView,
      @NonNull LayoutItemHeadTopDataBinding layoutHead,
      @NonNull SegmentedBarView stressSliderBar) {
    this.rootView = rootView;
    this.layoutHead = layoutHead;
    this.stressSliderBar = stressSliderBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTodayBandStressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTodayBandStressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_today_band_stress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTodayBandStressBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.layout_head;
      View layoutHead = ViewBindings.findChildViewById(rootView, id);
      if (layoutHead == null) {
        break missingId;
      }
      LayoutItemHeadTopDataBinding binding_layoutHead = LayoutItemHeadTopDataBinding.bind(layoutHead);

      id = R.id.stress_slider_bar;
      SegmentedBarView stressSliderBar = ViewBindings.findChildViewById(rootView, id);
      if (stressSliderBar == null) {
        break missingId;
      }

      return new ItemTodayBandStressBinding((LinearLayout) rootView, binding_layoutHead,
          stressSliderBar);
    }
    // This line is reached only through a break, with id holding the last id tried. For example, a
    // missing stress_slider_bar gives a message ending in id/stress_slider_bar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
