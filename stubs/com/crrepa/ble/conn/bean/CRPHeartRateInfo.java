/*
 * Stand-in for the ring vendor's SDK (com.crrepa), not the real library: written from the
 * app's own calls, with only the members the app uses.
 */
package com.crrepa.ble.conn.bean;

import java.util.List;
import com.crrepa.ble.conn.type.CRPHistoryDay;

public class CRPHeartRateInfo {

    private CRPHistoryDay historyDay;
    private long startTime;
    private List<Integer> hrList;

    public CRPHeartRateInfo(CRPHistoryDay historyDay, long startTime, List<Integer> hrList) {
        this.historyDay = historyDay;
        this.startTime = startTime;
        this.hrList = hrList;
    }

    public CRPHistoryDay getHistoryDay() {
        return historyDay;
    }

    public long getStartTime() {
        return startTime;
    }

    public List<Integer> getHrList() {
        return hrList;
    }

    @Override
    public String toString() {
        return "CRPHeartRateInfo{" + "historyDay=" + historyDay + ", " + "startTime=" + startTime + ", " + "hrList=" + hrList + "}";
    }
}
