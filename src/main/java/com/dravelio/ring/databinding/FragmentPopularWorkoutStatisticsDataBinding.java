/*
 * Inflates or wraps fragment_popular_workout_statistics_data and resolves 29 views below its
 * NestedScrollView root into final fields. They are a heart-rate line chart, a heart-rate range
 * view, a grid and three row layouts, a goal progress bar, a segmented zone bar and 21 text views.
 * Both inflate overloads end in bind, which looks the ids up one after another and throws
 * NullPointerException for the first absent one. A returned binding therefore never holds a null
 * field, and this class sets no text or data on any view.
 */
package com.dravelio.ring.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravelio.ring.bioRingo.R;
import com.dravelio.ring.common.component.HeartRateRangeView;
import com.dravelio.ring.common.component.chart.CrpLineChart;
import com.dravelio.ring.common.component.segmentedbar.SegmentedBarView;

/**
 * Binding for fragment_popular_workout_statistics_data (PopularWorkOutStatisticsFragment): a finished popular workout's values, goal bar, heart rate with its chart, and the heart-rate zones (from the included heart_rate_zone).
 */
public final class FragmentPopularWorkoutStatisticsDataBinding implements ViewBinding {
  /**
   * The scrolling root returned by getRoot; bind casts the given view to it without a lookup.
   */
  @NonNull
  private final NestedScrollView rootView;

  /**
   * CrpLineChart and the other project views are stored as found; this class calls none of their
   * methods.
   */
  @NonNull
  public final CrpLineChart chartHeartRate;

  @NonNull
  public final HeartRateRangeView customHeartRateRange;

  /**
   * Grid found by gl_statistics_data; the three row layouts below are separate lookups, so they
   * are found wherever they sit under the root.
   */
  @NonNull
  public final GridLayout glStatisticsData;

  /**
   * Row layouts found by id; this class only keeps the references, so callers decide their
   * visibility and contents.
   */
  @NonNull
  public final LinearLayout layoutWorkoutDataOne;

  @NonNull
  public final LinearLayout layoutWorkoutDataThree;

  @NonNull
  public final LinearLayout layoutWorkoutDataTwo;

  /**
   * Plain ProgressBar; its max and progress are left to the caller.
   */
  @NonNull
  public final ProgressBar pbGoal;

  @NonNull
  public final SegmentedBarView sbvHeartRateZone;

  @NonNull
  public final TextView tvAverageHr;

  @NonNull
  public final TextView tvCountTime;

  @NonNull
  public final TextView tvDistanceUnit;

  @NonNull
  public final TextView tvEnd;

  @NonNull
  public final TextView tvGoalValue;

  @NonNull
  public final TextView tvHeartRateHighest;

  @NonNull
  public final TextView tvHeartRateHour;

  @NonNull
  public final TextView tvHeartRateLowest;

  /**
   * The id is spelled tv_heart_rate_Minute, with a capital M, and a lookup must match that
   * spelling exactly.
   */
  @NonNull
  public final TextView tvHeartRateMinute;

  @NonNull
  public final TextView tvMainValue;

  @NonNull
  public final TextView tvStart;

  @NonNull
  public final TextView tvWorkoutDataFourUnit;

  @NonNull
  public final TextView tvWorkoutDataFourValue;

  @NonNull
  public final TextView tvWorkoutDataOneTitle;

  @NonNull
  public final TextView tvWorkoutDataOneUnit;

  @NonNull
  public final TextView tvWorkoutDataOneValue;

  @NonNull
  public final TextView tvWorkoutDataThreeUnit;

  @NonNull
  public final TextView tvWorkoutDataThreeValue;

  @NonNull
  public final TextView tvWorkoutDataTwoTitle;

  @NonNull
  public final TextView tvWorkoutDataTwoUnit;

  @NonNull
  public final TextView tvWorkoutDataTwoValue;

  /**
   * Private, so bind is the only way in, and bind passes only views it has already checked for
   * null.
   */
  private FragmentPopularWorkoutStatisticsDataBinding(@NonNull NestedScrollView rootView, @NonNull CrpLineChart chartHeartRate, @NonNull HeartRateRangeView customHeartRateRange, @NonNull GridLayout glStatisticsData, @NonNull LinearLayout layoutWorkoutDataOne, @NonNull LinearLayout layoutWorkoutDataThree, @NonNull LinearLayout layoutWorkoutDataTwo, @NonNull ProgressBar pbGoal, @NonNull SegmentedBarView sbvHeartRateZone, @NonNull TextView tvAverageHr, @NonNull TextView tvCountTime, @NonNull TextView tvDistanceUnit, @NonNull TextView tvEnd, @NonNull TextView tvGoalValue, @NonNull TextView tvHeartRateHighest, @NonNull TextView tvHeartRateHour, @NonNull TextView tvHeartRateLowest, @NonNull TextView tvHeartRateMinute, @NonNull TextView tvMainValue, @NonNull TextView tvStart, @NonNull TextView tvWorkoutDataFourUnit, @NonNull TextView tvWorkoutDataFourValue, @NonNull TextView tvWorkoutDataOneTitle, @NonNull TextView tvWorkoutDataOneUnit, @NonNull TextView tvWorkoutDataOneValue, @NonNull TextView tvWorkoutDataThreeUnit, @NonNull TextView tvWorkoutDataThreeValue, @NonNull TextView tvWorkoutDataTwoTitle, @NonNull TextView tvWorkoutDataTwoUnit, @NonNull TextView tvWorkoutDataTwoValue) {
    this.rootView = rootView;
    this.chartHeartRate = chartHeartRate;
    this.customHeartRateRange = customHeartRateRange;
    this.glStatisticsData = glStatisticsData;
    this.layoutWorkoutDataOne = layoutWorkoutDataOne;
    this.layoutWorkoutDataThree = layoutWorkoutDataThree;
    this.layoutWorkoutDataTwo = layoutWorkoutDataTwo;
    this.pbGoal = pbGoal;
    this.sbvHeartRateZone = sbvHeartRateZone;
    this.tvAverageHr = tvAverageHr;
    this.tvCountTime = tvCountTime;
    this.tvDistanceUnit = tvDistanceUnit;
    this.tvEnd = tvEnd;
    this.tvGoalValue = tvGoalValue;
    this.tvHeartRateHighest = tvHeartRateHighest;
    this.tvHeartRateHour = tvHeartRateHour;
    this.tvHeartRateLowest = tvHeartRateLowest;
    this.tvHeartRateMinute = tvHeartRateMinute;
    this.tvMainValue = tvMainValue;
    this.tvStart = tvStart;
    this.tvWorkoutDataFourUnit = tvWorkoutDataFourUnit;
    this.tvWorkoutDataFourValue = tvWorkoutDataFourValue;
    this.tvWorkoutDataOneTitle = tvWorkoutDataOneTitle;
    this.tvWorkoutDataOneUnit = tvWorkoutDataOneUnit;
    this.tvWorkoutDataOneValue = tvWorkoutDataOneValue;
    this.tvWorkoutDataThreeUnit = tvWorkoutDataThreeUnit;
    this.tvWorkoutDataThreeValue = tvWorkoutDataThreeValue;
    this.tvWorkoutDataTwoTitle = tvWorkoutDataTwoTitle;
    this.tvWorkoutDataTwoUnit = tvWorkoutDataTwoUnit;
    this.tvWorkoutDataTwoValue = tvWorkoutDataTwoValue;
  }

  /**
   * Returns the same NestedScrollView that bind received, unchanged.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPopularWorkoutStatisticsDataBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root keeps no parent layout parameters until it is added.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPopularWorkoutStatisticsDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is passed only for layout parameters; attaching is done below so inflate returns this
    // layout's root rather than the parent.
    View root = inflater.inflate(R.layout.fragment_popular_workout_statistics_data, parent, false);
    if (attachToParent) {
      // Throws NullPointerException here if attachToParent is true while parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPopularWorkoutStatisticsDataBinding bind(@NonNull View rootView) {
    // Set before each lookup, so after a break it holds the id that was not found.
    int id;
    // Lookups run in field order and stop at the first failure: if both pb_goal and tv_end are
    // absent, the message names pb_goal, since it is checked first.
    missingId: {
      id = R.id.chart_heart_rate;
      // ViewBindings.findChildViewById searches the root's children and their descendants but
      // never matches the root itself.
      CrpLineChart chartHeartRate = ViewBindings.findChildViewById(rootView, id);
      if (chartHeartRate == null) {
        break missingId;
      }

      id = R.id.custom_heart_rate_range;
      // A view found with this id but of another class fails the assignment with
      // ClassCastException rather than taking the missing-id path.
      HeartRateRangeView customHeartRateRange = ViewBindings.findChildViewById(rootView, id);
      if (customHeartRateRange == null) {
        break missingId;
      }

      id = R.id.gl_statistics_data;
      GridLayout glStatisticsData = ViewBindings.findChildViewById(rootView, id);
      if (glStatisticsData == null) {
        break missingId;
      }

      id = R.id.layout_workout_data_one;
      LinearLayout layoutWorkoutDataOne = ViewBindings.findChildViewById(rootView, id);
      if (layoutWorkoutDataOne == null) {
        break missingId;
      }

      id = R.id.layout_workout_data_three;
      LinearLayout layoutWorkoutDataThree = ViewBindings.findChildViewById(rootView, id);
      if (layoutWorkoutDataThree == null) {
        break missingId;
      }

      id = R.id.layout_workout_data_two;
      LinearLayout layoutWorkoutDataTwo = ViewBindings.findChildViewById(rootView, id);
      if (layoutWorkoutDataTwo == null) {
        break missingId;
      }

      id = R.id.pb_goal;
      // Each lookup walks the tree again, so binding runs 29 separate searches.
      ProgressBar pbGoal = ViewBindings.findChildViewById(rootView, id);
      if (pbGoal == null) {
        break missingId;
      }

      id = R.id.sbv_heart_rate_zone;
      // Found by id even if it comes from an included layout, since the search covers all
      // descendants.
      SegmentedBarView sbvHeartRateZone = ViewBindings.findChildViewById(rootView, id);
      if (sbvHeartRateZone == null) {
        break missingId;
      }

      id = R.id.tv_average_hr;
      TextView tvAverageHr = ViewBindings.findChildViewById(rootView, id);
      if (tvAverageHr == null) {
        break missingId;
      }

      id = R.id.tv_count_time;
      TextView tvCountTime = ViewBindings.findChildViewById(rootView, id);
      if (tvCountTime == null) {
        break missingId;
      }

      id = R.id.tv_distance_unit;
      TextView tvDistanceUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvDistanceUnit == null) {
        break missingId;
      }

      id = R.id.tv_end;
      TextView tvEnd = ViewBindings.findChildViewById(rootView, id);
      if (tvEnd == null) {
        break missingId;
      }

      id = R.id.tv_goal_value;
      TextView tvGoalValue = ViewBindings.findChildViewById(rootView, id);
      if (tvGoalValue == null) {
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

      id = R.id.tv_main_value;
      TextView tvMainValue = ViewBindings.findChildViewById(rootView, id);
      if (tvMainValue == null) {
        break missingId;
      }

      id = R.id.tv_start;
      TextView tvStart = ViewBindings.findChildViewById(rootView, id);
      if (tvStart == null) {
        break missingId;
      }

      id = R.id.tv_workout_data_four_unit;
      TextView tvWorkoutDataFourUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvWorkoutDataFourUnit == null) {
        break missingId;
      }

      // Value and unit are separate TextViews, so a caller sets the number and its unit
      // independently.
      id = R.id.tv_workout_data_four_value;
      TextView tvWorkoutDataFourValue = ViewBindings.findChildViewById(rootView, id);
      if (tvWorkoutDataFourValue == null) {
        break missingId;
      }

      id = R.id.tv_workout_data_one_title;
      TextView tvWorkoutDataOneTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvWorkoutDataOneTitle == null) {
        break missingId;
      }

      id = R.id.tv_workout_data_one_unit;
      TextView tvWorkoutDataOneUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvWorkoutDataOneUnit == null) {
        break missingId;
      }

      id = R.id.tv_workout_data_one_value;
      TextView tvWorkoutDataOneValue = ViewBindings.findChildViewById(rootView, id);
      if (tvWorkoutDataOneValue == null) {
        break missingId;
      }

      id = R.id.tv_workout_data_three_unit;
      TextView tvWorkoutDataThreeUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvWorkoutDataThreeUnit == null) {
        break missingId;
      }

      id = R.id.tv_workout_data_three_value;
      TextView tvWorkoutDataThreeValue = ViewBindings.findChildViewById(rootView, id);
      if (tvWorkoutDataThreeValue == null) {
        break missingId;
      }

      id = R.id.tv_workout_data_two_title;
      TextView tvWorkoutDataTwoTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvWorkoutDataTwoTitle == null) {
        break missingId;
      }

      id = R.id.tv_workout_data_two_unit;
      TextView tvWorkoutDataTwoUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvWorkoutDataTwoUnit == null) {
        break missingId;
      }

      // Last lookup; any missing id before here has already left the block.
      id = R.id.tv_workout_data_two_value;
      TextView tvWorkoutDataTwoValue = ViewBindings.findChildViewById(rootView, id);
      if (tvWorkoutDataTwoValue == null) {
        break missingId;
      }

      // Reached only after all 29 lookups succeeded; the cast requires the root to be a
      // NestedScrollView.
      return new FragmentPopularWorkoutStatisticsDataBinding((NestedScrollView) rootView, chartHeartRate, customHeartRateRange, glStatisticsData, layoutWorkoutDataOne, layoutWorkoutDataThree, layoutWorkoutDataTwo, pbGoal, sbvHeartRateZone, tvAverageHr, tvCountTime, tvDistanceUnit, tvEnd, tvGoalValue, tvHeartRateHighest, tvHeartRateHour, tvHeartRateLowest, tvHeartRateMinute, tvMainValue, tvStart, tvWorkoutDataFourUnit, tvWorkoutDataFourValue, tvWorkoutDataOneTitle, tvWorkoutDataOneUnit, tvWorkoutDataOneValue, tvWorkoutDataThreeUnit, tvWorkoutDataThreeValue, tvWorkoutDataTwoTitle, tvWorkoutDataTwoUnit, tvWorkoutDataTwoValue);
    }
    // getResourceName gives the package:type/name form of the id for the message, and throws
    // Resources.NotFoundException if the id is unknown.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is unchecked, so a caller without a try block stops at bind time with the
    // missing id named in the message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
