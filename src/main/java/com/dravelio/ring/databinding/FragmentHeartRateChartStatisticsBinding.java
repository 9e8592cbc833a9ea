/*
 * Holds typed references to the views of the heart rate chart statistics layout, so callers reach
 * them without repeated lookups. The inflate methods build the view tree from the layout and pass
 * its root to bind. bind finds each required child by id, one after another, and stops at the
 * first one that is missing. The root must be a NestedScrollView, and that same object serves as
 * both getRoot() and nsvContent. The nested data field view is wrapped in its own
 * ViewDataFieldMainDataBinding.
 */
package com.dravelio.ring.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravelio.ring.bioRingo.R;
import com.dravelio.ring.common.component.HandleView;
import com.dravelio.ring.common.component.HeartRateRangeView;
import com.dravelio.ring.common.component.chart.MultiColorBarChart;
import com.dravelio.ring.common.component.chart.MultiColorPointChart;
import com.dravelio.ring.common.component.segmentedbar.SegmentedBarView;

public final class FragmentHeartRateChartStatisticsBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final MultiColorPointChart chartDayHeartRate;

  @NonNull
  public final MultiColorBarChart chartHeartRate;

  @NonNull
  public final HeartRateRangeView customHeartRateRange;

  @NonNull
  public final HandleView heartRateHandleView;

  @NonNull
  public final LinearLayout llDataField;

  @NonNull
  public final LinearLayout llHeartRateStateDescription;

  @NonNull
  public final LinearLayout llHeartRateZone;

  @NonNull
  public final LinearLayout llSleepQualityTips;

  @NonNull
  public final NestedScrollView nsvContent;

  @NonNull
  public final SegmentedBarView sbvHeartRateZone;

  @NonNull
  public final TextView tvHeartRateHour;

  @NonNull
  public final TextView tvHeartRateMinute;

  @NonNull
  public final TextView tvHeartRateZoneTitle;

  /**
   * A binding rather than a view, because the data field section has its own set of child views.
   */
  @NonNull
  public final ViewDataFieldMainDataBinding viewDataFieldMainData;

  private FragmentHeartRateChartStatisticsBinding(@NonNull NestedScrollView rootView,
      @NonNull MultiColorPointChart chartDayHeartRate, @NonNull MultiColorBarChart chartHeartRate,
      @NonNull HeartRateRangeView customHeartRateRange, @NonNull HandleView heartRateHandleView,
      @NonNull LinearLayout llDataField, @NonNull LinearLayout llHeartRateStateDescription,
      @NonNull LinearLayout llHeartRateZone, @NonNull LinearLayout llSleepQualityTips,
      @NonNull NestedScrollView nsvContent, @NonNull SegmentedBarView sbvHeartRateZone,
      @NonNull TextView tvHeartRateHour, @NonNull TextView tvHeartRateMinute,
      @NonNull TextView tvHeartRateZoneTitle,
      @NonNull ViewDataFieldMainDataBinding viewDataFieldMainData) {
    this.rootView = rootView;
    this.chartDayHeartRate = chartDayHeartRate;
    this.chartHeartRate = chartHeartRate;
    this.customHeartRateRange = customHeartRateRange;
    this.heartRateHandleView = heartRateHandleView;
    this.llDataField = llDataField;
    this.llHeartRateStateDescription = llHeartRateStateDescription;
    this.llHeartRateZone = llHeartRateZone;
    this.llSleepQualityTips = llSleepQualityTips;
    this.nsvContent = nsvContent;
    this.sbvHeartRateZone = sbvHeartRateZone;
    this.tvHeartRateHour = tvHeartRateHour;
    this.tvHeartRateMinute = tvHeartRateMinute;
    this.tvHeartRateZoneTitle = tvHeartRateZoneTitle;
    this.viewDataFieldMainData = viewDataFieldMainData;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is not
   * attached anywhere.
   */
  @NonNull
  public static FragmentHeartRateChartStatisticsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHeartRateChartStatisticsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the layout root itself rather than
    // the parent, and bind needs that root. If attachToParent is true, parent must be non-null, or
    // addView below fails.
    View root = inflater.inflate(R.layout.fragment_heart_rate_chart_statistics, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHeartRateChartStatisticsBinding bind(@NonNull View rootView) {
    // On any missing view, break out and report the id that was not found.
    int id;
    missingId: {
      id = R.id.chart_day_heart_rate;
      MultiColorPointChart chartDayHeartRate = ViewBindings.findChildViewById(rootView, id);
      if (chartDayHeartRate == null) {
        break missingId;
      }

      id = R.id.chart_heart_rate;
      MultiColorBarChart chartHeartRate = ViewBindings.findChildViewById(rootView, id);
      if (chartHeartRate == null) {
        break missingId;
      }

      id = R.id.custom_heart_rate_range;
      HeartRateRangeView customHeartRateRange = ViewBindings.findChildViewById(rootView, id);
      if (customHeartRateRange == null) {
        break missingId;
      }

      id = R.id.heart_rate_handle_view;
      HandleView heartRateHandleView = ViewBindings.findChildViewById(rootView, id);
      if (heartRateHandleView == null) {
        break missingId;
      }

      id = R.id.ll_data_field;
      LinearLayout llDataField = ViewBindings.findChildViewById(rootView, id);
      if (llDataField == null) {
        break missingId;
      }

      id = R.id.ll_heart_rate_state_description;
      LinearLayout llHeartRateStateDescription = ViewBindings.findChildViewById(rootView, id);
      if (llHeartRateStateDescription == null) {
        break missingId;
      }

      id = R.id.ll_heart_rate_zone;
      LinearLayout llHeartRateZone = ViewBindings.findChildViewById(rootView, id);
      if (llHeartRateZone == null) {
        break missingId;
      }

      id = R.id.ll_sleep_quality_tips;
      LinearLayout llSleepQualityTips = ViewBindings.findChildViewById(rootView, id);
      if (llSleepQualityTips == null) {
        break missingId;
      }

      // Not looked up: the root itself is cast. If the root is any other type, this throws
      // ClassCastException before the later lookups run.
      NestedScrollView nsvContent = (NestedScrollView) rootView;

      id = R.id.sbv_heart_rate_zone;
      SegmentedBarView sbvHeartRateZone = ViewBindings.findChildViewById(rootView, id);
      if (sbvHeartRateZone == null) {
        break missingId;
      }

      id = R.id.tv_heart_rate_hour;
      TextView tvHeartRateHour = ViewBindings.findChildViewById(rootView, id);
      if (tvHeartRateHour == null) {
        break missingId;
      }

      id = R.id.tv_heart_rate_Minute;
      TextView tvHeartRateMinute = ViewBindings.findChildViewById(rootView, id);
      if (tvHeartRateMinute == null) {
        break missingId;
      }

      id = R.id.tv_heart_rate_zone_title;
      TextView tvHeartRateZoneTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvHeartRateZoneTitle == null) {
        break missingId;
      }

      id = R.id.view_data_field_main_data;
      // Found as a plain View because its typed access comes from the nested binding made on the
      // next line. That bind call can also throw for children missing inside the included layout.
      View viewDataFieldMainData = ViewBindings.findChildViewById(rootView, id);
      if (viewDataFieldMainData == null) {
        break missingId;
      }
      ViewDataFieldMainDataBinding binding_viewDataFieldMainData = ViewDataFieldMainDataBinding.bind(viewDataFieldMainData);

      // The root is cast again and passed as rootView; it is the same object already passed as
      // nsvContent.
      return new FragmentHeartRateChartStatisticsBinding((NestedScrollView) rootView,
          chartDayHeartRate, chartHeartRate, customHeartRateRange, heartRateHandleView,
          llDataField, llHeartRateStateDescription, llHeartRateZone, llSleepQualityTips, nsvContent,
          sbvHeartRateZone, tvHeartRateHour, tvHeartRateMinute, tvHeartRateZoneTitle,
          binding_viewDataFieldMainData);
    }
    // Reached only through a break, so id holds the view that failed. getResourceName turns the
    // int into a "package:type/name" string.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
