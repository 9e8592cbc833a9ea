/*
 * Binds the device scan screen's app bar and device list from activity_device_scan. bind first
 * finds the app bar's included view and wraps it with LayoutAppbarBinding.bind, then finds the
 * RecyclerView. If either view is missing, the labelled block ends and bind throws with that
 * view's resource name. Unlike the about-us binding, the app bar here is required, not nullable.
 */
package com.dravelio.ring.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravelio.ring.bioRingo.R;

public final class ActivityDeviceScanBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final LayoutAppbarBinding bar;

  @NonNull
  public final RecyclerView rcvScanDevices;

  private ActivityDeviceScanBinding(@NonNull CoordinatorLayout rootView,
      @NonNull LayoutAppbarBinding bar, @NonNull RecyclerView rcvScanDevices) {
    this.rootView = rootView;
    this.bar = bar;
    this.rcvScanDevices = rcvScanDevices;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDeviceScanBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent leaves the root without container layout parameters until it is placed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDeviceScanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_device_scan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDeviceScanBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.bar;
      View bar = ViewBindings.findChildViewById(rootView, id);
      if (bar == null) {
        break missingId;
      }
      // Wrapping happens before the list lookup, so the nested binding is built even when a
      // missing list means the constructor is never reached.
      LayoutAppbarBinding binding_bar = LayoutAppbarBinding.bind(bar);

      id = R.id.rcv_scan_devices;
      RecyclerView rcvScanDevices = ViewBindings.findChildViewById(rootView, id);
      if (rcvScanDevices == null) {
        break missingId;
      }

      // The root must be a CoordinatorLayout, matching getRoot's return type.
      return new ActivityDeviceScanBinding((CoordinatorLayout) rootView, binding_bar,
          rcvScanDevices);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
