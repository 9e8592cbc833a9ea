/*
 * Stand-in for the ring vendor's SDK (com.crrepa), not the real library: written from the
 * app's own calls, with only the members the app uses.
 */
package com.crrepa.ble.conn.bean;

import java.util.ArrayList;
import java.util.List;

public class CRPTrainingDayGoalsInfo {

    private boolean enable;
    private byte trainingDaysMask;
    private int steps;
    private int calories;
    private int trainingTime;
    private int distance;

    public boolean isEnable() {
        return enable;
    }

    public void setEnable(boolean enable) {
        this.enable = enable;
    }

    /**
     * The weekdays whose bit is set in the mask, lowest bit first: mask 5 gives [0, 2].
     */
    public List<Integer> getTrainingDays() {
        List<Integer> days = new ArrayList<>();
        for (int i = 0; i < 7; i++) {
            if ((trainingDaysMask >> i & 1) == 1) {
                days.add(i);
            }
        }
        return days;
    }

    public byte getTrainingDaysMask() {
        return trainingDaysMask;
    }

    public void setTrainingDays(byte trainingDaysMask) {
        this.trainingDaysMask = trainingDaysMask;
    }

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
        return "CRPTrainingDayGoalsInfo{" + "enable=" + enable + ", " + "trainingDaysMask=" + trainingDaysMask + ", " + "steps=" + steps + ", " + "calories=" + calories + ", " + "trainingTime=" + trainingTime + ", " + "distance=" + distance + "}";
    }
}
