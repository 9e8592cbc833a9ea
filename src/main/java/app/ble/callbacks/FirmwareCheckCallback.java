/*
 * Logs each new-firmware answer and posts it unchanged to the shared event view model. Using
 * postValue lets this run off the main thread.
 */
package app.ble.callbacks;

import com.crrepa.ble.conn.bean.CRPFirmwareVersionInfo;
import com.crrepa.ble.conn.callback.CRPNewFirmwareVersionCallback;
import com.dravelio.ring.RingApplication;

import logging.Logger;

/**
 * Hands the server's answer to a new-firmware check to the screens that asked (the Me tab's
 * upgrade badge, the About page's beta check) through eventViewModel.firmwareVersion.
 */
public class FirmwareCheckCallback implements CRPNewFirmwareVersionCallback {

    @Override
    public void onNewFirmwareVersion(CRPFirmwareVersionInfo firmwareVersionInfo) {
        Logger.info("onNewFirmwareVersion: " + firmwareVersionInfo);
        // postValue keeps only the latest value until observers run, so two quick answers may
        // reach them as one.
        RingApplication.eventViewModel.firmwareVersion.postValue(firmwareVersionInfo);
    }
}
