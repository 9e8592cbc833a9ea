/*
 * Holds typed references to the views of the fragment_sleep_period_statistics layout, including a
 * bar chart, a scroll container and ten bindings of included layouts, together with the one
 * statistics view model its expressions read. Static factories either inflate that layout or wrap
 * an already inflated view; the overloads without a component argument use
 * DataBindingUtil.getDefaultComponent() and end in ViewDataBinding.inflateInternal or bind with
 * R.layout.fragment_sleep_period_statistics. This abstract type only stores what its constructor
 * receives; the setter for the view model is left to a subclass, which decides when views are
 * refreshed. Callers create the binding first and then set the view model.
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
import com.dravelio.ring.common.component.chart.MultiColorBarChart;
import com.dravelio.ring.health.sleep.SleepStaticsViewModel;

public abstract class FragmentSleepPeriodStatisticsBinding extends ViewDataBinding {
  /**
   * Chart view taken from the layout; this type exposes it for direct access and sets no data on
   * it.
   */
  @NonNull
  public final MultiColorBarChart chartSleepStatus;

  @NonNull
  public final ImageView ivDeepSleep;

  @NonNull
  public final ImageView ivEyeMovement;

  @NonNull
  public final ImageView ivLightSleep;

  @NonNull
  public final LinearLayout llSleepStateDescription;

  @NonNull
  public final LinearLayout llStatisticsData;

  /**
   * Scroll container of the layout's content, exposed so callers can reach it directly, for
   * example to read or change its scroll position.
   */
  @NonNull
  public final NestedScrollView nsvContent;

  /**
   * Like the other fields typed as *Binding, this wraps an included layout rather than a single
   * view, and its own views are reached through its fields.
   */
  @NonNull
  public final SleepActivityStatusBinding sleepActivityStatus;

  @NonNull
  public final SleepAnalysisBinding sleepAnalysis;

  @NonNull
  public final HandleView sleepHandleView;

  @NonNull
  public final SleepHeartRateBinding sleepHeartRate;

  @NonNull
  public final SleepHrvBinding sleepHrv;

  @NonNull
  public final SleepLastWeekSleepTrendBinding sleepLastWeekSleepTrend;

  @NonNull
  public final SleepQualityViewBinding sleepQualityView;

  @NonNull
  public final SleepRatioBinding sleepRatio;

  @NonNull
  public final SleepTemperatureBinding sleepTemperature;

  @NonNull
  public final SleepViewEarlyChartBinding sleepViewEarlyChart;

  @NonNull
  public final SleepViewGetUpEarlyChartBinding sleepViewGetUpChart;

  @NonNull
  public final SleepViewSleepLessChartBinding sleepViewSleepLessChart;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvMinuteUnit;

  @NonNull
  public final TextView tvSleepTimeHour;

  @NonNull
  public final TextView tvSleepTimeMinute;

  @Bindable
  protected SleepStaticsViewModel mSleepViewModel;

  /**
   * _localFieldCount is passed to ViewDataBinding, which uses it to size the table of observable
   * slots; all other arguments are stored unchanged in the matching final fields.
   */
  protected FragmentSleepPeriodStatisticsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MultiColorBarChart chartSleepStatus, ImageView ivDeepSleep,
      ImageView ivEyeMovement, ImageView ivLightSleep, LinearLayout llSleepStateDescription,
      LinearLayout llStatisticsData, NestedScrollView nsvContent,
      SleepActivityStatusBinding sleepActivityStatus, SleepAnalysisBinding sleepAnalysis,
      HandleView sleepHandleView, SleepHeartRateBinding sleepHeartRate, SleepHrvBinding sleepHrv,
      SleepLastWeekSleepTrendBinding sleepLastWeekSleepTrend,
      SleepQualityViewBinding sleepQualityView, SleepRatioBinding sleepRatio,
      SleepTemperatureBinding sleepTemperature, SleepViewEarlyChartBinding sleepViewEarlyChart,
      SleepViewGetUpEarlyChartBinding sleepViewGetUpChart,
      SleepViewSleepLessChartBinding sleepViewSleepLessChart, TextView tvDate, TextView tvMinuteUnit,
      TextView tvSleepTimeHour, TextView tvSleepTimeMinute) {
    super(_bindingComponent, _root, _localFieldCount);
    this.chartSleepStatus = chartSleepStatus;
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
    this.sleepTemperature = sleepTemperature;
    this.sleepViewEarlyChart = sleepViewEarlyChart;
    this.sleepViewGetUpChart = sleepViewGetUpChart;
    this.sleepViewSleepLessChart = sleepViewSleepLessChart;
    this.tvDate = tvDate;
    this.tvMinuteUnit = tvMinuteUnit;
    this.tvSleepTimeHour = tvSleepTimeHour;
    this.tvSleepTimeMinute = tvSleepTimeMinute;
  }

  /**
   * Left to the subclass; it is expected to store the model, raise the change for it and request a
   * rebind, and it accepts null.
   */
  public abstract void setSleepViewModel(@Nullable SleepStaticsViewModel sleepViewModel);

  @Nullable
  public SleepStaticsViewModel getSleepViewModel() {
    return mSleepViewModel;
  }

  @NonNull
  public static FragmentSleepPeriodStatisticsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentSleepPeriodStatisticsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentSleepPeriodStatisticsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the layout is added to root; a non-null root also supplies the
    // layout params for the inflated root.
    return ViewDataBinding.<FragmentSleepPeriodStatisticsBinding>inflateInternal(inflater, R.layout.fragment_sleep_period_statistics, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentSleepPeriodStatisticsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentSleepPeriodStatisticsBinding>inflateInternal(inflater, R.layout.fragment_sleep_period_statistics, null, false, component);
  }

  /**
   * For a view that was already inflated from fragment_sleep_period_statistics; it returns the
   * binding for that view through ViewDataBinding.bind.
   */
  public static FragmentSleepPeriodStatisticsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSleepPeriodStatisticsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view was inflated from fragment_sleep_period_statistics.
    return (FragmentSleepPeriodStatisticsBinding)bind(component, view, R.layout.fragment_sleep_period_statistics);
  }
}
