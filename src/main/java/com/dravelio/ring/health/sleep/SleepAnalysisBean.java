/*
 * Holds three sleep analysis values, an efficiency value, a fall-asleep time and a sleep midpoint,
 * which are set through the full constructor or the setters.
 */
package com.dravelio.ring.health.sleep;

public class SleepAnalysisBean {
    private int efficiencyValue;

    private int fallAsleepTime;

    private float sleepMidTime;

    public SleepAnalysisBean(int efficiencyValue, int fallAsleepTime, float sleepMidTime) {
        this.efficiencyValue = efficiencyValue;
        this.fallAsleepTime = fallAsleepTime;
        this.sleepMidTime = sleepMidTime;
    }

    /**
     * The two ints stay 0, and sleepMidTime becomes -1 instead of 0, so a bean built this way
     * reports -1 as its midpoint until it is set.
     */
    public SleepAnalysisBean() {
        sleepMidTime = -1;
    }

    public int getEfficiencyValue() {
        return efficiencyValue;
    }

    public int getFallAsleepTime() {
        return fallAsleepTime;
    }

    public float getSleepMidTime() {
        return sleepMidTime;
    }

    public void setEfficiencyValue(int efficiencyValue) {
        this.efficiencyValue = efficiencyValue;
    }

    public void setFallAsleepTime(int fallAsleepTime) {
        this.fallAsleepTime = fallAsleepTime;
    }

    public void setSleepMidTime(float sleepMidTime) {
        this.sleepMidTime = sleepMidTime;
    }
}
