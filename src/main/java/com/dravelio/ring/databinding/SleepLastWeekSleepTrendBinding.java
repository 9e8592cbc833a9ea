/*
 * Holds typed references to the views of the sleep_last_week_sleep_trend layout: a bar chart, an
 * average-time row and four text views. Both inflate methods end in bind, which looks up each
 * child by ID and builds the instance. The root RelativeLayout is reachable both through getRoot
 * and through rlLastWeekSleepTrend.
 */
package com.dravelio.ring.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravelio.ring.bioRingo.R;
import com.dravelio.ring.common.component.chart.MultiColorBarChart;

public final class SleepLastWeekSleepTrendBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MultiColorBarChart chartLastWeekSleepTrend;

  @NonNull
  public final LinearLayout llAvgTime;

  @NonNull
  public final RelativeLayout rlLastWeekSleepTrend;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvSleepTimeHour;

  @NonNull
  public final TextView tvSleepTimeMinute;

  @NonNull
  public final TextView tvTrendTitle;

  private SleepLastWeekSleepTrendBinding(@NonNull RelativeLayout rootView,
      @NonNull MultiColorBarChart chartLastWeekSleepTrend, @NonNull LinearLayout llAvgTime,
      @NonNull RelativeLayout rlLastWeekSleepTrend, @NonNull TextView tvDate,
      @NonNull TextView tvSleepTimeHour, @NonNull TextView tvSleepTimeMinute,
      @NonNull TextView tvTrendTitle) {
    this.rootView = rootView;
    this.chartLastWeekSleepTrend = chartLastWeekSleepTrend;
    this.llAvgTime = llAvgTime;
    this.rlLastWeekSleepTrend = rlLastWeekSleepTrend;
    this.tvDate = tvDate;
    this.tvSleepTimeHour = tvSleepTimeHour;
    this.tvSleepTimeMinute = tvSleepTimeMinute;
    this.tvTrendTitle = tvTrendTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SleepLastWeekSleepTrendBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SleepLastWeekSleepTrendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated with attach false, so the returned view is the layout's own
    // root, which is what bind needs; parent still supplies layout params. When attachToParent is
    // true, parent must be non-null, because addView is called on it.
    View root = inflater.inflate(R.layout.sleep_last_week_sleep_trend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SleepLastWeekSleepTrendBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out to the shared error path with id still holding the missing ID.
    // For example, if tv_date is absent, id equals R.id.tv_date and the message names that
    // resource.
    missingId: {
      id = R.id.chart_last_week_sleep_trend;
      MultiColorBarChart chartLastWeekSleepTrend = ViewBindings.findChildViewById(rootView, id);
      if (chartLastWeekSleepTrend == null) {
        break missingId;
      }

      id = R.id.ll_avg_time;
      LinearLayout llAvgTime = ViewBindings.findChildViewById(rootView, id);
      if (llAvgTime == null) {
        break missingId;
      }

      // The root is this view itself, so no lookup is needed; a root that is not a RelativeLayout
      // throws ClassCastException here.
      RelativeLayout rlLastWeekSleepTrend = (RelativeLayout) rootView;

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_sleep_time_hour;
      TextView tvSleepTimeHour = ViewBindings.findChildViewById(rootView, id);
      if (tvSleepTimeHour == null) {
        break missingId;
      }

      id = R.id.tv_sleep_time_minute;
      TextView tvSleepTimeMinute = ViewBindings.findChildViewById(rootView, id);
      if (tvSleepTimeMinute == null) {
        break missingId;
      }

      id = R.id.tv_trend_title;
      TextView tvTrendTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTrendTitle == null) {
        break missingId;
      }

      return new SleepLastWeekSleepTrendBinding((RelativeLayout) rootView,
          chartLastWeekSleepTrend, llAvgTime, rlLastWeekSleepTrend, tvDate, tvSleepTimeHour,
          tvSleepTimeMinute, tvTrendTitle);
    }
    // This is reached only through a break, so id is the first required ID whose view was missing,
    // and the lookups after it were never tried.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
