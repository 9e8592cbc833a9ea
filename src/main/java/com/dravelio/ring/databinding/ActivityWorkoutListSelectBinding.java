/*
 * Inflates or wraps activity_workout_list_select: a LinearLayout root holding an included toolbar
 * and a RecyclerView. bind resolves the toolbar into its own LayoutAppToolbarBinding before it
 * looks up the list. It throws NullPointerException naming the first missing id, so a returned
 * binding always has both parts.
 */
package com.dravelio.ring.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravelio.ring.bioRingo.R;

/**
 * Binding for activity_workout_list_select (WorkoutListSelectActivity): the title bar and the list of workout types.
 */
public final class ActivityWorkoutListSelectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LayoutAppToolbarBinding bar;

  @NonNull
  public final RecyclerView rcvWorkout;

  private ActivityWorkoutListSelectBinding(@NonNull LinearLayout rootView, @NonNull LayoutAppToolbarBinding bar, @NonNull RecyclerView rcvWorkout) {
    this.rootView = rootView;
    this.bar = bar;
    this.rcvWorkout = rcvWorkout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWorkoutListSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWorkoutListSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false keeps its layout parameters while returning the inflated
    // root; the later addView does the attaching and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_workout_list_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWorkoutListSelectBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.bar;
      View bar = ViewBindings.findChildViewById(rootView, id);
      if (bar == null) {
        break missingId;
      }
      // The nested binding is built before rcv_workout is checked, so a failure on the list
      // discards it and nothing of it reaches the caller.
      LayoutAppToolbarBinding binding_bar = LayoutAppToolbarBinding.bind(bar);

      id = R.id.rcv_workout;
      RecyclerView rcvWorkout = ViewBindings.findChildViewById(rootView, id);
      if (rcvWorkout == null) {
        break missingId;
      }

      return new ActivityWorkoutListSelectBinding((LinearLayout) rootView, binding_bar, rcvWorkout);
    }
    // id holds whichever lookup failed: bar if the include is absent, otherwise rcv_workout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
