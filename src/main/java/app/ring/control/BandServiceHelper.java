/*
 * Static entry points that start and stop BandConnectService with the application context and pass
 * connect and reconnect requests to the BleConnectionManager singleton.
 */
package app.ring.control;

import com.dravelio.ring.RingApplication;
import com.dravelio.ring.common.ble.BandConnectService;

import band.BleConnectionManager;

import app.profile.BandInfoSettings;

import logging.Logger;

public class BandServiceHelper {

    // 启动手环服务
    public static void startBandService() {
        // Starting is skipped unless BandInfoSettings reports an active band; stopping has no such
        // check.
        if (!BandInfoSettings.isBandActive()) return;

        Logger.info("start BandConnectService");
        BandConnectService.start(RingApplication.getAppContext());
    }

    public static void connectBand() {
        BleConnectionManager.getInstance().establishConnection();
    }

    public static void setReconnectEnabled(boolean enable) {
        // The flag goes unchanged to BleConnectionManager.disconnect.
        BleConnectionManager.getInstance().disconnect(enable);
    }

    // 停止手环服务
    public static void stopBandService() {
        BandConnectService.stop(RingApplication.getAppContext());
    }

}
