/*
 * Exposes the views of the activity_other layout through a data-binding object that also carries
 * two bindable variables, an OtherSettingViewModel and a BodyMetrics. The class is abstract: a
 * subclass implements the two setters, while this class holds the view references and the variable
 * fields. Every inflate or bind overload without a component argument fetches DataBindingUtil's
 * default component and delegates to the matching deprecated overload, which calls into
 * ViewDataBinding with the activity_other layout id.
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
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.kyleduo.switchbutton.SwitchButton;
import com.dravelio.ring.bioRingo.R;
import com.dravelio.ring.user.othersetting.OtherSettingViewModel;

import app.fitness.BodyMetrics;

public abstract class ActivityOtherBinding extends ViewDataBinding {
  /**
   * A LayoutAppbarBinding rather than a view, so its views are reached through that binding's own
   * fields.
   */
  @NonNull
  public final LayoutAppbarBinding barTitle;

  @NonNull
  public final ImageView ivContinue;

  @NonNull
  public final ImageView ivTempContinue;

  @NonNull
  public final ImageView ivUnitFormat;

  @NonNull
  public final LinearLayout llHrAlert;

  @NonNull
  public final RelativeLayout llMaximumHeartRate;

  @NonNull
  public final NestedScrollView nsvContent;

  @NonNull
  public final RelativeLayout rlHeartRateAlert;

  @NonNull
  public final RelativeLayout rlTempUnitFormat;

  @NonNull
  public final RelativeLayout rlUnitFormat;

  @NonNull
  public final SwitchButton sbtnHeartRateAlert;

  @NonNull
  public final SwitchButton sbtnLowBatteryRemider;

  @NonNull
  public final SwitchButton sbtnReminderToMove;

  @NonNull
  public final TextView tempTitle;

  @NonNull
  public final TextView tvHeartRateAlert;

  @NonNull
  public final TextView tvLowBatteryRemider;

  @NonNull
  public final TextView tvMaximumHeartRate;

  @NonNull
  public final TextView tvMaximumHeartRateValue;

  @NonNull
  public final TextView tvReminderToMove;

  @NonNull
  public final TextView tvTempUnitFormat;

  @NonNull
  public final TextView tvUnitFormat;

  @NonNull
  public final TextView tvUnitFormatTitle;

  /**
   * Nothing in this class assigns it, so getViewModel returns null until a subclass's setViewModel
   * stores a value.
   */
  @Bindable
  protected OtherSettingViewModel mViewModel;

  /**
   * Returned as is by getCalculate; like mViewModel it is only written through the abstract
   * setter.
   */
  @Bindable
  protected BodyMetrics mCalculate;

  /**
   * Protected, so instances come only from subclasses; _bindingComponent, _root and
   * _localFieldCount go straight to ViewDataBinding, and each view argument is stored as given.
   */
  protected ActivityOtherBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LayoutAppbarBinding barTitle, ImageView ivContinue, ImageView ivTempContinue,
      ImageView ivUnitFormat, LinearLayout llHrAlert, RelativeLayout llMaximumHeartRate,
      NestedScrollView nsvContent, RelativeLayout rlHeartRateAlert,
      RelativeLayout rlTempUnitFormat, RelativeLayout rlUnitFormat,
      SwitchButton sbtnHeartRateAlert, SwitchButton sbtnLowBatteryRemider,
      SwitchButton sbtnReminderToMove, TextView tempTitle, TextView tvHeartRateAlert,
      TextView tvLowBatteryRemider, TextView tvMaximumHeartRate,
      TextView tvMaximumHeartRateValue, TextView tvReminderToMove, TextView tvTempUnitFormat,
      TextView tvUnitFormat, TextView tvUnitFormatTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.barTitle = barTitle;
    this.ivContinue = ivContinue;
    this.ivTempContinue = ivTempContinue;
    this.ivUnitFormat = ivUnitFormat;
    this.llHrAlert = llHrAlert;
    this.llMaximumHeartRate = llMaximumHeartRate;
    this.nsvContent = nsvContent;
    this.rlHeartRateAlert = rlHeartRateAlert;
    this.rlTempUnitFormat = rlTempUnitFormat;
    this.rlUnitFormat = rlUnitFormat;
    this.sbtnHeartRateAlert = sbtnHeartRateAlert;
    this.sbtnLowBatteryRemider = sbtnLowBatteryRemider;
    this.sbtnReminderToMove = sbtnReminderToMove;
    this.tempTitle = tempTitle;
    this.tvHeartRateAlert = tvHeartRateAlert;
    this.tvLowBatteryRemider = tvLowBatteryRemider;
    this.tvMaximumHeartRate = tvMaximumHeartRate;
    this.tvMaximumHeartRateValue = tvMaximumHeartRateValue;
    this.tvReminderToMove = tvReminderToMove;
    this.tvTempUnitFormat = tvTempUnitFormat;
    this.tvUnitFormat = tvUnitFormat;
    this.tvUnitFormatTitle = tvUnitFormatTitle;
  }

  /**
   * Abstract: how the view model is stored and pushed to the views is left to the subclass.
   */
  public abstract void setViewModel(@Nullable OtherSettingViewModel viewModel);

  @Nullable
  public OtherSettingViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Abstract for the same reason as setViewModel, for the BodyMetrics variable.
   */
  public abstract void setCalculate(@Nullable BodyMetrics calculate);

  @Nullable
  public BodyMetrics getCalculate() {
    return mCalculate;
  }

  @NonNull
  public static ActivityOtherBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityOtherBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityOtherBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityOtherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.activity_other and returns its binding cast to this type;
    // with attachToRoot true the inflated layout is added to root.
    return ViewDataBinding.<ActivityOtherBinding>inflateInternal(inflater, R.layout.activity_other, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityOtherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same path with a null root and no attaching, so no parent layout params apply.
    return ViewDataBinding.<ActivityOtherBinding>inflateInternal(inflater, R.layout.activity_other, null, false, component);
  }

  @Deprecated
  public static ActivityOtherBinding bind(@NonNull View view, @Nullable Object component) {
    // Delegates to ViewDataBinding's bind with the layout id and casts the result to this class.
    return (ActivityOtherBinding)bind(component, view, R.layout.activity_other);
  }
}
