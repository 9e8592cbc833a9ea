/*
 * Stand-in for the ring vendor's SDK (com.crrepa), not the real library: written from the
 * app's own calls, with only the members the app uses.
 */
package com.crrepa.ble.conn.bean;

import java.util.Date;

public class CRPHistoryHrvInfo {

    private Date date;
    private int hrv;

    public CRPHistoryHrvInfo(Date date, int hrv) {
        this.date = date;
        this.hrv = hrv;
    }

    public Date getDate() {
        return date;
    }

    public int getHrv() {
        return hrv;
    }

    @Override
    public String toString() {
        return "CRPHistoryHrvInfo{" + "date=" + date + ", " + "hrv=" + hrv + "}";
    }
}
