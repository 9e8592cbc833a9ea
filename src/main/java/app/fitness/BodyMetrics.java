/*
 * Derives body figures and goals from height, weight, BMI and age. The three goal methods share
 * BMI bands split at 18.5, 23.9, 26.9 and 29.9. The heart-rate zones are built on the
 * 220-minus-age maximum.
 */
package app.fitness;

import app.profile.BirthdaySettings;

public class BodyMetrics {

    public static float heightToStride(int height) {
        float ratio = 0.008f;
        // Truncated to a whole number before being returned as float. For example a height of 170
        // gives 1.36, which becomes 1.0.
        return (int) (height * ratio);
    }

    /**
     * Returns 0 unless both inputs are positive. For example 1.75 and 70 give about 22.9.
     */
    public static float calculateBmi(float height, float weight) {
        if (height > 0 && weight > 0) {
            return weight /(height * height);
        }
        return 0.0f;
    }

    /**
     * Bands are strict upper bounds. A BMI of 23.95 already gets 500, and 29.9 or above gets 700.
     */
    public static int getCalorieGoalByBmi(float bmi) {
        if (bmi < 18.5) {
            return 300;
        } else if (bmi < 23.9) {
            return 400;
        } else if (bmi < 26.9) {
            return 500;
        } else if (bmi < 29.9) {
            return 600;
        } else {
            return 700;
        }
    }

    /**
     * Only four bands here: everything from 26.9 up shares 60 minutes.
     */
    public static int getExerciseMinutesGoal(float bmi) {
        if (bmi < 18.5) {
            return 30;
        } else if (bmi < 23.9) {
            return 40;
        } else if (bmi < 26.9) {
            return 50;
        } else {
            return 60;
        }
    }

    public static int getStepsGoalByBmi(float bmi) {
        if (bmi < 18.5) {
            return 8000;
        } else if (bmi < 23.9) {
            return 9000;
        } else if (bmi < 26.9) {
            return 10000;
        } else if (bmi < 29.9) {
            return 11000;
        } else {
            return 12000;
        }
    }

    /**
     * Zones run from 60% to 90% of the maximum, truncated, and the last slot is the maximum
     * itself. For age 30 the maximum is 190 and the zones are 114, 133, 152, 171 and 190.
     */
    public static float[] getHeartRateZones() {
        int maxHeartRate = getMaxHeartRate();
        float[] zones = new float[5];
        zones[0] = (int)(0.6 * maxHeartRate);
        zones[1] = (int)(0.7 * maxHeartRate);
        zones[2] = (int)(0.8f * maxHeartRate);
        zones[3] = (int)(0.9f * maxHeartRate);
        zones[4] = maxHeartRate;
        return zones;
    }

    public static int getMaxHeartRate() {
        int age = BirthdaySettings.getAgeFromBirthday();
        return 220 - age;
    }
}
