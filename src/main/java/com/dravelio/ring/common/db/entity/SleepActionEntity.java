/*
 * Holds one sleep action record as a mutable bean: a string of actions, the Date it belongs to, an
 * update Date and an address string. actionStr is stored and returned as given and never parsed
 * here.
 */
package com.dravelio.ring.common.db.entity;

import java.util.Date;

public class SleepActionEntity {

    private Long id;
    private Date date;
    private String actionStr;
    private Date updateDate;
    private String address;

    /**
     * The constructor takes actionStr before date, which differs from the field order, followed by
     * date, updateDate and address. The two Date arguments have the same type, so swapping them
     * causes no compile error.
     */
    public SleepActionEntity(Long id, String actionStr, Date date, Date updateDate, String address) {
        this.id = id;
        this.actionStr = actionStr;
        this.date = date;
        this.updateDate = updateDate;
        this.address = address;
    }

    public SleepActionEntity() {
    }

    public String getActionStr() {
        return this.actionStr;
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

    public Date getUpdateDate() {
        return this.updateDate;
    }

    public void setActionStr(String actionStr) {
        this.actionStr = actionStr;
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

    public void setUpdateDate(Date updateDate) {
        this.updateDate = updateDate;
    }
}
