/*
 * Parses HRV data. Timed HRV arrives as packets 0 through 3 per day, each holding 2-byte values.
 * parsePacket stores each packet under a day-and-packet key and requests the next packet until
 * packet 3 arrives. buildTimingInfo then joins them and, for today, sets the slots from the
 * current 5-minute slot onward to null. History parsing reads one leading byte followed by 6-byte
 * records, each a 2-byte value and a 4-byte time.
 */
package app.ble.parse;

import com.crrepa.ble.conn.bean.CRPHistoryHrvInfo;
import com.crrepa.ble.conn.bean.CRPTimingHrvInfo;
import com.crrepa.ble.conn.type.CRPHistoryDay;

import ble.notify.BleCommandSender;
import packet.HrvPacketBuilder;
import packet.TimeConverter;
import logging.Logger;
import util.ByteUtils;
import util.TimeUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * HRV 解析。
 */
public class HrvParser {

    /**
     * Timed payloads keyed by toIndex(day, index); a day's four entries are removed when they are
     * joined.
     */
    private Map<Integer, List<Integer>> packetsMap;

    public HrvParser() {
        packetsMap = new HashMap<>();
    }

    /**
     * 生成HRV分段数据。
     *
     * @param day HRV的哪一天
     */
    private CRPTimingHrvInfo buildTimingInfo(byte day) {
        int startIndex = toIndex(day, 0);
        // Day 1 covers keys 10 through 13.
        int endIndex = toIndex(day, 3);
        Logger.log("startIndex: " + startIndex + ", endIndex; " + endIndex);

        List<Integer> actionValueList = new ArrayList<>();
        for (int index = startIndex; index <= endIndex; index++) {
            List<Integer> packets = packetsMap.remove(index);
            if (packets == null) {
                // One missing packet makes the whole day null, and keys removed before the gap are
                // lost.
                return null;
            }

            actionValueList.addAll(packets);
        }

        if (day == CRPHistoryDay.TODAY.getValue()) {
            // If getMinutesOfDay returns 62, slots 12 onward become null rather than 0, so callers
            // must allow null elements.
            int index = TimeUtils.getMinutesOfDay() / 5;
            if (index < actionValueList.size()) {
                for (; index < actionValueList.size(); index++) {
                    actionValueList.set(index, null);
                }
            }
        }

        return new CRPTimingHrvInfo(CRPHistoryDay.getInstance(day),
                actionValueList);
    }

    /**
     * 解析分段HRV数据。
     *
     * @param fromIndex 数据开始的位置
     */
    private List<Integer> parseHrvValues(byte[] values, int fromIndex) {
        if (values == null || values.length < fromIndex) {
            return null;
        }

        byte[] shortBytes = new byte[2];
        List<Integer> actionValues = new ArrayList<>();
        // Each pair of bytes becomes one value, with the second byte of the pair passed first to
        // bytesToShort.
        for (int i = fromIndex; i < values.length; i += 2) {
            shortBytes[0] = values[i];
            shortBytes[1] = values[i + 1];
            actionValues.add(ByteUtils.bytesToShort(shortBytes[1], shortBytes[0]));
        }
        return actionValues;
    }

    /**
     * day进行合并组装，当day=0且index=0时，得到index=0
     *
     * @param day   哪一天
     * @param index 包序号
     */
    private int toIndex(byte day, int index) {
        return day * 10 + index;
    }

    /**
     * 发送数据请求
     *
     * @param day   哪一天
     * @param index 包序号
     */
    private void sendRequest(byte day, byte index) {
        byte[] command = HrvPacketBuilder.build(day, index);
        BleCommandSender.getInstance().send(command);
    }

    /**
     * 解析历史HRV数据。
     */
    public List<CRPHistoryHrvInfo> parseHistory(byte[] values) {
        // The length must be one leading byte plus whole 6-byte records; for example, 13 bytes
        // give two records.
        if (ByteUtils.isEmpty(values) || ((values.length % 6) != 1)) {
            return null;
        }

        List<CRPHistoryHrvInfo> historyHrvList = new ArrayList<>();

        byte[] byteTime = new byte[4];
        for (int i = 1; i < values.length; ) {
            byte[] hrvBytes = new byte[2];
            System.arraycopy(values, i, hrvBytes, 0, 2);
            i += 2;

            int hrvValue = ByteUtils.bytesToShort(hrvBytes[1], hrvBytes[0]);

            System.arraycopy(values, i, byteTime, 0, 4);
            i += 4;

            int time = ByteUtils.bytesToInt(byteTime);
            // Seconds are scaled to milliseconds as a long before TimeConverter adjusts them.
            long timestamp = TimeConverter.toTimestamp((long) time * 1000);

            historyHrvList.add(new CRPHistoryHrvInfo(new Date(timestamp), hrvValue));
        }

        return historyHrvList;
    }

    /**
     * 解析历史HRV数据的数量
     */
    public int parseCount(byte[] values) {
        if (ByteUtils.isEmpty(values)) {
            return 0;
        }
        // The leading byte is returned as a signed count.
        return values[0];
    }

    /**
     * 解析分段HRV数据。
     *
     * @return 历史分段HRV解析完毕时返回历史HRV，否则返回空
     */
    public CRPTimingHrvInfo parsePacket(byte[] values) {
        if (values.length < 2) {
            return null;
        }

        byte day = values[0];
        byte index = values[1];
        Logger.log("index: " + index);

        List<Integer> hrvValues = parseHrvValues(values, 2);
        int mapKey = toIndex(day, index);

        packetsMap.put(mapKey, hrvValues);

        // Packet 3 is the last; each earlier packet requests the one after it.
        if (3 == index) {
            return buildTimingInfo(day);
        } else {
            sendRequest(day, (byte) (index + 1));
        }
        return null;
    }
}
