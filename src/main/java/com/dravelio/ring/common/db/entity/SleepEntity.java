/*
 * Holds one sleep summary as a mutable bean with these fields: four Integer stage amounts (deep,
 * light, awake, rem), a detail string, an address string, a completion value, a record Date, an
 * update Date, and two int times for waking and falling asleep. The class never adds the stage
 * amounts up, and never checks them against completion or the two times. Each getter returns what
 * was last stored.
 */
package com.dravelio.ring.common.db.entity;

import java.util.Date;

public class SleepEntity {

    private Long id;
    private Integer deep;
    private Integer light;
    private Integer awake;

    /**
     * rem is boxed like the other stage fields, so a record built without it keeps null. Code that
     * sums the stages must test each one for null before unboxing.
     */
    private Integer rem;
    private String detail;
    private String address;
    private Float completion;
    private Date date;

    private Date updateDate;

    /**
     * wakeUpTime and fallAsleepTime are primitive ints, so they read 0 when never set and cannot
     * hold null. The constructor takes them last, wakeUpTime first, and being both int they swap
     * silently if misordered.
     */
    private int wakeUpTime;
    private int fallAsleepTime;

    public SleepEntity(Long id, Integer deep, Integer light, Integer awake, Integer rem,
                       String detail, String address, Float completion, Date date, Date updateDate,
                       int wakeUpTime, int fallAsleepTime) {
        this.id = id;
        this.deep = deep;
        this.light = light;
        this.awake = awake;
        this.rem = rem;
        this.detail = detail;
        this.address = address;
        this.completion = completion;
        this.date = date;
        this.updateDate = updateDate;
        this.wakeUpTime = wakeUpTime;
        this.fallAsleepTime = fallAsleepTime;
    }

    public SleepEntity() {
    }

    public String getAddress() {
        return this.address;
    }

    public Integer getAwake() {
        return this.awake;
    }

    public Float getCompletion() {
        return this.completion;
    }

    public Date getDate() {
        return this.date;
    }

    public Integer getDeep() {
        return this.deep;
    }

    public String getDetail() {
        return this.detail;
    }

    public int getFallAsleepTime() {
        return this.fallAsleepTime;
    }

    public Long getId() {
        return this.id;
    }

    public Integer getLight() {
        return this.light;
    }

    public Integer getRem() {
        return this.rem;
    }

    public Date getUpdateDate() {
        return this.updateDate;
    }

    public int getWakeUpTime() {
        return this.wakeUpTime;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setAwake(Integer awake) {
        this.awake = awake;
    }

    public void setCompletion(Float completion) {
        this.completion = completion;
    }

    public void setDate(Date date) {
        this.date = date;
    }

    public void setDeep(Integer deep) {
        this.deep = deep;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }

    public void setFallAsleepTime(int fallAsleepTime) {
        this.fallAsleepTime = fallAsleepTime;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setLight(Integer light) {
        this.light = light;
    }

    public void setRem(Integer rem) {
        this.rem = rem;
    }

    public void setUpdateDate(Date updateDate) {
        this.updateDate = updateDate;
    }

    public void setWakeUpTime(int wakeUpTime) {
        this.wakeUpTime = wakeUpTime;
    }
}
