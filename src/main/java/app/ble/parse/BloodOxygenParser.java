/*
 * Parses blood-oxygen data in two ways. Timed data arrives as packets 0 and 1 per day: parsePacket
 * stores each packet under a day-and-packet key and requests packet 1 after packet 0. On packet 1,
 * buildTimingInfo joins both, and for today it zeroes slots from the current 5-minute slot onward.
 * Separate static methods read history records, a record count and a single value, and they keep
 * no state.
 */
package app.ble.parse;

import com.crrepa.ble.conn.bean.CRPHistoryBloodOxygenInfo;
import com.crrepa.ble.conn.bean.CRPTimingBloodOxygenInfo;
import com.crrepa.ble.conn.type.CRPHistoryDay;

import ble.notify.BleCommandSender;
import packet.BloodOxygenPacketBuilder;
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
 * 血氧解析。
 */
public class BloodOxygenParser {

    /**
     * Timed payloads keyed by toIndex(day, index); a day's entries are removed once both packets
     * are joined.
     */
    private Map<Integer, List<Integer>> packetsMap;

    public BloodOxygenParser() {
        packetsMap = new HashMap<>();
    }

    /**
     * 解析一条血氧数据。
     */
    public static int parseFirstValue(byte[] values) {
        // Null or empty input falls through as byte 0, giving 0.
        byte oneOxygenValue = 0;
        if ((values != null && values.length > 0)) {
            oneOxygenValue = values[0];
        }

        return ByteUtils.toUnsigned(oneOxygenValue);
    }

    /**
     * 生成血氧分段数据。
     *
     * @param day 血氧的哪一天
     */
    private CRPTimingBloodOxygenInfo buildTimingInfo(byte day) {
        // Day 3 covers keys 30 and 31.
        int startIndex = toIndex(day, 0);
        int endIndex = toIndex(day, 1);
        Logger.log("startIndex: " + startIndex + ", endIndex; " + endIndex);

        List<Integer> actionValueList = new ArrayList<>();
        for (int index = startIndex; index <= endIndex; index++) {
            List<Integer> packets = packetsMap.remove(index);
            // If either packet is missing, the day yields null, and a key removed before the gap
            // is lost.
            if (packets == null) {
                return null;
            }

            actionValueList.addAll(packets);
        }

        if (day == CRPHistoryDay.TODAY.getValue()) {
            // 5 is the number of minutes per slot, matching how zeroAfterToday divides the time of
            // day.
            actionValueList = zeroAfterToday(actionValueList, 5);
        }

        return new CRPTimingBloodOxygenInfo(CRPHistoryDay.getInstance(day),
                actionValueList);
    }

    /**
     * 去掉当前时间之后的数据。
     *
     * @param actionValueList 原始数据
     * @param timingBo        血氧检测的时间间隔
     * @return 当前时间之后的数据设置为0
     */
    private List<Integer> zeroAfterToday(List<Integer> actionValueList, int timingBo) {
        // If getMinutesOfDay returns 62, then 62 / 5 = 12, so slots 12 onward become 0. If the
        // list has 12 or fewer slots, the same list object is returned unchanged.
        int currentBoIndex = TimeUtils.getMinutesOfDay() / timingBo;
        if (actionValueList.size() <= currentBoIndex) {
            return actionValueList;
        }

        // The zeroing happens on a copy, so the list passed in is not changed.
        List<Integer> resultValueList = new ArrayList<>(actionValueList);
        for (int index = currentBoIndex; index < actionValueList.size(); index++) {
            resultValueList.set(index, 0);
        }
        return resultValueList;
    }

    /**
     * 解析分段血氧数据。
     *
     * @param fromIndex 数据开始的位置
     */
    private List<Integer> parseValues(byte[] values, int fromIndex) {
        // Only empty input is rejected here; a fromIndex at or past the end just yields an empty
        // list.
        if (ByteUtils.isEmpty(values)) {
            return null;
        }

        List<Integer> actionValues = new ArrayList<>();
        for (int i = fromIndex; i < values.length; i++) {
            int value = ByteUtils.toUnsigned(values[i]);
            // Readings outside 90–100 are stored as 0, so 85 becomes 0 while 97 is kept.
            if (value < 90 || value > 100) {
                value = 0;
            }
            actionValues.add(value);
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
        byte[] command = BloodOxygenPacketBuilder.build(day, index);
        BleCommandSender.getInstance().send(command);
    }

    /**
     * 解析相关历史血氧
     */
    public static List<CRPHistoryBloodOxygenInfo> parseHistory(byte[] values) {
        // The length must be one leading byte plus whole 5-byte records; for example, 11 bytes
        // give two records, and 10 bytes are rejected.
        if (ByteUtils.isEmpty(values) || ((values.length % 5) != 1)) {
            return null;
        }

        List<CRPHistoryBloodOxygenInfo> historyBoList = new ArrayList<>();
        byte[] byteTime = new byte[4];
        for (int i = 1; i < values.length; ) {
            // Each record is one value byte followed by a 4-byte time; the value is passed on as a
            // signed byte.
            byte boValue = values[i];
            i++;

            System.arraycopy(values, i, byteTime, 0, 4);
            i += 4;

            int time = ByteUtils.bytesToInt(byteTime);
            // The 4-byte time is scaled by 1000 in long arithmetic before conversion, so large
            // values do not overflow int.
            long timestamp = TimeConverter.toTimestamp((long) time * 1000);
            historyBoList.add(new CRPHistoryBloodOxygenInfo(new Date(timestamp), boValue));
        }

        return historyBoList;
    }

    /**
     * 解析历史血氧数据的数量
     */
    public static int parseCount(byte[] values) {
        if (ByteUtils.isEmpty(values)) {
            return 0;
        }
        // Returns the leading byte as a signed value and does not check it against the records
        // that follow.
        return values[0];
    }

    /**
     * 解析分段血氧。
     *
     * @return 历史血氧解析完毕时返回历史血氧，否则返回空。
     */
    public CRPTimingBloodOxygenInfo parsePacket(byte[] values) {
        if (values.length < 2) {
            return null;
        }

        byte day = values[0];
        byte index = values[1];
        Logger.log("index: " + index);

        List<Integer> boValues = parseValues(values, 2);
        int mapKey = toIndex(day, index);

        packetsMap.put(mapKey, boValues);

        // Packet 1 is the last; packet 0 triggers the request for packet 1.
        if (1 == index) {
            return buildTimingInfo(day);
        } else {
            sendRequest(day, (byte) (index + 1));
        }
        return null;
    }
}
