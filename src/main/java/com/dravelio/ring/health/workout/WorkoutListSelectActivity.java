/*
 * Lists the workout types the user can start, sends a tapped one to its next screen, and drives
 * the location permission flow. When a device is connected, the list waits for the device's
 * supported-training reply, which arrives through the supportTrainingList observer and rebuilds
 * the list. Otherwise the list is built at once from resources and saved settings. Each onStart
 * runs the check in LocationPermissionHelper, which calls back into the package-private methods
 * below, and onRequestPermissionsResult forwards the system's answers to that helper.
 */
package com.dravelio.ring.health.workout;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.res.TypedArray;
import android.os.Build;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.dravelio.frame.base.BaseVbActivity;
import com.dravelio.ring.RingApplication;
import com.dravelio.ring.bioRingo.R;
import com.dravelio.ring.databinding.ActivityWorkoutListSelectBinding;
import com.dravelio.ring.health.WearReminderActivity;
import com.dravelio.ring.health.workout.gps.GpsWorkOutReminderActivity;
import com.dravelio.ring.health.workout.gps.RequestLocationActivity;
import com.dravelio.ring.health.workout.popular.PopularWorkOutPrepareActivity;

import app.profile.MeasureStateSettings;
import app.profile.TrainingTypeSettings;
import app.ring.control.HealthDataManager;
import app.workout.WorkoutTypeEntry;

import band.BleConnectionManager;

import util.PermissionHelper;
import util.ToastUtils;

import logging.Logger;

import permissions.dispatcher.PermissionRequest;


import java.util.ArrayList;
import java.util.List;

public class WorkoutListSelectActivity extends BaseVbActivity<ActivityWorkoutListSelectBinding>
        implements OnItemClickListener {
    /**
     * Created with the activity and kept; populateWorkoutList replaces its whole data set on every
     * call.
     */
    WorkoutListSelectAdapter adapter = new WorkoutListSelectAdapter();

    @Override
    protected void initBinding() {
        getWindow().setNavigationBarColor(ContextCompat.getColor(this, R.color.main_bg_ff));
        setupToolbar();
        setupRecyclerView();
        // The reply to the device request made in loadData comes through this observer and
        // rebuilds the list.
        RingApplication.eventViewModel.supportTrainingList.observe(this, this::onTrainingTypesChanged);
    }

    @Override
    protected void loadData() {
        // The indicator is hidden only in populateWorkoutList, so on the connected path it stays
        // up until the device reply arrives.
        showLoading();

        if (BleConnectionManager.getInstance().isConnectedNow()) {
            HealthDataManager.getInstance().requestSupportTraining();
        } else {
            populateWorkoutList();
        }
    }

    /**
     * Pairs icon i, name i and enum constant i, so training_names and WorkOutTrainingType.values()
     * need at least as many items as the training_icons array.
     */
    private void populateWorkoutList() {
        List<WorkoutTypeEntry> entryList = new ArrayList<>();
        TypedArray typedArray = getResources().obtainTypedArray(R.array.training_icons);
        String[] names = getResources().getStringArray(R.array.training_names);

        WorkOutTrainingType[] types = WorkOutTrainingType.values();
        List<Integer> selectedTypes = TrainingTypeSettings.getTrainingTypes();

        for (int i = 0; i < typedArray.length(); i++) {
            WorkoutTypeEntry workoutEntry = new WorkoutTypeEntry(names[i],
                    typedArray.getResourceId(i, R.drawable.ic_training_gps_01_walking));
            workoutEntry.setTrainingType(types[i]);

            // The seconds field carries a mode flag here, 1 for GPS workouts and 2 for the rest;
            // onItemClick reads it to choose the next screen.
            if (WorkOutTrainingType.isGpsWorkOut(types[i].getValue())) {
                workoutEntry.setSeconds(1);
            } else {
                workoutEntry.setSeconds(2);
            }

            // With no saved selection every type is listed. Otherwise only types whose value
            // appears in the saved list are kept, so a list holding the values of constants 0 and
            // 3 keeps just those two entries. A value saved twice adds the same entry twice.
            if (selectedTypes.isEmpty()) {
                entryList.add(workoutEntry);
            } else {
                for (int j = 0; j < selectedTypes.size(); j++) {
                    if (selectedTypes.get(j) == types[i].getValue()) {
                        entryList.add(workoutEntry);
                    }
                }
            }
        }
        // No getResourceId call may follow the recycle.
        typedArray.recycle();
        hideLoading();

        adapter.setNewInstance(entryList);
    }

    /**
     * The Boolean is ignored; any change re-reads the saved selection and rebuilds the full list.
     */
    private void onTrainingTypesChanged(Boolean trainingTypesChanged) {
        populateWorkoutList();
    }

    private void setupRecyclerView() {
        binding.rcvWorkout.setLayoutManager(new LinearLayoutManager(this));
        binding.rcvWorkout.setAdapter(adapter);
        adapter.setOnItemClickListener(this);
    }

    private void setupToolbar() {
        binding.bar.toolbar.setNavigationIcon(R.drawable.ic_back);
        binding.bar.tvToolbarTitle.setText(R.string.workouts_records_select_workout_title);
        binding.bar.toolbar.setNavigationOnClickListener(this::onNavigationClick);
    }

    private void onNavigationClick(View v) {
        onBackPressed();
    }

    @Override
    public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        WorkoutTypeEntry item = (WorkoutTypeEntry) adapter.getItem(position);
        Intent intent;

        // While the first-wear reminder is pending, every workout goes to the wear reminder screen
        // with its mode flag and type. Otherwise flag 1 opens the GPS reminder, and any other flag
        // opens the popular-workout preparation screen.
        if (MeasureStateSettings.isFirstWearReminder()) {
            intent = WearReminderActivity.createIntent(this, item.getSeconds(), item.getTrainingType().getValue());
        } else {
            if (item.getSeconds() == 1) {
                intent = GpsWorkOutReminderActivity.createIntent(this, item.getTrainingType().getValue());
            } else {
                intent = PopularWorkOutPrepareActivity.createIntent(this, item.getTrainingType().getValue());
            }
        }

        startActivity(intent);
    }

    @Override
    protected void onStart() {
        super.onStart();

        // Runs on every start, so coming back from the settings page or the request screen repeats
        // the check.
        LocationPermissionHelper.requestLocationPermission(this);
    }

    @Override
    public void onRequestPermissionsResult(
            int requestCode,
            @NonNull String[] permissions,
            @NonNull int[] grantResults
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        LocationPermissionHelper.handlePermissionResult(this, requestCode, grantResults);
    }

    void requestBackgroundLocation() {
        Logger.debug("requestLocation");
        // Background location is a separate permission only from Android 10 (Q), so older versions
        // skip the request screen.
        if (Build.VERSION_CODES.Q <= Build.VERSION.SDK_INT &&
                !PermissionHelper.hasPermission(this, Manifest.permission.ACCESS_BACKGROUND_LOCATION)) {
            startActivity(RequestLocationActivity.createIntent(this));
        }
    }

    void onBackgroundLocationRationale(PermissionRequest permissionCallback) {
        Logger.debug("showRationaleForBackgroundLocation");
        // Proceeds straight away, so the rationale case repeats the system request without showing
        // any explanation first.
        permissionCallback.proceed();
    }

    void onBackgroundLocationDenied() {
        Logger.debug("showDeniedForBackgroundLocation");
        ToastUtils.show(this, getString(R.string.permission_location_denied));
        // Leaves the screen after the denial toast.
        onBackPressed();
    }

    void showBackgroundLocationSettingsDialog() {
        Logger.debug("showNeverAskForBackgroundLocation");
        // The dialog is not cancelable, so it closes only through its buttons: allow dismisses it
        // and opens the app's settings page, and deny leaves this screen.
        new MaterialDialog.Builder(this)
                .title(R.string.permission_location_denied)
                .positiveText(R.string.allow)
                .negativeText(R.string.deny)
                .onPositive(this::onSettingsDialogConfirmed)
                .onNegative(this::onSettingsDialogCancelled)
                .cancelable(false)
                .show();
    }

    private void onSettingsDialogCancelled(MaterialDialog materialDialog, DialogAction dialogAction) {
        onBackPressed();
    }

    private void onSettingsDialogConfirmed(MaterialDialog materialDialog, DialogAction dialogAction) {
        materialDialog.dismiss();
        PermissionHelper.openAppSettings(this);
    }

    public static Intent createIntent(Context context) {
        return new Intent(context, WorkoutListSelectActivity.class);
    }

}
