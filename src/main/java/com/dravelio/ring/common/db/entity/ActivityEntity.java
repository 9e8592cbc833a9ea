/*
 * Holds one activity record as a mutable bean with steps, calories, distance and time values, four
 * goal values, three completion values, an address string and two Date stamps. It is filled all at
 * once through the full constructor, or field by field through setters after the no-argument
 * constructor. No method computes or checks anything: each getter returns the field as stored and
 * each setter overwrites it. Any relation between a goal, its count and its completion value must
 * therefore be kept by callers.
 */
package com.dravelio.ring.common.db.entity;

import java.util.Date;

public class ActivityEntity {

    private Long id;
    private Date date;
    private Integer steps;
    private Float calories;
    private Float distance;
    private Integer time;
    /**
     * The four goal fields are primitive int, unlike the boxed fields around them, so they can
     * never be null and read 0 until set. A caller that passes a null Integer for one of them gets
     * a NullPointerException at the call.
     */
    private int goalSteps;
    private int goalCalories;
    private int goalDuration;
    private int goalDistance;
    private Float stepCompletion;
    private Float caloriesCompletion;
    private Float timeCompletion;
    private String address;
    private Date updateDate;

    /**
     * The arguments do not follow field order: address comes third, between steps and calories,
     * and the two dates come last, date before updateDate. Swapping same-typed neighbours such as
     * calories and distance, or goalSteps and goalCalories, compiles silently, so check positions
     * when editing a call.
     */
    public ActivityEntity(Long id, Integer steps, String address, Float calories, Float distance,
                          Integer time, int goalSteps, int goalCalories, int goalDuration,
                          int goalDistance, Float stepCompletion, Float caloriesCompletion,
                          Float timeCompletion, Date date, Date updateDate) {
        this.id = id;
        this.steps = steps;
        this.address = address;
        this.calories = calories;
        this.distance = distance;
        this.time = time;
        this.goalSteps = goalSteps;
        this.goalCalories = goalCalories;
        this.goalDuration = goalDuration;
        this.goalDistance = goalDistance;
        this.stepCompletion = stepCompletion;
        this.caloriesCompletion = caloriesCompletion;
        this.timeCompletion = timeCompletion;
        // Both Date objects are stored by reference, not copied, so later changes to the caller's
        // Date also change this entity. getDate and getUpdateDate hand that same object back out.
        this.date = date;
        this.updateDate = updateDate;
    }

    public ActivityEntity() {
    }

    public String getAddress() {
        return this.address;
    }

    public Float getCalories() {
        return this.calories;
    }

    public Float getCaloriesCompletion() {
        return this.caloriesCompletion;
    }

    public Date getDate() {
        return this.date;
    }

    public Float getDistance() {
        return this.distance;
    }

    public int getGoalCalories() {
        return this.goalCalories;
    }

    public int getGoalDistance() {
        return this.goalDistance;
    }

    public int getGoalDuration() {
        return this.goalDuration;
    }

    public int getGoalSteps() {
        return this.goalSteps;
    }

    public Long getId() {
        return this.id;
    }

    public Float getStepCompletion() {
        return this.stepCompletion;
    }

    public Integer getSteps() {
        return this.steps;
    }

    public Integer getTime() {
        return this.time;
    }

    public Float getTimeCompletion() {
        return this.timeCompletion;
    }

    public Date getUpdateDate() {
        return this.updateDate;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setCalories(Float calories) {
        this.calories = calories;
    }

    public void setCaloriesCompletion(Float caloriesCompletion) {
        this.caloriesCompletion = caloriesCompletion;
    }

    public void setDate(Date date) {
        this.date = date;
    }

    public void setDistance(Float distance) {
        this.distance = distance;
    }

    public void setGoalCalories(int goalCalories) {
        this.goalCalories = goalCalories;
    }

    public void setGoalDistance(int goalDistance) {
        this.goalDistance = goalDistance;
    }

    public void setGoalDuration(int goalDuration) {
        this.goalDuration = goalDuration;
    }

    public void setGoalSteps(int goalSteps) {
        this.goalSteps = goalSteps;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setStepCompletion(Float stepCompletion) {
        this.stepCompletion = stepCompletion;
    }

    public void setSteps(Integer steps) {
        this.steps = steps;
    }

    public void setTime(Integer time) {
        this.time = time;
    }

    public void setTimeCompletion(Float timeCompletion) {
        this.timeCompletion = timeCompletion;
    }

    public void setUpdateDate(Date updateDate) {
        this.updateDate = updateDate;
    }
}
