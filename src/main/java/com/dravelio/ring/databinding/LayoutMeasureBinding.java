/*
 * Binds the layout_measure layout, whose root is a RelativeLayout, to typed fields for an
 * ImageView, a LottieAnimationView, a TextView and a MeasuringPointView. Inflation goes through
 * bind, which checks the four child ids in order and throws naming the first one that is missing.
 */
package com.dravelio.ring.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.dravelio.ring.bioRingo.R;
import com.dravelio.ring.common.component.MeasuringPointView;

public final class LayoutMeasureBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * This is not a separate child: bind assigns the root itself here, so flMeasure and getRoot()
   * return the same RelativeLayout.
   */
  @NonNull
  public final RelativeLayout flMeasure;

  @NonNull
  public final ImageView icCloseAnim;

  @NonNull
  public final LottieAnimationView ivMeasure;

  @NonNull
  public final TextView tvMeasure;

  @NonNull
  public final MeasuringPointView viewMeasuringPoint;

  private LayoutMeasureBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout flMeasure,
      @NonNull ImageView icCloseAnim, @NonNull LottieAnimationView ivMeasure,
      @NonNull TextView tvMeasure, @NonNull MeasuringPointView viewMeasuringPoint) {
    this.rootView = rootView;
    this.flMeasure = flMeasure;
    this.icCloseAnim = icCloseAnim;
    this.ivMeasure = ivMeasure;
    this.tvMeasure = tvMeasure;
    this.viewMeasuringPoint = viewMeasuringPoint;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMeasureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMeasureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout itself. The parent only supplies
    // layout params, and the addView below does the attaching.
    View root = inflater.inflate(R.layout.layout_measure, parent, false);
    // When true, parent must be non-null, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMeasureBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    missingId: {
      // The root doubles as flMeasure, so no lookup is made for it. A root that is not a
      // RelativeLayout throws ClassCastException here, before any child is checked.
      RelativeLayout flMeasure = (RelativeLayout) rootView;

      id = R.id.ic_close_anim;
      ImageView icCloseAnim = ViewBindings.findChildViewById(rootView, id);
      if (icCloseAnim == null) {
        break missingId;
      }

      id = R.id.iv_measure;
      LottieAnimationView ivMeasure = ViewBindings.findChildViewById(rootView, id);
      if (ivMeasure == null) {
        break missingId;
      }

      id = R.id.tv_measure;
      TextView tvMeasure = ViewBindings.findChildViewById(rootView, id);
      if (tvMeasure == null) {
        break missingId;
      }

      id = R.id.view_measuring_point;
      MeasuringPointView viewMeasuringPoint = ViewBindings.findChildViewById(rootView, id);
      if (viewMeasuringPoint == null) {
        break missingId;
      }

      return new LayoutMeasureBinding((RelativeLayout) rootView, flMeasure, icCloseAnim, ivMeasure,
          tvMeasure, viewMeasuringPoint);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
