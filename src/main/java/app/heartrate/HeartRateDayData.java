/*
 * Holds two parallel per-slot arrays, heart rates and sleep values; the setters keep the given
 * array reference without copying.
 */
package app.heartrate;

public class HeartRateDayData {
    private float[] heartRates;
    private float[] sleepValues;

    public float[] getSleepValues() {
        return this.sleepValues;
    }

    public float[] getHeartRates() {
        return this.heartRates;
    }

    public void setHeartRates(float[] values) {
        this.heartRates = values;
    }

    public void setSleepValues(float[] values) {
        this.sleepValues = values;
    }
}
