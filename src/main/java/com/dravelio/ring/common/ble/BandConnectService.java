/*
 * Keeps the band connection alive as a foreground service. Each start command posts the service
 * notification on Android O and later, then asks BleConnectionManager to establish the connection.
 * It returns START_STICKY so the system recreates the service after killing it. The Bluetooth
 * state, time, screen and awaken receivers are registered in onCreate and unregistered in
 * onDestroy. onDestroy also removes the notification and releases helper state. Callers go through
 * the static start and stop methods, which build the same explicit intent.
 */
package com.dravelio.ring.common.ble;

import android.annotation.SuppressLint;
import android.app.Notification;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.dravelio.ring.common.ble.broadcast.AwakenReceiver;
import com.dravelio.ring.common.ble.broadcast.BluetoothStateReceiver;
import com.dravelio.ring.common.ble.broadcast.ScreenReceiver;
import com.dravelio.ring.common.ble.broadcast.TimeChangeReceiver;

import app.service.BleServiceHelper;

import band.BleConnectionManager;

import logging.Logger;

/**
 * 自己定义的一个和连接手表相关的前台服务.
 */
public class BandConnectService extends Service {

    private void startForegroundNotification() {
        // From O on, a service started with startForegroundService must call startForeground soon
        // after, so this runs on every start command. Below O no notification is posted.
        if (Build.VERSION_CODES.O <= Build.VERSION.SDK_INT) {
            Notification notification = BleServiceHelper.buildNotification(this);
            Logger.info("startForeground");
            startForeground(BleServiceHelper.SERVICE_NOTIFICATION_ID, notification);
        }
    }

    private void registerReceivers() {
        BluetoothStateReceiver.register(this);
        TimeChangeReceiver.register(this);
        ScreenReceiver.register(this);
        AwakenReceiver.register(this);
    }

    public static void start(Context context) {
        // ContextCompat uses startForegroundService on O and later and startService before it,
        // which matches the version check in startForegroundNotification.
        ContextCompat.startForegroundService(context, createIntent(context));
    }

    public static void stop(Context context) {
        context.stopService(createIntent(context));
    }

    private void unregisterReceivers() {
        BluetoothStateReceiver.unregister(this);
        TimeChangeReceiver.unregister(this);
        ScreenReceiver.unregister(this);
        AwakenReceiver.unregister(this);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        Logger.info("onCreate");
        registerReceivers();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        stopForeground(true);
        BleServiceHelper.release(this);
        unregisterReceivers();
    }

    @SuppressLint("WrongConstant")
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Logger.info("onStartCommand: " + startId);
        startForegroundNotification();
        // Runs on every start command, so repeated start calls and sticky restarts each ask for
        // the connection again.
        BleConnectionManager.getInstance().establishConnection();
        // After a sticky restart the intent may be null, which is harmless because the intent is
        // never read.
        return START_STICKY;
    }

    private static Intent createIntent(Context context) {
        return new Intent(context, BandConnectService.class);
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        // Binding is not supported; clients only start and stop the service.
        return null;
    }
}
