/*
 * Static tables only: getBarList gives the bar heights, getHighLightValue maps the night's minutes
 * to a bar, and getSameAgeGroupPercent turns that bar into a percent for the comparison.
 */
package com.dravelio.ring.health.sleep;

import java.util.ArrayList;
import java.util.List;

/**
 * Nightly sleep time of same-age users: the share (percent) sleeping up to 5 hours, in each
 * following hour up to 10 hours, and longer.
 */
public class LessSleepSameAgeGroupCalculator {

    /**
     * The seven shares add up to 100, and getSameAgeGroupPercent relies on that.
     */
    private static final int[] groupPercents = new int[]{6, 14, 26, 30, 15, 6, 3};

    public static List<Float> getBarList() {
        List<Float> values = new ArrayList<>();
        for (int percent : groupPercents) {
            values.add((float) percent);
        }
        return values;
    }

    /**
     * Sleep hours beyond 5, rounded up and clamped to 0..6. 300 minutes gives 0, 445 gives 3.
     */
    public static int getHighLightValue(int totalSleepMinute) {
        // 301 minutes gives 5 - 5 + 1 = 1, and a negative or zero count ends at 0.
        int index = totalSleepMinute / 60 - 5 + (totalSleepMinute % 60 == 0 ? 0 : 1);
        if (index <= 0) {
            index = 0;
        }
        int maxIndex = groupPercents.length - 1;
        if (index >= maxIndex) {
            index = maxIndex;
        }
        return index;
    }

    /**
     * Share of users sleeping longer than the given group: 100 minus the groups up to index, the
     * last group never subtracted. Index 3 gives 100 - (6+14+26+30) = 24.
     */
    public static int getSameAgeGroupPercent(int index) {
        int sum = 0;
        int maxIndex = groupPercents.length - 1;
        // Index 6 stops at i = 5, giving 100 - 97 = 3, while a negative index adds nothing and
        // gives 100.
        for (int i = 0; i <= index && i < maxIndex; i++) {
            sum += groupPercents[i];
        }
        return 100 - sum;
    }
}
