/*
 * Binds the item_workout_records row layout to its two images, five text views, a divider view and
 * its RelativeLayout root, which is also exposed as rlRecords. Callers inflate the layout, which
 * is attached to a parent afterwards if requested. bind resolves every child by id in a fixed
 * order. The first lookup that returns null stops binding and raises a NullPointerException that
 * names that view's id.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravelio.ring.bioRingo.R;

public final class ItemWorkoutRecordsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivContinue;

  @NonNull
  public final ImageView ivWorkout;

  /**
   * Refers to the root view itself, not to a separate child, so rlRecords and getRoot() return the
   * same object.
   */
  @NonNull
  public final RelativeLayout rlRecords;

  @NonNull
  public final TextView tvWorkoutCalories;

  @NonNull
  public final TextView tvWorkoutDate;

  @NonNull
  public final TextView tvWorkoutDuration;

  @NonNull
  public final TextView tvWorkoutHr;

  @NonNull
  public final TextView tvWorkoutName;

  /**
   * Declared as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View viewLine;

  private ItemWorkoutRecordsBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivContinue, @NonNull ImageView ivWorkout, @NonNull RelativeLayout rlRecords,
      @NonNull TextView tvWorkoutCalories, @NonNull TextView tvWorkoutDate,
      @NonNull TextView tvWorkoutDuration, @NonNull TextView tvWorkoutHr,
      @NonNull TextView tvWorkoutName, @NonNull View viewLine) {
    this.rootView = rootView;
    this.ivContinue = ivContinue;
    this.ivWorkout = ivWorkout;
    this.rlRecords = rlRecords;
    this.tvWorkoutCalories = tvWorkoutCalories;
    this.tvWorkoutDate = tvWorkoutDate;
    this.tvWorkoutDuration = tvWorkoutDuration;
    this.tvWorkoutHr = tvWorkoutHr;
    this.tvWorkoutName = tvWorkoutName;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWorkoutRecordsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWorkoutRecordsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so that the returned view is this layout's root, and
    // attaching afterwards keeps that root for bind. If attachToParent is true and parent is null,
    // addView throws.
    View root = inflater.inflate(R.layout.item_workout_records, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWorkoutRecordsBinding bind(@NonNull View rootView) {
    // A missing view breaks out to the error below with its id.
    int id;
    // Each lookup sets id first, so after a break id names the view that was not found. For
    // example, if tv_workout_date is absent, the lookups for iv_continue, iv_workout and
    // tv_workout_calories succeed and the message names tv_workout_date.
    missingId: {
      id = R.id.iv_continue;
      ImageView ivContinue = ViewBindings.findChildViewById(rootView, id);
      if (ivContinue == null) {
        break missingId;
      }

      id = R.id.iv_workout;
      ImageView ivWorkout = ViewBindings.findChildViewById(rootView, id);
      if (ivWorkout == null) {
        break missingId;
      }

      // No lookup happens here because the root itself fills the rlRecords slot, so this step
      // cannot break out.
      RelativeLayout rlRecords = (RelativeLayout) rootView;

      id = R.id.tv_workout_calories;
      TextView tvWorkoutCalories = ViewBindings.findChildViewById(rootView, id);
      if (tvWorkoutCalories == null) {
        break missingId;
      }

      id = R.id.tv_workout_date;
      TextView tvWorkoutDate = ViewBindings.findChildViewById(rootView, id);
      if (tvWorkoutDate == null) {
        break missingId;
      }

      id = R.id.tv_workout_duration;
      TextView tvWorkoutDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvWorkoutDuration == null) {
        break missingId;
      }

      id = R.id.tv_workout_hr;
      TextView tvWorkoutHr = ViewBindings.findChildViewById(rootView, id);
      if (tvWorkoutHr == null) {
        break missingId;
      }

      id = R.id.tv_workout_name;
      TextView tvWorkoutName = ViewBindings.findChildViewById(rootView, id);
      if (tvWorkoutName == null) {
        break missingId;
      }

      id = R.id.view_line;
      // A null result means no view with the view_line id was found under the root, which sends
      // control to the throw below.
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // Casting the root to RelativeLayout throws ClassCastException if the view passed to bind
      // has another type.
      return new ItemWorkoutRecordsBinding((RelativeLayout) rootView, ivContinue, ivWorkout,
          rlRecords, tvWorkoutCalories, tvWorkoutDate, tvWorkoutDuration, tvWorkoutHr,
          tvWorkoutName, viewLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
