/*
 * Converts lengths, weights and distances between metric and imperial with exact international
 * factors; int methods round with Math.round, so a round trip can shift by one.
 */
package app.util;

/**
 * Metric and imperial conversions for the profile and workout screens. Whole-number conversions
 * round to the nearest unit.
 */
public final class UnitConverter {

    private static final double CM_PER_INCH = 2.54;
    private static final double KG_PER_LB = 0.45359237;
    private static final double METERS_PER_MILE = 1609.344;
    private static final double METERS_PER_YARD = 0.9144;
    private static final double METERS_PER_FOOT = 0.3048;

    private UnitConverter() {
    }

    public static int cmToInch(int cm) {
        // 170 cm gives 66.93, rounded to 67 in; 67 in back gives 170.18, so 170 cm.
        return (int) Math.round(cm / CM_PER_INCH);
    }

    public static int inchToCm(int inch) {
        return (int) Math.round(inch * CM_PER_INCH);
    }

    public static int lbToKg(int lb) {
        // 150 lb gives 68.04, rounded to 68 kg.
        return (int) Math.round(lb * KG_PER_LB);
    }

    public static double toMiles(double meters) {
        return meters / METERS_PER_MILE;
    }

    public static double metersToMiles(double meters) {
        return toMiles(meters);
    }

    public static double metersToKilometers(double meters) {
        return meters / 1000.0;
    }

    public static int milesToMeters(int miles) {
        // 3 miles gives 4828.032, rounded to 4828 m.
        return (int) Math.round(miles * METERS_PER_MILE);
    }

    public static double toYards(double meters) {
        // 1000 m gives about 1093.6 yards.
        return meters / METERS_PER_YARD;
    }

    public static double toFeet(double meters) {
        return meters / METERS_PER_FOOT;
    }
}
