/*
 * Declares the one view field of the fragment_me data binding and the static factories that create
 * it. Overloads without a component forward to the deprecated ones with
 * DataBindingUtil.getDefaultComponent(). Those pass R.layout.fragment_me to ViewDataBinding, and
 * the concrete subclass then fills rcvUserBandOptions.
 */
package com.dravelio.ring.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dravelio.ring.bioRingo.R;

/**
 * Data binding for fragment_me: the Me tab's list, whose header is the bound or unbound ring.
 */
public abstract class FragmentMeBinding extends ViewDataBinding {
  /**
   * The list found by rcv_user_band_options; this class sets no adapter or items on it.
   */
  @NonNull
  public final RecyclerView rcvUserBandOptions;

  protected FragmentMeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rcvUserBandOptions) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rcvUserBandOptions = rcvUserBandOptions;
  }

  @NonNull
  public static FragmentMeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentMeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentMeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflation and binding happen in one call, so the returned object is already wired to the
    // inflated views.
    return ViewDataBinding.<FragmentMeBinding>inflateInternal(inflater, R.layout.fragment_me, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentMeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentMeBinding>inflateInternal(inflater, R.layout.fragment_me, null, false, component);
  }

  @Deprecated
  public static FragmentMeBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the binding created for fragment_me is of this class; a view from another
    // layout does not give one.
    return (FragmentMeBinding)bind(component, view, R.layout.fragment_me);
  }
}
