/*
 * Static helpers for workout screens: summing elevation gain from a list of altitude samples,
 * converting goal values between stored and displayed units by goal type and the imperial setting,
 * building start and end time labels in the user's 12- or 24-hour format, formatting a duration as
 * hours, minutes and seconds, and writing a blank placeholder for missing values. convertGoalValue
 * maps stored values to display units and toStoredGoalValue maps them back, with integer rounding
 * lost along the way.
 */
package app.workout;

import android.content.Context;
import android.widget.TextView;

import com.crrepa.ble.conn.type.CRPGoalsType;
import com.dravelio.ring.bioRingo.R;

import app.profile.TimeFormatSettings;
import app.profile.UnitSystemSettings;

import util.DateUtils;
import util.NumberFormatter;
import app.util.UnitConverter;

import logging.Logger;

import java.util.Date;
import java.util.List;

public class WorkoutUtils {

    public static float calculateElevationGain(List<Double> altitudes) {
        // Lists of two samples also return 0, because the loop needs at least one interior point:
        // for example, 100 then 110 gives 0.
        if (altitudes.size() < 2) {
            return 0;
        }

        float elevation = 0;
        // preAltitude is the altitude where the current climb began; it is reset at every sample
        // that does not rise.
        double preAltitude = altitudes.get(0);
        for (int i = 1; i < altitudes.size() - 1; i++) {
            double startAltitude = altitudes.get(i - 1);
            double currentAltitude = altitudes.get(i);
            double endAltitude = altitudes.get(i + 1);

            if (currentAltitude > startAltitude) {
                // At a peak, the whole climb since preAltitude is added: for 100, 105, 103 the
                // first step adds 105 - 100 = 5.
                if (currentAltitude >= endAltitude) {
                    elevation += (float) (currentAltitude - preAltitude);
                } else if (i == altitudes.size() - 2) {
                    elevation += (float) (endAltitude - preAltitude);
                }
            } else {
                // A final rise after a dip is added directly: for 100, 105, 103, 108 the total is
                // 5 + (108 - 103) = 10.
                if (i == altitudes.size() - 2 && endAltitude > currentAltitude) {
                    elevation += (float) (endAltitude - currentAltitude);
                }
                preAltitude = currentAltitude;
            }
        }
        Logger.debug("elevation: " + elevation);
        return elevation;
    }

    /**
     * Turns a stored goal into display units: distance meters become rounded miles or kilometers
     * (5000 gives 3 or 5), time seconds become whole minutes (150 gives 2), and other goal types
     * other than pace pass through unchanged.
     */
    public static int convertGoalValue(CRPGoalsType goalType, int sportConf) {
        if (goalType == CRPGoalsType.DISTANCE) {
            if (UnitSystemSettings.isImperial()) {
                sportConf = (int) Math.round(UnitConverter.metersToMiles(sportConf));
            } else {
                sportConf = (int) Math.round(UnitConverter.metersToKilometers(sportConf));
            }
        } else if (goalType == CRPGoalsType.TIME) {
            sportConf = sportConf / 60;
        } else if (goalType == CRPGoalsType.PACE) {
            // A stored pace above 100 carries the +100 that toStoredGoalValue adds in imperial
            // mode: 108 gives 8 in imperial and 8 / 1.6 = 5 in metric; at or below 100, imperial
            // multiplies by 1.6, so 5 gives 8.
            if (sportConf > 100) {
                sportConf = sportConf - 100;
                if (UnitSystemSettings.isImperial()) {
                    return sportConf;
                } else {
                    return (int) (sportConf / 1.6f);
                }
            } else {
                if (UnitSystemSettings.isImperial()) {
                    return (int) (sportConf * 1.6f);
                }
            }
        }
        return sportConf;
    }

    /**
     * Reverses convertGoalValue: kilometers times 1000 or miles via UnitConverter become meters,
     * minutes times 60 become seconds, and an imperial pace gains 100, so 8 is stored as 108.
     */
    public static int toStoredGoalValue(CRPGoalsType goalType, int value) {
        if (goalType == CRPGoalsType.DISTANCE) {
            if (UnitSystemSettings.isImperial()) {
                value = UnitConverter.milesToMeters(value);
            } else {
                value = (int) (value * 1000d);
            }
        } else if (goalType == CRPGoalsType.TIME) {
            value = value * 60;
        } else if (goalType == CRPGoalsType.PACE) {
            if (UnitSystemSettings.isImperial()) {
                value += 100;
            }
        }
        return value;
    }

    /**
     * A time system of 0 picks the 12-hour pattern and any other value the 24-hour one; the end
     * label is appended after a space.
     */
    public static String formatTrainingEndTime(Context ctx, Date date) {
        int type = TimeFormatSettings.getTimeSystem(ctx);
        String format24 = ctx.getString(R.string.sleep_wake_up_time_format_24);
        String format = (type == 0
                ? ctx.getString(R.string.sleep_wake_up_time_format_12)
                : format24);
        return DateUtils.format(date, format) + " " + ctx.getString(R.string.gps_training_end);
    }

    /**
     * Formats the same way as formatTrainingEndTime, but with the start label.
     */
    public static String formatTrainingStartTime(Context ctx, Date date) {
        int type = TimeFormatSettings.getTimeSystem(ctx);
        String format24 = ctx.getString(R.string.sleep_wake_up_time_format_24);
        String format = (type == 0
                ? ctx.getString(R.string.sleep_wake_up_time_format_12)
                : format24);
        return DateUtils.format(date, format) + " " + ctx.getString(R.string.gps_training_start);
    }

    /**
     * Splits seconds into two-digit parts: 3725 gives 62 minutes, hence 01, 02 and 05; hours are
     * not capped, so 100 hours prints as 100.
     */
    public static String formatDuration(Context ctx, int sportTime) {
        int minute = sportTime / 60;
        int minuteNum = minute % 60;
        int hourNum = minute / 60;
        int seconds = sportTime % 60;

        return ctx.getString(R.string.time_format,
                NumberFormatter.format(hourNum, "00"),
                NumberFormatter.format(minuteNum, "00"),
                NumberFormatter.format(seconds, "00"));
    }

    /**
     * Null, zero and negative values all show the blank placeholder instead of a number.
     */
    public static void setValueOrBlank(TextView dataView, Integer value) {
        if (value != null && value > 0) {
            dataView.setText(String.valueOf(value));
        } else {
            dataView.setText(R.string.data_blank);
        }
    }
}
