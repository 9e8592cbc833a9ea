/*
 * Stand-in for the ring vendor's SDK (com.crrepa), not the real library: written from the
 * app's own calls, with only the members the app uses.
 */
package com.crrepa.ble.conn.listener;

import com.crrepa.ble.conn.bean.CRPSleepInfo;
import com.crrepa.ble.conn.type.CRPHistoryDay;

public interface CRPSleepChangeListener {

    void onHistorySleepChange(CRPHistoryDay historyDay, CRPSleepInfo sleepInfo);

    void onSleepChange(CRPSleepInfo sleepInfo);
}
