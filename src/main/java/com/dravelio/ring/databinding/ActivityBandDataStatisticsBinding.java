/*
 * Holds the statistics screen's app bar and scrolling content area and offers static ways to
 * create them from the activity_band_data_statistics layout. The short inflate and bind overloads
 * add DataBindingUtil's default component and defer to the deprecated ones. Those go through
 * ViewDataBinding, so the returned object is the subclass that sets these two fields.
 */
package com.dravelio.ring.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dravelio.ring.bioRingo.R;

public abstract class ActivityBandDataStatisticsBinding extends ViewDataBinding {
  @NonNull
  public final LayoutAppbarBinding barTitle;

  @NonNull
  public final androidx.core.widget.NestedScrollView nsvContent;

  /**
   * Stores the two views the subclass found; both are final, so they cannot be swapped after
   * construction.
   */
  protected ActivityBandDataStatisticsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LayoutAppbarBinding barTitle,
      androidx.core.widget.NestedScrollView nsvContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.barTitle = barTitle;
    this.nsvContent = nsvContent;
  }

  @NonNull
  public static ActivityBandDataStatisticsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityBandDataStatisticsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Binds a view tree that was inflated elsewhere instead of inflating a new one.
   */
  public static ActivityBandDataStatisticsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBandDataStatisticsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityBandDataStatisticsBinding>inflateInternal(inflater, R.layout.activity_band_data_statistics, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityBandDataStatisticsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and no attaching, the root view gets no layout parameters from a container
    // until the caller adds it.
    return ViewDataBinding.<ActivityBandDataStatisticsBinding>inflateInternal(inflater, R.layout.activity_band_data_statistics, null, false, component);
  }

  @Deprecated
  public static ActivityBandDataStatisticsBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ActivityBandDataStatisticsBinding)bind(component, view, R.layout.activity_band_data_statistics);
  }
}
