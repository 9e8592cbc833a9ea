/*
 * Stand-in for the ring vendor's SDK (com.crrepa), not the real library: written from the
 * app's own calls, with only the members the app uses.
 */
package com.crrepa.ble.conn.bean;

import java.util.Date;

public class CRPHistoryStressInfo {

    private Date date;
    private int stress;

    public CRPHistoryStressInfo(Date date, int stress) {
        this.date = date;
        this.stress = stress;
    }

    public Date getDate() {
        return date;
    }

    public int getStress() {
        return stress;
    }

    @Override
    public String toString() {
        return "CRPHistoryStressInfo{" + "date=" + date + ", " + "stress=" + stress + "}";
    }
}
