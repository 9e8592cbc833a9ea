/*
 * Gives the workout-statistics screen typed, non-null references to 38 views of one inflated
 * layout. Callers either use an inflate overload, which loads the layout unattached and then calls
 * bind, or call bind on a root they already hold. bind resolves every id in the same order as the
 * fields and stops at the first one it cannot find, throwing with that id's resource name. Only
 * when all are found does it build the instance, so a constructed binding never holds a null view.
 * The binding keeps no other state, and its references never change after construction.
 */
package com.dravelio.ring.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

import com.dravelio.ring.bioRingo.R;
import com.dravelio.ring.common.component.HeartRateRangeView;
import com.dravelio.ring.common.component.MapContainer;
import com.dravelio.ring.common.component.chart.CrpLineChart;
import com.dravelio.ring.common.component.segmentedbar.SegmentedBarView;

/**
 * Binding for activity_gps_workout_statistics (GpsGoogleMapWorkoutStatisticsActivity, GpsAMapWorkoutStatisticsActivity): the route map in the collapsing bar, the workout's values, heart rate with its chart and zones, and the cadence/stride chart.
 */
public final class ActivityGpsWorkoutStatisticsBinding implements ViewBinding {
  /**
   * Root of the inflated tree; bind casts the view it receives to CoordinatorLayout, so any other
   * kind of root fails with ClassCastException, and only after all child lookups succeed.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Both map views are required: bind fails unless the layout contains both the com.amap MapView
   * and the Google Play services MapView under their ids, even if a caller uses only one of them.
   */
  @NonNull
  public final com.amap.api.maps.MapView aMapView;

  @NonNull
  public final AppBarLayout appbar;

  /**
   * The heart-rate and step charts share the app's CrpLineChart type, so swapping their ids in the
   * layout would still bind without error; only the id tells them apart.
   */
  @NonNull
  public final CrpLineChart chartHeartRate;

  @NonNull
  public final CrpLineChart chartSteps;

  @NonNull
  public final ConstraintLayout clBottomData;

  @NonNull
  public final ConstraintLayout clBottomTitle;

  @NonNull
  public final HeartRateRangeView customHeartRateRange;

  /**
   * Declared as the app's MapContainer: the element carrying fl_map must be that class or a
   * subclass, since the generic lookup result is cast on assignment in bind and a mismatch throws
   * ClassCastException there.
   */
  @NonNull
  public final MapContainer flMap;

  @NonNull
  public final com.google.android.gms.maps.MapView googleMapView;

  @NonNull
  public final ImageView ivHistory;

  @NonNull
  public final ImageView ivTitleBack;

  @NonNull
  public final LinearLayout llStepChart;

  @NonNull
  public final SegmentedBarView sbvHeartRateZone;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final CollapsingToolbarLayout toolbarLayout;

  @NonNull
  public final TextView tvAverageHr;

  @NonNull
  public final TextView tvAvgRate;

  @NonNull
  public final TextView tvAvgStride;

  @NonNull
  public final TextView tvCalories;

  @NonNull
  public final TextView tvCycleElevation;

  @NonNull
  public final TextView tvCycleElevationTitle;

  @NonNull
  public final TextView tvDistanceValue;

  @NonNull
  public final TextView tvElevation;

  @NonNull
  public final TextView tvEnd;

  @NonNull
  public final TextView tvHeartRateHighest;

  @NonNull
  public final TextView tvHeartRateHour;

  @NonNull
  public final TextView tvHeartRateLowest;

  /**
   * Its id is tv_heart_rate_Minute with a capital M; the layout must keep that exact spelling,
   * because resource ids are case-sensitive and bind looks it up by that constant.
   */
  @NonNull
  public final TextView tvHeartRateMinute;

  @NonNull
  public final TextView tvKmUnit;

  @NonNull
  public final TextView tvPace;

  @NonNull
  public final TextView tvRate;

  @NonNull
  public final TextView tvStart;

  @NonNull
  public final TextView tvStepEnd;

  @NonNull
  public final TextView tvStepStart;

  @NonNull
  public final TextView tvSteps;

  @NonNull
  public final TextView tvStrideUnit;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTotalTimes;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private ActivityGpsWorkoutStatisticsBinding(@NonNull CoordinatorLayout rootView, @NonNull com.amap.api.maps.MapView aMapView, @NonNull AppBarLayout appbar, @NonNull CrpLineChart chartHeartRate, @NonNull CrpLineChart chartSteps, @NonNull ConstraintLayout clBottomData, @NonNull ConstraintLayout clBottomTitle, @NonNull HeartRateRangeView customHeartRateRange, @NonNull MapContainer flMap, @NonNull com.google.android.gms.maps.MapView googleMapView, @NonNull ImageView ivHistory, @NonNull ImageView ivTitleBack, @NonNull LinearLayout llStepChart, @NonNull SegmentedBarView sbvHeartRateZone, @NonNull Toolbar toolbar, @NonNull CollapsingToolbarLayout toolbarLayout, @NonNull TextView tvAverageHr, @NonNull TextView tvAvgRate, @NonNull TextView tvAvgStride, @NonNull TextView tvCalories, @NonNull TextView tvCycleElevation, @NonNull TextView tvCycleElevationTitle, @NonNull TextView tvDistanceValue, @NonNull TextView tvElevation, @NonNull TextView tvEnd, @NonNull TextView tvHeartRateHighest, @NonNull TextView tvHeartRateHour, @NonNull TextView tvHeartRateLowest, @NonNull TextView tvHeartRateMinute, @NonNull TextView tvKmUnit, @NonNull TextView tvPace, @NonNull TextView tvRate, @NonNull TextView tvStart, @NonNull TextView tvStepEnd, @NonNull TextView tvStepStart, @NonNull TextView tvSteps, @NonNull TextView tvStrideUnit, @NonNull TextView tvTitle, @NonNull TextView tvTotalTimes) {
    this.rootView = rootView;
    this.aMapView = aMapView;
    this.appbar = appbar;
    this.chartHeartRate = chartHeartRate;
    this.chartSteps = chartSteps;
    this.clBottomData = clBottomData;
    this.clBottomTitle = clBottomTitle;
    this.customHeartRateRange = customHeartRateRange;
    this.flMap = flMap;
    this.googleMapView = googleMapView;
    this.ivHistory = ivHistory;
    this.ivTitleBack = ivTitleBack;
    this.llStepChart = llStepChart;
    this.sbvHeartRateZone = sbvHeartRateZone;
    this.toolbar = toolbar;
    this.toolbarLayout = toolbarLayout;
    this.tvAverageHr = tvAverageHr;
    this.tvAvgRate = tvAvgRate;
    this.tvAvgStride = tvAvgStride;
    this.tvCalories = tvCalories;
    this.tvCycleElevation = tvCycleElevation;
    this.tvCycleElevationTitle = tvCycleElevationTitle;
    this.tvDistanceValue = tvDistanceValue;
    this.tvElevation = tvElevation;
    this.tvEnd = tvEnd;
    this.tvHeartRateHighest = tvHeartRateHighest;
    this.tvHeartRateHour = tvHeartRateHour;
    this.tvHeartRateLowest = tvHeartRateLowest;
    this.tvHeartRateMinute = tvHeartRateMinute;
    this.tvKmUnit = tvKmUnit;
    this.tvPace = tvPace;
    this.tvRate = tvRate;
    this.tvStart = tvStart;
    this.tvStepEnd = tvStepEnd;
    this.tvStepStart = tvStepStart;
    this.tvSteps = tvSteps;
    this.tvStrideUnit = tvStrideUnit;
    this.tvTitle = tvTitle;
    this.tvTotalTimes = tvTotalTimes;
  }

  /**
   * Returns the CoordinatorLayout itself, which is the view to place on screen or add to a parent.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGpsWorkoutStatisticsBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root element gets no layout parameters from a parent and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGpsWorkoutStatisticsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout parameters for the root, and
    // nothing is attached here. The addView below attaches the view when asked, so the returned
    // root is always the inflated view itself.
    View root = inflater.inflate(R.layout.activity_gps_workout_statistics, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGpsWorkoutStatisticsBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after a break, it still holds the id whose
    // lookup failed; the throw below reports exactly that one.
    int id;
    // Each lookup breaks out of this block on null, skipping the constructor call, so the block
    // ends only by return or by falling through to the throw. Only the first missing view is
    // reported, even if several are absent.
    missingId: {
      id = R.id.aMap_view;
      // findChildViewById searches only the views below the root, so an id placed on the root
      // element itself is never found here.
      com.amap.api.maps.MapView aMapView = ViewBindings.findChildViewById(rootView, id);
      if (aMapView == null) {
        break missingId;
      }

      // The app bar, collapsing layout and toolbar are each looked up on their own by id, so bind
      // does not check that they are nested in one another.
      id = R.id.appbar;
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.chart_heart_rate;
      CrpLineChart chartHeartRate = ViewBindings.findChildViewById(rootView, id);
      if (chartHeartRate == null) {
        break missingId;
      }

      id = R.id.chart_steps;
      CrpLineChart chartSteps = ViewBindings.findChildViewById(rootView, id);
      if (chartSteps == null) {
        break missingId;
      }

      id = R.id.cl_bottom_data;
      ConstraintLayout clBottomData = ViewBindings.findChildViewById(rootView, id);
      if (clBottomData == null) {
        break missingId;
      }

      id = R.id.cl_bottom_title;
      ConstraintLayout clBottomTitle = ViewBindings.findChildViewById(rootView, id);
      if (clBottomTitle == null) {
        break missingId;
      }

      id = R.id.custom_heart_rate_range;
      HeartRateRangeView customHeartRateRange = ViewBindings.findChildViewById(rootView, id);
      if (customHeartRateRange == null) {
        break missingId;
      }

      id = R.id.fl_map;
      MapContainer flMap = ViewBindings.findChildViewById(rootView, id);
      if (flMap == null) {
        break missingId;
      }

      id = R.id.google_map_view;
      com.google.android.gms.maps.MapView googleMapView = ViewBindings.findChildViewById(rootView, id);
      if (googleMapView == null) {
        break missingId;
      }

      id = R.id.iv_history;
      ImageView ivHistory = ViewBindings.findChildViewById(rootView, id);
      if (ivHistory == null) {
        break missingId;
      }

      id = R.id.iv_title_back;
      ImageView ivTitleBack = ViewBindings.findChildViewById(rootView, id);
      if (ivTitleBack == null) {
        break missingId;
      }

      id = R.id.ll_step_chart;
      LinearLayout llStepChart = ViewBindings.findChildViewById(rootView, id);
      if (llStepChart == null) {
        break missingId;
      }

      id = R.id.sbv_heart_rate_zone;
      SegmentedBarView sbvHeartRateZone = ViewBindings.findChildViewById(rootView, id);
      if (sbvHeartRateZone == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbar_layout;
      CollapsingToolbarLayout toolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayout == null) {
        break missingId;
      }

      // The remaining 23 lookups are all TextViews; turning one of these elements into a class
      // that is not a TextView makes the assignment throw ClassCastException at run time, not at
      // compile time.
      id = R.id.tv_average_hr;
      TextView tvAverageHr = ViewBindings.findChildViewById(rootView, id);
      if (tvAverageHr == null) {
        break missingId;
      }

      id = R.id.tv_avg_rate;
      TextView tvAvgRate = ViewBindings.findChildViewById(rootView, id);
      if (tvAvgRate == null) {
        break missingId;
      }

      id = R.id.tv_avg_stride;
      TextView tvAvgStride = ViewBindings.findChildViewById(rootView, id);
      if (tvAvgStride == null) {
        break missingId;
      }

      id = R.id.tv_calories;
      TextView tvCalories = ViewBindings.findChildViewById(rootView, id);
      if (tvCalories == null) {
        break missingId;
      }

      // tv_cycle_elevation and tv_elevation are separate required views, so both must exist in the
      // layout for bind to succeed.
      id = R.id.tv_cycle_elevation;
      TextView tvCycleElevation = ViewBindings.findChildViewById(rootView, id);
      if (tvCycleElevation == null) {
        break missingId;
      }

      id = R.id.tv_cycle_elevation_title;
      TextView tvCycleElevationTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCycleElevationTitle == null) {
        break missingId;
      }

      id = R.id.tv_distance_value;
      TextView tvDistanceValue = ViewBindings.findChildViewById(rootView, id);
      if (tvDistanceValue == null) {
        break missingId;
      }

      id = R.id.tv_elevation;
      TextView tvElevation = ViewBindings.findChildViewById(rootView, id);
      if (tvElevation == null) {
        break missingId;
      }

      id = R.id.tv_end;
      TextView tvEnd = ViewBindings.findChildViewById(rootView, id);
      if (tvEnd == null) {
        break missingId;
      }

      id = R.id.tv_heart_rate_highest;
      TextView tvHeartRateHighest = ViewBindings.findChildViewById(rootView, id);
      if (tvHeartRateHighest == null) {
        break missingId;
      }

      id = R.id.tv_heart_rate_hour;
      TextView tvHeartRateHour = ViewBindings.findChildViewById(rootView, id);
      if (tvHeartRateHour == null) {
        break missingId;
      }

      id = R.id.tv_heart_rate_lowest;
      TextView tvHeartRateLowest = ViewBindings.findChildViewById(rootView, id);
      if (tvHeartRateLowest == null) {
        break missingId;
      }

      id = R.id.tv_heart_rate_Minute;
      TextView tvHeartRateMinute = ViewBindings.findChildViewById(rootView, id);
      if (tvHeartRateMinute == null) {
        break missingId;
      }

      id = R.id.tv_km_unit;
      TextView tvKmUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvKmUnit == null) {
        break missingId;
      }

      id = R.id.tv_pace;
      TextView tvPace = ViewBindings.findChildViewById(rootView, id);
      if (tvPace == null) {
        break missingId;
      }

      id = R.id.tv_rate;
      TextView tvRate = ViewBindings.findChildViewById(rootView, id);
      if (tvRate == null) {
        break missingId;
      }

      id = R.id.tv_start;
      TextView tvStart = ViewBindings.findChildViewById(rootView, id);
      if (tvStart == null) {
        break missingId;
      }

      id = R.id.tv_step_end;
      TextView tvStepEnd = ViewBindings.findChildViewById(rootView, id);
      if (tvStepEnd == null) {
        break missingId;
      }

      id = R.id.tv_step_start;
      TextView tvStepStart = ViewBindings.findChildViewById(rootView, id);
      if (tvStepStart == null) {
        break missingId;
      }

      id = R.id.tv_steps;
      TextView tvSteps = ViewBindings.findChildViewById(rootView, id);
      if (tvSteps == null) {
        break missingId;
      }

      id = R.id.tv_stride_unit;
      TextView tvStrideUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvStrideUnit == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_total_times;
      TextView tvTotalTimes = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalTimes == null) {
        break missingId;
      }

      // All 38 lookups succeeded; the root cast happens only here, so a wrong root type surfaces
      // after the child checks rather than before them.
      return new ActivityGpsWorkoutStatisticsBinding((CoordinatorLayout) rootView, aMapView, appbar, chartHeartRate, chartSteps, clBottomData, clBottomTitle, customHeartRateRange, flMap, googleMapView, ivHistory, ivTitleBack, llStepChart, sbvHeartRateZone, toolbar, toolbarLayout, tvAverageHr, tvAvgRate, tvAvgStride, tvCalories, tvCycleElevation, tvCycleElevationTitle, tvDistanceValue, tvElevation, tvEnd, tvHeartRateHighest, tvHeartRateHour, tvHeartRateLowest, tvHeartRateMinute, tvKmUnit, tvPace, tvRate, tvStart, tvStepEnd, tvStepStart, tvSteps, tvStrideUnit, tvTitle, tvTotalTimes);
    }
    // For example, a missing tv_pace yields a message ending in id/tv_pace.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown instead of returning null, so callers never receive a
    // partial binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
