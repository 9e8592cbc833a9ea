/*
 * Holds the profile values behind plain getters and setters, with no logic. Nothing converts
 * between the metric and imperial fields of a pair, or between birthYear and birthday, so whoever
 * writes one field decides whether its partner is updated as well. Because every field is boxed,
 * readers must check for null before unboxing, or a missing height or weight throws a
 * NullPointerException.
 */
package com.dravelio.ring.common.db.entity;

import java.util.Date;

/**
 * The user's profile: birth year or birthday, gender, and height, weight and step length, each
 * kept in both metric and imperial units. Every field is boxed and stays null until set.
 */
public class UserEntity {

    private Long id;
    private Integer birthYear;
    private Date birthday;
    private Integer gender;
    private Integer heightCm;
    private Integer heightIn;
    private Integer weightKg;
    private Integer weightLbs;
    private Integer stepLengthCm;
    private Integer stepLengthIn;

    /**
     * Takes the fields in declaration order, with each measure's metric value before its imperial
     * one. The pairs share the Integer type, so swapped arguments still compile.
     */
    public UserEntity(Long id, Integer birthYear, Date birthday, Integer gender, Integer heightCm,
                      Integer heightIn, Integer weightKg, Integer weightLbs, Integer stepLengthCm,
                      Integer stepLengthIn) {
        this.id = id;
        this.birthYear = birthYear;
        this.birthday = birthday;
        this.gender = gender;
        this.heightCm = heightCm;
        this.heightIn = heightIn;
        this.weightKg = weightKg;
        this.weightLbs = weightLbs;
        this.stepLengthCm = stepLengthCm;
        this.stepLengthIn = stepLengthIn;
    }

    /**
     * Leaves every field null, for callers that fill the profile through the setters.
     */
    public UserEntity() {
    }

    public Integer getBirthYear() {
        return this.birthYear;
    }

    public Date getBirthday() {
        return this.birthday;
    }

    public Integer getGender() {
        return this.gender;
    }

    public Integer getHeightCm() {
        return this.heightCm;
    }

    public Integer getHeightIn() {
        return this.heightIn;
    }

    public Long getId() {
        return this.id;
    }

    public Integer getStepLengthCm() {
        return this.stepLengthCm;
    }

    public Integer getStepLengthIn() {
        return this.stepLengthIn;
    }

    public Integer getWeightKg() {
        return this.weightKg;
    }

    public Integer getWeightLbs() {
        return this.weightLbs;
    }

    public void setBirthYear(Integer birthYear) {
        this.birthYear = birthYear;
    }

    public void setBirthday(Date birthday) {
        this.birthday = birthday;
    }

    public void setGender(Integer gender) {
        this.gender = gender;
    }

    /**
     * Writes centimetres only; heightIn keeps whatever it held before.
     */
    public void setHeightCm(Integer heightCm) {
        this.heightCm = heightCm;
    }

    public void setHeightIn(Integer heightIn) {
        this.heightIn = heightIn;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setStepLengthCm(Integer stepLengthCm) {
        this.stepLengthCm = stepLengthCm;
    }

    public void setStepLengthIn(Integer stepLengthIn) {
        this.stepLengthIn = stepLengthIn;
    }

    /**
     * Writes kilograms only; weightLbs is left unchanged.
     */
    public void setWeightKg(Integer weightKg) {
        this.weightKg = weightKg;
    }

    public void setWeightLbs(Integer weightLbs) {
        this.weightLbs = weightLbs;
    }
}
