/*
 * Binds and unbinds the current ring. applyDeviceInfo copies a BandItem into the in-memory holder
 * and the stored BandInfoSettings, then raises the bandBound flag. disconnectDevice undoes that
 * state, stops the band service, clears the low-battery reminder and lowers the flag. Both methods
 * write to the holder, the settings and the flag, so whatever one sets the other must reset.
 */
package app.device;

import android.content.Context;

import com.dravelio.ring.RingApplication;
import com.dravelio.ring.common.ble.config.BandConfigLoader;

import band.BandItem;
import band.CurrentBandHolder;

import app.profile.BandInfoSettings;
import app.profile.LowBatteryReminderSettings;

import app.ring.control.BandServiceHelper;
import app.ring.control.DeviceSettingsManager;

public class DeviceSessionManager {

    public static void applyDeviceInfo(BandItem bandItem) {
        String address = bandItem.getAddress();
        String deviceName = bandItem.getName();

        // The holder is updated before anything is saved, so in-memory code sees the new band
        // first.
        CurrentBandHolder.getInstance().setCurrentBand(bandItem);
        BandInfoSettings.saveDevice(deviceName, address);
        BandInfoSettings.setBandActive(true);
        BandInfoSettings.setFirmwareType(bandItem.getModel());
        BandInfoSettings.setBandFunction(bandItem.getType());
        BandInfoSettings.setMcuPlatform(bandItem.getPlatform().getValue());
        BandInfoSettings.setDeviceColor(bandItem.getSignal());
        BandInfoSettings.setDeviceSize(bandItem.getSize());

        // Raised last, only after the holder and every stored field have been updated.
        RingApplication.eventViewModel.bandBound.setValue(true);
    }

    public static void disconnectDevice(Context context) {
        CurrentBandHolder.getInstance().setCurrentBand(null);
        BandInfoSettings.clearBandInfo();
        // Reconnect is turned off before the service stops, so nothing is left set to bring the
        // link back up.
        BandServiceHelper.setReconnectEnabled(false);
        BandServiceHelper.stopBandService();
        DeviceSettingsManager.getInstance().enableFirmwareVersionCallback();
        LowBatteryReminderSettings.clearReminder();
        RingApplication.eventViewModel.bandBound.setValue(false);
        // Band configuration is reloaded once the band state has been cleared.
        new BandConfigLoader().load(context);
    }
}
