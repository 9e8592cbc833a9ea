/*
 * Holds one timed steps record: the step values as one string, an int timeInterval, an address
 * string and two Dates. It is built either by the empty constructor plus setters or by the full
 * constructor.
 */
package com.dravelio.ring.common.db.entity;

import java.util.Date;

public class TimingStepsEntity {
    private Long id;
    private Date date;
    /**
     * steps is a String here, whereas ActivityEntity keeps an Integer steps. This class does not
     * split it or relate it to timeInterval.
     */
    private String steps;
    /**
     * timeInterval is a primitive int, so it is 0 until set, and the constructor cannot receive
     * null for it.
     */
    private int timeInterval;
    private String address;
    private Date updateDate;

    public TimingStepsEntity() {

    }

    public TimingStepsEntity(Long id, Date date, String steps, int timeInterval, String address,
                             Date updateDate) {
        this.id = id;
        this.date = date;
        this.steps = steps;
        this.timeInterval = timeInterval;
        this.address = address;
        this.updateDate = updateDate;
    }

    public String getAddress() {
        return this.address;
    }

    public Date getDate() {
        return this.date;
    }

    public Long getId() {
        return this.id;
    }

    public String getSteps() {
        return this.steps;
    }

    public int getTimeInterval() {
        return this.timeInterval;
    }

    public Date getUpdateDate() {
        return this.updateDate;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setDate(Date date) {
        this.date = date;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setSteps(String steps) {
        this.steps = steps;
    }

    public void setTimeInterval(int timeInterval) {
        this.timeInterval = timeInterval;
    }

    public void setUpdateDate(Date updateDate) {
        this.updateDate = updateDate;
    }
}
