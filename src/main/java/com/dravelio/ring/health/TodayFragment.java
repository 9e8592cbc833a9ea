/*
 * Today screen: a swipe-refreshable list of health cards built from BandDataItem types. Tapping a
 * row opens its statistics screen, and a card's measure button starts an on-demand measurement. A
 * start goes from onItemChildClick through an optional first-time wear reminder activity to
 * startMeasure. startMeasure checks connection and battery, stores the type in
 * MeasureStateSettings, asks HealthDataManager to begin and publishes a MeasureStatus so the card
 * holders redraw. A stop runs the reverse way from the close button, or is marked locally when the
 * ring is taken off. App-wide LiveData events rebuild the list, turn pull-to-refresh on or off and
 * refresh the date header.
 */
package com.dravelio.ring.health;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.dravelio.frame.base.BaseVbFragment;
import com.dravelio.ring.RingApplication;
import com.dravelio.ring.bioRingo.R;
import com.dravelio.ring.databinding.FragmentTodayBinding;
import com.dravelio.ring.health.heartrate.HeatRateStatisticsActivity;
import com.dravelio.ring.health.hrv.HrvStatisticsActivity;
import com.dravelio.ring.health.workout.WorkOutRecordsActivity;
import com.dravelio.ring.health.workout.WorkoutListSelectActivity;
import com.dravelio.ring.user.device.DeviceScanActivity;

import app.profile.BandInfoSettings;
import app.profile.BatterySettings;
import app.profile.MeasureStateSettings;

import app.fitness.VibratorHelper;

import band.BleConnectionManager;

import app.ring.control.HealthDataManager;

import analytics.Analytics;

import util.DateUtils;
import util.ToastUtils;


import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class TodayFragment extends BaseVbFragment<FragmentTodayBinding> implements OnItemChildClickListener, SwipeRefreshLayout.OnRefreshListener, OnItemClickListener {

    private BandDataAdapter adapter;
    /**
     * Card type from the last measure tap. It is a field because, when the wear reminder is shown,
     * startMeasure reads it only after that activity returns.
     */
    private int measureType;
    private ActivityResultLauncher<Intent> resultLauncher;

    @Override
    protected void initBinding() {
        // refreshAdapter and onDataSynced use adapter, so it is created here.
        initRecyclerView();
        updateDateAndGreeting();
        initSwipeRefresh();
        // The launcher is registered during setup; registerForActivityResult must be called before
        // the fragment is started.
        resultLauncher = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(),
                this::handleWearReminderResult
        );
    }

    private void updateDateAndGreeting() {
        String dateStr = DateUtils.formatDate(new Date(), getString(R.string.today_date_format));
        binding.tvExpandedDate.setText(dateStr);

        int hour = DateUtils.getHourOfDay(System.currentTimeMillis());
        // Hours 7–11 get the morning greeting, 12–17 afternoon, and everything else evening. For
        // example, hour 6 fails hour > 6 and gets good evening.
        if (hour > 6 && hour < 12) {
            binding.tvExpandedGreeting.setText(R.string.good_morning);
        } else if (hour >= 12 && hour < 18) {
            binding.tvExpandedGreeting.setText(R.string.good_afternoon);
        } else {
            binding.tvExpandedGreeting.setText(R.string.good_evening);
        }
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void onItemChildClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        switch (view.getId()) {
            case R.id.btn_add_band:
                startActivity(DeviceScanActivity.createIntent(requireActivity()));
                Analytics.getInstance().logEvent("Click_Add_Device");
                break;
            case R.id.tv_start_workout:
                // A battery below the minimum blocks workouts with a dialog that cannot be
                // cancelled; the return skips both the analytics event and the launch.
                if (BatterySettings.isBelowMinimum()) {
                    new MaterialDialog.Builder(requireActivity())
                            .content(R.string.dialog_device_cant_training_battery_low)
                            .positiveText(R.string.dialog_ok)
                            .onPositive((dialog, which) -> dismissWorkoutDialog(dialog, which))
                            .cancelable(false)
                            .show();
                    return;
                }
                Analytics.getInstance().logEvent("Click_Home_Exercise_Record_Start_WorkOut");
                startActivity(WorkoutListSelectActivity.createIntent(requireActivity()));
                break;
            case R.id.fl_measure:
                BandDataItem item = (BandDataItem) adapter.getItem(position);
                // Taps are ignored while a measurement is already running or the band is charging.
                if (!MeasureStateSettings.isMeasuring() && !MeasureStateSettings.isCharging()) {
                    measureType = item.getItemType();
                    // On a first measure, the wear reminder is shown first; its RESULT_OK reaches
                    // startMeasure through handleWearReminderResult, which uses the measureType
                    // saved just above.
                    if (!MeasureStateSettings.isFirstWearReminder()) {
                        startMeasure();
                    } else {
                        Intent intent = new Intent(requireContext(), WearReminderActivity.class);
                        resultLauncher.launch(intent);
                    }
                }
                break;
            case R.id.ic_close_anim:
                // Stopping needs a live connection; without one, only a toast is shown and the
                // stored measuring flag stays set.
                if (!BleConnectionManager.getInstance().isConnectedNow()) {
                    ToastUtils.showToast(requireActivity(), getString(R.string.band_setting_send_fail));
                    return;
                }
                // Uses the type stored when the measurement started, not the type of this row.
                stopMeasureByType(MeasureStateSettings.getMeasureType());
                notifyMeasureStopped();
                break;
            default:
                break;
        }
    }

    @Override
    public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        BandDataItem item = (BandDataItem) adapter.getItem(position);
        int type = item.getItemType();
        openStatistics(requireActivity(), type);
    }

    private void openStatistics(Activity activity, int type) {
        // Type 1, the add-band row, has no statistics. Types 2 and 3 open
        // BandDataStatisticsActivity for today, 6 and 11 open it by id -1, 8 opens heart rate, 9
        // HRV, and 12 workout records.
        if (type < 2) return;
        Intent intent = null;
        switch (type) {
            case 2:
            case 3:
                intent = BandDataStatisticsActivity.newIntentWithDate(activity, new Date(), type, false);
                break;
            case 6:
            case 11:
                intent = BandDataStatisticsActivity.newIntentWithId(activity, -1, type, false);
                break;
            case 8:
                intent = HeatRateStatisticsActivity.newIntent(activity, new Date(), type, false);
                break;
            case 9:
                intent = HrvStatisticsActivity.newIntent(activity, new Date(), type, false);
                break;
            case 12:
                intent = WorkOutRecordsActivity.newIntent(activity);
                break;
            default:
                break;
        }
        activity.startActivity(intent);
    }

    private void initRecyclerView() {
        binding.rcvBandData.setLayoutManager(new LinearLayoutManager(requireContext()));
        // The list holds at most 8 items, so a view cache of 8 lets off-screen cards be reattached
        // without rebinding.
        binding.rcvBandData.setHasFixedSize(true);
        binding.rcvBandData.setItemViewCacheSize(8);
        adapter = new BandDataAdapter(requireActivity(), buildBandDataItems());
        adapter.setOnItemClickListener(this);
        adapter.setOnItemChildClickListener(this);
        binding.rcvBandData.setAdapter(adapter);
    }

    private void initSwipeRefresh() {
        binding.swipeBandData.setColorSchemeResources(R.color.main);
        binding.swipeBandData.setOnRefreshListener(this);
        // Pull-to-refresh starts disabled when no band is connected; updateSwipeEnabled then
        // follows connectionState.
        binding.swipeBandData.setEnabled(BleConnectionManager.getInstance().isConnectedNow());
    }

    private void handleWearReminderResult(ActivityResult result) {
        // Any other result code leaves the measurement unstarted.
        if (result.getResultCode() == Activity.RESULT_OK) {
            startMeasure();
        }
    }

    // Card types in display order; ViewHolderFactory maps each type to its view holder
    public List<BandDataItem> buildBandDataItems() {
        List<BandDataItem> items = new ArrayList<>();
        // The add-band row leads only when no band is active, so the list has 8 items or 7.
        if (!BandInfoSettings.isBandActive()) {
            items.add(new BandDataItem(1));
        }
        items.add(new BandDataItem(2));
        items.add(new BandDataItem(12));
        items.add(new BandDataItem(3));
        items.add(new BandDataItem(8));
        items.add(new BandDataItem(6));
        items.add(new BandDataItem(9));
        items.add(new BandDataItem(11));
        return items;
    }

    @Override
    protected void loadData() {
        // bandBound rebuilds the list so the add-band row appears or disappears; all these
        // observers use the view lifecycle, so they end with the view.
        RingApplication.eventViewModel.bandBound.observe(getViewLifecycleOwner(), this::refreshAdapter);

        RingApplication.eventViewModel.connectionState.observe(getViewLifecycleOwner(), this::updateSwipeEnabled);

        RingApplication.eventViewModel.tabChangeEvent.observe(getViewLifecycleOwner(), this::onTabChanged);
        RingApplication.eventViewModel.wearState.observe(getViewLifecycleOwner(), this::onWearCheckChanged);

        RingApplication.eventViewModel.timeChanged.observe(getViewLifecycleOwner(), this::onDataSynced);
    }

    private void refreshAdapter(Boolean sync) {
        // Replaces the whole list from the current band state; the Boolean value itself is not
        // read.
        adapter.setNewInstance(buildBandDataItems());
    }

    private static void dismissWorkoutDialog(MaterialDialog dialog, DialogAction which) {
        dialog.dismiss();
    }

    private void updateSwipeEnabled(Integer state) {
        // 0 disables refresh and 2 enables it; any other state leaves the current setting
        // unchanged.
        switch (state) {
            case 0:
                binding.swipeBandData.setEnabled(false);
                break;
            case 2:
                binding.swipeBandData.setEnabled(true);
                break;
            default:
                break;
        }
    }

    private void onTabChanged(Bundle data) {
        // Re-reads the clock when the user returns to the today tab, so the greeting and date
        // catch up after time has passed.
        if (data.getInt("extra_tab_item_id") == R.id.navigation_today) {
            updateDateAndGreeting();
            String dateStr = DateUtils.formatDate(new Date(), getString(R.string.today_date_format));
            binding.tvExpandedDate.setText(dateStr);
        }
    }

    @Override
    public void onRefresh() {
        // The spinner is cleared right after the sync is requested, without waiting on any result
        // from syncTodayData.
        HealthDataManager.getInstance().syncTodayData();
        binding.swipeBandData.setRefreshing(false);
        updateDateAndGreeting();
        String dateStr = DateUtils.formatDate(new Date(), getString(R.string.today_date_format));
        binding.tvExpandedDate.setText(dateStr);
    }

    /**
     * Runs on timeChanged: refreshes the greeting and date from the current clock, requests a sync
     * of today's data and rebinds every card.
     */
    private void onDataSynced(Boolean synced) {
        updateDateAndGreeting();
        HealthDataManager.getInstance().syncTodayData();
        String dateStr = DateUtils.formatDate(new Date(), getString(R.string.today_date_format));
        binding.tvExpandedDate.setText(dateStr);
        adapter.notifyDataSetChanged();
    }

    private static void dismissBatteryDialog(MaterialDialog dialog, DialogAction which) {
        dialog.dismiss();
    }

    private static void dismissWearDialog(MaterialDialog dialog, DialogAction which) {
        dialog.dismiss();
    }

    private void startMeasure() {
        // Checked here too, because this method is also reached later from the wear reminder
        // result.
        if (!BleConnectionManager.getInstance().isConnectedNow()) {
            ToastUtils.showToast(requireActivity(), getString(R.string.band_setting_send_fail));
            return;
        }

        // A critical battery shows a dialog that cannot be cancelled and returns before any type
        // or flag is stored.
        if (BatterySettings.isCriticalBattery()) {
            new MaterialDialog.Builder(requireActivity())
                    .content(R.string.dialog_device_battery_low)
                    .positiveText(R.string.dialog_ok)
                    .onPositive((dialog, which) -> dismissBatteryDialog(dialog, which))
                    .cancelable(false)
                    .show();
            return;
        }

        VibratorHelper.getInstance().vibrateShort(requireContext());
        // The type is stored before the request, so notifyMeasureStarted and a later stop from the
        // close button read the same type.
        MeasureStateSettings.setMeasureType(measureType);
        startMeasureByType(measureType);
        notifyMeasureStarted();
    }

    private void notifyMeasureStarted() {
        MeasureStateSettings.setMeasuring(true);
        MeasureStatus s = new MeasureStatus(MeasureStateSettings.getMeasureType(), true);
        // setValue notifies observers synchronously and must run on the main thread; every
        // MeasureViewHolder then calls refreshState.
        RingApplication.eventViewModel.measureStatusEvent.setValue(s);
    }

    private void notifyMeasureStopped() {
        MeasureStateSettings.setMeasuring(false);
        // Publishes the stored type with measuring false, so the cards return to their idle look.
        MeasureStatus s = new MeasureStatus(MeasureStateSettings.getMeasureType(), false);
        RingApplication.eventViewModel.measureStatusEvent.setValue(s);
    }

    private void showWearTipDialog() {
        new MaterialDialog.Builder(requireActivity())
                .content(R.string.measure_correct_war_ring)
                .positiveText(R.string.dialog_ok)
                .onPositive((dialog, which) -> dismissWearDialog(dialog, which))
                .cancelable(false)
                .show();
    }

    protected void startMeasureByType(int type) {
        // Only types 6, 8, 9 and 11 have a band measurement; any other type falls through without
        // a request or event.
        switch (type) {
            case 9:
                HealthDataManager.getInstance().requestStartMeasureHrv();
                Analytics.getInstance().logEvent("Click_Home_Heart_Rate_Variability_Start_Measurement");
                break;
            case 8:
                HealthDataManager.getInstance().requestStartMeasureHeartRate();
                Analytics.getInstance().logEvent("Click_Home_Heart_Rate_Start_Measurement");
                break;
            case 6:
                HealthDataManager.getInstance().requestStartMeasureBloodOxygen();
                Analytics.getInstance().logEvent("Click_Home_Blood_Oxygen_Saturation_Start_Measurement");
                break;
            case 11:
                HealthDataManager.getInstance().requestStartMeasureStress();
                Analytics.getInstance().logEvent("Click_Home_Stress_Start_Measurement");
                break;
            default:
                break;
        }
    }

    protected void stopMeasureByType(int type) {
        // Mirrors startMeasureByType for the same four types, without analytics events.
        switch (type) {
            case 9:
                HealthDataManager.getInstance().requestStopMeasureHrv();
                break;
            case 8:
                HealthDataManager.getInstance().requestStopMeasureHeartRate();
                break;
            case 6:
                HealthDataManager.getInstance().requestStopMeasureBloodOxygen();
                break;
            case 11:
                HealthDataManager.getInstance().requestStopMeasureStress();
                break;
            default:
                break;
        }
    }

    private void onWearCheckChanged(Boolean isWared) {
        // Taking the ring off during a measurement marks it stopped and shows the wear tip dialog;
        // no stop request is sent to the band here.
        if (!isWared && MeasureStateSettings.isMeasuring()) {
            notifyMeasureStopped();
            showWearTipDialog();
        }
    }
}
