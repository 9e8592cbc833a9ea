/*
 * Wraps the layout_no_data layout, a FrameLayout root holding one TextView, in a binding whose
 * fields give direct access to both. bind needs only tv_no_data to be present and throws naming it
 * otherwise.
 */
package com.dravelio.ring.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravelio.ring.bioRingo.R;

public final class LayoutNoDataBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * This is the same object as rootView; bind assigns the cast root to both fields.
   */
  @NonNull
  public final FrameLayout frNoData;

  @NonNull
  public final TextView tvNoData;

  private LayoutNoDataBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout frNoData,
      @NonNull TextView tvNoData) {
    this.rootView = rootView;
    this.frNoData = frNoData;
    this.tvNoData = tvNoData;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNoDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNoDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_no_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNoDataBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    missingId: {
      // Casting first means a root of another type fails with ClassCastException rather than with
      // the missing-view NullPointerException.
      FrameLayout frNoData = (FrameLayout) rootView;

      id = R.id.tv_no_data;
      TextView tvNoData = ViewBindings.findChildViewById(rootView, id);
      if (tvNoData == null) {
        break missingId;
      }

      return new LayoutNoDataBinding((FrameLayout) rootView, frNoData, tvNoData);
    }
    // Reached only when tv_no_data is missing, since it is the single lookup in the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
