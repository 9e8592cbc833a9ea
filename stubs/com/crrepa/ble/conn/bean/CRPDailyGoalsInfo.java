/*
 * Stand-in for the ring vendor's SDK (com.crrepa), not the real library: written from the
 * app's own calls, with only the members the app uses.
 */
package com.crrepa.ble.conn.bean;

public class CRPDailyGoalsInfo {

    private int steps;
    private int calories;
    private int trainingTime;
    private int distance;

    public int getSteps() {
        return steps;
    }

    public void setSteps(int steps) {
        this.steps = steps;
    }

    public int getCalories() {
        return calories;
    }

    public void setCalories(int calories) {
        this.calories = calories;
    }

    public int getTrainingTime() {
        return trainingTime;
    }

    public void setTrainingTime(int trainingTime) {
        this.trainingTime = trainingTime;
    }

    public int getDistance() {
        return distance;
    }

    public void setDistance(int distance) {
        this.distance = distance;
    }

    @Override
    public String toString() {
        return "CRPDailyGoalsInfo{" + "steps=" + steps + ", " + "calories=" + calories + ", " + "trainingTime=" + trainingTime + ", " + "distance=" + distance + "}";
    }
}
