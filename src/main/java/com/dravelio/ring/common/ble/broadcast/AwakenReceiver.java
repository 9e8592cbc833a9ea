/*
 * Reconnects the ring once a minute through a single receiver registered in code; register and
 * unregister must be paired on the same Context.
 */
package com.dravelio.ring.common.ble.broadcast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import band.BleConnectionManager;

/**
 * 唤醒接收器: the minute tick, which only a registered receiver gets, wakes the connection; a ring
 * that is neither connected nor connecting is connected again (establishConnection refuses
 * otherwise).
 */
public class AwakenReceiver extends BroadcastReceiver {
    /**
     * One shared instance, so unregister removes exactly the object register added.
     */
    private static final AwakenReceiver instance = new AwakenReceiver();

    public static void register(Context context) {
        IntentFilter filter = new IntentFilter();
        filter.addAction(Intent.ACTION_TIME_TICK);
        // The tick arrives only while this registration lasts, which is as long as the context
        // keeps it.
        context.registerReceiver(instance, filter);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        BleConnectionManager.getInstance().establishConnection();
    }

    public static void unregister(Context context) {
        // Android throws IllegalArgumentException when the instance isn't registered with this
        // context, for example on a second unregister.
        context.unregisterReceiver(instance);
    }
}
