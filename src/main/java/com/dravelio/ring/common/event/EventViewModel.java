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
    public EventLiveData<HeartRateEntity> latestHeartRate = new EventLiveData<>();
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
}
