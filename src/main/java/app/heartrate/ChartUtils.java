/*
 * Builds color and boundary arrays for a five-zone bar chart, from either heart-rate sample counts
 * or workout minutes. Zones are always taken in the same order (light, weight, aerobic, anaerobic,
 * max), and zones whose value is zero or negative are dropped. Each color array therefore lines up
 * with its matching edges array: color k fills the span between edge k and edge k+1. A
 * non-positive totalCount switches both kinds of array to a placeholder of five gray segments over
 * even edges from 0 to 50.
 */
package app.heartrate;

import android.content.Context;

import androidx.core.content.ContextCompat;

import app.fitness.BodyMetrics;

import com.dravelio.ring.bioRingo.R;
import com.dravelio.ring.common.db.entity.TimingHeartRateEntity;
import com.dravelio.ring.common.db.entity.WorkOutRecordsEntity;

public class ChartUtils {

    public static int[] getGradientColors(Context context) {
        return new int[]{
                ContextCompat.getColor(context, R.color.heart_rate_gradient_start),
                ContextCompat.getColor(context, R.color.heart_rate_gradient_end)
        };
    }

    /**
     * Example: counts 3, 0, 5, 0, 2 give the colors of zones 1, 3 and 5. Only totalCount decides
     * the placeholder, so a positive total with every count zero returns an empty array.
     */
    public static int[] getHeartRateBarColors(Context context, TimingHeartRateEntity entity, int totalCount) {
        if (totalCount <= 0) {
            int gray = ContextCompat.getColor(context, R.color.global_assist_4);
            return new int[]{gray, gray, gray, gray, gray};
        }

        int firstColor = ContextCompat.getColor(context, R.color.heart_rate_assist_1);
        int secondColor = ContextCompat.getColor(context, R.color.heart_rate_assist_2);
        int thirdColor = ContextCompat.getColor(context, R.color.heart_rate_assist_3);
        int fourthColor = ContextCompat.getColor(context, R.color.heart_rate_assist_4);
        int fifthColor = ContextCompat.getColor(context, R.color.heart_rate_assist_5);

        int[] allColors = new int[]{firstColor, secondColor, thirdColor, fourthColor, fifthColor};
        int[] counts = new int[]{
                entity.getLightCount(),
                entity.getWeightCount(),
                entity.getAerobicCount(),
                entity.getAnaerobicCount(),
                entity.getMaxCount()
        };

        // The first pass marks and counts the non-empty zones so the result can be sized exactly.
        boolean[] hasData = new boolean[5];
        int dataCount = 0;
        for (int i = 0; i < counts.length; i++) {
            if (counts[i] > 0) {
                dataCount++;
                hasData[i] = true;
            }
        }

        // The second pass copies the colors of marked zones in zone order, keeping them aligned
        // with the edges.
        int[] result = new int[dataCount];
        int ptr = 0;
        for (int i = 0; i < allColors.length; i++) {
            if (hasData[i]) {
                result[ptr] = allColors[i];
                ptr++;
            }
        }
        return result;
    }

    /**
     * Uses the same filtering as getHeartRateBarColors, applied to workout minutes per zone.
     */
    public static int[] getWorkoutBarColors(Context context, WorkOutRecordsEntity entity, int totalCount) {
        if (totalCount <= 0) {
            int gray = ContextCompat.getColor(context, R.color.global_assist_4);
            return new int[]{gray, gray, gray, gray, gray};
        }

        int firstColor = ContextCompat.getColor(context, R.color.heart_rate_assist_1);
        int secondColor = ContextCompat.getColor(context, R.color.heart_rate_assist_2);
        int thirdColor = ContextCompat.getColor(context, R.color.heart_rate_assist_3);
        int fourthColor = ContextCompat.getColor(context, R.color.heart_rate_assist_4);
        int fifthColor = ContextCompat.getColor(context, R.color.heart_rate_assist_5);

        int[] allColors = new int[]{firstColor, secondColor, thirdColor, fourthColor, fifthColor};
        int[] minutes = new int[]{
                entity.getLightMinutes(),
                entity.getWeightMinutes(),
                entity.getAerobicMinutes(),
                entity.getAnaerobicMinutes(),
                entity.getMaxMinutes()
        };

        boolean[] hasData = new boolean[5];
        int dataCount = 0;
        for (int i = 0; i < minutes.length; i++) {
            if (minutes[i] > 0) {
                dataCount++;
                hasData[i] = true;
            }
        }

        int[] result = new int[dataCount];
        int ptr = 0;
        for (int i = 0; i < allColors.length; i++) {
            if (hasData[i]) {
                result[ptr] = allColors[i];
                ptr++;
            }
        }
        return result;
    }

    /**
     * Returns dataCount + 1 cumulative boundaries, starting at 0. Example: counts 3, 0, 5, 0, 2
     * give edges 0, 3, 8, 10, which match the three colors from getHeartRateBarColors for the same
     * entity.
     */
    public static float[] getHeartRateBarEdges(TimingHeartRateEntity entity, int totalCount) {
        if (totalCount <= 0) {
            // Six evenly spaced edges bound the five gray placeholder segments.
            return new float[]{0f, 10f, 20f, 30f, 40f, 50f};
        }

        int[] counts = new int[5];
        boolean[] hasData = new boolean[5];

        counts[0] = entity.getLightCount();
        counts[1] = entity.getWeightCount();
        counts[2] = entity.getAerobicCount();
        counts[3] = entity.getAnaerobicCount();
        counts[4] = entity.getMaxCount();

        int dataCount = 0;
        for (int i = 0; i < counts.length; i++) {
            if (counts[i] > 0) {
                dataCount++;
                hasData[i] = true;
            }
        }

        // With every count zero this is just the single edge 0.
        float[] result = new float[dataCount + 1];

        // result[0] stays 0, the rest are running totals of the non-empty zones
        int sum = 0;
        int ptr = 1;
        for (int i = 0; i < counts.length; i++) {
            if (hasData[i]) {
                sum += counts[i];
                result[ptr] = sum;
                ptr++;
            }
        }

        return result;
    }

    /**
     * Minute-based counterpart of getHeartRateBarEdges; minutes 10, 20, 0, 0, 5 give edges 0, 10,
     * 30, 35.
     */
    public static float[] getWorkoutBarEdges(WorkOutRecordsEntity entity, int totalCount) {
        if (totalCount <= 0) {
            return new float[]{0f, 10f, 20f, 30f, 40f, 50f};
        }

        int[] minutes = new int[5];
        boolean[] hasData = new boolean[5];

        minutes[0] = entity.getLightMinutes();
        minutes[1] = entity.getWeightMinutes();
        minutes[2] = entity.getAerobicMinutes();
        minutes[3] = entity.getAnaerobicMinutes();
        minutes[4] = entity.getMaxMinutes();

        int dataCount = 0;
        for (int i = 0; i < minutes.length; i++) {
            if (minutes[i] > 0) {
                dataCount++;
                hasData[i] = true;
            }
        }

        float[] result = new float[dataCount + 1];

        // result[0] stays 0, the rest are running totals of the non-empty zones
        int sum = 0;
        int ptr = 1;
        for (int i = 0; i < minutes.length; i++) {
            if (hasData[i]) {
                sum += minutes[i];
                result[ptr] = sum;
                ptr++;
            }
        }

        return result;
    }

    /**
     * Prepends 0 to the zone limits from BodyMetrics so the axis starts at zero; a source of n
     * values yields n + 1 edges.
     */
    public static float[] getAxisLabelEdges() {
        float[] allEdges = BodyMetrics.getHeartRateZones();
        float[] result = new float[allEdges.length + 1];

        result[0] = 0;
        System.arraycopy(allEdges, 0, result, 1, allEdges.length);

        return result;
    }

    public static float[] getDefaultRange() {
        // Fixed two-value range from 0 to 1, independent of any data.
        return new float[]{0f, 1f};
    }

}
