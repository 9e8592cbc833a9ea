/*
 * Starts RingServerStandIn once per JVM and writes its base URL into the "config" shared
 * preferences before super.onCreate runs. When an earlier app's context still backs
 * ConfigPreferences, it also writes the URL there, so both stores agree.
 */
package com.dravelio.ring;

import android.content.Context;

import java.io.IOException;

import app.ring.sync.ConfigPreferences;
import server.RingServerStandIn;

/**
 * RingApplication started against the app server's stand-in: the stand-in runs before the app
 * starts and the app's "server_base_url" setting points at it. One stand-in serves every test of
 * the run.
 */
public class ServerStandInApplication extends RingApplication {

    public static RingServerStandIn server;

    @Override
    public void onCreate() {
        try {
            // The static field is kept between application instances, so later tests in the same
            // run reuse the running server.
            if (server == null) {
                server = RingServerStandIn.start();
            }
        } catch (IOException e) {
            // A failed start makes the application's onCreate fail instead of running without a
            // server.
            throw new IllegalStateException(e);
        }
        // commit writes synchronously, so the URL is stored before RingApplication's start reads
        // the settings.
        getSharedPreferences("config", Context.MODE_PRIVATE).edit()
                .putString("server_base_url", server.getBaseUrl()).commit();
        if (getAppContext() != null) {
            // An earlier test's app left the settings store open on its own context.
            ConfigPreferences.getInstance().putString("server_base_url", server.getBaseUrl());
        }
        super.onCreate();
    }
}
