/*
 * Holds typed references to the views of the sleep_quality_view layout: a LinearLayout root
 * containing a tips row, a segmented bar and two text views. Both inflate methods go through bind,
 * which resolves each child by ID and fails with the name of the first one missing.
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
import com.dravelio.ring.common.component.segmentedbar.SegmentedBarView;

public final class SleepQualityViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llSleepQualityTips;

  @NonNull
  public final SegmentedBarView sleepQualitySegmented;

  @NonNull
  public final TextView tvSleepQuality;

  @NonNull
  public final TextView tvSleepScoreTitle;

  private SleepQualityViewBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llSleepQualityTips, @NonNull SegmentedBarView sleepQualitySegmented,
      @NonNull TextView tvSleepQuality, @NonNull TextView tvSleepScoreTitle) {
    this.rootView = rootView;
    this.llSleepQualityTips = llSleepQualityTips;
    this.sleepQualitySegmented = sleepQualitySegmented;
    this.tvSleepQuality = tvSleepQuality;
    this.tvSleepScoreTitle = tvSleepScoreTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SleepQualityViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent, so the root gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SleepQualityViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attach false so that bind receives the layout's root rather than
    // the parent. When attachToParent is true, parent must be non-null, and it then gains the root
    // as its last child.
    View root = inflater.inflate(R.layout.sleep_quality_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SleepQualityViewBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in a fixed order and the first null breaks out with id set to that view's ID.
    // For example, a missing sleep_quality_segmented stops the search before tv_sleep_quality is
    // tried.
    missingId: {
      id = R.id.ll_sleep_quality_tips;
      LinearLayout llSleepQualityTips = ViewBindings.findChildViewById(rootView, id);
      if (llSleepQualityTips == null) {
        break missingId;
      }

      id = R.id.sleep_quality_segmented;
      SegmentedBarView sleepQualitySegmented = ViewBindings.findChildViewById(rootView, id);
      if (sleepQualitySegmented == null) {
        break missingId;
      }

      id = R.id.tv_sleep_quality;
      TextView tvSleepQuality = ViewBindings.findChildViewById(rootView, id);
      if (tvSleepQuality == null) {
        break missingId;
      }

      id = R.id.tv_sleep_score_title;
      TextView tvSleepScoreTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSleepScoreTitle == null) {
        break missingId;
      }

      // The root must be a LinearLayout, otherwise this cast throws ClassCastException.
      return new SleepQualityViewBinding((LinearLayout) rootView, llSleepQualityTips,
          sleepQualitySegmented, tvSleepQuality, tvSleepScoreTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
