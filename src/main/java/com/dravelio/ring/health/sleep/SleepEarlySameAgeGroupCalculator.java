/*
 * Static tables like the sleep-length calculator: the bar heights, the bar of a fall-asleep
 * minute, and the percent of same-age users going to bed after that bar.
 */
package com.dravelio.ring.health.sleep;

import java.util.ArrayList;
import java.util.List;

/**
 * Bedtime of same-age users: the share (percent) going to bed by 21:00, in each following hour up
 * to 02:00, and after 02:00.
 */
public class SleepEarlySameAgeGroupCalculator {

    /**
     * Adds up to 100, the base of getSameAgeGroupPercent.
     */
    private static final int[] groupPercents = new int[]{4, 10, 22, 30, 18, 10, 6};

    /**
     * Minute of the day the first bar ends at: 21:00.
     */
    private static final int FIRST_GROUP_END = 21 * 60;

    public static List<Float> getBarList() {
        List<Float> values = new ArrayList<>();
        for (int percent : groupPercents) {
            values.add((float) percent);
        }
        return values;
    }

    /**
     * The group of a fall-asleep minute of the day. Minutes from noon on count as the evening
     * before midnight. Hours after 21:00 are rounded up and clamped to 0..6, so 21:00 gives 0,
     * 23:10 gives 3 and 03:00 gives 6.
     */
    public static int getHighLightValue(int startMinute) {
        if (startMinute >= 12 * 60) {
            // From noon on, the minute becomes negative relative to the coming midnight, so 23:10
            // (1390) becomes -50. Minutes before noon are not shifted, so 11:59 (719) gives 899
            // minutes and clamps to 6.
            startMinute -= 24 * 60;
        }
        int minutes = startMinute + 24 * 60 - FIRST_GROUP_END;
        int index = minutes / 60 + (minutes % 60 == 0 ? 0 : 1);
        // This is needed because Java division truncates toward zero: 20:10 gives -50 minutes, and
        // -50 / 60 = 0 plus 1 for the remainder would be bar 1 without it.
        if (minutes <= 0) {
            index = 0;
        }
        int maxIndex = groupPercents.length - 1;
        if (index >= maxIndex) {
            index = maxIndex;
        }
        return index;
    }

    /**
     * Share of users going to bed later than the given group: 100 minus the groups up to index,
     * the last group never subtracted. Index 2 gives 100 - (4+10+22) = 64.
     */
    public static int getSameAgeGroupPercent(int index) {
        int sum = 0;
        int maxIndex = groupPercents.length - 1;
        // Index 6 sums the first six groups, giving 100 - 94 = 6.
        for (int i = 0; i <= index && i < maxIndex; i++) {
            sum += groupPercents[i];
        }
        return 100 - sum;
    }
}
