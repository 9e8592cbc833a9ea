/*
 * Writes the alert setting the ring reports into the latest stored alert row, creating that row on
 * the first report. It then posts the same entity to the event view model.
 */
package app.ble.callbacks;

import com.crrepa.ble.conn.callback.CRPHeartRateAlertCallback;
import com.dravelio.ring.RingApplication;
import com.dravelio.ring.common.db.entity.HeartRateAlertEntity;

import app.repository.HeartRateAlertRepository;
import logging.Logger;

/**
 * Stores the ring's high-heart-rate alert setting in the one alert row the settings screen and the
 * workout screens read, and posts it to the settings screen.
 */
public class HeartRateAlertCallback implements CRPHeartRateAlertCallback {

    @Override
    public void onHeartRateAlert(boolean enable, int heartRate) {
        Logger.info("onHeartRateAlert: " + enable + ", " + heartRate);
        HeartRateAlertRepository repository = new HeartRateAlertRepository();
        // Updating the latest row instead of always inserting keeps a single row; a new one is
        // saved only when none exists yet.
        HeartRateAlertEntity alert = repository.getLatest();
        if (alert == null) {
            alert = new HeartRateAlertEntity();
            alert.setEnable(enable);
            alert.setHr(heartRate);
            repository.save(alert);
        } else {
            alert.setEnable(enable);
            alert.setHr(heartRate);
            repository.update(alert);
        }
        // The posted object is the same one that was just saved or updated.
        RingApplication.eventViewModel.heartRateAlert.postValue(alert);
    }
}
