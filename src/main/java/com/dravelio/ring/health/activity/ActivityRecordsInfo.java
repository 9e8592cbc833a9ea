/*
 * A plain mutable holder: every setter stores its value unchecked, and nothing here compares the
 * totals with the goals.
 */
package com.dravelio.ring.health.activity;

/**
 * One day of the seven-day goal grid: the day's steps, calories and active minutes with the goals
 * they are measured against. dayOfWeek runs 1 (Monday) to 7 (Sunday); checked marks the day whose
 * rings are shown large.
 */
public class ActivityRecordsInfo {
    /**
     * 0 until set, which is outside the 1 to 7 range.
     */
    private int dayOfWeek;
    private int steps;
    /**
     * calories is a float while goalCalories is an int, so comparing them mixes the two types.
     */
    private float calories;
    private int duration;
    private int goalSteps;
    private int goalCalories;
    private int goalDuration;
    /**
     * Defaults to false; nothing here keeps just one day checked, because the setter changes this
     * object alone.
     */
    private boolean checked;

    public int getDayOfWeek() {
        return dayOfWeek;
    }

    public void setDayOfWeek(int dayOfWeek) {
        this.dayOfWeek = dayOfWeek;
    }

    public int getSteps() {
        return steps;
    }

    public void setSteps(int steps) {
        this.steps = steps;
    }

    public float getCalories() {
        return calories;
    }

    public void setCalories(float calories) {
        this.calories = calories;
    }

    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public int getGoalSteps() {
        return goalSteps;
    }

    public void setGoalSteps(int goalSteps) {
        this.goalSteps = goalSteps;
    }

    public int getGoalCalories() {
        return goalCalories;
    }

    public void setGoalCalories(int goalCalories) {
        this.goalCalories = goalCalories;
    }

    public int getGoalDuration() {
        return goalDuration;
    }

    public void setGoalDuration(int goalDuration) {
        this.goalDuration = goalDuration;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
