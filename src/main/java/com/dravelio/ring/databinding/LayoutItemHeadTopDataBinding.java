/*
 * Holds typed references to the nine views of the layout_item_head_top_data layout, under a
 * ConstraintLayout root, so callers reach them as fields instead of looking each one up by id.
 * Both inflate overloads end in bind. bind resolves every id once, in a fixed order, and either
 * builds the binding or throws naming the first id not found. The fields are final, so a binding
 * stays tied to the view tree it was built from, and a new tree needs a fresh call to bind or
 * inflate.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravelio.ring.bioRingo.R;

public final class LayoutItemHeadTopDataBinding implements ViewBinding {
  /**
   * This is the view that getRoot returns; it is the same object passed to bind, cast to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivTypeImg;

  @NonNull
  public final RelativeLayout rlTop;

  @NonNull
  public final TextView tvDataPartOneUnit;

  @NonNull
  public final TextView tvDataPartOneValue;

  @NonNull
  public final TextView tvDataPartTwoUnit;

  @NonNull
  public final TextView tvDataPartTwoValue;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvRecommendData;

  @NonNull
  public final TextView tvTypeName;

  /**
   * Private, so every instance comes from bind, which has already checked each argument for null.
   */
  private LayoutItemHeadTopDataBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivTypeImg, @NonNull RelativeLayout rlTop,
      @NonNull TextView tvDataPartOneUnit, @NonNull TextView tvDataPartOneValue,
      @NonNull TextView tvDataPartTwoUnit, @NonNull TextView tvDataPartTwoValue,
      @NonNull TextView tvDate, @NonNull TextView tvRecommendData, @NonNull TextView tvTypeName) {
    this.rootView = rootView;
    this.ivTypeImg = ivTypeImg;
    this.rlTop = rlTop;
    this.tvDataPartOneUnit = tvDataPartOneUnit;
    this.tvDataPartOneValue = tvDataPartOneValue;
    this.tvDataPartTwoUnit = tvDataPartTwoUnit;
    this.tvDataPartTwoValue = tvDataPartTwoValue;
    this.tvDate = tvDate;
    this.tvRecommendData = tvRecommendData;
    this.tvTypeName = tvTypeName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's XML width and height are not turned into layout params
   * until it is added to a container.
   */
  @NonNull
  public static LayoutItemHeadTopDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutItemHeadTopDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching layout params. attachToRoot
    // stays false so the returned view is the inflated layout rather than the parent, and the
    // attaching is done explicitly below.
    View root = inflater.inflate(R.layout.layout_item_head_top_data, parent, false);
    // If attachToParent is true and parent is null, this throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutItemHeadTopDataBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // A failed lookup breaks out of this labeled block and skips the constructor, with id still
    // holding the id that was not found. For example, if tv_date is absent, the six earlier
    // lookups succeed and the exception names tv_date.
    missingId: {
      id = R.id.iv_type_img;
      ImageView ivTypeImg = ViewBindings.findChildViewById(rootView, id);
      if (ivTypeImg == null) {
        break missingId;
      }

      id = R.id.rl_top;
      RelativeLayout rlTop = ViewBindings.findChildViewById(rootView, id);
      if (rlTop == null) {
        break missingId;
      }

      id = R.id.tv_data_part_one_unit;
      TextView tvDataPartOneUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvDataPartOneUnit == null) {
        break missingId;
      }

      id = R.id.tv_data_part_one_value;
      TextView tvDataPartOneValue = ViewBindings.findChildViewById(rootView, id);
      if (tvDataPartOneValue == null) {
        break missingId;
      }

      id = R.id.tv_data_part_two_unit;
      TextView tvDataPartTwoUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvDataPartTwoUnit == null) {
        break missingId;
      }

      id = R.id.tv_data_part_two_value;
      TextView tvDataPartTwoValue = ViewBindings.findChildViewById(rootView, id);
      if (tvDataPartTwoValue == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_recommend_data;
      TextView tvRecommendData = ViewBindings.findChildViewById(rootView, id);
      if (tvRecommendData == null) {
        break missingId;
      }

      id = R.id.tv_type_name;
      TextView tvTypeName = ViewBindings.findChildViewById(rootView, id);
      if (tvTypeName == null) {
        break missingId;
      }

      // The cast runs only after all nine lookups pass; a root that is not a ConstraintLayout then
      // throws ClassCastException.
      return new LayoutItemHeadTopDataBinding((ConstraintLayout) rootView, ivTypeImg, rlTop,
          tvDataPartOneUnit, tvDataPartOneValue, tvDataPartTwoUnit, tvDataPartTwoValue, tvDate,
          tvRecommendData, tvTypeName);
    }
    // Turns the numeric id into its full resource name, so the message says which view the layout
    // lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
