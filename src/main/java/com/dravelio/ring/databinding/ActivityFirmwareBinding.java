/*
 * Gives typed access to the views of the activity_firmware layout: the included app bar, the three
 * rows with their labels, and the badge on the upgrade row. Every inflate and bind overload
 * without a component passes DataBindingUtil.getDefaultComponent() to its deprecated twin. That
 * twin gives the layout id to the data-binding library and casts the binding it returns. The
 * constructor only stores views that a subclass has already resolved.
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

import com.dravelio.ring.bioRingo.R;

/**
 * Data binding for activity_firmware: the rows information, upgrade (with its badge) and factory
 * reset.
 */
public abstract class ActivityFirmwareBinding extends ViewDataBinding {
  /**
   * Built by the subclass from the app bar's root view with LayoutAppbarBinding.bind.
   */
  @NonNull
  public final LayoutAppbarBinding barTitle;

  @NonNull
  public final RelativeLayout rlFirmwareInfo;

  @NonNull
  public final TextView tvFirmwareInfo;

  @NonNull
  public final RelativeLayout rlFirmwareUpgrade;

  @NonNull
  public final TextView tvFirmwareUpgrade;

  @NonNull
  public final ImageView ivItemBadge;

  @NonNull
  public final RelativeLayout rlFirmwareReset;

  @NonNull
  public final TextView tvFirmwareReset;

  /**
   * _localFieldCount is how many observable fields the binding tracks; the subclass passes 0.
   */
  protected ActivityFirmwareBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LayoutAppbarBinding barTitle,
      RelativeLayout rlFirmwareInfo,
      TextView tvFirmwareInfo,
      RelativeLayout rlFirmwareUpgrade,
      TextView tvFirmwareUpgrade,
      ImageView ivItemBadge,
      RelativeLayout rlFirmwareReset,
      TextView tvFirmwareReset) {
    super(_bindingComponent, _root, _localFieldCount);
    this.barTitle = barTitle;
    this.rlFirmwareInfo = rlFirmwareInfo;
    this.tvFirmwareInfo = tvFirmwareInfo;
    this.rlFirmwareUpgrade = rlFirmwareUpgrade;
    this.tvFirmwareUpgrade = tvFirmwareUpgrade;
    this.ivItemBadge = ivItemBadge;
    this.rlFirmwareReset = rlFirmwareReset;
    this.tvFirmwareReset = tvFirmwareReset;
  }

  @NonNull
  public static ActivityFirmwareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityFirmwareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityFirmwareBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFirmwareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The library inflates R.layout.activity_firmware into root, attaching it only when
    // attachToRoot is true, and returns the binding for that layout.
    return ViewDataBinding.<ActivityFirmwareBinding>inflateInternal(inflater, R.layout.activity_firmware, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityFirmwareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and attach set to false, the root comes back detached and gets no layout
    // params from a parent.
    return ViewDataBinding.<ActivityFirmwareBinding>inflateInternal(inflater, R.layout.activity_firmware, null, false, component);
  }

  @Deprecated
  public static ActivityFirmwareBinding bind(@NonNull View view, @Nullable Object component) {
    // Asks the library for the binding of view as this layout and narrows its ViewDataBinding
    // result to this type.
    return (ActivityFirmwareBinding)bind(component, view, R.layout.activity_firmware);
  }
}
