/*
 * Gives typed access to the views of activity_firmware_information: the included app bar and six
 * TextViews. The plain inflate and bind overloads hand DataBindingUtil.getDefaultComponent() to
 * their deprecated twins. Those twins pass R.layout.activity_firmware_information to the
 * data-binding library and cast what it returns. The constructor only stores views that a subclass
 * resolved from the inflated tree.
 */
package com.dravelio.ring.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dravelio.ring.bioRingo.R;

/**
 * Data binding for activity_firmware_information: the bound ring's name, firmware version, MAC,
 * colour, size and code hash.
 */
public abstract class ActivityFirmwareInformationBinding extends ViewDataBinding {
  /**
   * Built by the subclass from the app bar's root view with LayoutAppbarBinding.bind.
   */
  @NonNull
  public final LayoutAppbarBinding barTitle;

  @NonNull
  public final TextView tvDeviceName;

  @NonNull
  public final TextView tvFirmwareVersion;

  @NonNull
  public final TextView tvMacAddress;

  @NonNull
  public final TextView tvDeviceColor;

  @NonNull
  public final TextView tvDeviceSize;

  @NonNull
  public final TextView tvCodeHash;

  /**
   * The six TextViews arrive in a fixed order that the subclass fills by slot; swapping two of
   * them still compiles and would bind a field to the wrong view.
   */
  protected ActivityFirmwareInformationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LayoutAppbarBinding barTitle,
      TextView tvDeviceName,
      TextView tvFirmwareVersion,
      TextView tvMacAddress,
      TextView tvDeviceColor,
      TextView tvDeviceSize,
      TextView tvCodeHash) {
    super(_bindingComponent, _root, _localFieldCount);
    this.barTitle = barTitle;
    this.tvDeviceName = tvDeviceName;
    this.tvFirmwareVersion = tvFirmwareVersion;
    this.tvMacAddress = tvMacAddress;
    this.tvDeviceColor = tvDeviceColor;
    this.tvDeviceSize = tvDeviceSize;
    this.tvCodeHash = tvCodeHash;
  }

  @NonNull
  public static ActivityFirmwareInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates so that a default component set through DataBindingUtil applies to every binding
    // built without one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityFirmwareInformationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityFirmwareInformationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFirmwareInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityFirmwareInformationBinding>inflateInternal(inflater, R.layout.activity_firmware_information, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityFirmwareInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and attach set to false, the root is returned detached and without layout
    // params from a parent.
    return ViewDataBinding.<ActivityFirmwareInformationBinding>inflateInternal(inflater, R.layout.activity_firmware_information, null, false, component);
  }

  @Deprecated
  public static ActivityFirmwareInformationBinding bind(@NonNull View view, @Nullable Object component) {
    // The library builds the binding for view as this layout, and the result is narrowed to this
    // type.
    return (ActivityFirmwareInformationBinding)bind(component, view, R.layout.activity_firmware_information);
  }
}
