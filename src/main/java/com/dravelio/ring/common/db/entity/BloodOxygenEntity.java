/*
 * Pairs a Date with one Integer blood oxygen value and a Long id in a mutable bean. The
 * constructor and setters store the given values unchecked. The Date is kept by reference, so
 * changing the caller's Date object changes this record too.
 */
package com.dravelio.ring.common.db.entity;

import java.util.Date;

public class BloodOxygenEntity {

    private Long id;
    private Date date;
    private Integer bloodOxygen;

    public BloodOxygenEntity(Long id, Date date, Integer bloodOxygen) {
        this.id = id;
        this.date = date;
        this.bloodOxygen = bloodOxygen;
    }

    public BloodOxygenEntity() {
    }

    public Integer getBloodOxygen() {
        return this.bloodOxygen;
    }

    public Date getDate() {
        return this.date;
    }

    public Long getId() {
        return this.id;
    }

    public void setBloodOxygen(Integer bloodOxygen) {
        this.bloodOxygen = bloodOxygen;
    }

    public void setDate(Date date) {
        this.date = date;
    }

    public void setId(Long id) {
        this.id = id;
    }
}
