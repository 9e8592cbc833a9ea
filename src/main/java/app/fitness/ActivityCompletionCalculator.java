/*
 * Works out how far an activity record is toward the user's goals for calories, time and steps.
 * Each getter returns the completion already stored on the entity. When that value is null, it
 * divides the raw amount by the goal from GoalManager.
 */
package app.fitness;

import com.dravelio.ring.common.db.entity.ActivityEntity;

import app.profile.GoalManager;

public class ActivityCompletionCalculator {

    private static Float caloriesRatio(float calories) {
        // Float division means a goal of 0 gives Infinity, or NaN for 0/0, rather than throwing.
        return calories / (float) GoalManager.getGoalCalories();
    }
    /**
     * A null entity gives 0, a stored completion is returned unchanged, and otherwise the ratio is
     * computed. For example 250 calories against a 500 goal gives 0.5.
     */
    public static Float getCaloriesCompletion(ActivityEntity entity) {
        if (entity == null) {
            return 0.0f;
        }
        Float completion = entity.getCaloriesCompletion();
        if (completion == null) {
            completion = caloriesRatio(entity.getCalories());
        }
        return completion;
    }

    private static Float timeRatio(float time) {
        return time / (float) GoalManager.getGoalDuration();
    }
    /**
     * Same pattern as calories, using the duration goal.
     */
    public static Float getTimeCompletion(ActivityEntity entity) {
        if (entity == null) {
            return 0.0f;
        }
        Float completion = entity.getTimeCompletion();
        if (completion == null) {
            completion = timeRatio(entity.getTime());
        }
        return completion;
    }

    private static Float stepRatio(int steps) {
        return steps / (float) GoalManager.getGoalSteps();
    }
    /**
     * Same pattern, using the step goal. The int step count is promoted to float before dividing.
     */
    public static Float getStepCompletion(ActivityEntity entity) {
        if (entity == null) {
            return 0.0f;
        }
        Float completion = entity.getStepCompletion();
        if (completion == null) {
            completion = stepRatio(entity.getSteps());
        }
        return completion;
    }
}
