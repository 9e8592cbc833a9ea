/*
 * Pushes the user's profile and goals to a bound CRPBleConnection and issues device commands such
 * as battery, firmware, heart-rate alert, reset and OTA. bindConnection must run first: it stores
 * the connection every sender uses and registers the goals, battery and activity-reminder
 * listeners. Each public request or try method wraps a private sender in
 * ConnectionGuard.runIfConnected, so nothing is sent without a live connection; try methods return
 * that flag and request methods drop it.
 */
package app.ring.control;

import com.crrepa.ble.conn.CRPBleConnection;
import com.crrepa.ble.conn.bean.CRPActivityReminderInfo;
import com.crrepa.ble.conn.bean.CRPDailyGoalsInfo;
import com.crrepa.ble.conn.bean.CRPTrainingDayGoalsInfo;
import com.crrepa.ble.conn.bean.CRPUserInfo;
import com.crrepa.ble.conn.callback.CRPFirmwareHashCallback;
import com.crrepa.ble.conn.listener.CRPOtaListener;
import com.crrepa.ble.conn.type.CRPFirmwareCheckType;
import com.crrepa.ble.conn.type.CRPGoalsType;

import app.profile.BirthdaySettings;
import app.profile.GenderHelper;
import app.profile.GoalManager;
import app.profile.HeightHelper;
import app.profile.StepLengthHelper;
import app.profile.WeightHelper;

import app.ble.callbacks.FirmwareCheckCallback;
import app.ble.callbacks.FirmwareVersionCallback;
import app.ble.callbacks.HeartRateAlertCallback;

import app.ble.handlers.ActivityReminderHandler;
import app.ble.handlers.BatteryHandler;
import app.ble.handlers.DailyGoalsHandler;

import logging.Logger;

public class DeviceSettingsManager {

    /**
     * Set by bindConnection, possibly to null; most private senders use it without a null check,
     * so they need a prior bind as well as the guard.
     */
    private CRPBleConnection connection;

    /**
     * Lives as long as the singleton, so its received and enabled state carries across
     * refreshFirmwareVersion, enableFirmwareVersionCallback and releaseFirmwareVersionCallback.
     */
    private final FirmwareVersionCallback firmwareVersionCallback = new FirmwareVersionCallback();
    private final FirmwareCheckCallback firmwareCheckCallback = new FirmwareCheckCallback();
    /**
     * This same listener instance is registered on every connection given to bindConnection.
     */
    private final BatteryHandler batteryListener = new BatteryHandler();


    /**
     * Reads age, weight, height and step length from the profile helpers and passes them to
     * CRPUserInfo in the order weight, height, sex, age, stride.
     */
    private void sendUserInfo() {
        int age = BirthdaySettings.getAgeFromBirthday();
        int weight = WeightHelper.getWeight();
        int height = HeightHelper.getHeight();
        int strideWidth = StepLengthHelper.getStepLength();
        // Gender value 0 maps to sex 1 and every other value maps to 0; a stored 1, for example,
        // is sent as 0.
        int sex = GenderHelper.getGenderValue() == 0 ? 1 : 0;
        CRPUserInfo userInfo = new CRPUserInfo(weight, height, sex, age, strideWidth);
        connection.sendUserInfo(userInfo);
    }

    /**
     * Goals go out through the public request methods, so each send checks the live connection
     * again.
     */
    private void buildDailyGoals() {
        CRPDailyGoalsInfo dailyGoals = new CRPDailyGoalsInfo();
        dailyGoals.setSteps(GoalManager.getUserGoalSteps());
        dailyGoals.setCalories(GoalManager.getUserGoalCalories());
        dailyGoals.setTrainingTime(GoalManager.getUserGoalDuration());
        requestDailyGoals(dailyGoals);
    }

    private void buildTrainingDayGoals() {
        CRPTrainingDayGoalsInfo trainingDayGoals = new CRPTrainingDayGoalsInfo();
        trainingDayGoals.setEnable(GoalManager.isTrainingDay());
        // The cast keeps only the low 8 bits, so a training-days value of 200 would be sent as
        // -56.
        trainingDayGoals.setTrainingDays((byte) GoalManager.getTrainingDays());
        trainingDayGoals.setSteps(GoalManager.getTrainingDayGoalSteps());
        trainingDayGoals.setCalories(GoalManager.getTrainingDayGoalCalories());
        trainingDayGoals.setTrainingTime(GoalManager.getTrainingDayGoalDuration());
        requestTrainingDayGoals(trainingDayGoals);
    }

    /**
     * Results arrive through the shared firmwareCheckCallback field, not a per-call callback.
     */
    private void checkFirmwareVersion(String firmwareUrl, CRPFirmwareCheckType checkType) {
        connection.checkFirmwareVersion(firmwareCheckCallback, firmwareUrl, checkType);
    }

    /**
     * Unlike the other private senders, this one and queryFirmwareVersion also skip when no
     * connection is bound.
     */
    private void queryBattery() {
        if (connection != null) connection.queryBattery();
    }

    private void queryFirmwareVersion() {
        if (connection != null) connection.queryFirmwareVersion(firmwareVersionCallback);
    }

    /**
     * A new query goes out only after firmwareVersionCallback reports a reply to the previous one;
     * otherwise a warning is logged and nothing is sent. The callback is reset before the guard
     * runs, even if the guard then finds no connection.
     */
    public void refreshFirmwareVersion() {
        if (!firmwareVersionCallback.isCallbackReceived()) {
            Logger.warn("BandFirmwareVersionCallback not callback");
            return;
        }

        firmwareVersionCallback.reset();
        ConnectionGuard.runIfConnected(this::queryFirmwareVersion);
    }

    /**
     * A null argument still clears the stored connection but registers no listeners; goal and
     * reminder handlers are created anew on each bind.
     */
    public void bindConnection(CRPBleConnection connection) {
        this.connection = connection;
        if (connection == null) return;

        connection.setGoalsListener(new DailyGoalsHandler());
        connection.setBatteryListener(batteryListener);
        connection.setActivityReminderListener(new ActivityReminderHandler());
    }

    /**
     * Returns early only when nothing is bound; each of the three sends checks the live connection
     * on its own, so a drop partway through sends only the earlier ones. The order is user info,
     * then training-day goals, then daily goals.
     */
    public void syncSettings() {
        if (connection == null) return;

        requestUserInfo();

        buildTrainingDayGoals();
        buildDailyGoals();
    }


    private DeviceSettingsManager() {}

    /**
     * Holder idiom: INSTANCE is created once, on the first getInstance call, because class
     * initialization runs only once.
     */
    private static class DeviceManagerHolder {
        private static final DeviceSettingsManager INSTANCE = new DeviceSettingsManager();
    }

    public static DeviceSettingsManager getInstance() {
        return DeviceManagerHolder.INSTANCE;
    }

    private void abortOta() {
        connection.abortOta();
    }

    private void queryActivityReminder() {
        connection.queryActivityReminder();
    }

    public boolean tryQueryActivityReminder() {
        return ConnectionGuard.runIfConnected(this::queryActivityReminder);
    }

    public void requestBattery() {
        ConnectionGuard.runIfConnected(this::queryBattery);
    }

    private void queryFirmwareHash(CRPFirmwareHashCallback callback) {
        connection.queryFirmwareHash(callback);
    }

    public void requestFirmwareHash(CRPFirmwareHashCallback callback) {
        ConnectionGuard.runIfConnected(() -> queryFirmwareHash(callback));
    }

    private void queryHeartRateAlert() { connection.queryHeartRateAlert(new HeartRateAlertCallback()); }

    public boolean tryQueryHeartRateAlert() {
        return ConnectionGuard.runIfConnected(this::queryHeartRateAlert);
    }

    public void enableFirmwareVersionCallback() {
        firmwareVersionCallback.setEnabled(true);
    }

    private void reset() {
        connection.reset();
    }

    public boolean tryReset() {
        return ConnectionGuard.runIfConnected(this::reset);
    }

    private void sendActivityReminder(CRPActivityReminderInfo reminderInfo) {
        connection.sendActivityReminder(reminderInfo);
    }

    public boolean trySendActivityReminder(CRPActivityReminderInfo reminderInfo) {
        return ConnectionGuard.runIfConnected(() -> sendActivityReminder(reminderInfo));
    }

    private void syncTime() {
        connection.syncTime();
    }

    public void requestTimeSync() {
        ConnectionGuard.runIfConnected(this::syncTime);
    }

    private void sendDailyGoals(CRPDailyGoalsInfo dailyGoalsInfo) {
        connection.sendDailyGoals(dailyGoalsInfo);
    }

    public void requestDailyGoals(CRPDailyGoalsInfo dailyGoalsInfo) {
        ConnectionGuard.runIfConnected(() -> sendDailyGoals(dailyGoalsInfo));
    }

    /**
     * Maps the goal type to the byte sent: STEPS 0, CALORIES 1, TIME 2, DISTANCE 3, anything else
     * -1, so CALORIES sends 1. The mapping is worked out only after the guard confirms a
     * connection.
     */
    public void requestGoalsComplete(final CRPGoalsType goalsType) {
        ConnectionGuard.runIfConnected(new ConnectedAction() {
            @Override
            public void call() {
                byte sensePostureCalc;
                switch (goalsType) {
                    case STEPS:
                        sensePostureCalc = 0;
                        break;
                    case CALORIES:
                        sensePostureCalc = 1;
                        break;
                    case TIME:
                        sensePostureCalc = 2;
                        break;
                    case DISTANCE:
                        sensePostureCalc = 3;
                        break;
                    default:
                        sensePostureCalc = -1;
                }
                connection.sendGoalsComplete(sensePostureCalc);
            }
        });
    }

    private void sendHeartRateAlert(boolean isEnable, byte threshold) {
        connection.sendHeartRateAlert(isEnable, threshold);
    }

    /**
     * Arguments arrive as threshold then flag and are swapped into the private sender's order.
     */
    public boolean trySendHeartRateAlert(byte threshold, boolean isEnable) {
        return ConnectionGuard.runIfConnected(() -> sendHeartRateAlert(isEnable, threshold));
    }

    private void sendTrainingDayGoals(CRPTrainingDayGoalsInfo trainingDayGoalsInfo) {
        connection.sendTrainingDayGoals(trainingDayGoalsInfo);
    }

    public void requestTrainingDayGoals(CRPTrainingDayGoalsInfo trainingDayGoalsInfo) {
        ConnectionGuard.runIfConnected(() -> sendTrainingDayGoals(trainingDayGoalsInfo));
    }

    /**
     * The mapping differs from requestGoalsComplete: STEPS is not listed and falls to the default
     * -1, and PACE sends -2, while CALORIES, TIME and DISTANCE still send 1, 2 and 3.
     */
    public void requestTrainingGoalsComplete(final CRPGoalsType goalsType) {
        ConnectionGuard.runIfConnected(new ConnectedAction() {
            @Override
            public void call() {
                byte sensePostureCalc;
                switch (goalsType) {
                    case CALORIES:
                        sensePostureCalc = 1;
                        break;
                    case TIME:
                        sensePostureCalc = 2;
                        break;
                    case DISTANCE:
                        sensePostureCalc = 3;
                        break;
                    case PACE:
                        sensePostureCalc = -2;
                        break;
                    default:
                        sensePostureCalc = -1;
                }
                connection.sendTrainingGoalsComplete(sensePostureCalc);
            }
        });
    }

    private void startOta(CRPOtaListener otaListener) {
        connection.startOta(otaListener);
    }

    public void requestOta(CRPOtaListener otaListener) {
        ConnectionGuard.runIfConnected(() -> startOta(otaListener));
    }

    public void tryAbortOta() {
        ConnectionGuard.runIfConnected(this::abortOta);
    }

    /**
     * Returns false without touching firmwareCheckCallback when no connection is live.
     */
    public boolean tryCheckFirmwareVersion(String firmwareUrl, CRPFirmwareCheckType checkType) {
        return ConnectionGuard.runIfConnected(() -> checkFirmwareVersion(firmwareUrl, checkType));
    }

    public void releaseFirmwareVersionCallback() {
        firmwareVersionCallback.release();
    }

    public void requestUserInfo() {
        ConnectionGuard.runIfConnected(this::sendUserInfo);
    }

}
