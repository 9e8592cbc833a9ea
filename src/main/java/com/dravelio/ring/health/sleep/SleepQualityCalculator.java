/*
 * The score is a weighted sum of five capped ratios, each passed through share and rounded to an
 * int. No ratio can add more than its weight, so full marks need all five at their targets.
 */
package com.dravelio.ring.health.sleep;

import android.text.TextUtils;

import com.dravelio.ring.common.db.entity.SleepEntity;

import app.profile.AgeFactorHelper;

/**
 * The night's sleep score, 0 to 100: time asleep against the hours recommended for the user's age
 * (40), deep sleep (20) and REM (15) each up to a fifth of the night, time asleep against time in
 * bed up to 90 % (15), and nights recorded in the last seven days (10).
 */
public class SleepQualityCalculator {

    private static final float STAGE_TARGET = 0.2f;
    private static final float EFFICIENCY_TARGET = 0.9f;

    /**
     * 0 when there is no record, its detail is empty or it holds no sleep. Example: 8 h
     * recommended, deep 96, light 288, rem 96, awake 20 on 7 recorded days gives 100.
     */
    public static int getSleepQuality(int validRecordDays, SleepEntity sleepEntity) {
        if (sleepEntity == null || TextUtils.isEmpty(sleepEntity.getDetail())) {
            return 0;
        }
        // A null stage counts as 0 minutes.
        int deep = sleepEntity.getDeep() == null ? 0 : sleepEntity.getDeep();
        int light = sleepEntity.getLight() == null ? 0 : sleepEntity.getLight();
        int rem = sleepEntity.getRem() == null ? 0 : sleepEntity.getRem();
        int awake = sleepEntity.getAwake() == null ? 0 : sleepEntity.getAwake();
        int sleep = deep + light + rem;
        if (sleep <= 0) {
            return 0;
        }
        // If getAgeFactor returns 0, sleep / 0 is infinity, share caps it at 1, and the full 40 is
        // given.
        int targetMinutes = AgeFactorHelper.getAgeFactor() * 60;
        // Example: an 8 h target with deep 60, light 280, rem 60, awake 50 and 5 days gives 33.33
        // + 15 + 11.25 + 14.81 + 7.14 = 81.54, returned as 82.
        float score = share(sleep, targetMinutes) * 40
                + share(deep, sleep * STAGE_TARGET) * 20
                + share(rem, sleep * STAGE_TARGET) * 15
                + share(sleep, (sleep + awake) * EFFICIENCY_TARGET) * 15
                + share(validRecordDays, 7) * 10;
        return Math.round(score);
    }

    /**
     * value / target, at most 1.
     */
    private static float share(float value, float target) {
        // Only the top is capped, so a negative value gives a share below 0.
        return Math.min(1f, value / target);
    }
}
