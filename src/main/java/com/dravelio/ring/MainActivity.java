/*
 * Runs the main screen: a four-tab bottom navigation bar whose selections drive a NavController,
 * with each tab change broadcast as a Bundle on the application's tabChangeEvent. On load it
 * checks Bluetooth, then either starts the band service when no band is connected or, when
 * connected, asks for training data if the latest workout record shows a nonzero training state.
 * On Android 13 and later it requests notification permission through MainPermissionHelper.
 * handleStorageRationale and handleStorageDenied share pendingPermissionRequest and storageDenied,
 * so after a denial the next request shows a rationale dialog before proceeding.
 */
package com.dravelio.ring;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.annotation.StringRes;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.navigation.ui.NavigationUI;

import com.afollestad.materialdialogs.MaterialDialog;
import com.dravelio.frame.base.BaseVbActivity;
import com.dravelio.frame.dependency.navigation.FixFragmentNavigator;
import com.dravelio.ring.bioRingo.R;
import com.dravelio.ring.common.ble.broadcast.LocaleChangeReceiver;
import com.dravelio.ring.common.db.entity.WorkOutRecordsEntity;
import com.dravelio.ring.databinding.ActivityMainBinding;
import com.tencent.bugly.crashreport.CrashReport;

import app.repository.WorkoutRepository;

import app.ring.control.BandServiceHelper;
import app.ring.control.HealthDataManager;

import band.BleClientHolder;
import band.BleConnectionManager;

import app.profile.BandInfoSettings;

import util.PermissionHelper;

import app.service.BleServiceHelper;

import logging.Logger;

import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.PermissionUtils;


import java.util.Date;

public class MainActivity extends BaseVbActivity<ActivityMainBinding> {
    /**
     * Must follow the nav view's item order: the loop in initBinding looks up navigationIds[i]
     * inside item child i, so reordering the menu or this array breaks that lookup.
     */
    private static final int[] navigationIds = new int[]{R.id.navigation_today,
            R.id.navigation_activity, R.id.navigation_sleep, R.id.navigation_user};

    private NavController navController;
    /**
     * Cleared after the first enable-Bluetooth request, so promptBluetoothIfNeeded asks at most
     * once per activity instance.
     */
    private boolean bluetoothPromptPending = true;

    /**
     * Last tab chosen through onNavItemSelected; -1 means none yet, and onNewIntent then falls
     * back to the nav view's own selection.
     */
    private int selectedItemId = -1;

    /**
     * Acts only when a band is active and Bluetooth is off; the flag is cleared even if
     * startBluetoothEnableRequest returns early for a missing BLUETOOTH_CONNECT grant, so there is
     * no later retry.
     */
    private void promptBluetoothIfNeeded() {
        if (!bluetoothPromptPending) {
            return;
        }
        if (!BandInfoSettings.isBandActive()) {
            return;
        }
        if (!BleClientHolder.getClient().isBluetoothEnable()) {
            startBluetoothEnableRequest();
            bluetoothPromptPending = false;
        }
    }

    /**
     * onNewIntent forwards these extras, with the current tab id added, on tabChangeEvent.
     */
    public static Intent createHistoryIntent(Context context, Date date, int bandDataType, boolean fromDataHistoryQuery) {
        Intent intent = new Intent(context, MainActivity.class);
        intent.putExtra("extra_date", date);
        intent.putExtra("extra_band_data_type", bandDataType);
        intent.putExtra("extra_data_from_history", fromDataHistoryQuery);
        return intent;
    }

    @Override
    public void onBackPressed() {
        // Finishes instead of popping the back stack, so Back on any tab leaves the activity.
        finish();
    }

    private boolean onNavItemSelected(android.view.MenuItem item) {
        Logger.debug("item Id " + item.getItemId());

        // Tapping the already selected tab returns here without navigating or sending an event;
        // e.g. tapping Sleep twice navigates once.
        if (selectedItemId == item.getItemId()) {
            return false;
        }

        // Menu item ids double as destination ids in navigation_main.
        navController.navigate(item.getItemId());

        Bundle bundle = new Bundle();
        // Carries the tab being selected, which each listener compares with its own tab id.
        bundle.putInt("extra_tab_item_id", item.getItemId());

        RingApplication.eventViewModel.tabChangeEvent.setValue(bundle);

        selectedItemId = item.getItemId();

        return true;
    }

    @Override
    protected void initBinding() {
        getWindow().setNavigationBarColor(ContextCompat.getColor(this, R.color.main_bg_f7));
        navController = Navigation.findNavController(this, R.id.nav_host_fragment_activity_main);
        // The tabs (navigation_main's fixFragment destinations) are hidden and shown rather than
        // replaced, so each stays subscribed to tabChangeEvent; the graph is set once it is known.
        Fragment host = getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment_activity_main);
        // Registered before setGraph so the graph's destinations can resolve this navigator when
        // the graph is inflated.
        navController.getNavigatorProvider().addNavigator(new FixFragmentNavigator(this, host.getChildFragmentManager(), host.getId()));
        navController.setGraph(R.navigation.navigation_main);
        // A null tint list keeps each icon's own colors.
        binding.navView.setItemIconTintList(null);

        NavigationUI.setupWithNavController(binding.navView, navController);

        // Replaces the listener setupWithNavController installed, so every tab tap goes through
        // onNavItemSelected with its duplicate check and event.
        binding.navView.setOnItemSelectedListener(this::onNavItemSelected);

        // Consume long clicks on the tab items
        ViewGroup viewGroup = (ViewGroup) binding.navView.getChildAt(0);
        // The nav view's first child is the menu view, holding one child per tab item.
        for (int i = 0; i < viewGroup.getChildCount(); i++) {
            View view = viewGroup.getChildAt(i);
            View item = view.findViewById(navigationIds[i]);
            // Returning true marks the long click as handled, so nothing else reacts to it.
            item.setOnLongClickListener(v -> true);
        }

        // Despite its name, this asks for notification permission, and only on API 33 and later.
        requestStoragePermission();
        initCrashReporting();
    }

    @Override
    protected void loadData() {
        checkBluetoothOnLaunch();
        // When not connected the band service is started; otherwise a nonzero training state on
        // the newest workout record triggers requestTraining(14).
        if (!BleConnectionManager.getInstance().isConnectedNow()) {
            BandServiceHelper.startBandService();
        } else {
            WorkoutRepository workOutRecordsDao = new WorkoutRepository();
            WorkOutRecordsEntity workOutRecordsEntity = workOutRecordsDao.findLatest();
            if (workOutRecordsEntity != null && workOutRecordsEntity.getTrainingState() != 0) {
                HealthDataManager.getInstance().requestTraining(14);
            }
        }
        promptBluetoothIfNeeded();
        // Registered here and unregistered in onDestroy; the two must stay paired.
        LocaleChangeReceiver.register(this);
    }

    @Override
    protected void onDestroy() {
        LocaleChangeReceiver.unregister(this);
        super.onDestroy();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        Bundle extras = intent.getExtras();
        if (extras != null) {
            // Prefers the tab from onNavItemSelected; before any tap it uses the nav view's
            // current selection.
            int tabId = selectedItemId != -1 ? selectedItemId : binding.navView.getSelectedItemId();
            navController.navigate(tabId);
            // Added to the incoming extras so listeners can compare it with their own tab, as they
            // do for tab taps.
            extras.putInt("extra_tab_item_id", tabId);
            RingApplication.eventViewModel.tabChangeEvent.setValue(extras);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the request code and grant results reach MainPermissionHelper; the permissions
        // array is not passed on.
        MainPermissionHelper.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    public void startBluetoothEnableRequest() {
        // On Android 12 and later the enable request needs BLUETOOTH_CONNECT, so without it this
        // returns silently.
        if (Build.VERSION_CODES.S <= Build.VERSION.SDK_INT) {
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.BLUETOOTH_CONNECT)
                    != PackageManager.PERMISSION_GRANTED) {
                return;
            }
        }
        // Exceptions from starting the system enable screen are printed and swallowed, so the
        // caller carries on.
        try {
            Intent enableBtIntent = new Intent(android.bluetooth.BluetoothAdapter.ACTION_REQUEST_ENABLE);
            startActivity(enableBtIntent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Set when handleStorageDenied runs with a saved request; afterwards handleStorageRationale
     * shows the dialog instead of proceeding directly.
     */
    protected boolean storageDenied = false;

    @RequiresApi(api = Build.VERSION_CODES.TIRAMISU)
    void onStorageEventNoop() {
    }

    public void requestStoragePermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            MainPermissionHelper.requestNotificationPermission(this);
        }
    }

    protected void requestNotificationPermission(PermissionRequest callback) {
        // When the permission is already held, no dialog is shown and the callback is not invoked.
        if (!PermissionUtils.hasSelfPermissions(this, Manifest.permission.POST_NOTIFICATIONS)) {
            showNotificationRationale(R.string.permission_notification_rationale, callback);
        }
    }

    /**
     * Saved by handleStorageRationale so handleStorageDenied can re-ask with the same request.
     */
    private PermissionRequest pendingPermissionRequest;

    /**
     * One shared dialog field; isDialogShowing uses it to keep a second dialog from stacking on a
     * visible one.
     */
    private MaterialDialog dialog;

    protected void showNotificationRationale(@StringRes int messageResource, PermissionRequest callback) {
        if (isDialogShowing()) {
            return;
        }

        // Allow dismisses and proceeds with the request; Deny finishes the activity; being
        // non-cancelable forces one of the two.
        dialog = new MaterialDialog.Builder(this)
                .content(messageResource)
                .positiveText(R.string.allow)
                .negativeText(R.string.deny)
                .onPositive((materialDialog, dialogAction) -> {
                    materialDialog.dismiss();
                    callback.proceed();
                })
                .onNegative(this::onDenyClicked)
                .cancelable(false)
                .build();
        dialog.show();
    }

    private void onDenyClicked(MaterialDialog dialog, com.afollestad.materialdialogs.DialogAction which) {
        finish();
    }

    @RequiresApi(api = Build.VERSION_CODES.TIRAMISU)
    void handleStorageRationale(final PermissionRequest callback) {
        Logger.debug("showRationaleForStorage");
        // Without a callback the request is started over rather than proceeding.
        if (callback == null) {
            requestStoragePermission();
        } else {
            pendingPermissionRequest = callback;
            // On first use the request proceeds at once; after a recorded denial the rationale
            // dialog comes first.
            if (storageDenied) {
                requestNotificationPermission(callback);
            } else {
                callback.proceed();
            }
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.TIRAMISU)
    void handleStorageDenied() {
        Logger.debug("showDeniedForStorage");
        // With no saved request the flow restarts; otherwise the rationale is shown and the denial
        // recorded.
        if (pendingPermissionRequest == null) {
            requestStoragePermission();
        } else {
            requestNotificationPermission(pendingPermissionRequest);
            storageDenied = true;
        }
    }

    protected void showNotificationInfo(@StringRes int messageResource) {
        if (isDialogShowing()) {
            return;
        }
        // A single non-cancelable button sends the user to the app's permission settings.
        dialog = new MaterialDialog.Builder(this)
                .content(messageResource)
                .positiveText(R.string.allow)
                .onPositive(this::onOpenSettingsClicked)
                .cancelable(false)
                .build();
        dialog.show();
    }

    private boolean isDialogShowing() {
        return dialog != null && dialog.isShowing();
    }

    private void onOpenSettingsClicked(MaterialDialog dialog,
                                       com.afollestad.materialdialogs.DialogAction which) {
        dialog.dismiss();
        PermissionHelper.openPermissionSettings(MainActivity.this);
    }

    @RequiresApi(api = Build.VERSION_CODES.TIRAMISU)
    void checkNotificationPermission() {
        // Missing notification permission leads to the settings dialog rather than the Allow/Deny
        // rationale.
        if (!PermissionUtils.hasSelfPermissions(this, Manifest.permission.POST_NOTIFICATIONS)) {
            showNotificationInfo(R.string.permission_notification_rationale);
        }
    }

    public void checkBluetoothOnLaunch() {
        // Unlike promptBluetoothIfNeeded this has no once-only flag, so it runs on every loadData.
        if (BandInfoSettings.isBandActive()) {
            if (!BleClientHolder.getClient().isBluetoothEnable()) {
                BleServiceHelper.onBluetoothDisabled(this);
            }
        }
    }

    public static Intent createIntent(Context context) {
        return new Intent(context, MainActivity.class);
    }

    private void initCrashReporting() {
        // Uses the application context so the crash reporter holds no reference to this activity.
        CrashReport.initCrashReport(getApplicationContext(), "YOUR_BUGLY_APP_ID", true);
    }
}
