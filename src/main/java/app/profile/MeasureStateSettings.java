/*
 * Tracks device activity in separate preference flags for charging, measuring and training, plus
 * the current measurement type and a first-wear reminder flag. The flags are independent, with one
 * exception: setCharging(true) also clears the measuring flag and resets the measurement type to
 * 0. isIdle folds the three activity flags into one check.
 */
package app.profile;

import app.ring.sync.ConfigPreferences;

public class MeasureStateSettings {

    /**
     * 设备是否在充电
     *
     * @param charge true/false
     */
    public static void setCharging(boolean charge) {
        ConfigPreferences.getInstance().putBoolean("charging_state", charge);

        // Only entering the charging state clears the measurement state. setCharging(false) leaves
        // measuring and measurement type as they are.
        if (charge) {
            setMeasuring(false);
            setMeasureType(0);
        }
    }

    public static boolean isIdle() {
        // True only when all three flags are false. Any single set flag, such as training alone,
        // makes the device count as not idle.
        return !isCharging() && !isTraining() && !isMeasuring();
    }

    public static int getMeasureType() {
        return ConfigPreferences.getInstance().getInt("measure_type", 0);
    }

    /**
     * 设备是否在充电
     */
    public static boolean isCharging() {
        return ConfigPreferences.getInstance().getBoolean("charging_state", false);
    }

    /*
     * 开机后第一次佩戴提示
     */
    public static boolean isFirstWearReminder() {
        // Defaults to true, so the reminder counts as pending until setFirstWearReminder(false) is
        // stored.
        return ConfigPreferences.getInstance().getBoolean("first_wear_reminder", true);
    }

    public static boolean isMeasuring() {
        return ConfigPreferences.getInstance().getBoolean("measure_state", false);
    }

    public static boolean isTraining() {
        return ConfigPreferences.getInstance().getBoolean("training_state", false);
    }

    public static void setMeasuring(boolean meauring) {
        ConfigPreferences.getInstance().putBoolean("measure_state", meauring);
    }

    public static void setMeasureType(int t) {
        ConfigPreferences.getInstance().putInt("measure_type", t);
    }

    public static void setTraining(boolean training) {
        ConfigPreferences.getInstance().putBoolean("training_state", training);
    }

    /**
     * 开机后第一次佩戴提示
     */
    public static void setFirstWearReminder(boolean flag) {
        ConfigPreferences.getInstance().putBoolean("first_wear_reminder", flag);
    }
}
