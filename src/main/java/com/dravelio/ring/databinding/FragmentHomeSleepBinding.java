/*
 * Declares the fields and factory methods for a data-binding class over the home sleep layout.
 * That layout holds a header with a title, a date and a history icon, plus a tab bar and a
 * ViewPager2. The fields are filled by a subclass constructor. Every factory hands
 * R.layout.fragment_home_sleep to ViewDataBinding, which produces the instance. Overloads that
 * take no component fall back to DataBindingUtil.getDefaultComponent().
 */
package com.dravelio.ring.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.dravelio.ring.bioRingo.R;

public abstract class FragmentHomeSleepBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivHistory;

  @NonNull
  public final RelativeLayout rlTop;

  @NonNull
  public final TabLayout tabSleepBar;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvLeftTitle;

  @NonNull
  public final ViewPager2 vpSleepStatisticsContent;

  /**
   * _localFieldCount is passed to the base class, which uses it to size the tracking of observed
   * fields.
   */
  protected FragmentHomeSleepBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivHistory, RelativeLayout rlTop, TabLayout tabSleepBar, TextView tvDate,
      TextView tvLeftTitle, ViewPager2 vpSleepStatisticsContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivHistory = ivHistory;
    this.rlTop = rlTop;
    this.tabSleepBar = tabSleepBar;
    this.tvDate = tvDate;
    this.tvLeftTitle = tvLeftTitle;
    this.vpSleepStatisticsContent = vpSleepStatisticsContent;
  }

  @NonNull
  public static FragmentHomeSleepBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentHomeSleepBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the returned root stands alone until the caller adds it
    // somewhere.
    return ViewDataBinding.<FragmentHomeSleepBinding>inflateInternal(inflater, R.layout.fragment_home_sleep, null, false, component);
  }

  @NonNull
  public static FragmentHomeSleepBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentHomeSleepBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, root must be the container that receives the inflated layout.
    return ViewDataBinding.<FragmentHomeSleepBinding>inflateInternal(inflater, R.layout.fragment_home_sleep, root, attachToRoot, component);
  }

  public static FragmentHomeSleepBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentHomeSleepBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view was inflated from this layout, since the base bind looks
    // up the binding by layout id.
    return (FragmentHomeSleepBinding)bind(component, view, R.layout.fragment_home_sleep);
  }
}
