/*
 * Keeps daily step, calorie and duration goals in ConfigPreferences, with a separate set for
 * training days, and prompts the user about each goal type at most once per calendar day. The
 * getGoal* methods check whether today's weekday bit is set in the training-day mask and the
 * training-day switch is on, then read either the training-day goal or the regular goal. Any goal
 * that was never stored falls back to a default derived from the BMI of the profile height and
 * weight. checkGoalsDialog records the show time and then picks either an in-app dialog on the top
 * activity or a notification. The option lists and *ToIndex methods convert between goal values
 * and picker positions.
 */
package app.profile;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;

import app.dialog.GoalsDialog;
import app.fitness.BodyMetrics;
import app.lifecycle.ActivityTracker;
import app.ring.sync.ConfigPreferences;
import app.service.BleServiceHelper;
import util.DateUtils;

import com.crrepa.ble.conn.type.CRPGoalsType;
import com.dravelio.ring.RingApplication;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * 목표 관리자
 */
public class GoalManager {

    /**
     * Stamps the current time under the key for this goal type; any other type stores nothing, and
     * getLastGoalsDialogTime then reports 0 for it.
     */
    public static void recordGoalDialogShown(CRPGoalsType goalsType) {
        long currentTime = System.currentTimeMillis();
        if (goalsType == CRPGoalsType.STEPS) {
            saveDailyDialogTime(currentTime);
        } else if (goalsType == CRPGoalsType.CALORIES) {
            saveCaloriesDialogTime(currentTime);
        } else if (goalsType == CRPGoalsType.TIME) {
            saveDurationDialogTime(currentTime);
        }
    }

    /**
     * These are the regular-day goals; getUserGoal* read these keys and fall back to BMI defaults
     * when a key is absent.
     */
    public static void saveUserGoals(int steps, int calories, int duration) {
        ConfigPreferences.getInstance().putInt("user_goal_steps", steps);
        ConfigPreferences.getInstance().putInt("user_goal_calories", calories);
        ConfigPreferences.getInstance().putInt("user_goal_duration", duration);
    }

    /**
     * Removing the keys makes getTrainingDayGoal* return the BMI-based defaults again.
     */
    public static void clearTrainingDayGoals() {
        ConfigPreferences.getInstance().removeKey("training_day_goal_steps");
        ConfigPreferences.getInstance().removeKey("training_day_goal_calories");
        ConfigPreferences.getInstance().removeKey("training_day_goal_duration");
    }

    /**
     * Returns 0 for an unknown type or when no time was stored; time 0 falls on a past day, so
     * checkGoalsDialog goes on to prompt.
     */
    public static long getLastGoalsDialogTime(CRPGoalsType goalsType) {
        if (goalsType == CRPGoalsType.STEPS) {
            return getDailyDialogTime();
        } else if (goalsType == CRPGoalsType.CALORIES) {
            return getCaloriesDialogTime();
        } else if (goalsType == CRPGoalsType.TIME) {
            return getDurationDialogTime();
        } else {
            return 0L;
        }
    }

    @SuppressLint("CheckResult")
    private static void showGoalsDialogAsync(Activity activity, CRPGoalsType goalsType) {
        // Emits one dummy item and handles it on the Android main thread, so the dialog is built
        // there even when checkGoalsDialog runs on another thread; the empty string only acts as a
        // trigger.
        io.reactivex.Observable.just("")
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(result -> showGoalsDialog(activity, goalsType, result));
    }

    /**
     * The result parameter only fits the subscriber lambda and is not read.
     */
    private static void showGoalsDialog(Activity activity, CRPGoalsType goalsType, String result) throws Exception {
        GoalsDialog goalsDialog = new GoalsDialog(activity, goalsType);
        goalsDialog.show();
    }

    /**
     * These goals apply on days that isTodayTrainingDay accepts.
     */
    public static void saveTrainingDayGoals(int steps, int calories, int duration) {
        ConfigPreferences.getInstance().putInt("training_day_goal_steps", steps);
        ConfigPreferences.getInstance().putInt("training_day_goal_calories", calories);
        ConfigPreferences.getInstance().putInt("training_day_goal_duration", duration);
    }

    public static void saveCaloriesDialogTime(long timeMillis) {
        ConfigPreferences.getInstance().putLong("calories_goals_dialog_show_time", timeMillis);
    }

    public static void saveDailyDialogTime(long timeMillis) {
        ConfigPreferences.getInstance().putLong("daily_goals_dialog_show_time", timeMillis);
    }

    public static void saveDurationDialogTime(long timeMillis) {
        ConfigPreferences.getInstance().putLong("duration_goals_dialog_show_time", timeMillis);
    }

    public static boolean isTrainingDay() {
        // Acts as a master switch: a weekday set in the mask counts as a training day only while
        // this is true.
        return ConfigPreferences.getInstance().getBoolean("training_day_state", false);
    }

    public static void setTrainingDayState(boolean state) {
        ConfigPreferences.getInstance().putBoolean("training_day_state", state);
    }

    public static void setTrainingDay(int trainingDay) {
        // Stores the raw bitmask; bit i set means weekday slot i is a training day.
        ConfigPreferences.getInstance().putInt("training_day", trainingDay);
    }

    /**
     * The ring's training days as weekday slots (0..6), stored as the bitmask parseTrainingDays
     * reads.
     */
    public static void setTrainingDay(List<Integer> trainingDays) {
        // Example: days [1, 3] give mask 0b1010 = 10; a duplicate day sets the same bit again, so
        // the mask does not change.
        int mask = 0;
        for (int day : trainingDays) {
            mask |= 1 << day;
        }
        setTrainingDay(mask);
    }

    public static int getTrainingDays() {
        // Defaults to 0, so with nothing stored no weekday is a training day.
        return ConfigPreferences.getInstance().getInt("training_day", 0);
    }

    public static boolean[] parseTrainingDays(int trainingDays) {
        boolean[] daysArray = new boolean[7];
        // Reversing the binary string puts bit 0 at index 0; for example 10 gives "1010", reversed
        // "0101", so slots 1 and 3 become true.
        String binary = Integer.toBinaryString(trainingDays);
        StringBuffer buffer = new StringBuffer(binary);
        String reversed = buffer.reverse().toString();
        // 하위 비트부터 i번째 비트가 1이면 i번째 요일이 훈련일
        for (int i = 0; i < reversed.length(); i++) {
            int bitValue = Integer.parseInt(reversed.substring(i, i + 1));
            if (bitValue == 1) {
                daysArray[i] = true;
            }
        }
        return daysArray;
    }

    private static boolean isTodayTrainingDay() {
        // The DateUtils weekday minus one gives the slot index, and a result of 7 wraps to slot 0.
        int currentWeekDay = DateUtils.getDayOfWeek(new Date()) - 1;
        if (currentWeekDay == 7) {
            currentWeekDay = 0;
        }
        boolean[] trainingDays = parseTrainingDays(getTrainingDays());
        boolean trainingDayState = isTrainingDay();
        // Requires both the weekday bit and the training-day switch.
        return trainingDays[currentWeekDay] && trainingDayState;
    }

    public static void checkGoalsDialog(CRPGoalsType goalsType) {
        // A stored time on the same calendar day as now means this goal type was already handled
        // today, so the method returns without showing anything.
        long lastDialogTime = getLastGoalsDialogTime(goalsType);
        Calendar lastDialogCal = Calendar.getInstance();
        lastDialogCal.setTimeInMillis(lastDialogTime);
        if (DateUtils.isSameDay(new Date(), lastDialogCal.getTime())) {
            return;
        }

        String action = ScreenStateSettings.getScreenState();
        // The time is recorded before choosing between dialog and notification, so either path
        // counts as today's prompt and a later call on the same day returns early.
        recordGoalDialogShown(goalsType);
        // A dialog is shown on the top activity only when the last screen state is
        // ACTION_USER_PRESENT and at least one activity is tracked; in every other case a
        // notification is sent through BleServiceHelper.
        if (action.equals(Intent.ACTION_USER_PRESENT)) {
            if (ActivityTracker.getInstance().getActivityCount() > 0) {
                Activity topActivity = ActivityTracker.getInstance().getTopActivity();
                showGoalsDialogAsync(topActivity, goalsType);
            } else {
                BleServiceHelper.sendGoalsNotification(RingApplication.getAppContext(), goalsType);
            }
        } else {
            BleServiceHelper.sendGoalsNotification(RingApplication.getAppContext(), goalsType);
        }
    }

    public static int getGoalSteps() {
        // Returns the training-day goal when isTodayTrainingDay holds and the regular goal
        // otherwise; both fall back to the BMI-based default.
        if (isTodayTrainingDay()) {
            return getTrainingDayGoalSteps();
        } else {
            return getUserGoalSteps();
        }
    }

    public static int getGoalCalories() {
        if (isTodayTrainingDay()) {
            return getTrainingDayGoalCalories();
        } else {
            return getUserGoalCalories();
        }
    }

    public static int getGoalDuration() {
        if (isTodayTrainingDay()) {
            return getTrainingDayGoalDuration();
        } else {
            return getUserGoalDuration();
        }
    }

    public static long getCaloriesDialogTime() {
        // Dialog times are epoch milliseconds, and 0 means none was recorded.
        return ConfigPreferences.getInstance().getLong("calories_goals_dialog_show_time", 0);
    }

    public static long getDailyDialogTime() {
        return ConfigPreferences.getInstance().getLong("daily_goals_dialog_show_time", 0);
    }

    public static long getDurationDialogTime() {
        return ConfigPreferences.getInstance().getLong("duration_goals_dialog_show_time", 0);
    }

    /**
     * BMI from height in metres and weight in kilograms.
     */
    public static int getDefaultSteps() {
        // getHeight returns centimetres, so dividing by 100f gives metres (170 cm becomes 1.7f);
        // getWeight returns kilograms.
        int height = HeightHelper.getHeight();
        int weight = WeightHelper.getWeight();
        float bmi = BodyMetrics.calculateBmi(height / 100f, weight);
        return BodyMetrics.getStepsGoalByBmi(bmi);
    }

    public static int getDefaultCalories() {
        int height = HeightHelper.getHeight();
        int weight = WeightHelper.getWeight();
        // Uses the same BMI as getDefaultSteps, mapped to a calorie target by BodyMetrics.
        float bmi = BodyMetrics.calculateBmi(height / 100f, weight);
        return BodyMetrics.getCalorieGoalByBmi(bmi);
    }

    public static int getDefaultDuration() {
        int height = HeightHelper.getHeight();
        int weight = WeightHelper.getWeight();
        // Uses the same BMI again, mapped to exercise minutes.
        float bmi = BodyMetrics.calculateBmi(height / 100f, weight);
        return BodyMetrics.getExerciseMinutesGoal(bmi);
    }

    public static int getUserGoalSteps() {
        // The default is passed as an argument, so it is computed on every call, reading the
        // profile even when a stored goal exists.
        return ConfigPreferences.getInstance().getInt("user_goal_steps", getDefaultSteps());
    }

    public static int getUserGoalCalories() {
        return ConfigPreferences.getInstance().getInt("user_goal_calories", getDefaultCalories());
    }

    public static int getUserGoalDuration() {
        return ConfigPreferences.getInstance().getInt("user_goal_duration", getDefaultDuration());
    }

    public static int getTrainingDayGoalSteps() {
        return ConfigPreferences.getInstance().getInt("training_day_goal_steps", getDefaultSteps());
    }

    public static int getTrainingDayGoalCalories() {
        return ConfigPreferences.getInstance().getInt("training_day_goal_calories", getDefaultCalories());
    }

    public static int getTrainingDayGoalDuration() {
        return ConfigPreferences.getInstance().getInt("training_day_goal_duration", getDefaultDuration());
    }

    public static List<Integer> getStepGoalOptions() {
        List<Integer> options = new ArrayList<>();
        // Gives 4000 to 35000 in steps of 1000, which is 32 entries.
        for (int i = 4000; i <= 35000; i += 1000) {
            options.add(i);
        }
        return options;
    }

    public static List<Integer> getCalorieGoalOptions() {
        List<Integer> options = new ArrayList<>();
        // Gives 100 to 3000 in steps of 100, which is 30 entries.
        for (int i = 100; i <= 3000; i += 100) {
            options.add(i);
        }
        return options;
    }

    public static List<Integer> getHourOptions() {
        List<Integer> options = new ArrayList<>();
        // Gives hours 0 to 10, which is 11 entries.
        for (int i = 0; i <= 10; i++) {
            options.add(i);
        }
        return options;
    }

    public static List<Integer> getMinuteOptions() {
        List<Integer> options = new ArrayList<>();
        for (int i = 0; i <= 59; i++) {
            options.add(i);
        }
        return options;
    }

    public static int stepGoalToIndex(int steps) {
        // This is the inverse of getStepGoalOptions: 8000 gives (8000 - 4000) / 1000 = 4, the
        // fifth entry; a value off the grid truncates, so 8500 also gives 4.
        return (steps - 4000) / 1000;
    }

    public static int calorieGoalToIndex(int calories) {
        // Example: 500 kcal gives (500 - 100) / 100 = 4.
        return (calories - 100) / 100;
    }

    public static int hourToIndex(int hour) {
        // Hours and minutes equal their index because both lists start at 0 and step by 1.
        return (hour + 0) / 1;
    }

    public static int minuteToIndex(int minute) {
        return (minute + 0) / 1;
    }
}
