/*
 * Stand-in for the ring vendor's SDK (com.crrepa), not the real library: written from the
 * app's own calls, with only the members the app uses.
 */
package com.crrepa.ble.conn.listener;

import java.util.List;
import com.crrepa.ble.conn.bean.CRPHistoryStressInfo;

public interface CRPStressChangeListener {

    void onHistoryStressChange(List<CRPHistoryStressInfo> stressInfoList);

    void onStressChange(int stress);
}
