/*
 * Turns each call on the ring connection interface into a command byte array, built by one of the
 * packet builders, and hands it to the shared BleCommandSender. Queries that take a callback first
 * store it on the session's NotifyDispatcher, or on ControlManager for OTA state, and then send
 * the request, so the reply has somewhere to go. Listener setters store listeners on the
 * dispatcher, the steps reader, the session or ConnectionManager. BleGattConnector.connect calls
 * bindSession before returning this object, and the session-derived fields depend on that call.
 * connect, close and readDeviceRssi fetch the current BluetoothGatt from ConnectionHolder on every
 * call instead of keeping their own reference.
 */
package app.ble;

import android.annotation.SuppressLint;
import android.bluetooth.BluetoothGatt;

import com.crrepa.ble.conn.CRPBleConnection;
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

import device.ConnectionManager;
import control.ControlManager;
import upgrade.BleManager;
import packet.ActionPacketBuilder;
import packet.ActivityReminderPacketBuilder;
import packet.BloodOxygenPacketBuilder;
import packet.DevicePacketBuilder;
import packet.GattUtil;
import packet.GoalsPacketBuilder;
import packet.HeartRateAlertPacketBuilder;
import packet.HrvPacketBuilder;
import packet.SleepPacketBuilder;
import packet.SleepParser;
import packet.StepsParser;
import packet.StressParser;
import packet.TempParser;
import packet.TimeConverter;
import packet.TrainingPacketBuilder;
import packet.UserInfoPacketBuilder;
import command.CommandQueue;
import firmware.FirmwareChecker;
import connection.ConnectionHolder;
import ble.notify.BleCommandSender;
import ble.notify.GattConnectionCloser;
import ble.notify.NotifyDispatcher;
import ble.notify.StepsReader;

import java.io.File;

/**
 * Apart from the three session-derived fields, the only state is the shared sender. Firmware
 * checks and OTA transfers are delegated to singletons and skip the command path entirely.
 */
public class BleConnectionImpl implements CRPBleConnection {

    /**
     * Taken from a singleton, so every instance writes through the same sender. Methods that only
     * call sendCommand therefore work even before bindSession has run.
     */
    private final BleCommandSender commandSender = BleCommandSender.getInstance();
    /**
     * deviceManager, session and callbackManager stay null until bindSession runs. Any method that
     * dereferences them throws NullPointerException if called before a connection has been
     * started.
     */
    private StepsReader deviceManager;
    private GattSession session;

    /**
     * Every write to the device goes through this one method. The byte array comes straight from
     * the builder and is passed on unchanged.
     */
    private void sendCommand(byte[] data) {
        commandSender.send(data);
    }

    @Override
    public void reset() {
        sendCommand(DevicePacketBuilder.buildResetCommand());
    }

    @Override
    public void shutDown() {
        sendCommand(DevicePacketBuilder.buildShutdownCommand());
    }

    @Override
    public void restart() {
        sendCommand(DevicePacketBuilder.buildRestartCommand());
    }

    /**
     * Uses the steps reader rather than a built command, so it needs bindSession to have run
     * first.
     */
    @Override
    public void queryBattery() {
        deviceManager.requestStepsCount();
    }

    @Override
    public void queryThreshold() {
        sendCommand(TempParser.buildQuery());
    }

    @Override
    public void startAirThreshold() {
        sendCommand(TempParser.buildAirCommand());
    }

    @Override
    public void startWearThreshold() {
        sendCommand(TempParser.buildWearCommand());
    }

    @Override
    public void queryRealTimeBattery() {
        sendCommand(DevicePacketBuilder.buildBatteryQuery());
    }

    @Override
    public void queryTimingBloodOxygenState() {
        sendCommand(BloodOxygenPacketBuilder.buildTimingStateQuery());
    }

    /**
     * The interval is passed to the builder as given. No range check happens here.
     */
    @Override
    public void enableTimingBloodOxygen(int intervalMinute) {
        sendCommand(BloodOxygenPacketBuilder.buildTimingCommand(intervalMinute));
    }

    /**
     * Enabling and disabling build the same timing command. For example,
     * enableTimingBloodOxygen(10) passes 10 and this method passes 0.
     */
    @Override
    public void disableTimingBloodOxygen() {
        sendCommand(BloodOxygenPacketBuilder.buildTimingCommand(0));
    }

    @Override
    public void startMeasureBloodOxygen() {
        sendCommand(BloodOxygenPacketBuilder.buildMeasureCommand(true));
    }

    @Override
    public void stopMeasureBloodOxygen() {
        sendCommand(BloodOxygenPacketBuilder.buildMeasureCommand(false));
    }

    /**
     * The second builder argument is fixed at 0x00 in every history query in this class that takes
     * one. A null day throws NullPointerException at day.getValue() before anything is sent.
     */
    @Override
    public void queryHistoryTimingBloodOxygen(CRPHistoryDay day) {
        sendCommand(BloodOxygenPacketBuilder.buildTimingHistoryQuery(day.getValue(), (byte) 0x00));
    }

    @Override
    public void queryHistoryBloodOxygen() {
        sendCommand(BloodOxygenPacketBuilder.buildHistoryQuery());
    }

    /**
     * The callback is stored before the query goes out, so it is already registered when the reply
     * is dispatched. Reversing the two steps would let a fast reply arrive with no callback set.
     */
    @Override
    public void queryMeasureState(CRPMeasureStateCallback callback) {
        callbackManager.setMeasureStateCallback(callback);
        sendCommand(DevicePacketBuilder.buildMeasureStateQuery());
    }

    @Override
    public void queryTimingTempState() {
        sendCommand(StressParser.buildTimingStateQuery());
    }

    @Override
    public void enableTimingTemp() {
        sendCommand(StressParser.buildTimingCommand(true));
    }

    @Override
    public void disableTimingTemp() {
        sendCommand(StressParser.buildTimingCommand(false));
    }

    @Override
    public void queryHistoryTemp(CRPHistoryDay day) {
        sendCommand(StressParser.buildHistoryQuery(day.getValue(), (byte) 0x00));
    }

    @Override
    public void queryActivityReminder() {
        sendCommand(ActivityReminderPacketBuilder.buildQuery());
    }

    @Override
    public void sendActivityReminder(CRPActivityReminderInfo activityReminder) {
        sendCommand(ActivityReminderPacketBuilder.buildSetCommand(activityReminder));
    }

    @Override
    public void queryActionDetails(CRPHistoryDay day) {
        sendCommand(ActionPacketBuilder.buildDetailsQuery(day.getValue(), (byte) 0x00));
    }

    @Override
    public void calculateThreshold() {
        sendCommand(TempParser.buildCalculateCommand());
    }

    /**
     * The callback goes to the ControlManager singleton instead of the session dispatcher. This
     * method reads no session-derived field.
     */
    @Override
    public void queryOtaState(CRPOtaStateCallback callback) {
        ControlManager.getInstance().setOtaStateCallback(callback);
        sendCommand(DevicePacketBuilder.buildOtaStateQuery());
    }

    /**
     * OTA transfers run through BleManager and do not use the command sender.
     */
    @Override
    public void startOta(CRPOtaListener listener) {
        BleManager.getInstance().start(listener);
    }

    /**
     * Same as the other startOta, except that the firmware comes from the given file.
     */
    @Override
    public void startOta(File firmwareFile, CRPOtaListener listener) {
        BleManager.getInstance().startWithFile(firmwareFile, listener);
    }

    @Override
    public void abortOta() {
        BleManager.getInstance().abort();
    }

    @Override
    public void sendUserInfo(CRPUserInfo userInfo) {
        sendCommand(UserInfoPacketBuilder.buildCommand(userInfo));
    }

    @Override
    public void queryDailyGoals() {
        sendCommand(GoalsPacketBuilder.buildDailyGoalsQuery());
    }

    @Override
    public void queryTrainingDayGoals() {
        sendCommand(GoalsPacketBuilder.buildTrainingDayGoalsQuery());
    }

    @Override
    public void sendDailyGoals(CRPDailyGoalsInfo dailyGoals) {
        sendCommand(GoalsPacketBuilder.buildDailyGoalsCommand(dailyGoals));
    }

    @Override
    public void sendTrainingDayGoals(CRPTrainingDayGoalsInfo trainingDayGoals) {
        sendCommand(GoalsPacketBuilder.buildTrainingDayGoalsCommand(trainingDayGoals));
    }

    @Override
    public void sendGoalsComplete(byte complete) {
        sendCommand(GoalsPacketBuilder.buildGoalsCompleteCommand(complete));
    }

    @Override
    public void startMeasureHeartRate() {
        sendCommand(GattUtil.buildMeasureCommand(true));
    }

    @Override
    public void stopMeasureHeartRate() {
        sendCommand(GattUtil.buildMeasureCommand(false));
    }

    @Override
    public void queryTimingHeartRateState() {
        sendCommand(GattUtil.buildTimingStateQuery());
    }

    @Override
    public void enableTimingHeartRate(int intervalMinute) {
        sendCommand(GattUtil.buildTimingCommand(intervalMinute));
    }

    /**
     * Reuses the timing command with an interval of 0, the same pattern as the blood oxygen and
     * HRV disable methods.
     */
    @Override
    public void disableTimingHeartRate() {
        sendCommand(GattUtil.buildTimingCommand(0));
    }

    @Override
    public void queryHistoryHeartRate() {
        sendCommand(GattUtil.buildHistoryQuery());
    }

    @Override
    public void queryHistoryTimingHeartRate(CRPHistoryDay day) {
        sendCommand(GattUtil.buildTimingHistoryQuery(day.getValue(), (byte) 0x00));
    }

    /**
     * Like queryBattery, this goes through the steps reader, not sendCommand.
     */
    @Override
    public void queryCurrentSteps() {
        deviceManager.requestStepsSync();
    }

    @Override
    public void queryHistorySteps(CRPHistoryDay day) {
        sendCommand(SleepParser.buildHistoryQuery(day.getValue()));
    }

    @Override
    public void queryHistoryStepsDetails(CRPHistoryDay day) {
        sendCommand(SleepParser.buildDetailsQuery(day.getValue()));
    }

    @Override
    public void startMeasureStress() {
        sendCommand(StepsParser.buildMeasureCommand(true));
    }

    @Override
    public void stopMeasureStress() {
        sendCommand(StepsParser.buildMeasureCommand(false));
    }

    @Override
    public void queryHistoryStress() {
        sendCommand(StepsParser.buildHistoryQuery());
    }

    /**
     * Same register-then-send order as queryMeasureState; the callback is stored on the
     * dispatcher.
     */
    @Override
    public void queryFirmwareVersion(CRPFirmwareVersionCallback callback) {
        callbackManager.setFirmwareVersionCallback(callback);
        sendCommand(DevicePacketBuilder.buildFirmwareVersionQuery());
    }

    /**
     * Nothing is sent to the device here. The server and check type go straight to the
     * FirmwareChecker singleton, which reports through the callback.
     */
    @Override
    public void checkFirmwareVersion(CRPNewFirmwareVersionCallback callback, String server, CRPFirmwareCheckType type) {
        FirmwareChecker.getInstance().checkNewVersion(server, type, callback);
    }

    /**
     * Registers the hash callback on the dispatcher before the query, for the same ordering reason
     * as queryMeasureState.
     */
    @Override
    public void queryFirmwareHash(CRPFirmwareHashCallback callback) {
        callbackManager.setFirmwareHashCallback(callback);
        sendCommand(DevicePacketBuilder.buildFirmwareHashQuery());
    }

    @Override
    public void querySupportTraining() {
        sendCommand(TrainingPacketBuilder.buildSupportQuery());
    }

    @Override
    public void queryTraining(int trainingId) {
        sendCommand(TrainingPacketBuilder.buildQuery(trainingId));
    }

    @Override
    public void queryTrainingState() {
        sendCommand(TrainingPacketBuilder.buildStateQuery());
    }

    @Override
    public void queryHistoryTraining() {
        sendCommand(TrainingPacketBuilder.buildHistoryQuery());
    }

    /**
     * Builds the same command as startTraining. The first byte comes from the enum's value here,
     * while startTraining takes a raw byte.
     */
    @Override
    public void sendTrainingState(CRPTrainingState trainingState, CRPTrainingGoalsInfo trainingGoals) {
        sendCommand(TrainingPacketBuilder.buildStateCommand(trainingState.getValue(), trainingGoals));
    }

    @Override
    public void startTraining(byte type, CRPTrainingGoalsInfo trainingGoals) {
        sendCommand(TrainingPacketBuilder.buildStateCommand(type, trainingGoals));
    }

    @Override
    public void sendTrainingGoalsComplete(byte complete) {
        sendCommand(TrainingPacketBuilder.buildGoalsCompleteCommand(complete));
    }

    @Override
    public void startMeasureHrv() {
        sendCommand(HrvPacketBuilder.buildMeasureCommand(true));
    }

    @Override
    public void stopMeasureHrv() {
        sendCommand(HrvPacketBuilder.buildMeasureCommand(false));
    }

    @Override
    public void queryTimingHrvState() {
        sendCommand(HrvPacketBuilder.buildTimingStateQuery());
    }

    @Override
    public void enableTimingHrv(int intervalMinute) {
        sendCommand(HrvPacketBuilder.buildTimingCommand(intervalMinute));
    }

    @Override
    public void disableTimingHrv() {
        sendCommand(HrvPacketBuilder.buildTimingCommand(0));
    }

    @Override
    public void queryHistoryTimingHrv(CRPHistoryDay day) {
        sendCommand(HrvPacketBuilder.buildTimingHistoryQuery(day.getValue(), (byte) 0x00));
    }

    @Override
    public void queryHistoryHrv() {
        sendCommand(HrvPacketBuilder.buildHistoryQuery());
    }

    /**
     * The setting callback is stored before the query; sendSettingInfo below sends settings
     * without any callback.
     */
    @Override
    public void querySettingInfo(CRPSettingCallback callback) {
        callbackManager.setSettingCallback(callback);
        sendCommand(DevicePacketBuilder.buildSettingQuery());
    }

    @Override
    public void sendSettingInfo(CRPSettingInfo settingInfo) {
        sendCommand(DevicePacketBuilder.buildSettingCommand(settingInfo));
    }

    /**
     * Same register-then-send order; the alert value is only written by sendHeartRateAlert.
     */
    @Override
    public void queryHeartRateAlert(CRPHeartRateAlertCallback callback) {
        callbackManager.setHeartRateAlertCallback(callback);
        sendCommand(HeartRateAlertPacketBuilder.buildQuery());
    }

    @Override
    public void sendHeartRateAlert(boolean enable, byte heartRateValue) {
        sendCommand(HeartRateAlertPacketBuilder.buildSetCommand(enable, heartRateValue));
    }

    /**
     * Unlike the other history queries, the whole CRPHistoryDay is passed to the builder instead
     * of its value.
     */
    @Override
    public void queryHistorySleep(CRPHistoryDay day) {
        sendCommand(SleepPacketBuilder.buildHistoryQuery(day));
    }

    /**
     * The session's notify dispatcher. Callbacks registered by the query methods and most
     * listeners are stored here.
     */
    private NotifyDispatcher callbackManager;

    /**
     * Called by BleGattConnector.connect on every connection, so a second connect overwrites all
     * three fields with the new session's objects. It also hands the steps reader to the
     * CommandQueue singleton, so the most recently bound session is the one the queue uses. The
     * session is assigned first because the other two fields are read from it.
     */
    protected void bindSession(GattSession session) {
        this.session = session;
        this.deviceManager = session.getStepsReader();
        this.callbackManager = session.getNotifyDispatcher();
        CommandQueue.getInstance().setStepsReader(deviceManager);
    }

    @Override
    public void syncTime() {
        sendCommand(TimeConverter.buildSyncTimeCommand());
    }

    /**
     * Asks the stored GATT to reconnect. It returns false without trying when ConnectionHolder has
     * no GATT; otherwise it returns the result of gatt.connect().
     */
    @SuppressLint("MissingPermission")
    @Override
    public boolean connect() {
        BluetoothGatt gatt = ConnectionHolder.getInstance().getGatt();
        return gatt != null && gatt.connect();
    }

    /**
     * The GATT is passed to GattConnectionCloser as fetched, even when ConnectionHolder holds
     * none.
     */
    @Override
    public void close() {
        BluetoothGatt gatt = ConnectionHolder.getInstance().getGatt();
        GattConnectionCloser.close(gatt);
    }

    /**
     * Stored on the ConnectionManager singleton, not on the session, so it needs no bindSession.
     */
    @Override
    public void setBatteryListener(CRPBatteryListener batteryListener) {
        ConnectionManager.getInstance().setBatteryListener(batteryListener);
    }

    /**
     * The listener is given to both the dispatcher and the steps reader, so steps data reaching
     * either of them is reported to the same listener. Setting only one would leave the other path
     * silent.
     */
    @Override
    public void setStepsChangeListener(CRPStepsChangeListener stepsChangeListener) {
        callbackManager.setStepsListener(stepsChangeListener);
        deviceManager.setStepsListener(stepsChangeListener);
    }

    @Override
    public void setHeartRateChangeListener(CRPHeartRateChangeListener heartRateChangeListener) {
        callbackManager.setHeartRateListener(heartRateChangeListener);
    }

    @Override
    public void setActionDetailsListener(CRPActionDetailsListener actionDetailsListener) {
        callbackManager.setActionDetailsListener(actionDetailsListener);
    }

    @Override
    public void setStressChangeListener(CRPStressChangeListener stressChangeListener) {
        callbackManager.setStressListener(stressChangeListener);
    }

    @Override
    public void setSleepChangeListener(CRPSleepChangeListener sleepChangeListener) {
        callbackManager.setSleepListener(sleepChangeListener);
    }

    @Override
    public void setTempChangeListener(CRPTempChangeListener tempChangeListener) {
        callbackManager.setTempListener(tempChangeListener);
    }

    @Override
    public void setBloodOxygenChangeListener(CRPBloodOxygenChangeListener bloodOxygenChangeListener) {
        callbackManager.setBloodOxygenListener(bloodOxygenChangeListener);
    }

    @Override
    public void setActivityReminderListener(CRPActivityReminderListener activityReminderListener) {
        callbackManager.setActivityReminderListener(activityReminderListener);
    }

    @Override
    public void setWearStateChangeListener(CRPWearStateChangeListener wearStateChangeListener) {
        callbackManager.setWearStateListener(wearStateChangeListener);
    }

    /**
     * Stored on the session, which BleGattConnector passes to connectGatt as the GATT callback.
     * Results requested by readDeviceRssi therefore arrive through it.
     */
    @Override
    public void setDeviceRssiListener(CRPDeviceRssiListener deviceRssiListener) {
        session.setDeviceRssiListener(deviceRssiListener);
    }

    @Override
    public void setThresholdChangeListener(CRPThresholdChangeListener thresholdChangeListener) {
        callbackManager.setThresholdListener(thresholdChangeListener);
    }

    @Override
    public void setTrainingListener(CRPTrainingChangeListener trainingListener) {
        callbackManager.setTrainingListener(trainingListener);
    }

    @Override
    public void setHrvChangeListener(CRPHrvChangeListener hrvChangeListener) {
        callbackManager.setHrvListener(hrvChangeListener);
    }

    @Override
    public void setGoalsListener(CRPGoalsListener goalsListener) {
        callbackManager.setGoalsListener(goalsListener);
    }

    /**
     * Does nothing when no GATT is stored. Otherwise the RSSI is read asynchronously and reported
     * to the session callback, not returned here.
     */
    @SuppressLint("MissingPermission")
    @Override
    public void readDeviceRssi() {
        BluetoothGatt gatt = ConnectionHolder.getInstance().getGatt();
        if (gatt != null) {
            gatt.readRemoteRssi();
        }
    }

    /**
     * Like the RSSI listener, this goes on the session, the GATT callback that receives connection
     * state changes.
     */
    @Override
    public void setConnectionStateListener(CRPBleConnectionStateListener connectionStateListener) {
        session.setConnectionStateListener(connectionStateListener);
    }
}
