/*
 * Abstract data binding for the header shown while no ring is bound, exposing its single button
 * view. Every static inflate and bind overload resolves to ViewDataBinding with
 * R.layout.header_device_unbind. The overloads without a component argument supply
 * DataBindingUtil's default component. The concrete subclass passes the located button into the
 * protected constructor.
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
 * Data binding for header_device_unbind: the Me tab's header while no ring is bound.
 */
public abstract class HeaderDeviceUnbindBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnBoundDevice;

  /**
   * _localFieldCount goes straight to ViewDataBinding. The subclass passes 0 because nothing is
   * observed.
   */
  protected HeaderDeviceUnbindBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnBoundDevice) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBoundDevice = btnBoundDevice;
  }

  @NonNull
  public static HeaderDeviceUnbindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static HeaderDeviceUnbindBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view should be the root of an inflated header_device_unbind layout, because the layout id
   * passed on is fixed.
   */
  public static HeaderDeviceUnbindBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HeaderDeviceUnbindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<HeaderDeviceUnbindBinding>inflateInternal(inflater, R.layout.header_device_unbind, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static HeaderDeviceUnbindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Parent null and attach false give a detached root, which the caller adds somewhere itself.
    return ViewDataBinding.<HeaderDeviceUnbindBinding>inflateInternal(inflater, R.layout.header_device_unbind, null, false, component);
  }

  @Deprecated
  public static HeaderDeviceUnbindBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds because bind is asked for this layout id only.
    return (HeaderDeviceUnbindBinding)bind(component, view, R.layout.header_device_unbind);
  }
}
