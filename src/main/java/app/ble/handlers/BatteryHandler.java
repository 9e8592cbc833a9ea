/*
 * Turns battery reports from the ring into a stored setting, a live value for the UI and, when the
 * level is very low, a warning. onBattery saves and posts every reading, then checks the level on
 * an io thread. The check runs only while BleConnectionManager reports a connection, and
 * checkBatteryLevel then picks a dialog or a background service.
 */
package app.ble.handlers;

import android.app.Activity;

import com.crrepa.ble.conn.listener.CRPBatteryListener;
import com.dravelio.ring.RingApplication;

import app.lifecycle.ActivityTracker;
import logging.Logger;
import app.profile.BatterySettings;
import app.profile.LowBatteryReminderSettings;
import app.profile.MeasureStateSettings;
import app.ring.dialog.BatteryDialog;
import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.schedulers.Schedulers;
import app.service.BleServiceHelper;
import band.BleConnectionManager;
import io.reactivex.disposables.Disposable;

public class BatteryHandler implements CRPBatteryListener {
    private boolean dialogShown;

    @Override
    public void onBattery(int battery) {
        Logger.debug("onDeviceBattery: " + battery);
        // Masking treats the reading as an unsigned byte, so a raw -1 becomes 255.
        int level = battery & 0xFF;
        BatterySettings.setElectricity(level);
        // Readings above 100 mark charging, and that raised value is still stored and posted as
        // the level.
        MeasureStateSettings.setCharging(level > 100);
        RingApplication.eventViewModel.batteryLive.postValue(level);
        Observable.just(level)
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<Integer>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Integer v) {
                        // The connection is checked when the io task runs, not when the reading
                        // arrived.
                        if (BleConnectionManager.getInstance().isConnectedNow()) {
                            checkBatteryLevel(v);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void onRealTimeBattery(int i, int i2) {
        
    }

    private void showBatteryDialog(Activity topActivity) {
        // Set before the dialog is built, and nothing in this class clears it.
        dialogShown = true;
        new BatteryDialog(topActivity).show();
    }

    private void checkBatteryLevel(int battery) {
        // Below 5, with the low-battery reminder on, the dialog opens once per handler instance.
        // With no tracked activity a notification is posted instead and dialogShown stays false,
        // so later readings can still warn.
        if (battery < 5 && !dialogShown && LowBatteryReminderSettings.isEnabled()) {
            if (ActivityTracker.getInstance().getCount() > 0) {
                Activity topActivity = ActivityTracker.getInstance().getTopActivity();
                showBatteryDialog(topActivity);
            } else {
                BleServiceHelper.startBatteryService(RingApplication.getAppContext());
            }
        }
    }
}
