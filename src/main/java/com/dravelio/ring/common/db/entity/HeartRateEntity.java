/*
 * Pairs a Date with one Integer heart rate reading and a Long id in a mutable bean. The
 * constructor and setters store values unchecked. The Date is held by reference, so mutating the
 * caller's Date also changes the stored date.
 */
package com.dravelio.ring.common.db.entity;

import java.util.Date;

public class HeartRateEntity {

    private Long id;
    private Date date;
    private Integer heartRate;

    public HeartRateEntity(Long id, Date date, Integer heartRate) {
        this.id = id;
        this.date = date;
        this.heartRate = heartRate;
    }

    public HeartRateEntity() {
    }

    public Date getDate() {
        return this.date;
    }

    public Integer getHeartRate() {
        return this.heartRate;
    }

    public Long getId() {
        return this.id;
    }

    public void setDate(Date date) {
        this.date = date;
    }

    public void setHeartRate(Integer heartRate) {
        this.heartRate = heartRate;
    }

    public void setId(Long id) {
        this.id = id;
    }
}
