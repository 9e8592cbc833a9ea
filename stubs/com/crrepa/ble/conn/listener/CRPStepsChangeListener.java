/*
 * Stand-in for the ring vendor's SDK (com.crrepa), not the real library: written from the
 * app's own calls, with only the members the app uses.
 */
package com.crrepa.ble.conn.listener;

import com.crrepa.ble.conn.bean.CRPStepsDetailsInfo;
import com.crrepa.ble.conn.bean.CRPStepsInfo;
import com.crrepa.ble.conn.type.CRPHistoryDay;

public interface CRPStepsChangeListener {

    void onCurrentSteps(CRPStepsInfo stepsInfo);

    void onHistorySteps(CRPHistoryDay historyDay, CRPStepsInfo stepsInfo);

    void onHistoryStepsDetails(CRPStepsDetailsInfo stepsDetailsInfo);
}
