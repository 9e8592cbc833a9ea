/*
 * Stand-in for the ring vendor's SDK (com.crrepa), not the real library: written from the
 * app's own calls, with only the members the app uses.
 */
package com.crrepa.ble.conn.listener;

import com.crrepa.ble.conn.bean.CRPHistoryTempInfo;

public interface CRPTempChangeListener {

    void onHistoryTempChange(CRPHistoryTempInfo historyTempInfo);

    void onTimingState(boolean isOpen);
}
