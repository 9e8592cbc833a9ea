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
import com.dravelio.ring.common.component.segmentedview.SegmentedView;

public final class ItemTodayBandSleepBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LayoutItemHeadTopDataBinding layoutHead;

  @NonNull
  public final SegmentedView sleepSegmentedView;

  @NonNull
  public final TextView tvFallAsleepTime;

  @NonNull
  public final TextView tvWakeUpTime;

  private ItemTodayBandSleepBinding(@NonNull LinearLayout rootView,
      @NonNull LayoutItemHeadTopDataBinding layoutHead,
      @NonNull SegmentedView sleepSegmentedView, @NonNull TextView tvFallAsleepTime,
      @NonNull TextView tvWakeUpTime) {
    this.rootView = rootView;
    this.layoutHead = layoutHead;
    this.sleepSegmentedView = sleepSegmentedView;
    this.tvFallAsleepTime = tvFallAsleepTime;
    this.tvWakeUpTime = tvWakeUpTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTodayBandSleepBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTodayBandSleepBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_today_band_sleep, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTodayBandSleepBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which is reported below.
    int id;
    missingId: {
      // The header is looked up first here, so a missing header is reported before any other child
      // is checked.
      id = R.id.layout_head;
      View layoutHead = ViewBindings.findChildViewById(rootView, id);
      if (layoutHead == null) {
        break missingId;
      }
      // bind runs on the header view before the remaining lookups, so anything it throws leaves
      // this method before sleep_segmented_view is checked.
      LayoutItemHeadTopDataBinding binding_layoutHead = LayoutItemHeadTopDataBinding.bind(layoutHead);

      id = R.id.sleep_segmented_view;
      SegmentedView sleepSegmentedView = ViewBindings.findChildViewById(rootView, id);
      if (sleepSegmentedView == null) {
        break missingId;
      }

      id = R.id.tv_fall_asleep_time;
      TextView tvFallAsleepTime = ViewBindings.findChildViewById(rootView, id);
      if (tvFallAsleepTime == null) {
        break missingId;
      }

      id = R.id.tv_wake_up_time;
      TextView tvWakeUpTime = ViewBindings.findChildViewById(rootView, id);
      if (tvWakeUpTime == null) {
        break missingId;
      }

      // By this point all four lookups have succeeded. The holder keeps the same view instances,
      // so text set through tvFallAsleepTime or tvWakeUpTime appears in the inflated layout.
      return new ItemTodayBandSleepBinding((LinearLayout) rootView, binding_layoutHead,
          sleepSegmentedView, tvFallAsleepTime, tvWakeUpTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
