/*
 * Holds typed references to the views of the fragment_sleep_detail layout and to the two view
 * models its expressions read, and offers static factories that either inflate that layout or wrap
 * a view already inflated from it. This abstract type only stores what its constructor receives
 * and exposes getters; a concrete subclass implements the setters and decides when views are
 * refreshed. The factories without a component argument call the overloads with
 * DataBindingUtil.getDefaultComponent(), and those end in ViewDataBinding.inflateInternal or bind
 * with R.layout.fragment_sleep_detail. After creating one, callers set the view models so the
 * bound views receive values.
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
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dravelio.ring.bioRingo.R;
import com.dravelio.ring.common.component.HandleView;
import com.dravelio.ring.common.component.segmentedview.SegmentedView;
import com.dravelio.ring.health.sleep.SleepDayViewModel;
import com.dravelio.ring.health.sleep.SleepStaticsViewModel;

public abstract class FragmentSleepDetailBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivAwake;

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

  @NonNull
  public final HandleView sleepHandleView;

  /**
   * This is the binding of an included layout rather than a plain view;
   * FragmentSleepDetailBindingImpl creates it by calling SleepQualityViewBinding.bind on the
   * mapped view, and passes null when that slot holds no view.
   */
  @NonNull
  public final SleepQualityViewBinding sleepQualityView;

  /**
   * Nested binding for the included sleep_ratio layout; FragmentSleepDetailBindingImpl forwards
   * the statistics view model to it and runs its pending bindings at the end of its own pass.
   */
  @NonNull
  public final SleepRatioBinding sleepRatio;

  @NonNull
  public final SegmentedView sleepSegmentedView;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvFallAsleepTime;

  @NonNull
  public final TextView tvSleepTimeHour;

  @NonNull
  public final TextView tvSleepTimeMinute;

  @NonNull
  public final TextView tvWakeUpTime;

  @Bindable
  protected SleepDayViewModel mSleepDayViewModel;

  @Bindable
  protected SleepStaticsViewModel mSleepViewModel;

  /**
   * _localFieldCount is the number of observable slots the subclass tracks, which
   * FragmentSleepDetailBindingImpl sets to 6; every other argument is stored unchanged in the
   * matching final field.
   */
  protected FragmentSleepDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivAwake, ImageView ivDeepSleep, ImageView ivEyeMovement, ImageView ivLightSleep,
      LinearLayout llSleepStateDescription, LinearLayout llStatisticsData,
      HandleView sleepHandleView, SleepQualityViewBinding sleepQualityView,
      SleepRatioBinding sleepRatio, SegmentedView sleepSegmentedView, TextView tvDate,
      TextView tvFallAsleepTime, TextView tvSleepTimeHour, TextView tvSleepTimeMinute,
      TextView tvWakeUpTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivAwake = ivAwake;
    this.ivDeepSleep = ivDeepSleep;
    this.ivEyeMovement = ivEyeMovement;
    this.ivLightSleep = ivLightSleep;
    this.llSleepStateDescription = llSleepStateDescription;
    this.llStatisticsData = llStatisticsData;
    this.sleepHandleView = sleepHandleView;
    this.sleepQualityView = sleepQualityView;
    this.sleepRatio = sleepRatio;
    this.sleepSegmentedView = sleepSegmentedView;
    this.tvDate = tvDate;
    this.tvFallAsleepTime = tvFallAsleepTime;
    this.tvSleepTimeHour = tvSleepTimeHour;
    this.tvSleepTimeMinute = tvSleepTimeMinute;
    this.tvWakeUpTime = tvWakeUpTime;
  }

  /**
   * FragmentSleepDetailBindingImpl implements this by storing the model, setting its dirty bit and
   * requesting a rebind; null is accepted and clears the bound values on the next pass.
   */
  public abstract void setSleepDayViewModel(@Nullable SleepDayViewModel sleepDayViewModel);

  @Nullable
  public SleepDayViewModel getSleepDayViewModel() {
    return mSleepDayViewModel;
  }

  public abstract void setSleepViewModel(@Nullable SleepStaticsViewModel sleepViewModel);

  @Nullable
  public SleepStaticsViewModel getSleepViewModel() {
    return mSleepViewModel;
  }

  @NonNull
  public static FragmentSleepDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container and is not attached
    // to anything.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentSleepDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentSleepDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated layout is added to root; root, when it is not null,
    // also supplies the layout params for the new root view.
    return ViewDataBinding.<FragmentSleepDetailBinding>inflateInternal(inflater, R.layout.fragment_sleep_detail, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentSleepDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentSleepDetailBinding>inflateInternal(inflater, R.layout.fragment_sleep_detail, null, false, component);
  }

  /**
   * Use this for a view that was already inflated from fragment_sleep_detail; the binding is
   * looked up or created for that view.
   */
  public static FragmentSleepDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSleepDetailBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentSleepDetailBinding)bind(component, view, R.layout.fragment_sleep_detail);
  }
}
