package com.dravelio.ring.common.event;

import android.os.Bundle;

import androidx.lifecycle.ViewModel;

import com.crrepa.ble.conn.bean.CRPFirmwareVersionInfo;
import com.crrepa.ble.conn.type.CRPTrainingState;
import com.kunminx.architecture.ui.callback.UnPeekLiveData;
import com.dravelio.ring.common.db.entity.ActivityEntity;
import com.dravelio.ring.common.db.entity.BloodOxygenEntity;
import com.dravelio.ring.common.db.entity.HeartRateAlertEntity;
import com.dravelio.ring.common.db.entity.HeartRateEntity;
import com.dravelio.ring.common.db.entity.HrvEntity;
import com.dravelio.ring.common.db.entity.SleepEntity;
import com.dravelio.ring.common.db.entity.StressEntity;
import com.dravelio.ring.common.db.entity.TimingBloodOxygenEntity;
import com.dravelio.ring.common.db.entity.TimingHeartRateEntity;
import com.dravelio.ring.common.db.entity.TimingHrvEntity;
import com.dravelio.ring.common.db.entity.TimingStepsEntity;
import com.dravelio.ring.common.db.entity.WorkOutRecordsEntity;
import com.dravelio.ring.health.MeasureStatus;

import java.util.Date;

/**
 * Shared holder of event streams, one public field per topic. The fields are not final, so
 * assigning a new instance to one leaves observers of the old instance without further updates.
 * Post to the existing field instead.
 */
public class EventViewModel extends ViewModel {
    public EventLiveData<ActivityEntity> activityData = new EventLiveData<>();
    /**
     * Nothing in this class relates startDate, endDate and selectedDate to each other. Any
     * ordering between them is up to whoever posts them.
     */
    public EventLiveData<Date> startDate = new EventLiveData<>();
    public EventLiveData<Date> endDate = new EventLiveData<>();
    public EventLiveData<Date> selectedDate = new EventLiveData<>();
    public EventLiveData<TimingStepsEntity> timingSteps = new EventLiveData<>();

    public EventLiveData<Boolean> heartRateEnabled = new EventLiveData<>();
    public EventLiveData<Integer> heartRateValue = new EventLiveData<>();
    public EventLiveData<Boolean> bloodOxygenEnabled = new EventLiveData<>();

    public EventLiveData<Integer> stressValue = new EventLiveData<>();
    public EventLiveData<Integer> stepsCount = new EventLiveData<>();

    public EventLiveData<Bundle> extras = new EventLiveData<>();
    public EventLiveData<StressEntity> stressData = new EventLiveData<>();
    public EventLiveData<StressEntity> stressHistory = new EventLiveData<>();

    public EventLiveData<Boolean> hrvEnabled = new EventLiveData<>();
    public EventLiveData<Boolean> sleepEnabled = new EventLiveData<>();
    public EventLiveData<BloodOxygenEntity> bloodOxygenData = new EventLiveData<>();
    public EventLiveData<BloodOxygenEntity> bloodOxygenHistory = new EventLiveData<>();
    public EventLiveData<TimingBloodOxygenEntity> timingBloodOxygen = new EventLiveData<>();
    public EventLiveData<HrvEntity> hrvData = new EventLiveData<>();
    public EventLiveData<HrvEntity> hrvHistory = new EventLiveData<>();
    public EventLiveData<TimingHrvEntity> timingHrv = new EventLiveData<>();
    public EventLiveData<TimingHrvEntity> timingHrvHistory = new EventLiveData<>();

    public EventLiveData<HeartRateEntity> heartRateData = new EventLiveData<>();
    public EventLiveData<HeartRateEntity> heartRateHistory = new EventLiveData<>();
    /**
     * The result of a spot heart-rate measurement (HeartRateHandler.onHeartRate); HeartRateCard ends
     * the measuring state on it. Live and stored readings go to heartRateLiveData.
     */
    public EventLiveData<HeartRateEntity> latestHeartRate = new EventLiveData<>();
    /**
     * Today's timed heart rate only; yesterday's is posted to yesterdayHeartRateLive.
     */
    public EventLiveData<TimingHeartRateEntity> timingHeartRate = new EventLiveData<>();
    public EventLiveData<TimingHeartRateEntity> timingHeartRateHistory = new EventLiveData<>();

    public EventLiveData<Boolean> trainingEnabled = new EventLiveData<>();
    public EventLiveData<SleepEntity> sleepData = new EventLiveData<>();
    public EventLiveData<CRPTrainingState> trainingState = new EventLiveData<>();
    public EventLiveData<Boolean> firmwareUpdateEnabled = new EventLiveData<>();

    /**
     * Unlike every other field, this is an UnPeekLiveData built with null values allowed. Null may
     * be posted here, so observers must handle it.
     */
    public UnPeekLiveData<CRPFirmwareVersionInfo> firmwareVersion = new UnPeekLiveData.Builder<CRPFirmwareVersionInfo>()
            .setAllowNullValue(true)
            .create();

    public EventLiveData<Boolean> connectionEnabled = new EventLiveData<>();

    public EventLiveData<HeartRateAlertEntity> heartRateAlert = new EventLiveData<>();
    public EventLiveData<Boolean> alertEnabled = new EventLiveData<>();
    public EventLiveData<Boolean> syncEnabled = new EventLiveData<>();
    public EventLiveData<Boolean> deviceConnected = new EventLiveData<>();

    public EventLiveData<MeasureStatus> healthSummary = new EventLiveData<>();
    public EventLiveData<String> message = new EventLiveData<>();

    public EventLiveData<Boolean> refreshEnabled = new EventLiveData<>();

    public EventLiveData<WorkOutRecordsEntity> workoutRecord = new EventLiveData<>();

    /**
     * progress and maxProgress are independent streams. Nothing here keeps progress within
     * maxProgress.
     */
    public EventLiveData<Integer> progress = new EventLiveData<>();
    public EventLiveData<Integer> maxProgress = new EventLiveData<>();

    /**
     * Every connection state BleConnectionManager reports: 0 disconnected, 1 connecting, 2
     * connected. The screens compare it with 2 and 0 (measure and workout buttons, pull-to-refresh,
     * the Me tab's connection text, the workout screens); ResetActivity takes a 2 after its reset
     * command as the ring back from the reset.
     */
    public EventLiveData<Integer> connectionState = new EventLiveData<>();
    /**
     * true when a ring is bound (DeviceSessionManager.applyDeviceInfo), false when it is removed. The
     * Me tab switches between its bound and unbound headers on it and the Today list shows or hides
     * its add-device card, so a dropped link of a bound ring is not reported here but in
     * connectionState.
     */
    public EventLiveData<Boolean> bandBound = new EventLiveData<>();
    /**
     * The phone's Bluetooth on (true) or off.
     */
    public EventLiveData<Boolean> bluetoothStateEvent = new EventLiveData<>();
    /**
     * The battery level BatteryHandler reports; above 100 means charging.
     */
    public EventLiveData<Integer> batteryLive = new EventLiveData<>();
    public EventLiveData<Boolean> wearState = new EventLiveData<>();
    public EventLiveData<Boolean> activityReminderLive = new EventLiveData<>();
    /**
     * Posted when the ring has sent its supported training types, which are then in
     * TrainingTypeSettings.
     */
    public EventLiveData<Boolean> supportTrainingList = new EventLiveData<>();
    public EventLiveData<Boolean> bloodOxygenIntervalLive = new EventLiveData<>();
    /**
     * Posted when the temperature of seven days ago is stored, the last day the temperature sync
     * asks for.
     */
    public EventLiveData<Boolean> tempSevenDaysReady = new EventLiveData<>();
    /**
     * Posted when the phone's time, date or time zone changes.
     */
    public EventLiveData<Boolean> timeChanged = new EventLiveData<>();
    /**
     * The screen's on, off and user-present broadcast actions.
     */
    public EventLiveData<String> screenActionLiveData = new EventLiveData<>();

    /**
     * Today's activity totals as the ring reports them.
     */
    public EventLiveData<ActivityEntity> activityLiveData = new EventLiveData<>();
    /**
     * Today's sleep record, posted when the ring sends it.
     */
    public EventLiveData<SleepEntity> sleepLive = new EventLiveData<>();
    /**
     * The newest heart-rate reading: the ring's live readings and the newest stored one after a
     * history sync (HeartRateRepository).
     */
    public EventLiveData<HeartRateEntity> heartRateLiveData = new EventLiveData<>();
    /**
     * The result of a spot HRV measurement; hrvLiveData has the newest stored one after a history
     * sync.
     */
    public EventLiveData<HrvEntity> hrvLive = new EventLiveData<>();
    public EventLiveData<HrvEntity> hrvLiveData = new EventLiveData<>();
    /**
     * The result of a spot blood-oxygen measurement; bloodOxygenLiveData has the newest stored one
     * after a history sync.
     */
    public EventLiveData<BloodOxygenEntity> bloodOxygenLive = new EventLiveData<>();
    public EventLiveData<BloodOxygenEntity> bloodOxygenLiveData = new EventLiveData<>();
    /**
     * The result of a spot stress measurement; latestStress has the newest stored one after a
     * history sync.
     */
    public EventLiveData<StressEntity> stressLiveData = new EventLiveData<>();
    public EventLiveData<StressEntity> latestStress = new EventLiveData<>();
    public EventLiveData<TimingHeartRateEntity> yesterdayHeartRateLive = new EventLiveData<>();
    public EventLiveData<TimingHrvEntity> yesterdayHrvLive = new EventLiveData<>();

    /**
     * Posted when a main tab is selected, with that tab's id under "extra_tab_item_id" and, from a
     * new intent, its extras.
     */
    public EventLiveData<Bundle> tabChangeEvent = new EventLiveData<>();
    public EventLiveData<MeasureStatus> measureStatusEvent = new EventLiveData<>();
    /**
     * Posted when the user has saved new goals.
     */
    public EventLiveData<Boolean> goalUpdated = new EventLiveData<>();
    /**
     * The user's age after the birthday changes.
     */
    public EventLiveData<Integer> ageEvent = new EventLiveData<>();
    /**
     * The unit system index the user chose.
     */
    public EventLiveData<Integer> unitSystemEvent = new EventLiveData<>();
    /**
     * The temperature unit index the user chose.
     */
    public EventLiveData<Integer> tempSystemEvent = new EventLiveData<>();
    /**
     * Posted when a workout record is stored, from the ring or from a workout screen.
     */
    public EventLiveData<Boolean> workoutRecordsChanged = new EventLiveData<>();
    /**
     * Posted when the offered firmware no longer applies, so the Me tab drops its upgrade offer.
     */
    public EventLiveData<Boolean> firmwareResetEvent = new EventLiveData<>();
}
