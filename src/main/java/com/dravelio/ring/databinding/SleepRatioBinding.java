/*
 * Declares the data-binding type for the sleep_ratio layout: fields for the pie chart, the
 * restful, light and REM hour and minute texts and icons, and a bindable sleep view model.
 * SleepRatioBindingImpl implements the abstract setter and reacts to the model's LiveData. Every
 * static inflate and bind overload ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind
 * with R.layout.sleep_ratio, passing the default binding component when the caller gives none.
 */
package com.dravelio.ring.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dravelio.ring.bioRingo.R;
import com.dravelio.ring.common.component.chart.CrpPieChart;
import com.dravelio.ring.health.sleep.SleepStaticsViewModel;

public abstract class SleepRatioBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivLight;

  @NonNull
  public final ImageView ivRem;

  @NonNull
  public final ImageView ivRestful;

  @NonNull
  public final LinearLayout llSleepRem;

  @NonNull
  public final CrpPieChart pcSleepRatio;

  @NonNull
  public final RelativeLayout rlSleepRatio;

  @NonNull
  public final TextView tvHour;

  @NonNull
  public final TextView tvLightHour;

  @NonNull
  public final TextView tvLightMinute;

  @NonNull
  public final TextView tvMinute;

  @NonNull
  public final TextView tvRemHour;

  @NonNull
  public final TextView tvRemMinute;

  @NonNull
  public final TextView tvRestfulHour;

  @NonNull
  public final TextView tvRestfulMinute;

  @Bindable
  protected SleepStaticsViewModel mSleepViewModel;

  /**
   * _localFieldCount is the number of observable slots the base class tracks; the subclass passes
   * 2, one for each LiveData it observes.
   */
  protected SleepRatioBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivLight, ImageView ivRem, ImageView ivRestful, LinearLayout llSleepRem,
      CrpPieChart pcSleepRatio, RelativeLayout rlSleepRatio, TextView tvHour, TextView tvLightHour,
      TextView tvLightMinute, TextView tvMinute, TextView tvRemHour, TextView tvRemMinute,
      TextView tvRestfulHour, TextView tvRestfulMinute) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivLight = ivLight;
    this.ivRem = ivRem;
    this.ivRestful = ivRestful;
    this.llSleepRem = llSleepRem;
    this.pcSleepRatio = pcSleepRatio;
    this.rlSleepRatio = rlSleepRatio;
    this.tvHour = tvHour;
    this.tvLightHour = tvLightHour;
    this.tvLightMinute = tvLightMinute;
    this.tvMinute = tvMinute;
    this.tvRemHour = tvRemHour;
    this.tvRemMinute = tvRemMinute;
    this.tvRestfulHour = tvRestfulHour;
    this.tvRestfulMinute = tvRestfulMinute;
  }

  /**
   * Implementations store the model, set its dirty bit and schedule a rebind instead of updating
   * the views at once.
   */
  public abstract void setSleepViewModel(@Nullable SleepStaticsViewModel sleepViewModel);

  @Nullable
  public SleepStaticsViewModel getSleepViewModel() {
    return mSleepViewModel;
  }

  @NonNull
  public static SleepRatioBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the component overload with no parent and no attach, so the result is detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SleepRatioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SleepRatioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The base class inflates the layout and returns its binding, typed as SleepRatioBinding
    // through the type argument.
    return ViewDataBinding.<SleepRatioBinding>inflateInternal(inflater, R.layout.sleep_ratio, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static SleepRatioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<SleepRatioBinding>inflateInternal(inflater, R.layout.sleep_ratio, null, false, component);
  }

  public static SleepRatioBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SleepRatioBinding bind(@NonNull View view, @Nullable Object component) {
    // Uses the given component, or null, in place of the default one that the shorter overload
    // supplies.
    return (SleepRatioBinding) ViewDataBinding.bind(component, view, R.layout.sleep_ratio);
  }
}
