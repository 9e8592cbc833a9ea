/*
 * Holds one date label together with the list of health records grouped under it, of any type T;
 * the empty constructor and setters let the fields be filled one at a time, and @Keep keeps the
 * class from being removed or renamed by code shrinking.
 */
package com.dravelio.ring.health;

import androidx.annotation.Keep;

import java.util.ArrayList;

@Keep
public class HealthGroupInfo<T> {
    private String date;
    private ArrayList<T> healthInfo;

    public HealthGroupInfo() {
    }

    public HealthGroupInfo(String date, ArrayList<T> healthInfo) {
        this.date = date;
        this.healthInfo = healthInfo;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public ArrayList<T> getHealthInfo() {
        return healthInfo;
    }

    public void setHealthInfo(ArrayList<T> healthInfo) {
        this.healthInfo = healthInfo;
    }
}
