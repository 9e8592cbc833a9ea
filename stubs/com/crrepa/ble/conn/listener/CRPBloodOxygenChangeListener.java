/*
 * Stand-in for the ring vendor's SDK (com.crrepa), not the real library: written from the
 * app's own calls, with only the members the app uses.
 */
package com.crrepa.ble.conn.listener;

import java.util.List;
import com.crrepa.ble.conn.bean.CRPHistoryBloodOxygenInfo;
import com.crrepa.ble.conn.bean.CRPTimingBloodOxygenInfo;

public interface CRPBloodOxygenChangeListener {

    void onBloodOxygen(int bloodOxygen);

    void onHistoryBloodOxygen(List<CRPHistoryBloodOxygenInfo> bloodOxygenInfoList);

    void onTimingBloodOxygen(CRPTimingBloodOxygenInfo timingBloodOxygenInfo);

    void onTimingInterval(int interval);
}
