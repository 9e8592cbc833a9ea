/*
 * Holds typed references to the views of the dialog_workout_goals_reached layout: a LinearLayout
 * root, a LottieAnimationView and two text views. Both inflate overloads end in bind, which
 * resolves the three children by ID in a fixed order and throws on the first one absent. As a
 * result, a constructed instance never carries a null field.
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

import com.airbnb.lottie.LottieAnimationView;
import com.dravelio.ring.bioRingo.R;

public final class DialogWorkoutGoalsReachedBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Typed as LottieAnimationView, so a different view type under iv_reminder throws
     * ClassCastException during bind.
     */
    @NonNull
    public final LottieAnimationView ivReminder;

    @NonNull
    public final TextView tvOk;

    @NonNull
    public final TextView tvReminderTitle;

    private DialogWorkoutGoalsReachedBinding(@NonNull LinearLayout rootView,
            @NonNull LottieAnimationView ivReminder, @NonNull TextView tvOk,
            @NonNull TextView tvReminderTitle) {
        this.rootView = rootView;
        this.ivReminder = ivReminder;
        this.tvOk = tvOk;
        this.tvReminderTitle = tvReminderTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogWorkoutGoalsReachedBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogWorkoutGoalsReachedBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params here. Adding the view happens on the next line
        // and needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.dialog_workout_goals_reached, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogWorkoutGoalsReachedBinding bind(@NonNull View rootView) {
        int id;
        // Each failed lookup breaks out of this block with id still set to that view's ID,
        // skipping the return and reaching the exception below.
        missingId: {
            id = R.id.iv_reminder;
            LottieAnimationView ivReminder = ViewBindings.findChildViewById(rootView, id);
            if (ivReminder == null) {
                break missingId;
            }

            id = R.id.tv_ok;
            TextView tvOk = ViewBindings.findChildViewById(rootView, id);
            if (tvOk == null) {
                break missingId;
            }

            id = R.id.tv_reminder_title;
            TextView tvReminderTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvReminderTitle == null) {
                break missingId;
            }

            // The cast requires the layout root to be a LinearLayout.
            return new DialogWorkoutGoalsReachedBinding((LinearLayout) rootView, ivReminder, tvOk,
                    tvReminderTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
