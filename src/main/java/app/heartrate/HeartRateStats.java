/*
 * Plain holder for minimum, maximum and average values. It computes nothing, and each value stays
 * 0 until its setter is called.
 */
package app.heartrate;

public class HeartRateStats {
    private float minimum;
    private float maximum;
    private float average;

    public float getMaximum() {
        return this.maximum;
    }

    public float getAverage() {
        return this.average;
    }

    public float getMinimum() {
        return this.minimum;
    }

    public void setMaximum(float max) {
        this.maximum = max;
    }

    public void setAverage(float avg) {
        this.average = avg;
    }

    public void setMinimum(float min) {
        this.minimum = min;
    }
}
