/*
 * A dialog with one OK button that only closes it; the button's colour comes from the workout
 * type.
 */
package dialog;

import android.app.Activity;
import android.app.Dialog;

import androidx.core.content.ContextCompat;

import com.dravelio.ring.bioRingo.R;
import com.dravelio.ring.databinding.DialogWorkoutGoalsReachedBinding;

/**
 * Tells the user a workout's goal was reached, on its result screen. The workout type picks the
 * button colour: 1 for a GPS workout, 2 for a popular one.
 */
public class GoalReachedDialog extends Dialog {

    public GoalReachedDialog(Activity activity, int workoutType) {
        super(activity);
        DialogWorkoutGoalsReachedBinding binding = DialogWorkoutGoalsReachedBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Any type other than 1, not only 2, gets the popular-workout colour.
        binding.tvOk.setTextColor(ContextCompat.getColor(activity,
                workoutType == 1 ? R.color.gps_workout_main : R.color.popular_workout_main));
        binding.tvOk.setOnClickListener(v -> dismiss());
    }
}
