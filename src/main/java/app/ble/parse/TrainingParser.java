/*
 * Parses training data through static state shared by every caller. parseTrainingStart reads a
 * summary, resets the heart-rate list and requests heart-rate data at offset 0. Each
 * parseTrainingPacket call appends heart rates and sends the offset it received as the next
 * request. When the offset is 0xFFFF, it attaches the collected rates and returns the training, so
 * parseTrainingStart must run first. History and state parsing are stateless.
 */
package app.ble.parse;

import com.crrepa.ble.conn.bean.CRPHistoryTrainingInfo;
import com.crrepa.ble.conn.bean.CRPTrainingInfo;
import com.crrepa.ble.conn.type.CRPTrainingState;

import ble.notify.BleCommandSender;
import packet.TimeConverter;
import packet.TrainingPacketBuilder;
import logging.Logger;
import util.ByteUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 解析训练数据。
 */
public class TrainingParser {

    /**
     * Set by parseTrainingStart and returned by parseTrainingPacket at the end of a transfer.
     */
    private static CRPTrainingInfo currentTraining;

    /**
     * Heart rates collected across packets; parseTrainingStart clears the list and
     * parseTrainingPacket appends to it.
     */
    private static List<Integer> heartRates = new ArrayList<>();

    public static List<CRPHistoryTrainingInfo> parseHistoryTraining(byte[] data) {
        // Needs one leading byte plus whole 5-byte records; here each record is a 4-byte time
        // followed by a type byte.
        if ((data.length % 5) != 1) {
            return null;
        }

        List<CRPHistoryTrainingInfo> historyTrainingList = new ArrayList<>();
        for (int i = 1; i < data.length; i += 5) {
            byte[] byteTime = new byte[4];
            System.arraycopy(data, i, byteTime, 0, 4);

            int time = ByteUtils.bytesToInt(byteTime);
            // Seconds are scaled to milliseconds in long arithmetic before conversion.
            long timestamp = TimeConverter.toTimestamp((long) time * 1000);
            byte type = data[i + 4];

            CRPHistoryTrainingInfo training = new CRPHistoryTrainingInfo(timestamp, type);
            historyTrainingList.add(training);
        }

        return historyTrainingList;
    }

    /**
     * 请求训练数据。
     *
     * @param sportType 运动类型。
     * @param offset    地址偏移。
     */
    private static void sendRequest(int sportType, int offset) {
        byte[] command = TrainingPacketBuilder.build(sportType, offset);
        BleCommandSender.getInstance().send(command);
    }

    /**
     * 解析历史心率数据。
     */
    public static List<Integer> parseHeartRates(byte[] values) {
        if (ByteUtils.isEmpty(values)) {
            return null;
        }

        List<Integer> heartRateValues = new ArrayList<>();
        for (int index = 1; index < values.length; index++) {
            // Byte 0 is skipped. Values are read unsigned, as in parseTrainingPacket.
            heartRateValues.add(ByteUtils.toUnsigned(values[index]));
        }
        return heartRateValues;
    }

    public static void parseTrainingStart(byte[] values) {
        // Layout: byte 1 sport type, 2-5 start, 6-9 end, 10-11 valid time, 12 heart-rate list, 13
        // type, 14-17 steps, 18-21 distance, 22-23 calories, 24-25 goal mode, 26-29 goal value.
        if (values.length < 30) {
            // A short payload changes nothing, so the previous training and its heart rates stay
            // in place.
            return;
        }

        byte[] byteTime = new byte[4];
        System.arraycopy(values, 2, byteTime, 0, 4);
        long startTime = TimeConverter.toTimestamp((long) ByteUtils.bytesToInt(byteTime) * 1000);

        System.arraycopy(values, 6, byteTime, 0, 4);
        long endTime = TimeConverter.toTimestamp((long) ByteUtils.bytesToInt(byteTime) * 1000);

        // Like the other 2-byte fields here, the higher-offset byte is passed first to
        // bytesToShort.
        int validTime = ByteUtils.bytesToShort(values[11], values[10]);
        byte hrList = values[12];
        byte type = values[13];

        System.arraycopy(values, 14, byteTime, 0, 4);
        int step = ByteUtils.bytesToInt(byteTime);

        System.arraycopy(values, 18, byteTime, 0, 4);
        int distance = ByteUtils.bytesToInt(byteTime);

        int calories = ByteUtils.bytesToShort(values[23], values[22]);
        int goalMode = ByteUtils.bytesToShort(values[25], values[24]);
        System.arraycopy(values, 26, byteTime, 0, 4);
        int goalData = ByteUtils.bytesToInt(byteTime);

        currentTraining = new CRPTrainingInfo();
        currentTraining.setType(type);
        currentTraining.setStartTime(startTime);
        currentTraining.setEndTime(endTime);
        currentTraining.setValidTime(validTime);
        currentTraining.setSteps(step);
        currentTraining.setDistance(distance);
        currentTraining.setCalories(calories);
        currentTraining.setGoalType(goalMode);
        currentTraining.setGoalValue(goalData);

        // Clears the list so that rates from an earlier session are not mixed into this one.
        heartRates.clear();

        // Byte 1 is sent back with offset 0 to start fetching the heart-rate packets.
        int sportType = values[1];
        sendRequest(sportType, 0);
    }

    public static CRPTrainingInfo parseTrainingPacket(byte[] values) {
        // A packet needs byte 1 (type) and bytes 2–3 (offset); heart rates start at byte 4.
        if (values.length < 4) {
            return null;
        }

        byte[] offsetBytes = new byte[2];
        System.arraycopy(values, 2, offsetBytes, 0, 2);
        int offset = ByteUtils.bytesToShort(offsetBytes[1], offsetBytes[0]);
        Logger.log("offset: " + offset);

        for (int i = 4; i < values.length; i++) {
            heartRates.add(ByteUtils.toUnsigned(values[i]));
        }

        if (offset == 0xFFFF) {
            // The list is copied, so a later clear by parseTrainingStart does not change the
            // returned list.
            currentTraining.setHrList(new ArrayList<>(heartRates));
            return currentTraining;
        } else {
            int type = values[1];
            // Any other offset is sent back with the packet's type to request the next chunk.
            sendRequest(type, offset);
        }

        return null;
    }

    /**
     * 解析训练状态。
     */
    public static CRPTrainingState parseTrainingState(byte[] values) {
        if (ByteUtils.isEmpty(values)) {
            return null;
        }

        // Only the first byte is used.
        return CRPTrainingState.getInstance(values[0]);
    }
}
