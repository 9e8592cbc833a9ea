/*
 * Plain view binding for the heart rate layout: it inflates R.layout.fragment_heart_rate and looks
 * up a tab bar and a ViewPager2 by ID under a LinearLayout root. inflate delegates to bind, which
 * fails at once with a NullPointerException naming the first missing ID.
 */
package com.dravelio.ring.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.dravelio.ring.bioRingo.R;

public final class FragmentHeartRateBinding implements ViewBinding {

  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TabLayout tabHeartRateBar;

  @NonNull
  public final ViewPager2 vpHeartRateStatisticsContent;

  private FragmentHeartRateBinding(@NonNull LinearLayout rootView,
      @NonNull TabLayout tabHeartRateBar, @NonNull ViewPager2 vpHeartRateStatisticsContent) {
    this.rootView = rootView;
    this.tabHeartRateBar = tabHeartRateBar;
    this.vpHeartRateStatisticsContent = vpHeartRateStatisticsContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHeartRateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHeartRateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the view is added exactly once below; parent still supplies
    // layout parameters. When attachToParent is true, parent must not be null or addView throws.
    View root = inflater.inflate(R.layout.fragment_heart_rate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHeartRateBinding bind(@NonNull View rootView) {
    // id always holds the ID looked up last, so after a break out of the labeled block it names
    // the view that was not found.
    int id;
    missingId: {
      id = R.id.tab_heart_rate_bar;
      TabLayout tabHeartRateBar = ViewBindings.findChildViewById(rootView, id);
      if (tabHeartRateBar == null) {
        break missingId;
      }

      id = R.id.vp_heart_rate_statistics_content;
      ViewPager2 vpHeartRateStatisticsContent = ViewBindings.findChildViewById(rootView, id);
      if (vpHeartRateStatisticsContent == null) {
        break missingId;
      }

      // The cast requires the layout's root view to be a LinearLayout.
      return new FragmentHeartRateBinding((LinearLayout) rootView, tabHeartRateBar,
          vpHeartRateStatisticsContent);
    }
    // getResourceName turns the numeric ID into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
