/*
 * Pairs a Date with one Integer stress value in a mutable bean. Its id is an Integer, not the Long
 * id used by the other entities, so code that handles ids from several entities must not assume
 * one id type.
 */
package com.dravelio.ring.common.db.entity;

import java.util.Date;

public class StressEntity {

    private Integer id;
    private Date date;
    private Integer stress;

    public StressEntity(Integer id, Date date, Integer stress) {
        this.id = id;
        this.date = date;
        this.stress = stress;
    }

    public StressEntity() {
    }

    public Date getDate() {
        return this.date;
    }

    public Integer getId() {
        return this.id;
    }

    public Integer getStress() {
        return this.stress;
    }

    public void setDate(Date date) {
        this.date = date;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setStress(Integer stress) {
        this.stress = stress;
    }
}
