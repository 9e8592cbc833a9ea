/*
 * Stand-in for the ring vendor's SDK (com.crrepa), not the real library: written from the
 * app's own calls, with only the members the app uses.
 */
package com.crrepa.ble.scan.callback;

import java.util.List;
import com.crrepa.ble.scan.bean.CRPScanDevice;

public interface CRPScanCallback {

    void onScanning(CRPScanDevice scanDevice);

    void onScanComplete(List<CRPScanDevice> scanDevices);
}
