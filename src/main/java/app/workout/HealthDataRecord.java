/*
 * Holds one health record as a mutable bag of values: a date, a title and seven int measures
 * (duration, pace, distance, calories, steps, heart rate and sleep minutes), each with a plain
 * getter and setter. Nothing validates or converts a value, so units are whatever the caller
 * stores, and until set the ints read 0 while date and title read null.
 */
package app.workout;

import java.util.Date;

public class HealthDataRecord {
    private Date date;
    private int duration;
    private int pace;
    private int distance;
    private int calories;
    private int steps;
    private int heartRate;
    private int sleepMinutes;
    private String title;

    /**
     * Returns the stored Date object itself, so mutating the result changes this record's date.
     */
    public Date getDate() {
        return date;
    }

    public int getDuration() {
        return duration;
    }

    public int getPace() {
        return pace;
    }

    public int getDistance() {
        return distance;
    }

    public int getCalories() {
        return calories;
    }

    public int getSteps() {
        return steps;
    }

    public int getHeartRate() {
        return heartRate;
    }

    public int getSleepMinutes() {
        return sleepMinutes;
    }

    public String getTitle() {
        return title;
    }

    public void setDate(Date date) {
        this.date = date;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public void setPace(int pace) {
        this.pace = pace;
    }

    public void setDistance(int distance) {
        this.distance = distance;
    }

    public void setCalories(int calories) {
        this.calories = calories;
    }

    public void setSteps(int steps) {
        this.steps = steps;
    }

    public void setHeartRate(int heartRate) {
        this.heartRate = heartRate;
    }

    public void setSleepMinutes(int sleepMinutes) {
        this.sleepMinutes = sleepMinutes;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
