/*
 * Exposes typed, non-null references to the about-us screen's app bar, app icon, version text and
 * three tappable rows, and gives static ways to create them. The short inflate and bind overloads
 * pass DataBindingUtil's default component to their deprecated counterparts. Those inflate or bind
 * the activity_about_us layout through ViewDataBinding, so the object returned is the subclass
 * that fills these fields.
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

public abstract class ActivityAboutUsBinding extends ViewDataBinding {
  @NonNull
  public final LayoutAppbarBinding barTitle;

  @NonNull
  public final ImageView ivAppIcon;

  @NonNull
  public final RelativeLayout rlBetaFirmwareUpdate;

  @NonNull
  public final RelativeLayout rlPrivacyPolicy;

  @NonNull
  public final RelativeLayout rlSoftwareLicense;

  @NonNull
  public final TextView tvAppVerison;

  /**
   * Receives each view already found by the subclass and stores it once; _localFieldCount is the
   * number of observed fields the subclass tracks.
   */
  protected ActivityAboutUsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LayoutAppbarBinding barTitle, ImageView ivAppIcon, RelativeLayout rlBetaFirmwareUpdate,
      RelativeLayout rlPrivacyPolicy, RelativeLayout rlSoftwareLicense, TextView tvAppVerison) {
    super(_bindingComponent, _root, _localFieldCount);
    this.barTitle = barTitle;
    this.ivAppIcon = ivAppIcon;
    this.rlBetaFirmwareUpdate = rlBetaFirmwareUpdate;
    this.rlPrivacyPolicy = rlPrivacyPolicy;
    this.rlSoftwareLicense = rlSoftwareLicense;
    this.tvAppVerison = tvAppVerison;
  }

  @NonNull
  public static ActivityAboutUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityAboutUsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityAboutUsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAboutUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With a root but attachToRoot false, the layout still takes its layout parameters from root
    // while the caller decides when to add it.
    return ViewDataBinding.<ActivityAboutUsBinding>inflateInternal(inflater, R.layout.activity_about_us, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityAboutUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityAboutUsBinding>inflateInternal(inflater, R.layout.activity_about_us, null, false, component);
  }

  @Deprecated
  public static ActivityAboutUsBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id fixed here selects which binding is built for the given view.
    return (ActivityAboutUsBinding)bind(component, view, R.layout.activity_about_us);
  }
}
