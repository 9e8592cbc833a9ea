/*
 * Application subclass whose onCreate runs a fixed start-up sequence. It stores itself as the
 * static app context and runs the startup and library initialisers. It then obtains the shared
 * EventViewModel, registers the activity tracker, starts analytics, loads band configuration and
 * finally starts the band link. attachBaseContext installs MultiDex before onCreate runs, and
 * getAppContext returns null until onCreate assigns it.
 */
package com.dravelio.ring;

import android.annotation.SuppressLint;
import android.app.Application;
import android.content.Context;
import android.os.Build;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.multidex.MultiDex;

import com.dravelio.ring.common.ble.config.BandConfigLoader;
import com.dravelio.ring.common.event.EventViewModel;

import app.ring.control.BandServiceHelper;

import band.BleConnectionManager;

import analytics.Analytics;

import library.LibraryInitializer;

import setup.ApplicationSetup;

import startup.StartupInitializer;

import app.lifecycle.ActivityTracker;

public class RingApplication extends Application implements ViewModelStoreOwner {

    public static EventViewModel eventViewModel;
    @SuppressLint("StaticFieldLeak")
    private static Context appContext;

    private void initSdks() {
        // At API level 31 (Android 12, S) and above the connection manager connects directly;
        // lower levels start the band service instead.
        if (Build.VERSION_CODES.S <= Build.VERSION.SDK_INT) {
            BleConnectionManager.getInstance().establishConnection();
        } else {
            BandServiceHelper.startBandService();
        }
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        MultiDex.install(this);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Assigned before any initialiser runs, so getAppContext is already non-null while they
        // execute.
        appContext = this;
        new StartupInitializer().initialize();
        initThirdPartyLibraries();
        eventViewModel = createViewModelProvider().get(com.dravelio.ring.common.event.EventViewModel.class);
        new ApplicationSetup().setup();
        ActivityTracker activityTracker = ActivityTracker.getInstance();
        registerActivityLifecycleCallbacks(activityTracker);
        Analytics.init(this);
        new BandConfigLoader().load(appContext);
        initSdks();
    }

    private ViewModelProvider createViewModelProvider() {
        return new ViewModelProvider(this);
    }


    public static Context getAppContext() {
        return appContext;
    }

    private void initThirdPartyLibraries() {
        new LibraryInitializer().init(getApplicationContext());
    }

    @NonNull
    @Override
    public ViewModelStore getViewModelStore() {
        return new ViewModelStore();
    }
}
