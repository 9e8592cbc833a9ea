/*
 * Stand-in for the ring vendor's SDK (com.crrepa), not the real library: written from the
 * app's own calls, with only the members the app uses.
 */
package com.crrepa.ble.conn.bean;

import java.util.List;
import com.crrepa.ble.conn.type.CRPHistoryDay;

public class CRPTimingBloodOxygenInfo {

    private CRPHistoryDay historyDay;
    private List<Integer> list;

    public CRPTimingBloodOxygenInfo(CRPHistoryDay historyDay, List<Integer> list) {
        this.historyDay = historyDay;
        this.list = list;
    }

    public CRPHistoryDay getHistoryDay() {
        return historyDay;
    }

    public List<Integer> getList() {
        return list;
    }

    @Override
    public String toString() {
        return "CRPTimingBloodOxygenInfo{" + "historyDay=" + historyDay + ", " + "list=" + list + "}";
    }
}
