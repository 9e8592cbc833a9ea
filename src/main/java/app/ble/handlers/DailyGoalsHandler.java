/*
 * Copies goal settings reported by the ring into GoalManager and reacts to goal-completion events.
 * Daily goals and training-day goals are each saved only when all three targets are positive.
 */
package app.ble.handlers;

import com.crrepa.ble.conn.bean.CRPDailyGoalsInfo;
import com.crrepa.ble.conn.bean.CRPTrainingDayGoalsInfo;
import com.crrepa.ble.conn.listener.CRPGoalsListener;
import com.crrepa.ble.conn.type.CRPGoalsType;

import java.util.List;

import logging.Logger;
import app.profile.GoalManager;
import app.ring.control.DeviceSettingsManager;

public class DailyGoalsHandler implements CRPGoalsListener {

    @Override
    public void onDailyGoals(CRPDailyGoalsInfo crpDailyGoalsInfo) {
        Logger.debug("BandDailyGoalsListener onDailyGoals " + crpDailyGoalsInfo);
        // The three targets are read first so that a single check can accept or reject the whole
        // reply.
        int steps = crpDailyGoalsInfo.getSteps();
        int calories = crpDailyGoalsInfo.getCalories();
        int trainingTime = crpDailyGoalsInfo.getTrainingTime();
        // A reply with any zero or negative target is ignored whole, e.g. 8000 steps with 0
        // calories writes nothing at all.
        if (steps > 0 && calories > 0 && trainingTime > 0) {
            GoalManager.saveUserGoals(steps, calories, trainingTime);
        }
    }

    @Override
    public void onGoalsAchieved(CRPGoalsType crpGoalsType) {
        Logger.debug("BandDailyGoalsListener onGoalsAchieved: " + crpGoalsType.name());
        // Acknowledges the achieved type to the ring, then tells the user once a day.
        DeviceSettingsManager.getInstance().requestGoalsComplete(crpGoalsType);
        GoalManager.checkGoalsDialog(crpGoalsType);
    }

    @Override
    public void onTrainingDayGoals(CRPTrainingDayGoalsInfo crpTrainingDayGoalsInfo) {
        Logger.debug("BandDailyGoalsListener onTrainingDayGoals " + crpTrainingDayGoalsInfo);
        int steps = crpTrainingDayGoalsInfo.getSteps();
        int calories = crpTrainingDayGoalsInfo.getCalories();
        int trainingTime = crpTrainingDayGoalsInfo.getTrainingTime();
        // The enabled flag and the training-day list are stored only together with valid targets,
        // so an invalid reply leaves all of them untouched.
        if (steps > 0 && calories > 0 && trainingTime > 0) {
            GoalManager.saveTrainingDayGoals(steps, calories, trainingTime);
            boolean enabled = crpTrainingDayGoalsInfo.isEnable();
            GoalManager.setTrainingDayState(enabled);
            List<Integer> trainingDays = crpTrainingDayGoalsInfo.getTrainingDays();
            GoalManager.setTrainingDay(trainingDays);
        }
    }
}
