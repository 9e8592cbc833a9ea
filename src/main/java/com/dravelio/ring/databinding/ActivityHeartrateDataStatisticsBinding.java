/*
 * Holds typed references to the views of the heart-rate statistics layout, found by id after it is
 * inflated. Both inflate overloads end in bind, which looks up the eleven required child views in
 * a fixed order and passes them, with the root, to the private constructor. The fields are final,
 * so a binding keeps the views it was built with. A missing view throws an exception naming its
 * resource, so no partly filled binding is ever returned.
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
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;
import com.dravelio.ring.bioRingo.R;

public final class ActivityHeartrateDataStatisticsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final ImageView ivHistory;

  @NonNull
  public final ImageView ivRecord;

  @NonNull
  public final ImageView ivTitleBack;

  @NonNull
  public final TabLayout tabHeartRateBar;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final CollapsingToolbarLayout toolbarLayout;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvExpandedTitle;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final ViewPager2 vpHeartRateStatisticsContent;

  private ActivityHeartrateDataStatisticsBinding(@NonNull LinearLayout rootView,
      @NonNull AppBarLayout appbar, @NonNull ImageView ivHistory, @NonNull ImageView ivRecord,
      @NonNull ImageView ivTitleBack, @NonNull TabLayout tabHeartRateBar, @NonNull Toolbar toolbar,
      @NonNull CollapsingToolbarLayout toolbarLayout, @NonNull TextView tvDate,
      @NonNull TextView tvExpandedTitle, @NonNull TextView tvTitle,
      @NonNull ViewPager2 vpHeartRateStatisticsContent) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.ivHistory = ivHistory;
    this.ivRecord = ivRecord;
    this.ivTitleBack = ivTitleBack;
    this.tabHeartRateBar = tabHeartRateBar;
    this.toolbar = toolbar;
    this.toolbarLayout = toolbarLayout;
    this.tvDate = tvDate;
    this.tvExpandedTitle = tvExpandedTitle;
    this.tvTitle = tvTitle;
    this.vpHeartRateStatisticsContent = vpHeartRateStatisticsContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHeartrateDataStatisticsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHeartrateDataStatisticsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps LayoutInflater from returning the parent instead of the inflated root,
    // which bind needs; parent is still given so the root's layout params are built for that
    // container.
    View root = inflater.inflate(R.layout.activity_heartrate_data_statistics, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHeartrateDataStatisticsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // id is assigned before each lookup so that a break leaves it holding the id that failed; e.g.
    // if appbar, iv_history and iv_record are found but iv_title_back is not, the block exits with
    // id equal to R.id.iv_title_back and the later views are not searched.
    missingId: {
      id = R.id.appbar;
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.iv_history;
      ImageView ivHistory = ViewBindings.findChildViewById(rootView, id);
      if (ivHistory == null) {
        break missingId;
      }

      id = R.id.iv_record;
      ImageView ivRecord = ViewBindings.findChildViewById(rootView, id);
      if (ivRecord == null) {
        break missingId;
      }

      id = R.id.iv_title_back;
      ImageView ivTitleBack = ViewBindings.findChildViewById(rootView, id);
      if (ivTitleBack == null) {
        break missingId;
      }

      id = R.id.tab_heart_rate_bar;
      TabLayout tabHeartRateBar = ViewBindings.findChildViewById(rootView, id);
      if (tabHeartRateBar == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbar_layout;
      CollapsingToolbarLayout toolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayout == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_expanded_title;
      TextView tvExpandedTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvExpandedTitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.vp_heart_rate_statistics_content;
      ViewPager2 vpHeartRateStatisticsContent = ViewBindings.findChildViewById(rootView, id);
      if (vpHeartRateStatisticsContent == null) {
        break missingId;
      }

      return new ActivityHeartrateDataStatisticsBinding((LinearLayout) rootView, appbar, ivHistory,
          ivRecord, ivTitleBack, tabHeartRateBar, toolbar, toolbarLayout, tvDate, tvExpandedTitle,
          tvTitle, vpHeartRateStatisticsContent);
    }
    // getResourceName turns the int id into its full name in package:type/entry form, so the
    // message shows the resource name instead of a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
