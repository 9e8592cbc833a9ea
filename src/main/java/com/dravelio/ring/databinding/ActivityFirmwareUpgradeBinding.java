/*
 * Holds the five views of activity_firmware_upgrade as final fields: the app bar as a nested
 * binding, the upgrade Button, a ProgressBar and two TextViews. inflate creates the view tree and
 * passes its root to bind. bind looks each id up among the root's descendants and throws a
 * NullPointerException naming the first one that is missing, so a binding never exists with a null
 * view.
 */
package com.dravelio.ring.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravelio.ring.bioRingo.R;

/**
 * Binding for activity_firmware_upgrade.
 */
public final class ActivityFirmwareUpgradeBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final LayoutAppbarBinding barTitle;

  @NonNull
  public final Button btnUpgrade;

  @NonNull
  public final ProgressBar progressbarUpgrade;

  @NonNull
  public final TextView tvCurrentState;

  @NonNull
  public final TextView tvCurrentVersion;

  private ActivityFirmwareUpgradeBinding(@NonNull CoordinatorLayout rootView, @NonNull LayoutAppbarBinding barTitle, @NonNull Button btnUpgrade, @NonNull ProgressBar progressbarUpgrade, @NonNull TextView tvCurrentState, @NonNull TextView tvCurrentVersion) {
    this.rootView = rootView;
    this.barTitle = barTitle;
    this.btnUpgrade = btnUpgrade;
    this.progressbarUpgrade = progressbarUpgrade;
    this.tvCurrentState = tvCurrentState;
    this.tvCurrentVersion = tvCurrentVersion;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFirmwareUpgradeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFirmwareUpgradeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attach set to false lets the root take parent's layout params.
    // Attaching happens below only on request, and then parent must not be null.
    View root = inflater.inflate(R.layout.activity_firmware_upgrade, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFirmwareUpgradeBinding bind(@NonNull View rootView) {
    int id;
    // Every break leaves this block with id still set to the lookup that failed; the code after
    // the block turns that id into the error message.
    missingId: {
      id = R.id.bar_title;
      View barTitle = ViewBindings.findChildViewById(rootView, id);
      if (barTitle == null) {
        break missingId;
      }
      // Built only once its view is known to be non-null.
      LayoutAppbarBinding binding_barTitle = LayoutAppbarBinding.bind(barTitle);

      id = R.id.btn_upgrade;
      // The generic lookup is cast by this assignment, so a view under this id that is not a
      // Button throws ClassCastException instead of breaking out.
      Button btnUpgrade = ViewBindings.findChildViewById(rootView, id);
      if (btnUpgrade == null) {
        break missingId;
      }

      id = R.id.progressbar_upgrade;
      ProgressBar progressbarUpgrade = ViewBindings.findChildViewById(rootView, id);
      if (progressbarUpgrade == null) {
        break missingId;
      }

      id = R.id.tv_current_state;
      TextView tvCurrentState = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentState == null) {
        break missingId;
      }

      id = R.id.tv_current_version;
      TextView tvCurrentVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentVersion == null) {
        break missingId;
      }

      // The root is cast to CoordinatorLayout only here, after every child was found.
      return new ActivityFirmwareUpgradeBinding((CoordinatorLayout) rootView, binding_barTitle, btnUpgrade, progressbarUpgrade, tvCurrentState, tvCurrentVersion);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
