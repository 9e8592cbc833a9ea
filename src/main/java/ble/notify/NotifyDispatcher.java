/*
 * Routes every incoming GATT notification to the registered listeners and callbacks. onNotify
 * chooses a path by a substring of the characteristic UUID. Three UUIDs are handled directly, and
 * every other notification is treated as a fragment of a framed packet that packetEnded rebuilds
 * in packetBuffer. Once a packet is whole, dispatchPacket reads its type and feature bytes and
 * calls one handle method, which usually parses the payload and forwards the result. The
 * reassembly fields live across calls, so onNotify is synchronized. Listeners are set
 * independently and may be null.
 */
package ble.notify;

import android.bluetooth.BluetoothGattCharacteristic;

import com.crrepa.ble.conn.bean.CRPActionDetailsInfo;
import com.crrepa.ble.conn.bean.CRPActivityReminderInfo;
import com.crrepa.ble.conn.bean.CRPHeartRateInfo;
import com.crrepa.ble.conn.bean.CRPHistoryBloodOxygenInfo;
import com.crrepa.ble.conn.bean.CRPHistoryHeartRateInfo;
import com.crrepa.ble.conn.bean.CRPHistoryHrvInfo;
import com.crrepa.ble.conn.bean.CRPHistoryStressInfo;
import com.crrepa.ble.conn.bean.CRPHistoryTempInfo;
import com.crrepa.ble.conn.bean.CRPSettingInfo;
import com.crrepa.ble.conn.bean.CRPStepsDetailsInfo;
import com.crrepa.ble.conn.bean.CRPStepsInfo;
import com.crrepa.ble.conn.bean.CRPTimingBloodOxygenInfo;
import com.crrepa.ble.conn.bean.CRPTimingHrvInfo;
import com.crrepa.ble.conn.bean.CRPTrainingInfo;
import com.crrepa.ble.conn.callback.CRPFirmwareHashCallback;
import com.crrepa.ble.conn.callback.CRPFirmwareVersionCallback;
import com.crrepa.ble.conn.callback.CRPHeartRateAlertCallback;
import com.crrepa.ble.conn.callback.CRPMeasureStateCallback;
import com.crrepa.ble.conn.callback.CRPSettingCallback;
import com.crrepa.ble.conn.listener.CRPActionDetailsListener;
import com.crrepa.ble.conn.listener.CRPActivityReminderListener;
import com.crrepa.ble.conn.listener.CRPBloodOxygenChangeListener;
import com.crrepa.ble.conn.listener.CRPGoalsListener;
import com.crrepa.ble.conn.listener.CRPHeartRateChangeListener;
import com.crrepa.ble.conn.listener.CRPHrvChangeListener;
import com.crrepa.ble.conn.listener.CRPSleepChangeListener;
import com.crrepa.ble.conn.listener.CRPStepsChangeListener;
import com.crrepa.ble.conn.listener.CRPStressChangeListener;
import com.crrepa.ble.conn.listener.CRPTempChangeListener;
import com.crrepa.ble.conn.listener.CRPThresholdChangeListener;
import com.crrepa.ble.conn.listener.CRPTrainingChangeListener;
import com.crrepa.ble.conn.listener.CRPWearStateChangeListener;
import com.crrepa.ble.conn.type.CRPGoalsType;
import com.crrepa.ble.conn.type.CRPHistoryDay;
import com.crrepa.ble.conn.type.CRPTrainingState;

import java.nio.charset.StandardCharsets;
import java.util.List;

import device.ConnectionManager;
import app.ble.parse.ActionDetailsParser;
import app.ble.parse.ActivityReminderParser;
import app.ble.parse.BloodOxygenParser;
import app.ble.parse.DailyGoalsParser;
import app.ble.parse.HeartRateParser;
import app.ble.parse.HrvParser;
import app.ble.parse.SettingParser;
import app.ble.parse.SleepParser;
import app.ble.parse.StepsParser;
import app.ble.parse.StressParser;
import app.ble.parse.TempParser;
import app.ble.parse.ThresholdParser;
import app.ble.parse.TrainingParser;
import control.ControlManager;
import transfer.FileSendTask;
import transfer.FileSender;
import logging.Logger;
import util.ByteUtils;

public class NotifyDispatcher extends BaseGattHelper {

    /**
     * Reassembly state. packetComplete true means no packet is in progress, so only a fragment
     * starting FD DA is taken. packetLength is the whole frame length including its header, and
     * receivedLength counts the bytes copied into packetBuffer so far.
     */
    private boolean packetComplete = true;
    private int packetLength = 0;
    private int receivedLength = 0;
    private byte[] packetBuffer = null;

    /**
     * These parsers are instances kept for the dispatcher's lifetime and reused for every packet;
     * the other parsers are called statically.
     */
    private HeartRateParser heartRateParser = new HeartRateParser();
    private HrvParser hrvParser = new HrvParser();
    private BloodOxygenParser bloodOxygenParser = new BloodOxygenParser();
    private ActionDetailsParser actionDetailsParser = new ActionDetailsParser();
    private TempParser tempParser = new TempParser();

    /**
     * Each listener or callback is optional. When one is null, its handler drops the data, and
     * several handlers check this before any parsing is done.
     */
    private CRPStepsChangeListener stepsListener;
    private CRPFirmwareHashCallback firmwareHashCallback;
    private CRPSleepChangeListener sleepListener;
    private CRPHeartRateChangeListener heartRateListener;
    private CRPBloodOxygenChangeListener bloodOxygenListener;
    private CRPHrvChangeListener hrvListener;
    private CRPTrainingChangeListener trainingListener;
    private CRPActionDetailsListener actionDetailsListener;
    private CRPGoalsListener goalsListener;
    private CRPWearStateChangeListener wearStateListener;
    private CRPActivityReminderListener activityReminderListener;
    private CRPTempChangeListener tempListener;
    private CRPStressChangeListener stressListener;
    private CRPThresholdChangeListener thresholdListener;
    private CRPHeartRateAlertCallback heartRateAlertCallback;
    private CRPFirmwareVersionCallback firmwareVersionCallback;
    private CRPSettingCallback settingCallback;
    private CRPMeasureStateCallback measureStateCallback;

    /**
     * Each setter replaces the listener outright; passing null switches off delivery of that kind
     * of data.
     */
    public void setSleepListener(CRPSleepChangeListener listener) {
        this.sleepListener = listener;
    }

    public void setBloodOxygenListener(CRPBloodOxygenChangeListener listener) {
        this.bloodOxygenListener = listener;
    }

    public void setHrvListener(CRPHrvChangeListener listener) {
        this.hrvListener = listener;
    }

    public void setTrainingListener(CRPTrainingChangeListener listener) {
        this.trainingListener = listener;
    }

    public void setTempListener(CRPTempChangeListener listener) {
        this.tempListener = listener;
    }

    public void setStressListener(CRPStressChangeListener listener) {
        this.stressListener = listener;
    }

    /**
     * synchronized because consecutive calls mutate the shared reassembly fields, and a packet is
     * dispatched on the same call whose fragment completes it.
     */
    public synchronized void onNotify(BluetoothGattCharacteristic characteristic) {
        byte[] data = characteristic.getValue();
        if (data == null) return;

        // Lower-casing lets the substring tests match the UUID text in either case. The first
        // match wins, and only notifications matching none of the three reach the packet path.
        String uuid = characteristic.getUuid().toString().toLowerCase();

        if (uuid.contains("fdd1")) {
            handleCurrentSteps(data);
        } else if (uuid.contains("2a37")) {
            handleHeartRateNotify(data);
        } else if (uuid.contains("2a19")) {
            // The whole notification is one battery value taken from its first byte; any further
            // bytes are ignored.
            ConnectionManager.getInstance().updateBattery(ByteUtils.toUnsigned(data[0]));
        } else if (packetEnded(data)) {
            dispatchPacket();
        }
    }

    private void handleHeartRateNotify(byte[] data) {
        // Two bytes are the minimum because byte 1 carries the heart rate; byte 0 is never read.
        if (ByteUtils.isEmpty(data) || data.length < 2) return;

        int heartRate = ByteUtils.toUnsigned(data[1]);
        // hrvFlag defaults to 1024, so a two- or three-byte notification is always reported as
        // realtime heart rate. With four or more bytes, data[3] and data[2] are combined, and only
        // a result of 1024 is reported; any other value drops the reading.
        int hrvFlag = 1024;
        if (4 <= data.length) {
            byte b2 = data[3];
            byte b1 = data[2];
            hrvFlag = ByteUtils.combineBytes(b2, b1);
        }

        if (hrvFlag == 1024) {
            handleRealtimeHeartRate(heartRate);
        }
    }

    private void handleCurrentSteps(byte[] data) {
        if (stepsListener != null) {
            CRPStepsInfo info = StepsParser.parseCurrent(data);
            stepsListener.onCurrentSteps(info);
        }
    }

    /**
     * Collects notification fragments of a packet starting with FD DA;
     * returns true once the whole packet has been received.
     */
    private boolean packetEnded(byte[] data) {
        // A header is recognised only when no packet is in progress; while one is, a fragment
        // beginning FD DA is copied as ordinary data. The header fragment is itself stored, so
        // packetBuffer holds the whole frame from offset 0.
        if (packetComplete && data.length >= 4 && (byte) 0xFD == data[0] && (byte) 0xDA == data[1]) {
            packetLength = parseLength(data[2], data[3]);
            packetBuffer = new byte[packetLength];
            packetComplete = false;
            receivedLength = 0;
        }

        // No packet in progress and no header at the start, so the fragment is discarded.
        if (packetComplete) {
            return false;
        }

        // The copy is capped at the bytes still missing, so surplus bytes in the last fragment are
        // lost. Example: with packetLength 10, an 8-byte first fragment copies 8; a following
        // 5-byte fragment copies min(5, 2) = 2 and completes the frame.
        if (receivedLength < packetLength) {
            int copyLength = Math.min(data.length, packetLength - receivedLength);
            System.arraycopy(data, 0, packetBuffer, receivedLength, copyLength);
            receivedLength += copyLength;
        }

        // A declared length of 0 gives an empty buffer that completes at once; dispatchPacket then
        // ignores it because it is shorter than 6.
        if (packetLength <= receivedLength) {
            packetComplete = true;
        }

        Logger.debug("packetEnded: " + packetComplete);

        return packetComplete;
    }

    /**
     * Parse the length that follows FD DA.
     * Only the lowest bit of the first byte is kept
     * and combined with the second byte.
     *
     * @param msb: most significant byte
     * @param lsb: least significant byte
     */
    private int parseLength(byte msb, byte lsb) {
        // Example: a first length byte of 0x03 or 0x01 becomes 0x01 either way, so both give the
        // same length; the second byte passes through unchanged.
        msb = (byte) (msb & 0x01);
        return ByteUtils.combineBytes(msb, lsb);
    }

    private void dispatchPacket() {
        // A frame shorter than 6 bytes has no type and feature bytes and is ignored.
        if (packetBuffer == null || packetBuffer.length < 6) return;

        // Frame layout: bytes 0-1 are FD DA, 2-3 the length, 4 the type, 5 the feature, and 6
        // onward the payload. The payload is copied out so handlers index it from 0; a 6-byte
        // frame yields an empty payload.
        byte[] data = new byte[packetBuffer.length - 6];
        System.arraycopy(packetBuffer, 6, data, 0, data.length);

        byte type = packetBuffer[4];
        byte feature = packetBuffer[5];
        Logger.debug("type: " + type + ", feature: " + feature);

        // Two-level dispatch: type picks a group and feature picks the handler inside it. Any
        // combination not listed is dropped silently.
        switch (type) {
            case 1:
                switch (feature) {
                    case 9:
                        if (heartRateListener != null) {
                            heartRateListener.onHeartRate(heartRateParser.parseRealtime(data));
                        }
                        break;
                    case 11:
                        if (bloodOxygenListener != null) {
                            bloodOxygenListener.onBloodOxygen(BloodOxygenParser.parseFirstValue(data));
                        }
                        break;
                    case 10:
                        if (hrvListener != null) {
                            // The HRV value is the first payload byte alone.
                            hrvListener.onHrv(ByteUtils.toUnsigned(data[0]));
                        }
                        break;
                    case 12:
                        handleTrainingState(data);
                        break;
                    case 14:
                        if (stressListener != null) {
                            stressListener.onStressChange(ByteUtils.toUnsigned(data[0]));
                        }
                        break;
                }
                break;

            case 2:
                switch (feature) {
                    case 2:
                        handleDailyGoals(data);
                        break;
                    case 3:
                        handleTrainingDayGoals(data);
                        break;
                    case 12:
                        handleSupportTrainingList(data);
                        break;

                    case 4:
                        handleActivityReminder(data);
                        break;
                    case 5:
                        handleHeartRateAlert(data);
                        break;
                    case 6:
                        handleHeartRateInterval(data);
                        break;
                    case 7:
                        handleHrvInterval(data);
                        break;
                    case 8:
                        handleTimingInterval(data);
                        break;

                    case 13:
                        handleHistorySteps(data);
                        break;
                    case 14:
                        handleHistorySleep(data);
                        break;
                    case 9:
                        handleHistoryHeartRate(data);
                        break;
                    case 10:
                        handleHistoryHrv(data);
                        break;
                    case 11:
                        handleHistoryBloodOxygen(data);
                        break;

                    case 15:
                        handleTimingHeartRate(data);
                        break;
                    case 16:
                        handleTimingHrv(data);
                        break;
                    case 17:
                        handleTimingBloodOxygen(data);
                        break;

                    case 21:
                        handleTimingState(data);
                        break;

                    case 18:
                        handleHistoryStepsDetails(data);
                        break;
                    case 19:
                        handleActionDetails(data);
                        break;
                    case 20:
                        handleTrainingChange(data);
                        break;
                    case 22:
                        handleHistoryTemp(data);
                        break;
                    case 23:
                        handleTrainingStateChange(data);
                        break;
                    case 24:
                        handleMeasuring(data);
                        break;
                    case 25:
                        handleHistoryStress(data);
                        break;

                }
                break;

            case 3:
                switch (feature) {
                    case 0:
                        handleControl(data);
                        break;
                    case 1:
                        sendFile(data);
                        break;
                    case 3:
                        handleFirmwareVersion(data);
                        break;
                    case 4:
                        handleFirmwareHash(data);
                        break;
                    case 6:
                        handleDeviceStatus(data);
                        break;
                    case 7:
                        handleWearState(data);
                        break;
                    case 9:
                        handleGoalsAchieved(data);
                        break;
                    case 10:
                        handleActivityReminderEvent();
                        break;
                    case 12:
                        handleGoalsReached(data);
                        break;
                }
                break;

            // Type 4 repeats the first two entries of type 3: feature 0 goes to control handling
            // and feature 1 to file sending.
            case 4:
                switch (feature) {
                    case 0:
                        handleControl(data);
                        break;
                    case 1:
                        sendFile(data);
                        break;
                }
                break;

            // Types 5 and 6 each accept a single feature value, and every other feature is
            // dropped.
            case 5:
                if (feature == 0) {
                    handleSetting(data);
                }
                break;

            case 6:
                if (feature == 2) {
                    handleThreshold(data);
                }
                break;

            default:
                break;
        }
    }

    private void handleHistoryTemp(byte[] data) {
        if (ByteUtils.isEmpty(data) || tempListener == null) {
            return;
        }

        // A null result from the parser is not forwarded.
        CRPHistoryTempInfo info = tempParser.parseHistory(data);

        if (info != null) {
            tempListener.onHistoryTempChange(info);
        }
    }

    private void handleTrainingStateChange(byte[] data) {
        // Two bytes are needed: byte 0 is passed on raw as the training type, and byte 1 is mapped
        // to a CRPTrainingState for the two-argument onTrainingState.
        if (ByteUtils.isEmpty(data) || data.length < 2) {
            return;
        }

        if (trainingListener != null) {
            byte trainingType = data[0];
            CRPTrainingState state = CRPTrainingState.getInstance(data[1]);
            trainingListener.onTrainingState(trainingType, state);
        }
    }

    private void handleControl(byte[] data) {
        // Both control packet types hand the response type and the command byte to ControlManager.
        // Payloads under two bytes are dropped.
        if (!ByteUtils.isEmpty(data) && data.length >= 2) {
            byte respType = data[0];
            byte command = data[1];
            ControlManager.getInstance().dispatchControl(respType, command);
        }
    }

    private void handleFirmwareHash(byte[] data) {
        if (ByteUtils.isEmpty(data)) {
            return;
        }

        if (firmwareHashCallback != null) {
            // The whole payload is decoded as UTF-8 text, with no trimming of padding bytes.
            String hash = new String(data, StandardCharsets.UTF_8);
            firmwareHashCallback.onHash(hash);
        }
    }

    private void handleThreshold(byte[] data) {
        if (thresholdListener == null) {
            return;
        }

        // Sub-code in byte 0: 7 and 8 both carry a threshold pair parsed by ThresholdParser, 5 and
        // 6 report test completion, and other codes are ignored.
        switch (data[0]) {
            case 7:
            case 8:
                int[] thresholds = ThresholdParser.parseThreshold(data);
                if (thresholds != null) {
                    thresholdListener.onThreshold(thresholds[0], thresholds[1]);
                }
                break;
            case 5:
                thresholdListener.onAirTestComplete();
                break;
            case 6:
                thresholdListener.onWearTestComplete();
                break;
        }
    }

    private void handleRealtimeHeartRate(int heartRate) {
        if (heartRateListener != null) {
            heartRateListener.onRealtimeHeartRate(heartRate);
        }
    }

    /**
     * The goal handlers pass the payload straight to DailyGoalsParser without a length check of
     * their own.
     */
    private void handleDailyGoals(byte[] packet) {
        if (goalsListener != null) {
            goalsListener.onDailyGoals(DailyGoalsParser.parseDailyGoals(packet));
        }
    }

    private void handleTrainingDayGoals(byte[] packet) {
        if (goalsListener != null) {
            goalsListener.onTrainingDayGoals(DailyGoalsParser.parseTrainingDayGoals(packet));
        }
    }

    private void handleGoalsAchieved(byte[] packet) {
        if (!ByteUtils.isEmpty(packet) && goalsListener != null) {
            byte code = packet[0];
            // The same kind of code byte becomes a CRPGoalsType with false here and true in
            // handleGoalsReached, which reports to the training listener instead of the goals
            // listener.
            CRPGoalsType goalsType = CRPGoalsType.getInstance(code, false);
            goalsListener.onGoalsAchieved(goalsType);
        }
    }

    private void handleGoalsReached(byte[] packet) {
        if (!ByteUtils.isEmpty(packet) && trainingListener != null) {
            byte trainingType = packet[0];
            CRPGoalsType goalsType = CRPGoalsType.getInstance(trainingType, true);
            trainingListener.onGoalsReached(goalsType);
        }
    }

    private void handleSupportTrainingList(byte[] params) {
        // The payload is parsed before the listener check, so parsing runs even when no training
        // listener is set; a null list is not forwarded.
        List<Integer> list = TrainingParser.parseHeartRates(params);
        if (trainingListener != null && list != null) {
            trainingListener.onSupportTrainingList(list);
        }
    }

    private void handleActionDetails(byte[] packet) {
        if (ByteUtils.isEmpty(packet)) {
            return;
        }

        if (actionDetailsListener != null) {
            CRPActionDetailsInfo actionDetails = actionDetailsParser.parsePacket(packet);
            if (actionDetails != null) {
                actionDetailsListener.onActionDetails(actionDetails);
            }
        }
    }

    private void handleActivityReminder(byte[] packet) {
        // As with the training list, the reminder is parsed before the listener check, and only a
        // non-null result is delivered.
        CRPActivityReminderInfo reminder = ActivityReminderParser.parseReminder(packet);
        if (activityReminderListener != null && reminder != null) {
            activityReminderListener.onActivityReminderDetails(reminder);
        }
    }

    private void handleActivityReminderEvent() {
        if (activityReminderListener != null) {
            activityReminderListener.onActivityReminder();
        }
    }

    private void handleDeviceStatus(byte[] data) {
        // Three bytes are needed: byte 0 is the level, and bytes 1-2 are combined, with data[2]
        // passed first, into the state sent to ConnectionManager.
        if (ByteUtils.isEmpty(data) || data.length < 3) {
            return;
        }

        int level = ByteUtils.toUnsigned(data[0]);
        int state = ByteUtils.combineBytes(data[2], data[1]);
        ConnectionManager.getInstance().updateDeviceStatus(level, state);
    }

    private void handleHistorySleep(byte[] data) {
        if (ByteUtils.isEmpty(data)) {
            return;
        }

        if (sleepListener != null) {
            // Byte 0 selects the CRPHistoryDay, while SleepParser still receives the whole payload
            // including that byte.
            CRPHistoryDay response = CRPHistoryDay.getInstance(data[0]);
            sleepListener.onHistorySleepChange(response, SleepParser.parseHistory(data));
        }
    }

    private void handleHeartRateInterval(byte[] params) {
        if (heartRateListener != null) {
            // The interval handlers parse only when a listener exists and forward the int result
            // without range checks.
            int interval = heartRateParser.parseInterval(params);
            heartRateListener.onTimingInterval(interval);
        }
    }

    private void handleHrvInterval(byte[] params) {
        if (hrvListener != null) {
            int interval = hrvParser.parseCount(params);
            hrvListener.onTimingInterval(interval);
        }
    }

    private void handleTimingInterval(byte[] params) {
        if (bloodOxygenListener != null) {
            int interval = BloodOxygenParser.parseCount(params);
            bloodOxygenListener.onTimingInterval(interval);
        }
    }

    private void handleHistorySteps(byte[] data) {
        if (ByteUtils.isEmpty(data)) {
            return;
        }

        // As for sleep, byte 0 picks the history day and StepsParser gets the full payload; here
        // the day is resolved even when no steps listener is set.
        CRPHistoryDay response = CRPHistoryDay.getInstance(data[0]);
        if (stepsListener != null) {
            stepsListener.onHistorySteps(response, StepsParser.parseHistory(data));
        }
    }

    private void handleHistoryStepsDetails(byte[] data) {
        if (ByteUtils.isEmpty(data)) {
            return;
        }

        if (stepsListener != null) {
            // A null details result is not forwarded.
            CRPStepsDetailsInfo stepsDetailsInfo = StepsParser.parseDetails(data);

            if (stepsDetailsInfo != null) {
                stepsListener.onHistoryStepsDetails(stepsDetailsInfo);
            }
        }
    }

    private void handleHistoryHeartRate(byte[] packet) {
        // The history handlers for heart rate, HRV, stress and blood oxygen always parse first and
        // forward only a non-null list to a set listener.
        List<CRPHistoryHeartRateInfo> heartRates = heartRateParser.parseHistory(packet);
        if (heartRates != null && heartRateListener != null) {
            heartRateListener.onHistoryHeartRate(heartRates);
        }
    }

    private void handleHistoryHrv(byte[] packet) {
        List<CRPHistoryHrvInfo> hrvInfos = hrvParser.parseHistory(packet);
        if (hrvInfos != null && hrvListener != null) {
            hrvListener.onHistoryHrv(hrvInfos);
        }
    }

    private void handleHistoryStress(byte[] packet) {
        List<CRPHistoryStressInfo> stressList = StressParser.parseHistory(packet);
        if (stressList != null && stressListener != null) {
            stressListener.onHistoryStressChange(stressList);
        }
    }

    private void handleHistoryBloodOxygen(byte[] packet) {
        List<CRPHistoryBloodOxygenInfo> bloodOxygens = BloodOxygenParser.parseHistory(packet);
        if (bloodOxygens != null && bloodOxygenListener != null) {
            bloodOxygenListener.onHistoryBloodOxygen(bloodOxygens);
        }
    }

    private void handleTimingHeartRate(byte[] data) {
        // The timing handlers reject an empty payload, parse only when a listener is set, and
        // forward only a non-null result.
        if (ByteUtils.isEmpty(data)) {
            return;
        }

        if (heartRateListener != null) {
            CRPHeartRateInfo heartRateInfo = heartRateParser.parseTimingInfo(data);
            if (heartRateInfo != null) {
                heartRateListener.onTimingHeartRate(heartRateInfo);
            }
        }
    }

    private void handleTimingHrv(byte[] data) {
        if (ByteUtils.isEmpty(data)) {
            return;
        }

        if (hrvListener != null) {
            CRPTimingHrvInfo timingInfo = hrvParser.parsePacket(data);
            if (timingInfo != null) {
                hrvListener.onTimingHrv(timingInfo);
            }
        }
    }

    private void handleTimingBloodOxygen(byte[] data) {
        if (ByteUtils.isEmpty(data)) {
            return;
        }

        if (bloodOxygenListener != null) {
            CRPTimingBloodOxygenInfo timingInfo = bloodOxygenParser.parsePacket(data);
            if (timingInfo != null) {
                bloodOxygenListener.onTimingBloodOxygen(timingInfo);
            }
        }
    }

    private void handleTrainingChange(byte[] data) {
        if (ByteUtils.isEmpty(data)) {
            return;
        }

        if (trainingListener != null) {
            // Byte 0 selects the kind of training data. Value 5 is a live training packet,
            // forwarded only when it parses to a non-null value. Value 1 is history training,
            // forwarded whatever the parser returns. Values other than 1, 3 and 5 are ignored.
            switch (data[0]) {
                case 3:
                    TrainingParser.parseTrainingStart(data);
                    break;
                case 5:
                    CRPTrainingInfo trainingInfo = TrainingParser.parseTrainingPacket(data);
                    if (trainingInfo != null) {
                        trainingListener.onTrainingChange(trainingInfo);
                    }
                    break;
                case 1:
                    trainingListener.onHistoryTrainingChange(TrainingParser.parseHistoryTraining(data));
                    break;
                default:
                    break;
            }
        }
    }

    private void handleTrainingState(byte[] data) {
        // This handles feature 12 of type 1. It parses the whole payload and calls the
        // one-argument onTrainingState, so listeners receive training state from two distinct
        // packet kinds.
        CRPTrainingState trainingState = TrainingParser.parseTrainingState(data);

        if (trainingListener != null && trainingState != null) {
            trainingListener.onTrainingState(trainingState);
        }
    }

    private void handleFirmwareVersion(byte[] data) {
        if (ByteUtils.isEmpty(data)) {
            return;
        }

        if (firmwareVersionCallback != null) {
            // Decoded the same way as the firmware hash: the full payload as UTF-8.
            String version = new String(data, StandardCharsets.UTF_8);
            firmwareVersionCallback.onVersion(version);
        }
    }

    private void handleMeasuring(byte[] data) {
        if (ByteUtils.isEmpty(data)) {
            return;
        }

        if (measureStateCallback != null) {
            // Byte 0 is passed to onMeasuring raw, as a signed byte.
            measureStateCallback.onMeasuring(data[0]);
        }
    }

    private void handleSetting(byte[] data) {
        if (settingCallback == null) {
            return;
        }

        // There is no emptiness check here; SettingParser receives the payload as it is, and a
        // null result is dropped.
        CRPSettingInfo settingInfo = SettingParser.parseSetting(data);

        if (settingInfo != null) {
            settingCallback.onSetting(settingInfo);
        }
    }

    private void handleWearState(byte[] data) {
        if (ByteUtils.isEmpty(data)) {
            return;
        }

        if (wearStateListener != null) {
            // A Java byte is signed, so only 0x01 to 0x7F count as true. Both 0x00 and 0x80 to
            // 0xFF give false.
            wearStateListener.onWearStateChange(data[0] > 0);
        }
    }

    private void handleTimingState(byte[] data) {
        if (ByteUtils.isEmpty(data)) {
            return;
        }

        if (tempListener != null) {
            // The timing state of feature 21 goes to the temperature listener, with the same
            // signed test: 0x01 to 0x7F are true.
            tempListener.onTimingState(data[0] > 0);
        }
    }

    public void setWearStateListener(CRPWearStateChangeListener listener) {
        this.wearStateListener = listener;
    }

    public void setStepsListener(CRPStepsChangeListener listener) {
        this.stepsListener = listener;
    }

    public void setActionDetailsListener(CRPActionDetailsListener listener) {
        this.actionDetailsListener = listener;
    }

    public void setHeartRateListener(CRPHeartRateChangeListener listener) {
        this.heartRateListener = listener;
    }

    public void setGoalsListener(CRPGoalsListener listener) {
        this.goalsListener = listener;
    }

    public void setActivityReminderListener(CRPActivityReminderListener listener) {
        this.activityReminderListener = listener;
    }

    public void setThresholdListener(CRPThresholdChangeListener listener) {
        this.thresholdListener = listener;
    }

    public void setFirmwareHashCallback(CRPFirmwareHashCallback callback) {
        this.firmwareHashCallback = callback;
    }

    public void setHeartRateAlertCallback(CRPHeartRateAlertCallback callback) {
        this.heartRateAlertCallback = callback;
    }

    public void setFirmwareVersionCallback(CRPFirmwareVersionCallback callback) {
        this.firmwareVersionCallback = callback;
    }

    public void setSettingCallback(CRPSettingCallback callback) {
        this.settingCallback = callback;
    }

    public void setMeasureStateCallback(CRPMeasureStateCallback callback) {
        this.measureStateCallback = callback;
    }

    private void handleHeartRateAlert(byte[] data) {
        // Two bytes are needed. byte 0 > 0 is the alert state, true only for 0x01 to 0x7F, and
        // byte 1 is the heart rate.
        if (heartRateAlertCallback == null || data == null || data.length < 2) return;
        boolean state = data[0] > 0;
        int heartRate = ByteUtils.toUnsigned(data[1]);
        heartRateAlertCallback.onHeartRateAlert(state, heartRate);
    }

    private void sendFile(byte[] data) {
        // The whole payload becomes a FileSendTask for the FileSender singleton, with no checks
        // made here.
        FileSendTask task = new FileSendTask(data);
        FileSender.getInstance().sendFile(task);
    }
}
