/*
 * Tracks whether the last firmware-version query is still waiting and, when enabled, saves the
 * version the ring reports through BandInfoSettings.
 */
package app.ble.callbacks;

import com.crrepa.ble.conn.callback.CRPFirmwareVersionCallback;

import app.profile.BandInfoSettings;
import logging.Logger;

/**
 * Receives the ring's firmware version and stores it as the bound band's version.
 * DeviceSettingsManager keeps one instance: a new query is sent only once the previous one has
 * answered (isCallbackReceived), and release frees that wait when the link drops unanswered.
 */
public class FirmwareVersionCallback implements CRPFirmwareVersionCallback {

    /**
     * True until a query is sent (reset) and again once the ring answers or the link is released.
     */
    private boolean callbackReceived = true;
    /**
     * When false, answers are still logged and still end the wait, but the version is not stored.
     */
    private boolean enabled = true;

    @Override
    public void onVersion(String version) {
        Logger.info("onVersion: " + version);
        // Set before the enabled check, so a disabled callback never leaves a query pending.
        callbackReceived = true;
        if (enabled) {
            BandInfoSettings.setBandVersion(version);
        }
    }

    public boolean isCallbackReceived() {
        return callbackReceived;
    }

    /**
     * Called when a query goes out; isCallbackReceived stays false until onVersion or release
     * runs.
     */
    public void reset() {
        callbackReceived = false;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    /**
     * A query the dropped link can no longer answer must not block the next connection's query.
     */
    public void release() {
        callbackReceived = true;
    }
}
