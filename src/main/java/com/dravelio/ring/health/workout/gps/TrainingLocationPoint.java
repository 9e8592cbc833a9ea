/*
 * Mutable holder for one recorded track point: position, speed, accuracy and altitude, plus status
 * flags that only their setters change. @Keep stops code shrinking from removing or renaming the
 * class and its members. A point whose latitude and longitude are both PAUSE_POINT is what the
 * statistics activity treats as a pause, splitting the drawn track there and leaving it out of the
 * start and end markers and camera bounds.
 */
package com.dravelio.ring.health.workout.gps;

import androidx.annotation.Keep;

@Keep
public class TrainingLocationPoint {

    /**
     * Value of both coordinates in a pause point; the statistics activity compares against the
     * literal 0.0, which equals this value.
     */
    public static final double PAUSE_POINT = 0.0d;

    /**
     * Each new point starts with isStart true and all other flags false.
     */
    private boolean isStart = true;
    private boolean isPause = false;
    private boolean isAccuracyBigger = false;
    private boolean isSamePoint = false;
    private boolean isFarPoint = false;

    private double latitude;
    private double longitude;

    private float speed;
    private float accuracy;
    private double altitude;

    /**
     * Leaves speed, accuracy and altitude at 0.
     */
    public TrainingLocationPoint(final double latitude, final double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }

    /**
     * The int value is widened to float, so both overloads store into the same field.
     */
    public void setSpeed(int speed) {
        this.speed = speed;
    }

    public void setSpeed(float speed) {
        this.speed = speed;
    }

    public TrainingLocationPoint(final double latitude,
                                 final double longitude,
                                 final float speed,
                                 final float accuracy,
                                 final double altitude) {
        this.latitude = latitude;
        this.longitude = longitude;
        this.speed = speed;
        this.accuracy = accuracy;
        this.altitude = altitude;
    }

    public float getAccuracy() {
        return accuracy;
    }

    public double getAltitude() {
        return altitude;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public float getSpeed() {
        return speed;
    }

    public boolean isAccuracyBigger() {
        return isAccuracyBigger;
    }

    public boolean isFarPoint() {
        return isFarPoint;
    }

    public boolean isPause() {
        return isPause;
    }

    public boolean isSamePoint() {
        return isSamePoint;
    }

    public boolean isStart() {
        return isStart;
    }

    public void setAccuracy(float accuracy) {
        this.accuracy = accuracy;
    }

    public void setAccuracyBigger(boolean accuracyBigger) {
        isAccuracyBigger = accuracyBigger;
    }

    public void setAltitude(double altitude) {
        this.altitude = altitude;
    }

    public void setFarPoint(boolean farPoint) {
        isFarPoint = farPoint;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public void setPause(boolean pause) {
        isPause = pause;
    }

    public void setSamePoint(boolean samePoint) {
        isSamePoint = samePoint;
    }

    public void setStart(boolean start) {
        isStart = start;
    }
}
