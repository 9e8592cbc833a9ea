/*
 * Holds one timed blood oxygen record: a series kept as a single string, plus int average, min and
 * max values, an address string and two Dates. Nothing here parses bloodOxygenStr or derives the
 * three summary numbers from it. Callers must keep the string and the summary values consistent
 * when either side changes.
 */
package com.dravelio.ring.common.db.entity;

import java.util.Date;

public class TimingBloodOxygenEntity {

    private Long id;
    private Date date;
    private String bloodOxygenStr;
    /**
     * average, min and max are primitive ints, so they read 0 rather than null when unset. An
     * unset value cannot be told apart from a stored 0.
     */
    private int average;
    private int min;
    private int max;
    private String address;
    private Date updateDate;

    /**
     * The three int parameters average, min and max follow field order, and they swap silently if
     * misordered in a call.
     */
    public TimingBloodOxygenEntity(Long id, Date date, String bloodOxygenStr, int average, int min,
                                   int max, String address, Date updateDate) {
        this.id = id;
        this.date = date;
        this.bloodOxygenStr = bloodOxygenStr;
        this.average = average;
        this.min = min;
        this.max = max;
        this.address = address;
        this.updateDate = updateDate;
    }

    public TimingBloodOxygenEntity() {
    }

    public String getAddress() {
        return this.address;
    }

    public int getAverage() {
        return this.average;
    }

    public String getBloodOxygenStr() {
        return this.bloodOxygenStr;
    }

    public Date getDate() {
        return this.date;
    }

    public Long getId() {
        return this.id;
    }

    public int getMax() {
        return this.max;
    }

    public int getMin() {
        return this.min;
    }

    public Date getUpdateDate() {
        return this.updateDate;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setAverage(int average) {
        this.average = average;
    }

    public void setBloodOxygenStr(String bloodOxygenStr) {
        this.bloodOxygenStr = bloodOxygenStr;
    }

    public void setDate(Date date) {
        this.date = date;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setMax(int max) {
        this.max = max;
    }

    public void setMin(int min) {
        this.min = min;
    }

    public void setUpdateDate(Date updateDate) {
        this.updateDate = updateDate;
    }
}
