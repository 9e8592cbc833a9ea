/*
 * Stand-in for the ring vendor's SDK (com.crrepa), not the real library: written from the
 * app's own calls, with only the members the app uses.
 */
package com.crrepa.ble.conn.bean;

import java.util.Date;

public class CRPHistoryHeartRateInfo {

    private Date date;
    private int hr;

    public CRPHistoryHeartRateInfo(Date date, int hr) {
        this.date = date;
        this.hr = hr;
    }

    public Date getDate() {
        return date;
    }

    public int getHr() {
        return hr;
    }

    @Override
    public String toString() {
        return "CRPHistoryHeartRateInfo{" + "date=" + date + ", " + "hr=" + hr + "}";
    }
}
