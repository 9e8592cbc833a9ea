/*
 * Wraps fragment_pager, whose root view is itself the pager, so bind needs no child lookup and
 * both fields end up pointing at the same ViewPager2.
 */
package com.dravelio.ring.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.dravelio.ring.bioRingo.R;

/**
 * Binding for fragment_pager: the root is the ViewPager2 that PagerFragment fills with one page
 * per day, week or month.
 */
public final class FragmentPagerBinding implements ViewBinding {
  @NonNull
  private final ViewPager2 rootView;

  @NonNull
  public final ViewPager2 vpStatisticsContent;

  private FragmentPagerBinding(@NonNull ViewPager2 rootView, @NonNull ViewPager2 vpStatisticsContent) {
    this.rootView = rootView;
    this.vpStatisticsContent = vpStatisticsContent;
  }

  @Override
  @NonNull
  public ViewPager2 getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand so inflate returns the pager rather than the parent; parent must
    // be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_pager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPagerBinding bind(@NonNull View rootView) {
    // There is no id lookup and no missing-view check: the cast throws ClassCastException if the
    // given view is not a ViewPager2.
    ViewPager2 vpStatisticsContent = (ViewPager2) rootView;

    return new FragmentPagerBinding((ViewPager2) rootView, vpStatisticsContent);
  }
}
