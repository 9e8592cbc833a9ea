/*
 * Holds a fixed table of seven stage minute values for the sleep chart. It also maps a night's
 * deep-sleep time to an index into that table and gives the percentage left after that index. The
 * table values add up to 99.
 */
package app.fitness;

import java.util.ArrayList;
import java.util.List;

public class SleepStageData {

    private static final int[] stageMinutes = new int[]{5, 8, 24, 28, 15, 11, 8};

    /**
     * Returns a fresh list each time, so callers can change it without affecting the table.
     */
    public static List<Float> getStageValues() {
        List<Float> values = new ArrayList<>();
        for (int minute : stageMinutes) {
            values.add((float) minute);
        }
        return values;
    }

    public static int getSleepChartIndex(int deepSleepMinute, int totalSleepMinute) {
        // Deep sleep is turned into whole hours over five, rounded up. For example 390 minutes
        // gives 6 - 5 = 1, plus 1 for the leftover 30 minutes, so 2.
        int hour = deepSleepMinute / 60 - 5;
        int minute = deepSleepMinute % 60;
        hour += (minute == 0 ? 0 : 1);
        // Nights shorter than four hours always map to index 0.
        if (totalSleepMinute < 240) {
            hour = 0;
        }

        if (hour <= 0) {
            hour = 0;
        }
        // The result is clamped to the range 0 to 6.
        int maxIndex = stageMinutes.length - 1;
        if (hour >= (maxIndex)) {
            hour = maxIndex;
        }
        return hour;
    }

    public static int getRemainingPercent(int index) {
        int sum = 0;
        int maxIndex = stageMinutes.length - 1;
        for (int i = 0; i <= index; i++) {
            // The last entry is never added. Index 2 gives 100 - 37 = 63, while index 6 gives 100
            // - 91 = 9.
            if (i >= maxIndex) {
                continue;
            }
            sum += stageMinutes[i];
        }
        return 100 - sum;
    }
}
