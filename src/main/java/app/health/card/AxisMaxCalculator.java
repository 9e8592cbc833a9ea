/*
 * Rounds up to an axis maximum: at least 150, else the next hundred (151→200, 300→400).
 */
package app.health.card;

public class AxisMaxCalculator {
	public static int roundUpScale(int value) {
		if (value <= 150) {
			return 150;
		} else {
			value = value / 100 + 1;
			return value * 100;
		}
	}
}
