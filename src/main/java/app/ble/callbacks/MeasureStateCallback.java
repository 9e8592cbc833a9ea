/*
 * Turns the ring's measuring-state byte into a flag, stores it, and posts it together with the
 * stored measure type.
 */
package app.ble.callbacks;

import com.crrepa.ble.conn.callback.CRPMeasureStateCallback;
import com.dravelio.ring.RingApplication;
import com.dravelio.ring.health.MeasureStatus;

import app.profile.MeasureStateSettings;
import logging.Logger;

/**
 * The ring's answer to the measuring-state query sent on each connection: 0 when it measures
 * nothing. The stored measuring flag follows it, so a measurement cut off by a dropped link does
 * not keep the cards waiting.
 */
public class MeasureStateCallback implements CRPMeasureStateCallback {

    @Override
    public void onMeasuring(byte state) {
        Logger.info("onMeasuring: " + state);
        // Any nonzero state counts as measuring: for example, 0 clears the flag and 3 sets it.
        boolean measuring = state != 0;
        MeasureStateSettings.setMeasuring(measuring);
        // The type is read back from MeasureStateSettings, so the event carries whichever type was
        // stored last.
        RingApplication.eventViewModel.measureStatusEvent.postValue(
                new MeasureStatus(MeasureStateSettings.getMeasureType(), measuring));
    }
}
