/*
 * Holds one timed hrv record: a series kept as one string, Float average, max and min values, an
 * address string and two Dates. The class does no parsing or derivation.
 */
package com.dravelio.ring.common.db.entity;

import java.util.Date;

public class TimingHrvEntity {
    private Long id;
    private Date date;
    private String hrvStr;
    /**
     * These summary values are Float, unlike the int ones in TimingBloodOxygenEntity and the
     * Integer value in HrvEntity. They can therefore be null and can hold fractions.
     */
    private Float average;
    private Float max;
    private Float min;
    private String address;
    private Date updateDate;

    /**
     * The constructor takes max before min, matching field order but not the min-then-max order of
     * TimingBloodOxygenEntity. All three values are Float, so a swap is not caught.
     */
    public TimingHrvEntity(Long id, Date date, String hrvStr, Float average, Float max, Float min,
                           String address, Date updateDate) {
        this.id = id;
        this.date = date;
        this.hrvStr = hrvStr;
        this.average = average;
        this.max = max;
        this.min = min;
        this.address = address;
        this.updateDate = updateDate;
    }

    public TimingHrvEntity() {
    }

    public String getAddress() {
        return this.address;
    }

    public Float getAverage() {
        return this.average;
    }

    public Date getDate() {
        return this.date;
    }

    public String getHrvStr() {
        return this.hrvStr;
    }

    public Long getId() {
        return this.id;
    }

    public Float getMax() {
        return this.max;
    }

    public Float getMin() {
        return this.min;
    }

    public Date getUpdateDate() {
        return this.updateDate;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setAverage(Float average) {
        this.average = average;
    }

    public void setDate(Date date) {
        this.date = date;
    }

    public void setHrvStr(String hrvStr) {
        this.hrvStr = hrvStr;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setMax(Float max) {
        this.max = max;
    }

    public void setMin(Float min) {
        this.min = min;
    }

    public void setUpdateDate(Date updateDate) {
        this.updateDate = updateDate;
    }
}
