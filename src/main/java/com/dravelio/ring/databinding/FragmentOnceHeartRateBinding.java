/*
 * Holds the fields for one heart-rate reading's page: the included last-seven-times record, a
 * segmented bar and six text values, all assigned once in the constructor. Static inflate and bind
 * overloads without a component fill in DataBindingUtil.getDefaultComponent() and forward to
 * deprecated overloads. Those pass R.layout.fragment_once_heart_rate to ViewDataBinding, so every
 * path creates the binding through the layout id.
 */
package com.dravelio.ring.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dravelio.ring.bioRingo.R;
import com.dravelio.ring.common.component.segmentedbar.SegmentedBarView;

/**
 * Abstract base for the data-binding layout fragment_once_heart_rate, the page of one heart-rate
 * reading; the concrete subclass performs the view lookups. hearRateLastSevenTime is the binding
 * of an included layout, not a plain view.
 */
public abstract class FragmentOnceHeartRateBinding extends ViewDataBinding {
  /**
   * Built by the subclass only when the include's view was found; otherwise it is null.
   */
  @NonNull
  public final ViewLastSevenTimeRecordBinding hearRateLastSevenTime;

  /**
   * SegmentedBarView is a project component; this binding only stores the reference.
   */
  @NonNull
  public final SegmentedBarView hrSliderBar;

  @NonNull
  public final TextView tvAerobicValue;

  @NonNull
  public final TextView tvAnaerobicValue;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvHrValue;

  @NonNull
  public final TextView tvLightValue;

  @NonNull
  public final TextView tvWeightValue;

  /**
   * _localFieldCount sizes ViewDataBinding's table of observed fields; the subclass passes 0.
   */
  protected FragmentOnceHeartRateBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ViewLastSevenTimeRecordBinding hearRateLastSevenTime,
      SegmentedBarView hrSliderBar, TextView tvAerobicValue, TextView tvAnaerobicValue,
      TextView tvDate, TextView tvHrValue, TextView tvLightValue, TextView tvWeightValue) {
    super(_bindingComponent, _root, _localFieldCount);
    this.hearRateLastSevenTime = hearRateLastSevenTime;
    this.hrSliderBar = hrSliderBar;
    this.tvAerobicValue = tvAerobicValue;
    this.tvAnaerobicValue = tvAnaerobicValue;
    this.tvDate = tvDate;
    this.tvHrValue = tvHrValue;
    this.tvLightValue = tvLightValue;
    this.tvWeightValue = tvWeightValue;
  }

  @NonNull
  public static FragmentOnceHeartRateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component; with attachToRoot true the inflated view is also added to
    // root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentOnceHeartRateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentOnceHeartRateBinding>inflateInternal(inflater, R.layout.fragment_once_heart_rate, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentOnceHeartRateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentOnceHeartRateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root view gets no parent layout parameters.
    return ViewDataBinding.<FragmentOnceHeartRateBinding>inflateInternal(inflater, R.layout.fragment_once_heart_rate, null, false, component);
  }

  public static FragmentOnceHeartRateBinding bind(@NonNull View view) {
    // Resolves the binding with the default component; the two-argument overload states what the
    // view must be.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentOnceHeartRateBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from fragment_once_heart_rate, or the cast and the view lookups fail.
    return (FragmentOnceHeartRateBinding)bind(component, view, R.layout.fragment_once_heart_rate);
  }
}
