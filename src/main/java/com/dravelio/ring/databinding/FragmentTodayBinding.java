/*
 * Binds the today screen layout: a collapsing app bar with an expanded date and greeting, and a
 * swipe-to-refresh list of band data under a CoordinatorLayout root. Both inflate methods inflate
 * fragment_today and pass the root to bind. bind looks up all seven views by id and either builds
 * the binding or throws a NullPointerException naming the first missing id.
 */
package com.dravelio.ring.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.dravelio.ring.bioRingo.R;

public final class FragmentTodayBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final LinearLayout llExpand;

  @NonNull
  public final RecyclerView rcvBandData;

  @NonNull
  public final SwipeRefreshLayout swipeBandData;

  @NonNull
  public final CollapsingToolbarLayout toolbarLayout;

  @NonNull
  public final TextView tvExpandedDate;

  @NonNull
  public final TextView tvExpandedGreeting;

  private FragmentTodayBinding(@NonNull CoordinatorLayout rootView, @NonNull AppBarLayout appbar,
      @NonNull LinearLayout llExpand, @NonNull RecyclerView rcvBandData,
      @NonNull SwipeRefreshLayout swipeBandData,
      @NonNull CollapsingToolbarLayout toolbarLayout, @NonNull TextView tvExpandedDate,
      @NonNull TextView tvExpandedGreeting) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.llExpand = llExpand;
    this.rcvBandData = rcvBandData;
    this.swipeBandData = swipeBandData;
    this.toolbarLayout = toolbarLayout;
    this.tvExpandedDate = tvExpandedDate;
    this.tvExpandedGreeting = tvExpandedGreeting;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTodayBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent there are no parent layout params, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTodayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach false keeps root as the inflated view, so bind receives the layout root and not the
    // parent. A true attachToParent adds the root afterwards and then needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_today, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTodayBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Lookups run in field order, so the error names only the first gap; if both appbar and
    // swipe_band_data were missing, the message would name appbar.
    missingId: {
      id = R.id.appbar;
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.ll_expand;
      LinearLayout llExpand = ViewBindings.findChildViewById(rootView, id);
      if (llExpand == null) {
        break missingId;
      }

      id = R.id.rcv_band_data;
      RecyclerView rcvBandData = ViewBindings.findChildViewById(rootView, id);
      if (rcvBandData == null) {
        break missingId;
      }

      id = R.id.swipe_band_data;
      SwipeRefreshLayout swipeBandData = ViewBindings.findChildViewById(rootView, id);
      if (swipeBandData == null) {
        break missingId;
      }

      id = R.id.toolbar_layout;
      CollapsingToolbarLayout toolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayout == null) {
        break missingId;
      }

      id = R.id.tv_expanded_date;
      TextView tvExpandedDate = ViewBindings.findChildViewById(rootView, id);
      if (tvExpandedDate == null) {
        break missingId;
      }

      id = R.id.tv_expanded_greeting;
      TextView tvExpandedGreeting = ViewBindings.findChildViewById(rootView, id);
      if (tvExpandedGreeting == null) {
        break missingId;
      }

      // The cast expects the layout's top view to be a CoordinatorLayout; all seven views are
      // non-null at this point.
      return new FragmentTodayBinding((CoordinatorLayout) rootView, appbar, llExpand, rcvBandData,
          swipeBandData, toolbarLayout, tvExpandedDate, tvExpandedGreeting);
    }
    // getResourceName turns the numeric id into its readable resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
