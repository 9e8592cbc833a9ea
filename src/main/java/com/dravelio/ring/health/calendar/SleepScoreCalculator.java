/*
 * Produces a sleep completion score. A stored completion value is returned unchanged. Otherwise
 * the light, deep and rem totals are summed, with null counted as 0, and divided by an age-based
 * divisor that falls from 12 for ages up to 2 to 7 for ages above 64.
 */
package com.dravelio.ring.health.calendar;

import com.dravelio.ring.common.db.entity.SleepEntity;

import app.profile.BirthdaySettings;

public class SleepScoreCalculator {

    public static Float getCompletionScore(SleepEntity entity) {
        if (entity == null) {
            return 0f;
        }
        Float completion = entity.getCompletion();
        if (completion == null) {
            int light = entity.getLight() == null ? 0 : entity.getLight();
            int deep = entity.getDeep() == null ? 0 : entity.getDeep();
            int rem = entity.getRem() == null ? 0 : entity.getRem();
            int divisor = getDivisorByAge();

            // For example, light 120, deep 90 and rem 30 for a 30-year-old give 240 / 8 = 30.0.
            completion = ((float) (light + deep + rem)) / divisor;
        }
        return completion;
    }

    public static int getDivisorByAge() {
        int birthday = BirthdaySettings.getAgeFromBirthday();
        int divisor = 0;
        if (birthday <= 2) {
            divisor = 12;
        } else if (birthday <= 5) {
            divisor = 11;
        } else if (birthday <= 13) {
            divisor = 10;
        } else if (birthday <= 17) {
            divisor = 9;
        } else if (birthday <= 64) {
            divisor = 8;
        } else {
            divisor = 7;
        }
        return divisor;
    }

}
