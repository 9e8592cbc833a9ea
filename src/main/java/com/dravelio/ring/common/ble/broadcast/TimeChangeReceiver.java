/*
 * On a time zone, clock or date change, asks the device settings manager for a time sync and
 * rebuilds the service notification. It also posts true to the app-wide timeChanged event so
 * observers can refresh. One shared instance is registered by register and removed by unregister,
 * so the two calls must be paired.
 */
package com.dravelio.ring.common.ble.broadcast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.dravelio.ring.RingApplication;

import app.service.BleServiceHelper;

import logging.Logger;

import app.ring.control.DeviceSettingsManager;

/**
 * 时间改变接收器.
 */
public class TimeChangeReceiver extends BroadcastReceiver {
    private static final TimeChangeReceiver instance = new TimeChangeReceiver();

    public static void register(Context context) {
        IntentFilter filter = new IntentFilter();
        filter.addAction(Intent.ACTION_TIMEZONE_CHANGED);
        filter.addAction(Intent.ACTION_TIME_CHANGED);
        // ACTION_DATE_CHANGED also fires when the date rolls over, so a sync is requested then
        // even without any user change.
        filter.addAction(Intent.ACTION_DATE_CHANGED);
        context.registerReceiver(instance, filter);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        Logger.info("TimeChangeReceiver onReceive: " + intent.getAction());
        DeviceSettingsManager.getInstance().requestTimeSync();
        BleServiceHelper.buildNotification(context);
        // postValue hands the value to the main thread asynchronously, so observers see it after
        // onReceive returns.
        RingApplication.eventViewModel.timeChanged.postValue(true);
    }

    public static void unregister(Context context) {
        context.unregisterReceiver(instance);
    }
}
