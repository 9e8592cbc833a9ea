/*
 * Stand-in for the ring vendor's SDK (com.crrepa), not the real library: written from the
 * app's own calls, with only the members the app uses.
 */
package com.crrepa.ble.conn.bean;

public class CRPStepsInfo {

    private int steps;
    private int distance;
    private int calories;
    private int time;

    public CRPStepsInfo(int steps, int distance, int calories, int time) {
        this.steps = steps;
        this.distance = distance;
        this.calories = calories;
        this.time = time;
    }

    public int getSteps() {
        return steps;
    }

    public int getDistance() {
        return distance;
    }

    public int getCalories() {
        return calories;
    }

    public int getTime() {
        return time;
    }

    @Override
    public String toString() {
        return "CRPStepsInfo{" + "steps=" + steps + ", " + "distance=" + distance + ", " + "calories=" + calories + ", " + "time=" + time + "}";
    }
}
