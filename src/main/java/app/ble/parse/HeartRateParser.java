/*
 * Decodes the ring's heart-rate replies into the SDK's info objects. Single-value replies read
 * their first byte as unsigned, and history replies are cut into fixed-size records. Timed daily
 * data is gathered across two replies in packetsMap: the first chunk triggers a query for the next
 * one, and the last chunk assembles the day. Because the map makes an instance stateful, both
 * chunks of a day must reach the same parser.
 */
package app.ble.parse;

import com.crrepa.ble.conn.bean.CRPHeartRateInfo;
import com.crrepa.ble.conn.bean.CRPHistoryHeartRateInfo;
import com.crrepa.ble.conn.type.CRPHistoryDay;

import ble.notify.BleCommandSender;
import logging.Logger;
import packet.GattUtil;
import packet.TimeConverter;
import util.ByteUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Heart-rate replies.
 */
public class HeartRateParser {

    /**
     * A day's timed heart rates come in chunks 0 and 1, one byte per 5-minute slot, keyed
     * day * 10 + chunk and removed once the day is built.
     */
    private Map<Integer, List<Integer>> packetsMap = new HashMap<>();

    /**
     * The value of a spot measurement (1/9); 0 for an empty reply.
     */
    public int parseRealtime(byte[] values) {
        // Read as unsigned, so a raw byte of -76 gives 180 instead of a negative rate.
        return ByteUtils.isEmpty(values) ? 0 : ByteUtils.toUnsigned(values[0]);
    }

    /**
     * The timing interval in minutes (2/6); 0 for an empty reply.
     */
    public int parseInterval(byte[] values) {
        return ByteUtils.isEmpty(values) ? 0 : ByteUtils.toUnsigned(values[0]);
    }

    /**
     * Spot-measurement history (2/9): one leading byte, skipped, then 5-byte records of value
     * and 4-byte ring time in seconds. Null when empty or not of that length.
     */
    public List<CRPHistoryHeartRateInfo> parseHistory(byte[] values) {
        // The length must be 1 + 5n. For example, 11 bytes hold two records at offsets 1 and 6,
        // while 10 bytes are rejected.
        if (ByteUtils.isEmpty(values) || ((values.length % 5) != 1)) {
            return null;
        }

        List<CRPHistoryHeartRateInfo> historyList = new ArrayList<>();
        // Reused for each record; its content is converted before the next copy overwrites it.
        byte[] byteTime = new byte[4];
        for (int i = 1; i < values.length; i += 5) {
            int heartRate = ByteUtils.toUnsigned(values[i]);
            System.arraycopy(values, i + 1, byteTime, 0, 4);
            // The seconds are widened to long before multiplying by 1000, so the millisecond value
            // cannot overflow an int. The result then passes through TimeConverter.toTimestamp.
            long timestamp = TimeConverter.toTimestamp((long) ByteUtils.bytesToInt(byteTime) * 1000);
            historyList.add(new CRPHistoryHeartRateInfo(new Date(timestamp), heartRate));
        }
        return historyList;
    }

    /**
     * One chunk of a day's timed heart rates (2/15: day, chunk, values). Chunk 1 completes the
     * day and returns it; chunk 0 asks for chunk 1 and returns null. A day missing a chunk
     * gives null.
     */
    public CRPHeartRateInfo parseTimingInfo(byte[] values) {
        if (values.length < 2) {
            return null;
        }

        byte day = values[0];
        byte index = values[1];
        Logger.log("index: " + index);

        List<Integer> heartRates = new ArrayList<>();
        for (int i = 2; i < values.length; i++) {
            heartRates.add(ByteUtils.toUnsigned(values[i]));
        }
        // Example key: day 2, chunk 1 gives 21. A repeated chunk replaces the earlier one.
        packetsMap.put(day * 10 + index, heartRates);

        if (1 == index) {
            return buildTimingInfo(day);
        }
        // Chunk 0 requests chunk 1 of the same day, so the second reply arrives without the caller
        // asking for it.
        BleCommandSender.getInstance().send(GattUtil.buildTimingHistoryQuery(day, (byte) (index + 1)));
        return null;
    }

    private CRPHeartRateInfo buildTimingInfo(byte day) {
        List<Integer> heartRates = new ArrayList<>();
        // Chunks are joined in order 0 then 1, so the slots run in time order from midnight.
        for (int index = day * 10; index <= day * 10 + 1; index++) {
            List<Integer> packet = packetsMap.remove(index);
            if (packet == null) {
                return null;
            }
            heartRates.addAll(packet);
        }

        // The day's values start at its local midnight.
        Calendar start = Calendar.getInstance();
        // The day counts back from today: day 1 gives yesterday at 00:00 local time.
        start.add(Calendar.DAY_OF_MONTH, -day);
        start.set(Calendar.HOUR_OF_DAY, 0);
        start.set(Calendar.MINUTE, 0);
        start.set(Calendar.SECOND, 0);
        start.set(Calendar.MILLISECOND, 0);
        return new CRPHeartRateInfo(CRPHistoryDay.getInstance(day), start.getTimeInMillis(), heartRates);
    }
}
