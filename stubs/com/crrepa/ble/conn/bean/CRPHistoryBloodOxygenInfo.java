/*
 * Stand-in for the ring vendor's SDK (com.crrepa), not the real library: written from the
 * app's own calls, with only the members the app uses.
 */
package com.crrepa.ble.conn.bean;

import java.util.Date;

public class CRPHistoryBloodOxygenInfo {

    private Date date;
    private int bo;

    public CRPHistoryBloodOxygenInfo(Date date, int bo) {
        this.date = date;
        this.bo = bo;
    }

    public Date getDate() {
        return date;
    }

    public int getBo() {
        return bo;
    }

    @Override
    public String toString() {
        return "CRPHistoryBloodOxygenInfo{" + "date=" + date + ", " + "bo=" + bo + "}";
    }
}
