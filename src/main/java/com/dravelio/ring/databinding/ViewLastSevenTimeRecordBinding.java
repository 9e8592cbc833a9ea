/*
 * A plain view binding with no observed data: inflate builds the layout, and bind looks up each
 * required child by id, returning a binding only when both are found. A missing child ends in a
 * NullPointerException naming its resource.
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

/**
 * Binding for view_last_seven_time_record: the title and bar chart of the last seven readings,
 * included by the single-reading pages.
 */
public final class ViewLastSevenTimeRecordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvTrendTitle;

  @NonNull
  public final CrpBarChart chartLastSevenTimes;

  private ViewLastSevenTimeRecordBinding(@NonNull LinearLayout rootView, @NonNull TextView tvTrendTitle, @NonNull CrpBarChart chartLastSevenTimes) {
    this.rootView = rootView;
    this.tvTrendTitle = tvTrendTitle;
    this.chartLastSevenTimes = chartLastSevenTimes;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewLastSevenTimeRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewLastSevenTimeRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attach set to false and added by hand, so the returned root is
    // the layout's own root; attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.view_last_seven_time_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewLastSevenTimeRecordBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so after a break it names the view that was not found.
    missingId: {
      id = R.id.tv_trend_title;
      TextView tvTrendTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTrendTitle == null) {
        break missingId;
      }

      id = R.id.chart_last_seven_times;
      CrpBarChart chartLastSevenTimes = ViewBindings.findChildViewById(rootView, id);
      if (chartLastSevenTimes == null) {
        break missingId;
      }

      // The cast expects the root passed in to be a LinearLayout.
      return new ViewLastSevenTimeRecordBinding((LinearLayout) rootView, tvTrendTitle, chartLastSevenTimes);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the full resource name of the first missing id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
