/*
 * Stand-in for the ring vendor's SDK (com.crrepa), not the real library: written from the
 * app's own calls, with only the members the app uses.
 */
package com.crrepa.ble.conn;

import com.crrepa.ble.conn.bean.CRPActivityReminderInfo;
import com.crrepa.ble.conn.bean.CRPDailyGoalsInfo;
import com.crrepa.ble.conn.bean.CRPSettingInfo;
import com.crrepa.ble.conn.bean.CRPTrainingDayGoalsInfo;
import com.crrepa.ble.conn.bean.CRPTrainingGoalsInfo;
import com.crrepa.ble.conn.bean.CRPUserInfo;
import com.crrepa.ble.conn.callback.CRPFirmwareHashCallback;
import com.crrepa.ble.conn.callback.CRPFirmwareVersionCallback;
import com.crrepa.ble.conn.callback.CRPHeartRateAlertCallback;
import com.crrepa.ble.conn.callback.CRPMeasureStateCallback;
import com.crrepa.ble.conn.callback.CRPNewFirmwareVersionCallback;
import com.crrepa.ble.conn.callback.CRPOtaStateCallback;
import com.crrepa.ble.conn.callback.CRPSettingCallback;
import com.crrepa.ble.conn.listener.CRPActionDetailsListener;
import com.crrepa.ble.conn.listener.CRPActivityReminderListener;
import com.crrepa.ble.conn.listener.CRPBatteryListener;
import com.crrepa.ble.conn.listener.CRPBleConnectionStateListener;
import com.crrepa.ble.conn.listener.CRPBloodOxygenChangeListener;
import com.crrepa.ble.conn.listener.CRPDeviceRssiListener;
import com.crrepa.ble.conn.listener.CRPGoalsListener;
import com.crrepa.ble.conn.listener.CRPHeartRateChangeListener;
import com.crrepa.ble.conn.listener.CRPHrvChangeListener;
import com.crrepa.ble.conn.listener.CRPOtaListener;
import com.crrepa.ble.conn.listener.CRPSleepChangeListener;
import com.crrepa.ble.conn.listener.CRPStepsChangeListener;
import com.crrepa.ble.conn.listener.CRPStressChangeListener;
import com.crrepa.ble.conn.listener.CRPTempChangeListener;
import com.crrepa.ble.conn.listener.CRPThresholdChangeListener;
import com.crrepa.ble.conn.listener.CRPTrainingChangeListener;
import com.crrepa.ble.conn.listener.CRPWearStateChangeListener;
import com.crrepa.ble.conn.type.CRPFirmwareCheckType;
import com.crrepa.ble.conn.type.CRPHistoryDay;
import com.crrepa.ble.conn.type.CRPTrainingState;

import java.io.File;

/**
 * One connection to a ring: each method sends one request; replies arrive on the listeners and
 * callbacks set here.
 */
public interface CRPBleConnection {

    void reset();

    void shutDown();

    void restart();

    void queryBattery();

    void queryThreshold();

    void startAirThreshold();

    void startWearThreshold();

    void queryRealTimeBattery();

    void queryTimingBloodOxygenState();

    void enableTimingBloodOxygen(int intervalMinute);

    void disableTimingBloodOxygen();

    void startMeasureBloodOxygen();

    void stopMeasureBloodOxygen();

    void queryHistoryTimingBloodOxygen(CRPHistoryDay day);

    void queryHistoryBloodOxygen();

    void queryMeasureState(CRPMeasureStateCallback callback);

    void queryTimingTempState();

    void enableTimingTemp();

    void disableTimingTemp();

    void queryHistoryTemp(CRPHistoryDay day);

    void queryActivityReminder();

    void sendActivityReminder(CRPActivityReminderInfo activityReminder);

    void queryActionDetails(CRPHistoryDay day);

    void calculateThreshold();

    void queryOtaState(CRPOtaStateCallback callback);

    void startOta(CRPOtaListener listener);

    void startOta(File firmwareFile, CRPOtaListener listener);

    void abortOta();

    void sendUserInfo(CRPUserInfo userInfo);

    void queryDailyGoals();

    void queryTrainingDayGoals();

    void sendDailyGoals(CRPDailyGoalsInfo dailyGoals);

    void sendTrainingDayGoals(CRPTrainingDayGoalsInfo trainingDayGoals);

    void sendGoalsComplete(byte complete);

    void startMeasureHeartRate();

    void stopMeasureHeartRate();

    void queryTimingHeartRateState();

    void enableTimingHeartRate(int intervalMinute);

    void disableTimingHeartRate();

    void queryHistoryHeartRate();

    void queryHistoryTimingHeartRate(CRPHistoryDay day);

    void queryCurrentSteps();

    void queryHistorySteps(CRPHistoryDay day);

    void queryHistoryStepsDetails(CRPHistoryDay day);

    void startMeasureStress();

    void stopMeasureStress();

    void queryHistoryStress();

    void queryFirmwareVersion(CRPFirmwareVersionCallback callback);

    void checkFirmwareVersion(CRPNewFirmwareVersionCallback callback, String server, CRPFirmwareCheckType type);

    void queryFirmwareHash(CRPFirmwareHashCallback callback);

    void querySupportTraining();

    void queryTraining(int trainingId);

    void queryTrainingState();

    void queryHistoryTraining();

    void sendTrainingState(CRPTrainingState trainingState, CRPTrainingGoalsInfo trainingGoals);

    void startTraining(byte type, CRPTrainingGoalsInfo trainingGoals);

    void sendTrainingGoalsComplete(byte complete);

    void startMeasureHrv();

    void stopMeasureHrv();

    void queryTimingHrvState();

    void enableTimingHrv(int intervalMinute);

    void disableTimingHrv();

    void queryHistoryTimingHrv(CRPHistoryDay day);

    void queryHistoryHrv();

    void querySettingInfo(CRPSettingCallback callback);

    void sendSettingInfo(CRPSettingInfo settingInfo);

    void queryHeartRateAlert(CRPHeartRateAlertCallback callback);

    void sendHeartRateAlert(boolean enable, byte heartRateValue);

    void queryHistorySleep(CRPHistoryDay day);

    void syncTime();

    boolean connect();

    void close();

    void setBatteryListener(CRPBatteryListener batteryListener);

    void setStepsChangeListener(CRPStepsChangeListener stepsChangeListener);

    void setHeartRateChangeListener(CRPHeartRateChangeListener heartRateChangeListener);

    void setActionDetailsListener(CRPActionDetailsListener actionDetailsListener);

    void setStressChangeListener(CRPStressChangeListener stressChangeListener);

    void setSleepChangeListener(CRPSleepChangeListener sleepChangeListener);

    void setTempChangeListener(CRPTempChangeListener tempChangeListener);

    void setBloodOxygenChangeListener(CRPBloodOxygenChangeListener bloodOxygenChangeListener);

    void setActivityReminderListener(CRPActivityReminderListener activityReminderListener);

    void setWearStateChangeListener(CRPWearStateChangeListener wearStateChangeListener);

    void setDeviceRssiListener(CRPDeviceRssiListener deviceRssiListener);

    void setThresholdChangeListener(CRPThresholdChangeListener thresholdChangeListener);

    void setTrainingListener(CRPTrainingChangeListener trainingListener);

    void setHrvChangeListener(CRPHrvChangeListener hrvChangeListener);

    void setGoalsListener(CRPGoalsListener goalsListener);

    void readDeviceRssi();

    void setConnectionStateListener(CRPBleConnectionStateListener connectionStateListener);
}
