/*
 * Pairs a Date with one Integer hrv value and a Long id in a mutable bean. All three fields are
 * boxed and therefore null until set, and nothing checks their range.
 */
package com.dravelio.ring.common.db.entity;

import java.util.Date;

public class HrvEntity {


    private Long id;
    private Date date;
    private Integer hrv;

    public HrvEntity(Long id, Date date, Integer hrv) {
        this.id = id;
        this.date = date;
        this.hrv = hrv;
    }

    public HrvEntity() {
    }

    public Date getDate() {
        return this.date;
    }

    public Integer getHrv() {
        return this.hrv;
    }

    public Long getId() {
        return this.id;
    }

    public void setDate(Date date) {
        this.date = date;
    }

    public void setHrv(Integer hrv) {
        this.hrv = hrv;
    }

    public void setId(Long id) {
        this.id = id;
    }
}
