/*
 * Stand-in for the ring vendor's SDK (com.crrepa), not the real library: written from the
 * app's own calls, with only the members the app uses.
 */
package com.crrepa.ble.conn.bean;

import java.util.List;
import com.crrepa.ble.conn.type.CRPHistoryDay;

public class CRPActionDetailsInfo {

    private CRPHistoryDay historyDay;
    private List<Integer> actionList;

    public CRPActionDetailsInfo(CRPHistoryDay historyDay, List<Integer> actionList) {
        this.historyDay = historyDay;
        this.actionList = actionList;
    }

    public CRPHistoryDay getHistoryDay() {
        return historyDay;
    }

    public List<Integer> getActionList() {
        return actionList;
    }

    @Override
    public String toString() {
        return "CRPActionDetailsInfo{" + "historyDay=" + historyDay + ", " + "actionList=" + actionList + "}";
    }
}
