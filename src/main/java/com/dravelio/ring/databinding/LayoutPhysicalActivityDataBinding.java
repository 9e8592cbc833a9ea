/*
 * Binds the layout_physical_activity_data layout, a LinearLayout root, to a CrpBarChart and two
 * TextViews, tv_met_unit and tv_met_value. inflate builds the view tree and hands it to bind. bind
 * looks up the chart first, then the unit, then the value, and stops at the first id not found.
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
import com.dravelio.ring.common.component.chart.CrpBarChart;

public final class LayoutPhysicalActivityDataBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CrpBarChart effectiveActivityChart;

  @NonNull
  public final TextView tvMetUnit;

  @NonNull
  public final TextView tvMetValue;

  /**
   * Private; bind is the only caller and passes views it has already checked for null.
   */
  private LayoutPhysicalActivityDataBinding(@NonNull LinearLayout rootView,
      @NonNull CrpBarChart effectiveActivityChart, @NonNull TextView tvMetUnit,
      @NonNull TextView tvMetValue) {
    this.rootView = rootView;
    this.effectiveActivityChart = effectiveActivityChart;
    this.tvMetUnit = tvMetUnit;
    this.tvMetValue = tvMetValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPhysicalActivityDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPhysicalActivityDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false gives the root layout params suited to that
    // parent, while still returning the inflated view rather than the parent.
    View root = inflater.inflate(R.layout.layout_physical_activity_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPhysicalActivityDataBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // Lookup order decides which id is reported. If both tv_met_unit and tv_met_value are missing,
    // the break after tv_met_unit fires first, and only that name reaches the exception.
    missingId: {
      id = R.id.effective_activity_chart;
      CrpBarChart effectiveActivityChart = ViewBindings.findChildViewById(rootView, id);
      if (effectiveActivityChart == null) {
        break missingId;
      }

      id = R.id.tv_met_unit;
      TextView tvMetUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvMetUnit == null) {
        break missingId;
      }

      id = R.id.tv_met_value;
      TextView tvMetValue = ViewBindings.findChildViewById(rootView, id);
      if (tvMetValue == null) {
        break missingId;
      }

      // The cast happens only after every child is found; a root that is not a LinearLayout then
      // throws ClassCastException.
      return new LayoutPhysicalActivityDataBinding((LinearLayout) rootView, effectiveActivityChart,
          tvMetUnit, tvMetValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
