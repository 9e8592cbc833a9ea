/*
 * Declares the typed view fields of the device header layout, a data-binding layout whose concrete
 * subclass fills them through the protected constructor. The static factories either inflate
 * header_device_bind or bind an existing view. The shorter overloads pass the default binding
 * component to the deprecated ones that take a component explicitly. Inflation goes through
 * ViewDataBinding.inflateInternal, and binding goes through the inherited bind with the same
 * layout id, so both paths produce the binding class registered for that layout.
 */
package com.dravelio.ring.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dravelio.ring.bioRingo.R;
import com.dravelio.ring.common.component.SingleLineZoomTextView;

public abstract class HeaderDeviceBindBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnUserRemoveDevice;

  @NonNull
  public final ImageView ivUserDeviceBattery;

  @NonNull
  public final ImageView ivUserDeviceScreenshot;

  @NonNull
  public final RelativeLayout llUserHeaderInfo;

  @NonNull
  public final FrameLayout rlUserBandBattery;

  @NonNull
  public final TextView tvUserDeviceAddress;

  @NonNull
  public final TextView tvUserDeviceBattery;

  @NonNull
  public final TextView tvUserDeviceConnectState;

  @NonNull
  public final SingleLineZoomTextView tvUserDeviceName;

  /**
   * The binding component, root and local field count go straight to ViewDataBinding; the nine
   * views are stored as public final fields for callers to use directly.
   */
  protected HeaderDeviceBindBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnUserRemoveDevice, ImageView ivUserDeviceBattery, ImageView ivUserDeviceScreenshot,
      RelativeLayout llUserHeaderInfo, FrameLayout rlUserBandBattery,
      TextView tvUserDeviceAddress, TextView tvUserDeviceBattery,
      TextView tvUserDeviceConnectState, SingleLineZoomTextView tvUserDeviceName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnUserRemoveDevice = btnUserRemoveDevice;
    this.ivUserDeviceBattery = ivUserDeviceBattery;
    this.ivUserDeviceScreenshot = ivUserDeviceScreenshot;
    this.llUserHeaderInfo = llUserHeaderInfo;
    this.rlUserBandBattery = rlUserBandBattery;
    this.tvUserDeviceAddress = tvUserDeviceAddress;
    this.tvUserDeviceBattery = tvUserDeviceBattery;
    this.tvUserDeviceConnectState = tvUserDeviceConnectState;
    this.tvUserDeviceName = tvUserDeviceName;
  }

  @NonNull
  public static HeaderDeviceBindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default component, so callers need not supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static HeaderDeviceBindBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, through the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static HeaderDeviceBindBinding bind(@NonNull View view) {
    // Binds a view that is already inflated, through the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static HeaderDeviceBindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id given here decides which binding class is created; root and attachToRoot are
    // forwarded unchanged.
    return ViewDataBinding.<HeaderDeviceBindBinding>inflateInternal(inflater, R.layout.header_device_bind, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static HeaderDeviceBindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing null and false inflates without a parent and leaves the view unattached.
    return ViewDataBinding.<HeaderDeviceBindBinding>inflateInternal(inflater, R.layout.header_device_bind, null, false, component);
  }

  @Deprecated
  public static HeaderDeviceBindBinding bind(@NonNull View view, @Nullable Object component) {
    // The inherited bind looks up the binding for header_device_bind, and the result is cast to
    // this abstract type.
    return (HeaderDeviceBindBinding)bind(component, view, R.layout.header_device_bind);
  }
}
