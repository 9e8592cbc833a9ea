/*
 * Records every screen on, screen off and unlock broadcast in two places: persistently through
 * ScreenStateSettings, and as a LiveData event on the app's shared view model. Both receive the
 * raw action string.
 */
package com.dravelio.ring.common.ble.broadcast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.dravelio.ring.RingApplication;

import app.profile.ScreenStateSettings;

import logging.Logger;

/**
 * 屏幕状态接收器: keeps the last screen action (on, off, user present), which decides whether a
 * reminder is shown as a dialog or as a notification.
 */
public class ScreenReceiver extends BroadcastReceiver {
    /**
     * One shared instance, so unregister removes exactly the object register added.
     */
    private static final ScreenReceiver instance = new ScreenReceiver();

    public static void register(Context context) {
        IntentFilter filter = new IntentFilter();
        filter.addAction(Intent.ACTION_SCREEN_ON);
        filter.addAction(Intent.ACTION_SCREEN_OFF);
        filter.addAction(Intent.ACTION_USER_PRESENT);
        context.registerReceiver(instance, filter);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        Logger.info("ScreenReceiver onReceive: " + action);
        // Written synchronously before the post, so anything that reads the settings once the
        // event arrives sees the new action.
        ScreenStateSettings.setScreenState(action);
        // postValue delivers later on the main thread, so a quick off-then-on can reach observers
        // as only the last action.
        RingApplication.eventViewModel.screenActionLiveData.postValue(action);
    }

    public static void unregister(Context context) {
        // Throws IllegalArgumentException if the instance isn't registered with this context.
        context.unregisterReceiver(instance);
    }
}
