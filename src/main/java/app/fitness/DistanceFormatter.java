/*
 * Formats a distance given in metres and picks the matching unit label. A metricSystem of 1
 * selects miles or yards, and any other value selects kilometres or metres.
 */
package app.fitness;

import com.dravelio.ring.bioRingo.R;

import util.NumberFormatter;
import app.util.UnitConverter;

public class DistanceFormatter {

    public static String formatDistance(int distance, int metricSystem) {
        // The thresholds are strict. Exactly 1609 stays in yards and exactly 1000 stays in metres;
        // for example 2500 with metric gives 2.5.
        double value = distance;// m

        if (metricSystem == 1) {
            if (value > 1609) {
                value = UnitConverter.toMiles(distance);
            } else {
                value = UnitConverter.toYards(distance);
            }
        } else {
            if (value > 1000) {
                value = distance / 1000.0;
            }
        }

        return NumberFormatter.format(value);
    }

    /**
     * Callers should pass the same distance and system as to formatDistance so the label matches
     * the number.
     */
    public static int getUnitStringRes(float distance, int metricSystem) {

        if (metricSystem == 1) {
            if (distance > 1609) {
                return R.string.unit_miles;
            }
            return R.string.unit_yd;
        }
        if (distance > 1000) {
            return R.string.unit_km;
        }
        return R.string.unit_m;
    }
}
