/*
 * Holds typed references to the views of the training goal setting layout: seven text labels and
 * four MyWheelPicker wheels under a LinearLayout root. Callers either inflate the layout through
 * an inflate overload or hand an existing root view to bind, and both routes end in bind. bind
 * looks up every required child by id in a fixed order and builds the holder, or throws naming the
 * first view it could not find. Every field is set once in the private constructor and never
 * reassigned.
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
import com.dravelio.ring.common.component.wheelpicker.widgets.MyWheelPicker;

public final class LayoutTrainingGoalSettingBinding implements ViewBinding {
    /**
     * Returned by getRoot; bind casts the root to LinearLayout without a check, so a root of
     * another type fails there.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView tvCaloriesUnit;

    @NonNull
    public final TextView tvExerciseHourUnit;

    @NonNull
    public final TextView tvExerciseMinUnit;

    @NonNull
    public final TextView tvStepUnit;

    @NonNull
    public final TextView tvTrainingCalories;

    @NonNull
    public final TextView tvTrainingExercise;

    @NonNull
    public final TextView tvTrainingStep;

    @NonNull
    public final MyWheelPicker wpTrainingCalories;

    @NonNull
    public final MyWheelPicker wpTrainingExerciseHour;

    @NonNull
    public final MyWheelPicker wpTrainingExerciseMin;

    @NonNull
    public final MyWheelPicker wpTrainingStep;

    private LayoutTrainingGoalSettingBinding(@NonNull LinearLayout rootView,
            @NonNull TextView tvCaloriesUnit, @NonNull TextView tvExerciseHourUnit,
            @NonNull TextView tvExerciseMinUnit, @NonNull TextView tvStepUnit,
            @NonNull TextView tvTrainingCalories, @NonNull TextView tvTrainingExercise,
            @NonNull TextView tvTrainingStep, @NonNull MyWheelPicker wpTrainingCalories,
            @NonNull MyWheelPicker wpTrainingExerciseHour,
            @NonNull MyWheelPicker wpTrainingExerciseMin,
            @NonNull MyWheelPicker wpTrainingStep) {
        // Private so instances come only from bind, which has already checked every argument for
        // null before calling here.
        this.rootView = rootView;
        this.tvCaloriesUnit = tvCaloriesUnit;
        this.tvExerciseHourUnit = tvExerciseHourUnit;
        this.tvExerciseMinUnit = tvExerciseMinUnit;
        this.tvStepUnit = tvStepUnit;
        this.tvTrainingCalories = tvTrainingCalories;
        this.tvTrainingExercise = tvTrainingExercise;
        this.tvTrainingStep = tvTrainingStep;
        this.wpTrainingCalories = wpTrainingCalories;
        this.wpTrainingExerciseHour = wpTrainingExerciseHour;
        this.wpTrainingExerciseMin = wpTrainingExerciseMin;
        this.wpTrainingStep = wpTrainingStep;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutTrainingGoalSettingBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as passing no parent and no attach, so the root gets no container layout params and
        // stays detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutTrainingGoalSettingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is always told not to attach: with true it would return the parent rather
        // than the new root, and bind needs the layout's own root. The parent is still passed so
        // the root's layout params are resolved against it.
        View root = inflater.inflate(R.layout.layout_training_goal_setting, parent, false);
        // With attachToParent true the parent must be non-null, since addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutTrainingGoalSettingBinding bind(@NonNull View rootView) {
        // Always holds the id of the lookup in progress, so after a break it names the view that
        // was not found.
        int id;
        // Each lookup below breaks out of this labeled block on null; reaching its end means all
        // eleven children were found.
        missingId: {
            id = R.id.tv_calories_unit;
            // findChildViewById searches the root's descendants, not the root itself, so an id
            // placed on the root would not match.
            TextView tvCaloriesUnit = ViewBindings.findChildViewById(rootView, id);
            if (tvCaloriesUnit == null) {
                break missingId;
            }

            id = R.id.tv_exercise_hour_unit;
            TextView tvExerciseHourUnit = ViewBindings.findChildViewById(rootView, id);
            if (tvExerciseHourUnit == null) {
                break missingId;
            }

            id = R.id.tv_exercise_min_unit;
            TextView tvExerciseMinUnit = ViewBindings.findChildViewById(rootView, id);
            if (tvExerciseMinUnit == null) {
                break missingId;
            }

            id = R.id.tv_step_unit;
            TextView tvStepUnit = ViewBindings.findChildViewById(rootView, id);
            if (tvStepUnit == null) {
                break missingId;
            }

            id = R.id.tv_training_calories;
            TextView tvTrainingCalories = ViewBindings.findChildViewById(rootView, id);
            if (tvTrainingCalories == null) {
                break missingId;
            }

            id = R.id.tv_training_exercise;
            TextView tvTrainingExercise = ViewBindings.findChildViewById(rootView, id);
            if (tvTrainingExercise == null) {
                break missingId;
            }

            id = R.id.tv_training_step;
            TextView tvTrainingStep = ViewBindings.findChildViewById(rootView, id);
            if (tvTrainingStep == null) {
                break missingId;
            }

            id = R.id.wp_training_calories;
            MyWheelPicker wpTrainingCalories = ViewBindings.findChildViewById(rootView, id);
            if (wpTrainingCalories == null) {
                break missingId;
            }

            id = R.id.wp_training_exercise_hour;
            MyWheelPicker wpTrainingExerciseHour = ViewBindings.findChildViewById(rootView, id);
            if (wpTrainingExerciseHour == null) {
                break missingId;
            }

            id = R.id.wp_training_exercise_min;
            MyWheelPicker wpTrainingExerciseMin = ViewBindings.findChildViewById(rootView, id);
            if (wpTrainingExerciseMin == null) {
                break missingId;
            }

            id = R.id.wp_training_step;
            MyWheelPicker wpTrainingStep = ViewBindings.findChildViewById(rootView, id);
            if (wpTrainingStep == null) {
                break missingId;
            }

            // Reached only after all lookups succeed; the unchecked cast throws ClassCastException
            // if the root is not a LinearLayout.
            return new LayoutTrainingGoalSettingBinding((LinearLayout) rootView, tvCaloriesUnit,
                    tvExerciseHourUnit, tvExerciseMinUnit, tvStepUnit, tvTrainingCalories,
                    tvTrainingExercise, tvTrainingStep, wpTrainingCalories, wpTrainingExerciseHour,
                    wpTrainingExerciseMin, wpTrainingStep);
        }
        // Example: if the layout lacks tv_step_unit, the first three lookups succeed, the fourth
        // breaks with id set to R.id.tv_step_unit, and the message ends with that id's full
        // package:id/name form.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
