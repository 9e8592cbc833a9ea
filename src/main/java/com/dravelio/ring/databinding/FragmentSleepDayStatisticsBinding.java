/*
 * Binds the sleep day statistics layout to code by holding a reference to each view of the layout
 * and to the bindings of its included sub-layouts, plus two bindable view model slots. Instances
 * come from the static inflate and bind factories, which go through ViewDataBinding with the
 * layout resource fragment_sleep_day_statistics. The concrete subclass resolves the views, passes
 * them to the constructor and implements the two setters, which store a model and schedule a
 * rebind. The getters return the stored models unchanged.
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
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dravelio.ring.bioRingo.R;
import com.dravelio.ring.common.component.HandleView;
import com.dravelio.ring.common.component.segmentedview.SegmentedView;
import com.dravelio.ring.health.sleep.SleepDayViewModel;
import com.dravelio.ring.health.sleep.SleepStaticsViewModel;

/**
 * Each public field is assigned once in the constructor and cannot change afterwards. Included
 * layouts appear as their own binding types, such as sleepRatio, rather than as plain views.
 */
public abstract class FragmentSleepDayStatisticsBinding extends ViewDataBinding {

  public final ImageView ivAwake;

  public final ImageView ivDeepSleep;

  public final ImageView ivEyeMovement;

  public final ImageView ivLightSleep;

  public final LinearLayout llSleepStateDescription;

  public final LinearLayout llStatisticsData;

  public final NestedScrollView nsvContent;

  public final SleepActivityStatusBinding sleepActivityStatus;

  public final SleepAnalysisBinding sleepAnalysis;

  public final HandleView sleepHandleView;

  public final SleepHeartRateBinding sleepHeartRate;

  public final SleepHrvBinding sleepHrv;

  public final SleepLastWeekSleepTrendBinding sleepLastWeekSleepTrend;

  public final SleepQualityViewBinding sleepQualityView;

  public final SleepRatioBinding sleepRatio;

  public final SegmentedView sleepSegmentedView;

  public final SleepTemperatureBinding sleepTemperature;

  public final SleepViewEarlyChartBinding sleepViewEarlyChart;

  public final SleepViewGetUpEarlyChartBinding sleepViewGetUpChart;

  public final SleepViewSleepLessChartBinding sleepViewSleepLessChart;

  public final TextView tvDate;

  public final TextView tvFallAsleepTime;

  public final TextView tvSleepTimeHour;

  public final TextView tvSleepTimeMinute;

  public final TextView tvWakeUpTime;

  /**
   * Only the subclass setter writes this field. The getter returns it as is, which is null until a
   * model is set.
   */
  @Bindable
  protected SleepDayViewModel mSleepDayViewModel;

  /**
   * The concrete subclass does not bind this model to views here; it passes it on to the five
   * included bindings that accept it.
   */
  @Bindable
  protected SleepStaticsViewModel mSleepViewModel;

  /**
   * Receives view references the subclass has already resolved. _localFieldCount tells the base
   * class how many observable fields it may track; the concrete subclass passes ten.
   */
  protected FragmentSleepDayStatisticsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivAwake, ImageView ivDeepSleep, ImageView ivEyeMovement,
      ImageView ivLightSleep, LinearLayout llSleepStateDescription, LinearLayout llStatisticsData,
      NestedScrollView nsvContent, SleepActivityStatusBinding sleepActivityStatus,
      SleepAnalysisBinding sleepAnalysis, HandleView sleepHandleView,
      SleepHeartRateBinding sleepHeartRate, SleepHrvBinding sleepHrv,
      SleepLastWeekSleepTrendBinding sleepLastWeekSleepTrend,
      SleepQualityViewBinding sleepQualityView, SleepRatioBinding sleepRatio,
      SegmentedView sleepSegmentedView, SleepTemperatureBinding sleepTemperature,
      SleepViewEarlyChartBinding sleepViewEarlyChart,
      SleepViewGetUpEarlyChartBinding sleepViewGetUpChart,
      SleepViewSleepLessChartBinding sleepViewSleepLessChart, TextView tvDate,
      TextView tvFallAsleepTime, TextView tvSleepTimeHour, TextView tvSleepTimeMinute,
      TextView tvWakeUpTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivAwake = ivAwake;
    this.ivDeepSleep = ivDeepSleep;
    this.ivEyeMovement = ivEyeMovement;
    this.ivLightSleep = ivLightSleep;
    this.llSleepStateDescription = llSleepStateDescription;
    this.llStatisticsData = llStatisticsData;
    this.nsvContent = nsvContent;
    this.sleepActivityStatus = sleepActivityStatus;
    this.sleepAnalysis = sleepAnalysis;
    this.sleepHandleView = sleepHandleView;
    this.sleepHeartRate = sleepHeartRate;
    this.sleepHrv = sleepHrv;
    this.sleepLastWeekSleepTrend = sleepLastWeekSleepTrend;
    this.sleepQualityView = sleepQualityView;
    this.sleepRatio = sleepRatio;
    this.sleepSegmentedView = sleepSegmentedView;
    this.sleepTemperature = sleepTemperature;
    this.sleepViewEarlyChart = sleepViewEarlyChart;
    this.sleepViewGetUpChart = sleepViewGetUpChart;
    this.sleepViewSleepLessChart = sleepViewSleepLessChart;
    this.tvDate = tvDate;
    this.tvFallAsleepTime = tvFallAsleepTime;
    this.tvSleepTimeHour = tvSleepTimeHour;
    this.tvSleepTimeMinute = tvSleepTimeMinute;
    this.tvWakeUpTime = tvWakeUpTime;
  }

  /**
   * Implementations store the model and request a rebind. Passing null clears the model, and the
   * dependent texts are set to null on the next pass.
   */
  public abstract void setSleepDayViewModel(@Nullable SleepDayViewModel sleepDayViewModel);

  @Nullable
  public SleepDayViewModel getSleepDayViewModel() {
    return mSleepDayViewModel;
  }

  @Nullable
  public SleepStaticsViewModel getSleepViewModel() {
    return mSleepViewModel;
  }

  /**
   * Implementations forward this model to the included bindings on the next pass.
   */
  public abstract void setSleepViewModel(@Nullable SleepStaticsViewModel sleepViewModel);

  /**
   * Uses the default component from DataBindingUtil. With attachToRoot true, the inflated view is
   * added to root, following LayoutInflater rules.
   */
  @NonNull
  public static FragmentSleepDayStatisticsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates R.layout.fragment_sleep_day_statistics and returns the binding that ViewDataBinding
   * creates for it. The layout must map to this binding type.
   */
  @NonNull
  @Deprecated
  public static FragmentSleepDayStatisticsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentSleepDayStatisticsBinding>inflateInternal(inflater, R.layout.fragment_sleep_day_statistics, root, attachToRoot, component);
  }

  /**
   * Has no parent container, so the root view gets no layout params derived from one.
   */
  @NonNull
  public static FragmentSleepDayStatisticsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSleepDayStatisticsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentSleepDayStatisticsBinding>inflateInternal(inflater, R.layout.fragment_sleep_day_statistics, null, false, component);
  }

  /**
   * Wraps a view that is already inflated instead of inflating a new one. The view must come from
   * this same layout.
   */
  public static FragmentSleepDayStatisticsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSleepDayStatisticsBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentSleepDayStatisticsBinding)bind(component, view, R.layout.fragment_sleep_day_statistics);
  }
}
