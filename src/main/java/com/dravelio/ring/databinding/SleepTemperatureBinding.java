/*
 * Declares the data-binding type for the sleep_temperature layout: two rows, a bar chart, an
 * average-temperature text, a unit text, and a bindable sleep view model whose setter subclasses
 * supply. The static inflate and bind overloads all reach ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with R.layout.sleep_temperature. They substitute the default binding
 * component when the caller gives none.
 */
package com.dravelio.ring.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dravelio.ring.bioRingo.R;
import com.dravelio.ring.common.component.chart.CrpBarChart;
import com.dravelio.ring.health.sleep.SleepStaticsViewModel;

public abstract class SleepTemperatureBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llSleepTemperature;

  @NonNull
  public final LinearLayout llTemperatureTips;

  @NonNull
  public final CrpBarChart temperatureChart;

  @NonNull
  public final TextView tvSleepAverageTemperature;

  @NonNull
  public final TextView tvTempUnit;

  @Bindable
  protected SleepStaticsViewModel mSleepViewModel;

  /**
   * _localFieldCount tells the base class how many observable slots the subclass will register.
   */
  protected SleepTemperatureBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llSleepTemperature, LinearLayout llTemperatureTips,
      CrpBarChart temperatureChart, TextView tvSleepAverageTemperature, TextView tvTempUnit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llSleepTemperature = llSleepTemperature;
    this.llTemperatureTips = llTemperatureTips;
    this.temperatureChart = temperatureChart;
    this.tvSleepAverageTemperature = tvSleepAverageTemperature;
    this.tvTempUnit = tvTempUnit;
  }

  public abstract void setSleepViewModel(@Nullable SleepStaticsViewModel sleepViewModel);

  @Nullable
  public SleepStaticsViewModel getSleepViewModel() {
    return mSleepViewModel;
  }

  @NonNull
  public static SleepTemperatureBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached: no parent, no attach, and the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SleepTemperatureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SleepTemperatureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When given, root supplies layout params to the inflated layout, and with attachToRoot it
    // also receives the layout as a child.
    return ViewDataBinding.<SleepTemperatureBinding>inflateInternal(inflater, R.layout.sleep_temperature, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static SleepTemperatureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<SleepTemperatureBinding>inflateInternal(inflater, R.layout.sleep_temperature, null, false, component);
  }

  public static SleepTemperatureBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SleepTemperatureBinding bind(@NonNull View view, @Nullable Object component) {
    // The view passed in must be the root of a sleep_temperature layout; the base class's result
    // is cast to this type.
    return (SleepTemperatureBinding) ViewDataBinding.bind(component, view, R.layout.sleep_temperature);
  }
}
