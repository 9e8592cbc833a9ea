/*
 * Handles the ring's sedentary reminder. A reminder event is shown as a dialog over the app's top
 * activity, or handed to a background service when no activity is tracked. Reminder-setting
 * replies are stored and broadcast. The reminderShown flag is the only state; it belongs to each
 * instance and is only ever set to true.
 */
package app.ble.handlers;

import android.app.Activity;

import com.crrepa.ble.conn.bean.CRPActivityReminderInfo;
import com.crrepa.ble.conn.listener.CRPActivityReminderListener;
import com.dravelio.ring.RingApplication;

import app.lifecycle.ActivityTracker;
import logging.Logger;
import app.profile.SedentaryReminderSettings;
import app.ring.dialog.ActivityReminderDialog;
import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.schedulers.Schedulers;
import app.service.BleServiceHelper;
import io.reactivex.disposables.Disposable;

public class ActivityReminderHandler implements CRPActivityReminderListener {
    /**
     * Set only when the dialog opens, so the dialog appears at most once per handler, while the
     * service fallback can repeat on later events.
     */
    private boolean reminderShown;

    @Override
    public void onActivityReminder() {
        Logger.debug("onActivityReminder :");
        // The empty string carries no data; it only moves showReminderIfNeeded onto an io thread.
        // Every Observer callback except onNext is empty.
        Observable.just("")
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(String string) {
                        showReminderIfNeeded();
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
    public void onActivityReminderDetails(CRPActivityReminderInfo activityReminderInfo) {
        Logger.debug("onActivityReminderDetails :" + activityReminderInfo);
        SedentaryReminderSettings.setEnabled(activityReminderInfo.isEnable());
        // postValue lets observers receive the new enabled state even though this callback may run
        // off the main thread.
        RingApplication.eventViewModel.activityReminderLive.postValue(activityReminderInfo.isEnable());
    }

    private void showReminderIfNeeded() {
        if (reminderShown) {
            return;
        }
        if (ActivityTracker.getInstance().getCount() > 0) {
            Activity topActivity = ActivityTracker.getInstance().getTopActivity();
            showReminderDialog(topActivity);
        } else {
            BleServiceHelper.startReminderService(RingApplication.getAppContext());
        }
    }

    private void showReminderDialog(Activity topActivity) {
        reminderShown = true;
        new ActivityReminderDialog(topActivity).show();
    }
}
