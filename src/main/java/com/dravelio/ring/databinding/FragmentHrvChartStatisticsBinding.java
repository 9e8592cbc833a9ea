/*
 * Holds typed references to the HRV chart statistics layout: a bar chart, a point chart, a handle
 * view, the data field container and a nested data field binding. inflate always builds the tree
 * unattached, then attaches it by hand if asked, and hands the root to bind. bind resolves each
 * child by id in a fixed order and throws on the first one missing, naming its resource. The root
 * must be a NestedScrollView.
 */
package com.dravelio.ring.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravelio.ring.bioRingo.R;
import com.dravelio.ring.common.component.HandleView;
import com.dravelio.ring.common.component.chart.MultiColorBarChart;
import com.dravelio.ring.common.component.chart.MultiColorPointChart;

public final class FragmentHrvChartStatisticsBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final MultiColorBarChart hrvBarChart;

  @NonNull
  public final HandleView hrvHandleView;

  @NonNull
  public final MultiColorPointChart hrvPointChart;

  @NonNull
  public final LinearLayout llDataField;

  /**
   * A nested binding, so its child views are reached through it instead of by lookups here.
   */
  @NonNull
  public final ViewDataFieldMainDataBinding viewDataFieldMainData;

  private FragmentHrvChartStatisticsBinding(@NonNull NestedScrollView rootView,
      @NonNull MultiColorBarChart hrvBarChart, @NonNull HandleView hrvHandleView,
      @NonNull MultiColorPointChart hrvPointChart, @NonNull LinearLayout llDataField,
      @NonNull ViewDataFieldMainDataBinding viewDataFieldMainData) {
    this.rootView = rootView;
    this.hrvBarChart = hrvBarChart;
    this.hrvHandleView = hrvHandleView;
    this.hrvPointChart = hrvPointChart;
    this.llDataField = llDataField;
    this.viewDataFieldMainData = viewDataFieldMainData;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHrvChartStatisticsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHrvChartStatisticsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false here makes the inflater return the layout root; bind would fail if given the parent
    // instead. When attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_hrv_chart_statistics, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHrvChartStatisticsBinding bind(@NonNull View rootView) {
    // On any missing view, break out and report the id that was not found.
    int id;
    missingId: {
      // Lookups follow field order, so only the first absent view is named even if several are
      // missing.
      id = R.id.hrv_bar_chart;
      MultiColorBarChart hrvBarChart = ViewBindings.findChildViewById(rootView, id);
      if (hrvBarChart == null) {
        break missingId;
      }

      id = R.id.hrv_handle_view;
      HandleView hrvHandleView = ViewBindings.findChildViewById(rootView, id);
      if (hrvHandleView == null) {
        break missingId;
      }

      id = R.id.hrv_point_chart;
      MultiColorPointChart hrvPointChart = ViewBindings.findChildViewById(rootView, id);
      if (hrvPointChart == null) {
        break missingId;
      }

      id = R.id.ll_data_field;
      LinearLayout llDataField = ViewBindings.findChildViewById(rootView, id);
      if (llDataField == null) {
        break missingId;
      }

      id = R.id.view_data_field_main_data;
      // Kept as a plain View, because the next line wraps it in its own binding, which can throw
      // for its own missing children.
      View viewDataFieldMainData = ViewBindings.findChildViewById(rootView, id);
      if (viewDataFieldMainData == null) {
        break missingId;
      }
      ViewDataFieldMainDataBinding binding_viewDataFieldMainData = ViewDataFieldMainDataBinding.bind(viewDataFieldMainData);

      // The cast throws ClassCastException if the layout root is not a NestedScrollView.
      return new FragmentHrvChartStatisticsBinding((NestedScrollView) rootView, hrvBarChart,
          hrvHandleView, hrvPointChart, llDataField, binding_viewDataFieldMainData);
    }
    // id still holds the id assigned before the failed lookup, because every step sets it first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
