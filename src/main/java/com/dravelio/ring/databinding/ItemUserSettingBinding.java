/*
 * Declares the abstract data binding for the item_user_setting layout, which holds a badge image,
 * an icon image, a name text view and a bindable UserItemModel that subclasses set through
 * setUser. Every inflate overload ends in ViewDataBinding.inflateInternal with
 * R.layout.item_user_setting, and every bind overload ends in ViewDataBinding.bind with that
 * layout. The overloads that take no component pass DataBindingUtil.getDefaultComponent().
 */
package com.dravelio.ring.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dravelio.ring.bioRingo.R;
import com.dravelio.ring.user.UserItemModel;

public abstract class ItemUserSettingBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivItemBadge;

  @NonNull
  public final ImageView ivItemIcon;

  @NonNull
  public final TextView tvItemName;

  /**
   * Only the concrete setUser writes this field, so getUser returns whatever was set last, or null
   * until then.
   */
  @Bindable
  protected UserItemModel mUser;

  /**
   * _localFieldCount is the number of observable fields the binding tracks; the subclass passes
   * zero.
   */
  protected ItemUserSettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivItemBadge, ImageView ivItemIcon, TextView tvItemName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivItemBadge = ivItemBadge;
    this.ivItemIcon = ivItemIcon;
    this.tvItemName = tvItemName;
  }

  public abstract void setUser(@Nullable UserItemModel user);

  @Nullable
  public UserItemModel getUser() {
    return mUser;
  }

  public static ItemUserSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static ItemUserSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemUserSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemUserSettingBinding>inflateInternal(inflater, R.layout.item_user_setting, root, attachToRoot, component);
  }

  @Deprecated
  public static ItemUserSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the caller must add the root to a view
    // group itself.
    return ViewDataBinding.<ItemUserSettingBinding>inflateInternal(inflater, R.layout.item_user_setting, null, false, component);
  }

  public static ItemUserSettingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemUserSettingBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from item_user_setting, since ViewDataBinding.bind
    // resolves the binding by that layout id.
    return (ItemUserSettingBinding)bind(component, view, R.layout.item_user_setting);
  }
}
