/*
 * Declares the binding for the blood oxygen statistics layout. It holds public, non-null
 * references to a display view, the bindings of two included layouts, a tips layout and two text
 * views, plus the bindable view model field. A generated subclass fills these fields and
 * implements setViewModel. The static inflate and bind methods build that subclass through the
 * data binding library for R.layout.fragment_blood_oxygen_statistics.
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
import com.dravelio.ring.common.component.BoDisplayView;
import com.dravelio.ring.health.bloodoxygen.BloodOxygenViewModel;

public abstract class FragmentBloodOxygenStatisticsBinding extends ViewDataBinding {
  @NonNull
  public final BoDisplayView boDisplayView;

  @NonNull
  public final LayoutStatisticsDataOnDateBinding includedLayoutData;

  @NonNull
  public final LinearLayout llSleepQualityTips;

  @NonNull
  public final TextView tvHeartRateZoneTitle;

  @NonNull
  public final TextView tvWearReminder;

  @NonNull
  public final ViewLastSevenTimeRecordBinding viewLastSevenTimeRecord;

  /**
   * Kept for subclasses; getViewModel returns whatever was last stored here, or null before any
   * view model is set.
   */
  @Bindable
  protected BloodOxygenViewModel mViewModel;

  /**
   * The subclass passes views already cast from its bindings array; _localFieldCount is how many
   * observable slots the binding may register.
   */
  protected FragmentBloodOxygenStatisticsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, BoDisplayView boDisplayView,
      LayoutStatisticsDataOnDateBinding includedLayoutData, LinearLayout llSleepQualityTips,
      TextView tvHeartRateZoneTitle, TextView tvWearReminder,
      ViewLastSevenTimeRecordBinding viewLastSevenTimeRecord) {
    super(_bindingComponent, _root, _localFieldCount);
    this.boDisplayView = boDisplayView;
    this.includedLayoutData = includedLayoutData;
    this.llSleepQualityTips = llSleepQualityTips;
    this.tvHeartRateZoneTitle = tvHeartRateZoneTitle;
    this.tvWearReminder = tvWearReminder;
    this.viewLastSevenTimeRecord = viewLastSevenTimeRecord;
  }

  /**
   * Implemented by the generated subclass, which decides whether setting the model leads to a
   * rebind.
   */
  public abstract void setViewModel(@Nullable BloodOxygenViewModel viewModel);

  @Nullable
  public BloodOxygenViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Uses the default DataBindingComponent. When attachToRoot is true the inflated view is added to
   * root, so root must be given in that case.
   */
  @NonNull
  public static FragmentBloodOxygenStatisticsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBloodOxygenStatisticsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentBloodOxygenStatisticsBinding>inflateInternal(inflater, R.layout.fragment_blood_oxygen_statistics, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the layout's root layout parameters are not resolved against a
   * container.
   */
  @NonNull
  public static FragmentBloodOxygenStatisticsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBloodOxygenStatisticsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentBloodOxygenStatisticsBinding>inflateInternal(inflater, R.layout.fragment_blood_oxygen_statistics, null, false, component);
  }

  /**
   * Binds a view already inflated from fragment_blood_oxygen_statistics, using the default
   * component.
   */
  public static FragmentBloodOxygenStatisticsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentBloodOxygenStatisticsBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentBloodOxygenStatisticsBinding)bind(component, view, R.layout.fragment_blood_oxygen_statistics);
  }
}
