/*
 * Reacts to a system locale change in three steps: it reconnects the band, rebuilds the service
 * notification so its text follows the new locale, and re-derives the unit system from the locale.
 * One shared instance is used, so unregister removes exactly the receiver that register added.
 */
package com.dravelio.ring.common.ble.broadcast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import app.service.BleServiceHelper;

import app.profile.UnitSystemSettings;

import logging.Logger;

import app.ring.control.BandServiceHelper;

/**
 * 本地化改变接收器
 */
public class LocaleChangeReceiver extends BroadcastReceiver {
    private static final LocaleChangeReceiver instance = new LocaleChangeReceiver();

    public static void register(Context context) {
        IntentFilter filter = new IntentFilter();
        filter.addAction(Intent.ACTION_LOCALE_CHANGED);
        context.registerReceiver(instance, filter);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        Logger.info("onReceive: " + intent.getAction());
        BandServiceHelper.connectBand();
        BleServiceHelper.buildNotification(context);
        UnitSystemSettings.initUnitSystemFromLocale();
    }

    public static void unregister(Context context) {
        // Must follow a matching register, since unregisterReceiver throws
        // IllegalArgumentException for a receiver that is not registered.
        context.unregisterReceiver(instance);
    }
}
