/*
 * Queries health data from the ring over a bound CRPBleConnection (steps, sleep, heart rate, HRV,
 * blood oxygen, temperature, stress and training) and starts or stops live measurements.
 * bindConnection stores the connection and registers one new handler per data type. Each public
 * request wraps a one-line private sender in ConnectionGuard.runIfConnected, so nothing is sent
 * without a live connection. syncAll runs a full batch of queries and syncTodayData a smaller set;
 * both return at once when no connection is bound.
 */
package app.ring.control;

import com.crrepa.ble.conn.CRPBleConnection;
import com.crrepa.ble.conn.bean.CRPTrainingGoalsInfo;
import com.crrepa.ble.conn.callback.CRPMeasureStateCallback;
import com.crrepa.ble.conn.type.CRPHistoryDay;
import com.crrepa.ble.conn.type.CRPTrainingState;

import app.ble.callbacks.MeasureStateCallback;

import app.ble.handlers.ActionDetailsHandler;
import app.ble.handlers.BloodOxygenHandler;
import app.ble.handlers.HeartRateHandler;
import app.ble.handlers.HrvHandler;
import app.ble.handlers.SleepHandler;
import app.ble.handlers.StepsChangeHandler;
import app.ble.handlers.StressChangeHandler;
import app.ble.handlers.TempChangeHandler;
import app.ble.handlers.TrainingChangeHandler;
import app.ble.handlers.WearStateHandler;

import logging.Logger;

public class HealthDataManager {

    /**
     * Set by bindConnection and may be null; the private senders use it unchecked, so they need
     * both a prior bind and the guard.
     */
    private CRPBleConnection connection;

    /**
     * One package-visible callback instance is passed to every measure-state query.
     */
    CRPMeasureStateCallback measureStateCallback = new MeasureStateCallback();

    /**
     * The flag picks between two separate SDK calls instead of being passed through.
     */
    private void setTimingTempEnabled(boolean isEnable) {
        if (isEnable){
            connection.enableTimingTemp();
        } else {
            connection.disableTimingTemp();
        }
    }

    /**
     * Query order: measure state, training state and history, current steps, yesterday's step
     * history and today's step details, today's sleep and action details, today's timing heart
     * rate, HRV, blood oxygen and temperature, the timing temperature state, and then stress,
     * heart rate, HRV and blood oxygen history. Today's timing heart rate goes through
     * logTodayTimingHeartRate, so the log records whether it was sent. Each call checks the
     * connection on its own, so a drop partway skips the later ones.
     */
    public void syncAll() {
        if (connection == null) return;
        requestMeasureState();

        requestTrainingState();

        requestHistoryTraining();

        // 同步步数
        requestCurrentSteps();
        // Step totals are taken for yesterday, while step details are taken for today.
        requestHistorySteps(CRPHistoryDay.YESTERDAY);
        requestHistoryStepsDetails(CRPHistoryDay.TODAY);
        // 同步睡眠
        requestTodaySleep();

        // 运动细节
        requestActionDetails(CRPHistoryDay.TODAY);
        // 24小时心率
        logTodayTimingHeartRate();
        requestHistoryTimingHrv(CRPHistoryDay.TODAY);
        requestHistoryTimingBloodOxygen(CRPHistoryDay.TODAY);
        requestHistoryTemp(CRPHistoryDay.TODAY);
        requestTimingTempState();

        requestHistoryStress();
        requestHistoryHeartRate();
        requestHistoryHrv();
        requestHistoryBloodOxygen();
    }

    /**
     * A lighter pass covering current steps, today's sleep, today's timing heart rate and HRV, and
     * training history.
     */
    public void syncTodayData() {
        if (connection == null) return;
        requestCurrentSteps();
        requestTodaySleep();
        logTodayTimingHeartRate();
        requestHistoryTimingHrv(CRPHistoryDay.TODAY);
        requestHistoryTraining();
    }

    /**
     * A null argument clears the stored connection and registers nothing; otherwise ten new
     * handlers are created and set, one per data type.
     */
    public void bindConnection(CRPBleConnection connection) {
        this.connection = connection;
        if (connection == null) return;

        connection.setActionDetailsListener(new ActionDetailsHandler());
        connection.setStepsChangeListener(new StepsChangeHandler());
        connection.setSleepChangeListener(new SleepHandler());
        connection.setHeartRateChangeListener(new HeartRateHandler());
        connection.setBloodOxygenChangeListener(new BloodOxygenHandler());
        connection.setTrainingListener(new TrainingChangeHandler());
        connection.setHrvChangeListener(new HrvHandler());
        connection.setTempChangeListener(new TempChangeHandler());
        connection.setStressChangeListener(new StressChangeHandler());
        connection.setWearStateChangeListener(new WearStateHandler());
    }

    public void logTodayTimingHeartRate() {
        // Logs true when the query went out and false when no connection was live.
        Logger.info("同步今日24小时心率: " + tryQueryTodayTimingHeartRate());
    }

    /**
     * Returns on a null day before logging or checking the connection.
     */
    public void requestHistoryTimingHeartRate(CRPHistoryDay day) {
        if (day == null) return;
        Logger.info("queryHistoryTimingHeartRate: " + day);
        ConnectionGuard.runIfConnected(() -> queryHistoryTimingHeartRate(day));
    }

    private HealthDataManager() {}

    /**
     * Holder idiom: INSTANCE is built once, lazily, on the first getInstance call.
     */
    private static class HealthManagerHolder {
        private static final HealthDataManager INSTANCE = new HealthDataManager();
    }

    public static HealthDataManager getInstance() {
        return HealthManagerHolder.INSTANCE;
    }

    private void queryActionDetails(CRPHistoryDay day) { connection.queryActionDetails(day); }

    private void queryHistoryBloodOxygen() { connection.queryHistoryBloodOxygen(); }

    private void queryHistoryHrv() {
        connection.queryHistoryHrv();
    }

    private void queryHistoryHeartRate() {
        connection.queryHistoryHeartRate();
    }

    private void queryHistorySleep(CRPHistoryDay day) {
        connection.queryHistorySleep(day);
    }

    private void queryHistorySteps(CRPHistoryDay day) {
        connection.queryHistorySteps(day);
    }

    private void queryHistoryStepsDetails(CRPHistoryDay day) {
        connection.queryHistoryStepsDetails(day);
    }

    private void queryHistoryStress() {
        connection.queryHistoryStress();
    }

    private void queryHistoryTemp(CRPHistoryDay day) {
        connection.queryHistoryTemp(day);
    }

    private void queryHistoryTimingHeartRate(CRPHistoryDay day) {
        connection.queryHistoryTimingHeartRate(day);
    }

    private void queryHistoryTimingHrv(CRPHistoryDay day) {
        connection.queryHistoryTimingHrv(day);
    }

    private void queryHistoryTraining() {
        connection.queryHistoryTraining();
    }

    private void queryMeasureState() {
        connection.queryMeasureState(measureStateCallback);
    }

    private void querySupportTraining() {
        connection.querySupportTraining();
    }

    private void queryHistoryTimingBloodOxygen(CRPHistoryDay day) { connection.queryHistoryTimingBloodOxygen(day); }

    private void queryTimingTempState() {
        connection.queryTimingTempState();
    }

    /**
     * Sends the same request as queryHistoryTimingHeartRate with TODAY fixed.
     */
    private void queryTodayTimingHeartRate() { connection.queryHistoryTimingHeartRate(CRPHistoryDay.TODAY); }

    private void queryCurrentSteps() { connection.queryCurrentSteps(); }

    /**
     * sportType is an int here but a byte in startTraining.
     */
    private void queryTraining(int sportType) { connection.queryTraining(sportType); }

    private void queryTrainingState() { connection.queryTrainingState(); }

    /**
     * State and goals go to the SDK together in a single sendTrainingState call.
     */
    private void sendTrainingState(CRPTrainingState state, CRPTrainingGoalsInfo goalsInfo) {
        connection.sendTrainingState(state, goalsInfo);
    }

    private void startMeasureBloodOxygen() { connection.startMeasureBloodOxygen(); }

    private void startMeasureHrv() { connection.startMeasureHrv(); }

    private void startMeasureHeartRate() { connection.startMeasureHeartRate(); }

    private void startMeasureStress() { connection.startMeasureStress(); }

    private void startTraining(byte sportType, CRPTrainingGoalsInfo goalsInfo) { connection.startTraining(sportType, goalsInfo); }

    private void stopMeasureBloodOxygen() { connection.stopMeasureBloodOxygen(); }

    private void stopMeasureHrv() { connection.stopMeasureHrv(); }

    private void stopMeasureHeartRate() { connection.stopMeasureHeartRate(); }

    private void stopMeasureStress() { connection.stopMeasureStress(); }

    /**
     * Today's sleep uses the history call with TODAY, the same as queryHistorySleep(TODAY).
     */
    private void queryTodaySleep() { connection.queryHistorySleep(CRPHistoryDay.TODAY); }

    /**
     * These two history requests are private, so within this class only syncAll reaches them.
     */
    private void requestHistoryBloodOxygen() {
        ConnectionGuard.runIfConnected(this::queryHistoryBloodOxygen);
    }

    private void requestHistoryHeartRate() {
        ConnectionGuard.runIfConnected(this::queryHistoryHeartRate);
    }

    public void requestMeasureState() {
        ConnectionGuard.runIfConnected(this::queryMeasureState);
    }

    public void requestSupportTraining() {
        ConnectionGuard.runIfConnected(this::querySupportTraining);
    }

    public void requestHistoryTimingBloodOxygen(CRPHistoryDay day) {
        ConnectionGuard.runIfConnected(() -> queryHistoryTimingBloodOxygen(day));
    }

    public void requestTimingTempState() {
        ConnectionGuard.runIfConnected(this::queryTimingTempState);
    }

    /**
     * Returns whether the query went out; logTodayTimingHeartRate logs this value.
     */
    public boolean tryQueryTodayTimingHeartRate() {
        return ConnectionGuard.runIfConnected(this::queryTodayTimingHeartRate);
    }

    public void requestCurrentSteps() {
        ConnectionGuard.runIfConnected(this::queryCurrentSteps);
    }

    public void requestTraining(int sportType) {
        ConnectionGuard.runIfConnected(() -> queryTraining(sportType));
    }

    public void requestTrainingState() { ConnectionGuard.runIfConnected(this::queryTrainingState); }

    /**
     * true sends enableTimingTemp and false sends disableTimingTemp.
     */
    public void requestTimingTempEnabled(boolean isEnable) {
        ConnectionGuard.runIfConnected(() -> setTimingTempEnabled(isEnable));
    }

    public void requestSendTrainingState(CRPTrainingState state, CRPTrainingGoalsInfo goalsInfo) {
        ConnectionGuard.runIfConnected(() -> sendTrainingState(state, goalsInfo));
    }

    /**
     * Start and stop measurement requests only send the command; they return nothing and keep no
     * record of whether a measurement is running.
     */
    public void requestStartMeasureBloodOxygen() {
        ConnectionGuard.runIfConnected(this::startMeasureBloodOxygen);
    }

    public void requestStartMeasureHrv() {
        ConnectionGuard.runIfConnected(this::startMeasureHrv);
    }

    public void requestStartMeasureHeartRate() {
        ConnectionGuard.runIfConnected(this::startMeasureHeartRate);
    }

    public void requestStartMeasureStress() {
        ConnectionGuard.runIfConnected(this::startMeasureStress);
    }

    /**
     * The goals object is forwarded as given; nothing here checks it.
     */
    public void requestStartTraining(byte sportType, CRPTrainingGoalsInfo goalsInfo) {
        ConnectionGuard.runIfConnected(() -> startTraining(sportType, goalsInfo));
    }

    public void requestStopMeasureBloodOxygen() {
        ConnectionGuard.runIfConnected(this::stopMeasureBloodOxygen);
    }

    public void requestStopMeasureHrv() {
        ConnectionGuard.runIfConnected(this::stopMeasureHrv);
    }

    public void requestStopMeasureHeartRate() {
        ConnectionGuard.runIfConnected(this::stopMeasureHeartRate);
    }

    public void requestStopMeasureStress() {
        ConnectionGuard.runIfConnected(this::stopMeasureStress);
    }

    public void requestTodaySleep() { ConnectionGuard.runIfConnected(this::queryTodaySleep); }

    public void requestActionDetails(CRPHistoryDay day) {
        ConnectionGuard.runIfConnected(() -> queryActionDetails(day));
    }

    public void requestHistoryHrv() {
        ConnectionGuard.runIfConnected(this::queryHistoryHrv);
    }

    /**
     * Only the sleep, steps and step-details history requests and requestHistoryTimingHeartRate
     * drop a null day; the temperature, timing HRV, timing blood oxygen and action-details
     * requests pass it on unchecked.
     */
    public void requestHistorySleep(CRPHistoryDay day) {
        if (day == null) return;
        ConnectionGuard.runIfConnected(() -> queryHistorySleep(day));
    }

    public void requestHistorySteps(CRPHistoryDay day) {
        if (day == null) return;
        ConnectionGuard.runIfConnected(() -> queryHistorySteps(day));
    }

    public void requestHistoryStepsDetails(CRPHistoryDay day) {
        if (day == null) return;
        ConnectionGuard.runIfConnected(() -> queryHistoryStepsDetails(day));
    }

    public void requestHistoryStress() {
        ConnectionGuard.runIfConnected(this::queryHistoryStress);
    }

    public void requestHistoryTemp(CRPHistoryDay day) {
        ConnectionGuard.runIfConnected(() -> queryHistoryTemp(day));
    }

    public void requestHistoryTimingHrv(CRPHistoryDay day) {
        ConnectionGuard.runIfConnected(() -> queryHistoryTimingHrv(day));
    }

    public void requestHistoryTraining() {
        ConnectionGuard.runIfConnected(this::queryHistoryTraining);
    }
}
