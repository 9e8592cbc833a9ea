/*
 * Holds one temperature reading as a plain mutable record: an id, the reading's date, the
 * temperature kept as text, an address and a last-update date. These are read and written through
 * getters and setters that do no checks or conversion.
 */
package com.dravelio.ring.common.db.entity;

import java.util.Date;

public class TimingTemperatureEntity {
    private Long id;
    private Date date;
    private String temperatureStr;
    private String address;
    private Date updateDate;

    /**
     * Stores each argument as given; the Date references are kept, not copied, so later changes to
     * a caller's Date show up here.
     */
    public TimingTemperatureEntity(Long id, Date date, String temperatureStr,
                                   String address, Date updateDate) {
        this.id = id;
        this.date = date;
        this.temperatureStr = temperatureStr;
        this.address = address;
        this.updateDate = updateDate;
    }

    public TimingTemperatureEntity() {
    }


    public String getAddress() {
        return address;
    }

    public Date getDate() {
        return date;
    }

    public Long getId() {
        return id;
    }

    public String getTemperatureStr() {
        return temperatureStr;
    }

    public Date getUpdateDate() {
        return updateDate;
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

    public void setTemperatureStr(String temperatureStr) {
        this.temperatureStr = temperatureStr;
    }

    public void setUpdateDate(Date updateDate) {
        this.updateDate = updateDate;
    }

}
