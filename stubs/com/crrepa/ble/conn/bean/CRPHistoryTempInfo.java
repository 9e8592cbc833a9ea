/*
 * Stand-in for the ring vendor's SDK (com.crrepa), not the real library: written from the
 * app's own calls, with only the members the app uses.
 */
package com.crrepa.ble.conn.bean;

import java.util.List;
import com.crrepa.ble.conn.type.CRPHistoryDay;

public class CRPHistoryTempInfo {

    private CRPHistoryDay historyDay;
    private List<Float> tempList;

    public CRPHistoryTempInfo(CRPHistoryDay historyDay, List<Float> tempList) {
        this.historyDay = historyDay;
        this.tempList = tempList;
    }

    public CRPHistoryDay getHistoryDay() {
        return historyDay;
    }

    public List<Float> getTempList() {
        return tempList;
    }

    @Override
    public String toString() {
        return "CRPHistoryTempInfo{" + "historyDay=" + historyDay + ", " + "tempList=" + tempList + "}";
    }
}
