/*
 * Binds the views of the item_today_add_smart_device layout to typed fields. inflate builds the
 * view tree from that layout resource and hands its root to bind. bind finds the two TextViews by
 * id and wraps them, together with the root, in an immutable holder. A caller can also pass an
 * already inflated root straight to bind. In both cases every field is non-null once an instance
 * exists, because bind throws instead of returning a partial binding.
 */
package com.dravelio.ring.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravelio.ring.bioRingo.R;

public final class ItemTodayAddSmartDeviceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnAddBand;

  @NonNull
  public final TextView tvAddBandTips;

  private ItemTodayAddSmartDeviceBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnAddBand, @NonNull TextView tvAddBandTips) {
    this.rootView = rootView;
    this.btnAddBand = btnAddBand;
    this.tvAddBandTips = tvAddBandTips;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTodayAddSmartDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTodayAddSmartDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater create layout params that suit the parent, while attaching
    // is always left false here and done separately below.
    View root = inflater.inflate(R.layout.item_today_add_smart_device, parent, false);
    // When attachToParent is true, the parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTodayAddSmartDeviceBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.btn_add_band;
      TextView btnAddBand = ViewBindings.findChildViewById(rootView, id);
      if (btnAddBand == null) {
        break missingId;
      }

      id = R.id.tv_add_band_tips;
      TextView tvAddBandTips = ViewBindings.findChildViewById(rootView, id);
      if (tvAddBandTips == null) {
        break missingId;
      }

      return new ItemTodayAddSmartDeviceBinding((ConstraintLayout) rootView, btnAddBand,
          tvAddBandTips);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
