/*
 * Declares the fields and factory methods for a data-binding class over the single HRV statistics
 * layout. That layout has a label, a date, a value with its unit inside a RelativeLayout, and a
 * nested record binding. A subclass constructor fills the fields. Each factory passes
 * R.layout.fragment_hrv_once_statistics to ViewDataBinding, and the component-less overloads use
 * DataBindingUtil.getDefaultComponent().
 */
package com.dravelio.ring.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dravelio.ring.bioRingo.R;

public abstract class FragmentHrvOnceStatisticsBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout rlHrvValue;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvHrv;

  @NonNull
  public final TextView tvHrvUnit;

  @NonNull
  public final TextView tvHrvValue;

  /**
   * A nested binding rather than a view, so the record's children are reached through it.
   */
  @NonNull
  public final ViewLastSevenTimeRecordBinding viewLastSevenTimeRecord;

  /**
   * The base class uses _localFieldCount to size its tracking of observed fields.
   */
  protected FragmentHrvOnceStatisticsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RelativeLayout rlHrvValue, TextView tvDate, TextView tvHrv,
      TextView tvHrvUnit, TextView tvHrvValue,
      ViewLastSevenTimeRecordBinding viewLastSevenTimeRecord) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rlHrvValue = rlHrvValue;
    this.tvDate = tvDate;
    this.tvHrv = tvHrv;
    this.tvHrvUnit = tvHrvUnit;
    this.tvHrvValue = tvHrvValue;
    this.viewLastSevenTimeRecord = viewLastSevenTimeRecord;
  }

  @NonNull
  public static FragmentHrvOnceStatisticsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentHrvOnceStatisticsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false leave the new root detached.
    return ViewDataBinding.<FragmentHrvOnceStatisticsBinding>inflateInternal(inflater, R.layout.fragment_hrv_once_statistics, null, false, component);
  }

  @NonNull
  public static FragmentHrvOnceStatisticsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentHrvOnceStatisticsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root receives the layout only when attachToRoot is true.
    return ViewDataBinding.<FragmentHrvOnceStatisticsBinding>inflateInternal(inflater, R.layout.fragment_hrv_once_statistics, root, attachToRoot, component);
  }

  public static FragmentHrvOnceStatisticsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentHrvOnceStatisticsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is valid only for a view inflated from this layout, because the base bind resolves
    // the binding from the layout id.
    return (FragmentHrvOnceStatisticsBinding)bind(component, view, R.layout.fragment_hrv_once_statistics);
  }
}
