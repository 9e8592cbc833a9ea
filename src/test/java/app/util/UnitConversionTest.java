/*
 * Checks the metric/imperial conversions and the number formatting against worked values, so each
 * conversion factor and whether results round or truncate are both fixed by the assertions.
 * Formatting runs under the US locale so the decimal separator is a point, and the previous locale
 * is put back afterwards.
 */
package app.util;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import java.util.Locale;

import util.NumberFormatter;

/**
 * The metric/imperial conversions behind the profile's height, weight and step length and the
 * workout distances, and the number text the statistics and workout screens show.
 */
public class UnitConversionTest {

    @Test
    public void profileValuesConvertToWholeUnits() {
        // 175 / 2.54 = 68.90, and the expected 69 shows the result is rounded, not truncated. 69 ×
        // 2.54 = 175.26 goes back to 175, and 150 lb × 0.4536 = 68.04 gives 68.
        assertEquals(69, UnitConverter.cmToInch(175));
        assertEquals(175, UnitConverter.inchToCm(69));
        assertEquals(68, UnitConverter.lbToKg(150));
    }

    @Test
    public void distancesConvertFromMeters() {
        // 1609.344 m is exactly one mile, and 5000 m / 1609.344 = 3.1069 miles.
        assertEquals(1.0, UnitConverter.toMiles(1609.344), 1e-9);
        assertEquals(3.107, UnitConverter.metersToMiles(5000), 1e-3);
        assertEquals(5.0, UnitConverter.metersToKilometers(5000), 1e-9);
        // 5 × 1609.344 = 8046.72, and the expected 8047 again shows rounding. One yard is 0.9144
        // m, so 914.4 m is 1000 yards, and 1 m / 0.3048 = 3.2808 ft.
        assertEquals(8047, UnitConverter.milesToMeters(5));
        assertEquals(1000.0, UnitConverter.toYards(914.4), 1e-9);
        assertEquals(3.281, UnitConverter.toFeet(1.0), 1e-3);
    }

    @Test
    public void numbersFollowTheirPatterns() {
        Locale saved = Locale.getDefault();
        // Decimal formatting follows the default locale, so pinning it to US keeps the point
        // separator the assertions expect.
        Locale.setDefault(Locale.US);
        try {
            // "00" pads to at least two digits (5 becomes "05") but never cuts a longer number
            // (123 stays "123"). "#.##" keeps at most two decimals and drops trailing zeros, so
            // 5.0 becomes "5".
            assertEquals("05", NumberFormatter.format(5, "00"));
            assertEquals("123", NumberFormatter.format(123, "00"));
            assertEquals("5.23", NumberFormatter.format(5.234, "#.##"));
            assertEquals("5", NumberFormatter.format(5.0, "#.##"));
            assertEquals("12", NumberFormatter.formatDecimal(12.4f, "0"));
            // The single-argument format always gives two decimals, so 3.1 becomes "3.10".
            assertEquals("3.10", NumberFormatter.format(3.1));
            assertEquals("45", NumberFormatter.formatDuration(45));
        } finally {
            Locale.setDefault(saved);
        }
    }
}
