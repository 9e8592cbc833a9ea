/*
 * Converts a speed into a pace, either formatted as m'ss'' text or as a route colour band. Both
 * public methods compute seconds per 1000 distance units the same way. With isInch, the figure is
 * scaled by 1.6.
 */
package app.fitness;

import androidx.annotation.NonNull;

import com.dravelio.ring.bioRingo.R;

import logging.Logger;

public class PaceFormatter {

    @NonNull
    static String formatMinutesSeconds(int minute, int second) {
        StringBuilder paceStrBuilder = new StringBuilder();
        if (minute < 10) {
            paceStrBuilder.append("0");
        }
        paceStrBuilder.append(minute);
        paceStrBuilder.append("'");

        if (second < 10) {
            paceStrBuilder.append("0");
        }
        paceStrBuilder.append(second);
        paceStrBuilder.append("''");
        return paceStrBuilder.toString();
    }

    public static int getPaceColorRes(float speed, boolean isInch) {
        // A zero speed would divide by zero, so it maps straight to the slowest band.
        if (speed == 0) {
            return R.color.color_gps_finish_route_relax;
        }
        float totalSecond = (1000.0f / speed);
        if (isInch) {
            totalSecond *= 1.6f;
        }

        Logger.log("resolvePaceToLineColor totalSecond : " + totalSecond);

        // Bands are 30 seconds wide. For example a speed of 2.5 gives 400 seconds, which falls in
        // the marathon band (390–420). Anything under 330 gets the stress colour.
        if (totalSecond >= 420) {
            return R.color.color_gps_finish_route_relax;
        }
        if (totalSecond < 420 && totalSecond >= 390) {
            return R.color.color_gps_finish_route_marathon;
        }
        if (totalSecond < 390 && totalSecond >= 360) {
            return R.color.color_gps_finish_route_medium;
        }
        if (totalSecond < 360 && totalSecond >= 330) {
            return R.color.color_gps_finish_route_anaerobic;
        }
        return R.color.color_gps_finish_route_stress;
    }

    public static String formatPace(float speed, boolean isInch) {
        if (speed == 0) {
            return "00'00''";
        }
        float totalSecond = (1000.0f / speed);
        if (isInch) {
            totalSecond *= 1.6f;
        }
        // For example 2.5 gives 400 seconds, which is 6 minutes 40 seconds, shown as "06'40''".
        // The seconds are truncated, not rounded.
        int minute = (int) (totalSecond / 60);
        int second = (int) (totalSecond % 60);
        // Very slow paces, above 200 minutes, are shown as zero just like a stopped state.
        if (200 < minute) {
            return "00'00''";
        }
        return formatMinutesSeconds(minute, second);
    }
}
