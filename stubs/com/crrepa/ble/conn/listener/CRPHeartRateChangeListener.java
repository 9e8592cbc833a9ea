/*
 * Stand-in for the ring vendor's SDK (com.crrepa), not the real library: written from the
 * app's own calls, with only the members the app uses.
 */
package com.crrepa.ble.conn.listener;

import java.util.List;
import com.crrepa.ble.conn.bean.CRPHeartRateInfo;
import com.crrepa.ble.conn.bean.CRPHistoryHeartRateInfo;

public interface CRPHeartRateChangeListener {

    void onHeartRate(int heartRate);

    void onHistoryHeartRate(List<CRPHistoryHeartRateInfo> heartRateInfoList);

    void onRealtimeHeartRate(int heartRate);

    void onTimingHeartRate(CRPHeartRateInfo heartRateInfo);

    void onTimingInterval(int interval);
}
