package app.health.stats;

import com.crrepa.ble.conn.bean.CRPStepsInfo;
import com.dravelio.ring.common.db.entity.ActivityEntity;

import app.profile.GoalManager;

import java.util.Date;

/**
 * 步数数据转实体: the ring's step totals (steps, metres, kcal, active minutes) with the goals
 * they are measured against and each completion, capped at 1 once the goal is reached.
 */
public class ActivityEntityMapper {

    /**
     * current marks the ring's running count (a history record otherwise); both map alike. Today's
     * record is measured against today's goals (training-day goals on a training day), other days
     * against the user's daily goals.
     */
    public static ActivityEntity toEntity(CRPStepsInfo stepsInfo, boolean current, boolean today) {
        ActivityEntity entity = new ActivityEntity();
        entity.setDate(new Date());
        entity.setUpdateDate(new Date());
        entity.setSteps(stepsInfo.getSteps());
        entity.setDistance((float) stepsInfo.getDistance());
        entity.setCalories((float) stepsInfo.getCalories());
        entity.setTime(stepsInfo.getTime());

        int goalSteps = today ? GoalManager.getGoalSteps() : GoalManager.getUserGoalSteps();
        int goalCalories = today ? GoalManager.getGoalCalories() : GoalManager.getUserGoalCalories();
        int goalDuration = today ? GoalManager.getGoalDuration() : GoalManager.getUserGoalDuration();
        entity.setGoalSteps(goalSteps);
        entity.setGoalCalories(goalCalories);
        entity.setGoalDuration(goalDuration);
        entity.setStepCompletion(completion(stepsInfo.getSteps(), goalSteps));
        entity.setCaloriesCompletion(completion(stepsInfo.getCalories(), goalCalories));
        entity.setTimeCompletion(completion(stepsInfo.getTime(), goalDuration));
        return entity;
    }

    private static float completion(int value, int goal) {
        return value >= goal ? 1F : (float) value / goal;
    }
}
