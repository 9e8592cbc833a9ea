/*
 * Gives typed access to the background-location request screen's title, first content text and
 * request button text. inflate builds the view tree and passes its root to bind, which finds each
 * of the three TextViews by id and stores them in final fields. Nothing here sets text or
 * listeners; the returned binding only exposes the views.
 */
package com.dravelio.ring.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravelio.ring.bioRingo.R;

/**
 * Binding for activity_request_location: the background-location request screen (RequestLocationActivity).
 */
public final class ActivityRequestLocationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvLocationTitle;

  @NonNull
  public final TextView tvLocationContentOne;

  @NonNull
  public final TextView tvRequestBackgroundLocation;

  private ActivityRequestLocationBinding(@NonNull LinearLayout rootView, @NonNull TextView tvLocationTitle, @NonNull TextView tvLocationContentOne, @NonNull TextView tvRequestBackgroundLocation) {
    this.rootView = rootView;
    this.tvLocationTitle = tvLocationTitle;
    this.tvLocationContentOne = tvLocationContentOne;
    this.tvRequestBackgroundLocation = tvRequestBackgroundLocation;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRequestLocationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRequestLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false so parent only supplies layout params. The addView below attaches
    // the view, so a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_request_location, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRequestLocationBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run title, then content, then request button. The first missing one exits the block,
    // and its id becomes a resource name in package:type/entry form in the NullPointerException
    // message.
    missingId: {
      id = R.id.tv_location_title;
      TextView tvLocationTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvLocationTitle == null) {
        break missingId;
      }

      id = R.id.tv_location_content_one;
      TextView tvLocationContentOne = ViewBindings.findChildViewById(rootView, id);
      if (tvLocationContentOne == null) {
        break missingId;
      }

      id = R.id.tv_request_background_location;
      TextView tvRequestBackgroundLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvRequestBackgroundLocation == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so the layout's top element must be one.
      return new ActivityRequestLocationBinding((LinearLayout) rootView, tvLocationTitle, tvLocationContentOne, tvRequestBackgroundLocation);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
