/*
 * Holds goal settings as a mutable bean with two parallel groups: daily targets for steps,
 * calories, minutes and distance, and a set of training targets with an on/off flag and a day
 * count. Every field is a boxed type, so each is null after the no-argument constructor and
 * callers must handle null before unboxing. No method here chooses between the two groups or
 * checks that values are positive.
 */
package com.dravelio.ring.common.db.entity;

public class GoalSettingEntity {

    private Long id;
    private Integer steps;
    private Integer calories;
    private Integer minutes;
    private Integer distance;

    /**
     * trainingDayEnable is a Boolean, so it has three states: true, false and null. Using it
     * directly in an if test unboxes it and throws NullPointerException when it is null.
     */
    private Boolean trainingDayEnable;
    private Integer trainingSteps;
    private Integer trainingCalories;
    private Integer trainingMinutes;
    private Integer trainingDistance;
    private Integer trainingDays;

    public GoalSettingEntity() {

    }

    /**
     * Arguments follow field order: id, the four daily values, the flag, then the five training
     * values. Because the Integer parameters run in long sequences, a swapped pair such as
     * calories and minutes compiles without warning.
     */
    public GoalSettingEntity(Long id, Integer steps, Integer calories, Integer minutes,
                             Integer distance, Boolean trainingDayEnable, Integer trainingSteps,
                             Integer trainingCalories, Integer trainingMinutes,
                             Integer trainingDistance, Integer trainingDays) {
        this.id = id;
        this.steps = steps;
        this.calories = calories;
        this.minutes = minutes;
        this.distance = distance;
        this.trainingDayEnable = trainingDayEnable;
        this.trainingSteps = trainingSteps;
        this.trainingCalories = trainingCalories;
        this.trainingMinutes = trainingMinutes;
        this.trainingDistance = trainingDistance;
        this.trainingDays = trainingDays;
    }

    public Integer getCalories() {
        return this.calories;
    }

    public Integer getDistance() {
        return this.distance;
    }

    public Long getId() {
        return this.id;
    }

    public Integer getMinutes() {
        return this.minutes;
    }

    public Integer getSteps() {
        return this.steps;
    }

    public Integer getTrainingCalories() {
        return this.trainingCalories;
    }

    public Boolean getTrainingDayEnable() {
        return this.trainingDayEnable;
    }

    public Integer getTrainingDays() {
        return this.trainingDays;
    }

    public Integer getTrainingDistance() {
        return this.trainingDistance;
    }

    public Integer getTrainingMinutes() {
        return this.trainingMinutes;
    }

    public Integer getTrainingSteps() {
        return this.trainingSteps;
    }

    public void setCalories(Integer calories) {
        this.calories = calories;
    }

    public void setDistance(Integer distance) {
        this.distance = distance;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setMinutes(Integer minutes) {
        this.minutes = minutes;
    }

    public void setSteps(Integer steps) {
        this.steps = steps;
    }

    public void setTrainingCalories(Integer trainingCalories) {
        this.trainingCalories = trainingCalories;
    }

    public void setTrainingDayEnable(Boolean trainingDayEnable) {
        this.trainingDayEnable = trainingDayEnable;
    }

    public void setTrainingDays(Integer trainingDays) {
        this.trainingDays = trainingDays;
    }

    public void setTrainingDistance(Integer trainingDistance) {
        this.trainingDistance = trainingDistance;
    }

    public void setTrainingMinutes(Integer trainingMinutes) {
        this.trainingMinutes = trainingMinutes;
    }

    public void setTrainingSteps(Integer trainingSteps) {
        this.trainingSteps = trainingSteps;
    }
}
