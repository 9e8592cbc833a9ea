/*
 * View binding for a merge layout holding hour and minute text views for five heart-rate zones.
 * inflate attaches the layout's children to the given parent and then calls bind on that parent,
 * so the parent becomes the root. bind looks up each id in turn inside a labeled block. The first
 * missing view breaks out, and the method throws with that id's resource name. The binding only
 * holds view references and sets no text.
 */
package com.dravelio.ring.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravelio.ring.bioRingo.R;

/**
 * Binding for heart_rate_range_view (a merge layout under HeartRateRangeView): the hours and
 * minutes spent in each of the five heart-rate zones.
 */
public final class HeartRateRangeViewBinding implements ViewBinding {
  /**
   * For this merge layout, the root is the parent passed to inflate, or the view passed to bind,
   * not a view from the layout itself.
   */
  @NonNull
  private final View rootView;

  /**
   * Each zone has an hour view and a minute view, so ten fields cover the five zones.
   */
  @NonNull
  public final TextView tvLightHour;

  @NonNull
  public final TextView tvLightMinute;

  @NonNull
  public final TextView tvWeightHour;

  @NonNull
  public final TextView tvWeightMinute;

  @NonNull
  public final TextView tvAerobicHour;

  @NonNull
  public final TextView tvAerobicMinute;

  @NonNull
  public final TextView tvAnaerobicHour;

  @NonNull
  public final TextView tvAnaerobicMinute;

  @NonNull
  public final TextView tvMaxHour;

  @NonNull
  public final TextView tvMaxMinute;

  private HeartRateRangeViewBinding(@NonNull View rootView, @NonNull TextView tvLightHour, @NonNull TextView tvLightMinute, @NonNull TextView tvWeightHour, @NonNull TextView tvWeightMinute, @NonNull TextView tvAerobicHour, @NonNull TextView tvAerobicMinute, @NonNull TextView tvAnaerobicHour, @NonNull TextView tvAnaerobicMinute, @NonNull TextView tvMaxHour, @NonNull TextView tvMaxMinute) {
    this.rootView = rootView;
    this.tvLightHour = tvLightHour;
    this.tvLightMinute = tvLightMinute;
    this.tvWeightHour = tvWeightHour;
    this.tvWeightMinute = tvWeightMinute;
    this.tvAerobicHour = tvAerobicHour;
    this.tvAerobicMinute = tvAerobicMinute;
    this.tvAnaerobicHour = tvAnaerobicHour;
    this.tvAnaerobicMinute = tvAnaerobicMinute;
    this.tvMaxHour = tvMaxHour;
    this.tvMaxMinute = tvMaxMinute;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * The layout is a merge, so it is always inflated into the given parent, which becomes the root.
   */
  @NonNull
  public static HeartRateRangeViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The explicit check gives a named exception even though the parameter is marked non-null,
    // because a merge layout cannot be inflated without a parent.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Passing the parent without an attach flag adds the merged children to it directly.
    inflater.inflate(R.layout.heart_rate_range_view, parent);
    // The children now live under the parent, so the lookups search from there.
    return bind(parent);
  }

  @NonNull
  public static HeartRateRangeViewBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break leaves it holding the view that was not found. If
    // tv_aerobic_hour is absent, the four earlier lookups succeed, the fifth breaks, and the later
    // five are never tried.
    missingId: {
      id = R.id.tv_light_hour;
      TextView tvLightHour = ViewBindings.findChildViewById(rootView, id);
      if (tvLightHour == null) {
        break missingId;
      }

      id = R.id.tv_light_minute;
      TextView tvLightMinute = ViewBindings.findChildViewById(rootView, id);
      if (tvLightMinute == null) {
        break missingId;
      }

      id = R.id.tv_weight_hour;
      TextView tvWeightHour = ViewBindings.findChildViewById(rootView, id);
      if (tvWeightHour == null) {
        break missingId;
      }

      id = R.id.tv_weight_minute;
      TextView tvWeightMinute = ViewBindings.findChildViewById(rootView, id);
      if (tvWeightMinute == null) {
        break missingId;
      }

      id = R.id.tv_aerobic_hour;
      TextView tvAerobicHour = ViewBindings.findChildViewById(rootView, id);
      if (tvAerobicHour == null) {
        break missingId;
      }

      id = R.id.tv_aerobic_minute;
      TextView tvAerobicMinute = ViewBindings.findChildViewById(rootView, id);
      if (tvAerobicMinute == null) {
        break missingId;
      }

      id = R.id.tv_anaerobic_hour;
      TextView tvAnaerobicHour = ViewBindings.findChildViewById(rootView, id);
      if (tvAnaerobicHour == null) {
        break missingId;
      }

      id = R.id.tv_anaerobic_minute;
      TextView tvAnaerobicMinute = ViewBindings.findChildViewById(rootView, id);
      if (tvAnaerobicMinute == null) {
        break missingId;
      }

      id = R.id.tv_max_hour;
      TextView tvMaxHour = ViewBindings.findChildViewById(rootView, id);
      if (tvMaxHour == null) {
        break missingId;
      }

      id = R.id.tv_max_minute;
      TextView tvMaxMinute = ViewBindings.findChildViewById(rootView, id);
      if (tvMaxMinute == null) {
        break missingId;
      }

      return new HeartRateRangeViewBinding((View) rootView, tvLightHour, tvLightMinute, tvWeightHour, tvWeightMinute, tvAerobicHour, tvAerobicMinute, tvAnaerobicHour, tvAnaerobicMinute, tvMaxHour, tvMaxMinute);
    }
    // getResourceName gives the full package:type/entry name, which makes the message point at the
    // exact id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
