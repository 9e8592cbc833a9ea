/*
 * Holds one seven-day sleep trend: a reference date, separate lists of deep, light and REM values,
 * and an average sleep time. Only the average can be changed after construction; the fields are
 * package-private.
 */
package com.dravelio.ring.health.sleep;

import java.util.Date;
import java.util.List;

public class SleepSevenTrendsBean {
    Date todayDate;
    List<Float> deepData;
    List<Float> lightData;
    List<Float> remData;
    int averageSleepTime;


    /**
     * The lists are stored as passed in, so later changes to them show through the getters.
     */
    public SleepSevenTrendsBean(Date todayDate, List<Float> deepData, List<Float> lightData, List<Float> remData, int averageSleepTime) {
        this.todayDate = todayDate;
        this.deepData = deepData;
        this.lightData = lightData;
        this.remData = remData;
        this.averageSleepTime = averageSleepTime;
    }

    public int getAverageSleepTime() {
        return averageSleepTime;
    }

    public List<Float> getDeepData() {
        return deepData;
    }

    public List<Float> getLightData() {
        return lightData;
    }

    public List<Float> getRemData() {
        return remData;
    }

    public Date getTodayDate() {
        return todayDate;
    }

    public void setAverageSleepTime(int averageSleepTime) {
        this.averageSleepTime = averageSleepTime;
    }
}
