/*
 * Stand-in for the ring vendor's SDK (com.crrepa), not the real library: written from the
 * app's own calls, with only the members the app uses.
 */
package com.crrepa.ble.conn.listener;

import java.util.List;
import com.crrepa.ble.conn.bean.CRPHistoryHrvInfo;
import com.crrepa.ble.conn.bean.CRPTimingHrvInfo;

public interface CRPHrvChangeListener {

    void onHistoryHrv(List<CRPHistoryHrvInfo> hrvInfoList);

    void onHrv(int hrv);

    void onTimingHrv(CRPTimingHrvInfo timingHrvInfo);

    void onTimingInterval(int interval);
}
