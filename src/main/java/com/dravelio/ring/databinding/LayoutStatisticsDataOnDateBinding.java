/*
 * Binds the layout_statistics_data_on_date layout, a LinearLayout root holding five TextViews:
 * tv_date plus two value and unit pairs. Both inflate overloads go through bind. bind resolves the
 * views in the order their fields are declared and either builds the binding or throws naming the
 * first id not found.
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

public final class LayoutStatisticsDataOnDateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvDataPartOneUnit;

  @NonNull
  public final TextView tvDataPartOneValue;

  @NonNull
  public final TextView tvDataPartTwoUnit;

  @NonNull
  public final TextView tvDataPartTwoValue;

  @NonNull
  public final TextView tvDate;

  /**
   * Only bind calls this, and only after confirming that all five views exist.
   */
  private LayoutStatisticsDataOnDateBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvDataPartOneUnit, @NonNull TextView tvDataPartOneValue,
      @NonNull TextView tvDataPartTwoUnit, @NonNull TextView tvDataPartTwoValue,
      @NonNull TextView tvDate) {
    this.rootView = rootView;
    this.tvDataPartOneUnit = tvDataPartOneUnit;
    this.tvDataPartOneValue = tvDataPartOneValue;
    this.tvDataPartTwoUnit = tvDataPartTwoUnit;
    this.tvDataPartTwoValue = tvDataPartTwoValue;
    this.tvDate = tvDate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutStatisticsDataOnDateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutStatisticsDataOnDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflated layout, not the parent, is what bind receives.
    View root = inflater.inflate(R.layout.layout_statistics_data_on_date, parent, false);
    if (attachToParent) {
      // If attachToParent is true and parent is null, this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutStatisticsDataOnDateBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    missingId: {
      // The same ids are also looked up by LayoutItemHeadTopDataBinding. Each lookup is made
      // against this rootView, so sharing ids across layouts does not mix up their views.
      id = R.id.tv_data_part_one_unit;
      TextView tvDataPartOneUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvDataPartOneUnit == null) {
        break missingId;
      }

      id = R.id.tv_data_part_one_value;
      TextView tvDataPartOneValue = ViewBindings.findChildViewById(rootView, id);
      if (tvDataPartOneValue == null) {
        break missingId;
      }

      id = R.id.tv_data_part_two_unit;
      TextView tvDataPartTwoUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvDataPartTwoUnit == null) {
        break missingId;
      }

      id = R.id.tv_data_part_two_value;
      TextView tvDataPartTwoValue = ViewBindings.findChildViewById(rootView, id);
      if (tvDataPartTwoValue == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      return new LayoutStatisticsDataOnDateBinding((LinearLayout) rootView, tvDataPartOneUnit,
          tvDataPartOneValue, tvDataPartTwoUnit, tvDataPartTwoValue, tvDate);
    }
    // For example, if only tv_date is missing, four lookups succeed, the fifth breaks out, and the
    // message names tv_date's resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
