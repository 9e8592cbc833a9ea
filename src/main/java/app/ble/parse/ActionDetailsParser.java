/*
 * Assembles one day of activity detail values that arrive as eight numbered packets, 0 through 7.
 * parsePacket stores each packet's payload under a key made from the day and packet number, then
 * requests the next packet until packet 7 arrives. buildActionDetails then removes that day's
 * eight entries and joins them in order. The packet map is shared across calls, so entries from
 * unfinished days stay in it. For today, values past the current minute are set to 0.
 */
package app.ble.parse;

import com.crrepa.ble.conn.bean.CRPActionDetailsInfo;
import com.crrepa.ble.conn.type.CRPHistoryDay;

import ble.notify.BleCommandSender;
import packet.ActionPacketBuilder;
import logging.Logger;
import util.ByteUtils;
import util.TimeUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 运动详情解析。
 */
public class ActionDetailsParser {

    /**
     * Payload values keyed by toIndex(day, index); entries are removed when a day is assembled, so
     * only unfinished days remain.
     */
    private Map<Integer, List<Integer>> packetsMap;

    public ActionDetailsParser() {
        packetsMap = new HashMap<>();
    }

    /**
     * 生成最终的运动详情
     *
     * @param day 哪一天
     */
    private CRPActionDetailsInfo buildActionDetails(byte day) {
        // For day 2 this covers keys 20 through 27, one per packet.
        int startIndex = toIndex(day, 0);
        int endIndex = toIndex(day, 7);
        Logger.log("startIndex: " + startIndex + ", endIndex; " + endIndex);

        List<Integer> actionValueList = new ArrayList<>();
        for (int index = startIndex; index <= endIndex; index++) {
            List<Integer> packets = packetsMap.remove(index);
            // One missing packet abandons the whole day, and keys already removed in this loop are
            // lost.
            if (packets == null) {
                return null;
            }

            actionValueList.addAll(packets);
        }

        if (day == CRPHistoryDay.TODAY.getValue()) {
            // If getMinutesOfDay returns 90, elements from index 91 to the end are set to 0; a
            // list of 91 or fewer elements is left unchanged.
            int minutesOfDay = TimeUtils.getMinutesOfDay() + 1;
            if (minutesOfDay < actionValueList.size()) {
                for (int index = minutesOfDay; index < actionValueList.size(); index++) {
                    actionValueList.set(index, 0);
                }
            }
        }

        return new CRPActionDetailsInfo(CRPHistoryDay.getInstance(day),
                actionValueList);
    }

    /**
     * 解析运动详情的数据。
     *
     * @param fromIndex 数据开始的位置
     */
    private List<Integer> parseActionValues(byte[] values, int fromIndex) {
        // Input shorter than fromIndex yields null, while input exactly fromIndex long yields an
        // empty list.
        if (values == null || values.length < fromIndex) {
            return null;
        }

        List<Integer> actionValues = new ArrayList<>();
        for (int i = fromIndex; i < values.length; i++) {
            actionValues.add(ByteUtils.toUnsigned(values[i]));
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
        // Keys stay distinct only while index is below 10; the packet numbers used here run from 0
        // to 7.
        return day * 10 + index;
    }

    /**
     * 发送数据请求
     *
     * @param day   哪一天
     * @param index 包序号
     */
    private void sendRequest(byte day, byte index) {
        byte[] command = ActionPacketBuilder.build(day, index);
        BleCommandSender.getInstance().send(command);
    }

    /**
     * 解析运动详情。
     *
     * @return 运动详情解析完毕时返回运动详情，否则返回空。
     */
    public CRPActionDetailsInfo parsePacket(byte[] values) {
        // Fewer than two bytes means there is no day/index header, so the packet is dropped
        // without requesting another.
        if (values.length < 2) {
            return null;
        }

        byte day = values[0];
        byte index = values[1];
        Logger.log("index: " + index);

        List<Integer> actionValues = parseActionValues(values, 2);
        int mapKey = toIndex(day, index);

        // A repeated packet number for the same day overwrites the earlier payload.
        packetsMap.put(mapKey, actionValues);

        // Packet 7 is the last one; every earlier packet triggers a request for the next, so the
        // transfer moves forward one reply at a time.
        if (7 == index) {
            return buildActionDetails(day);
        } else {
            sendRequest(day, (byte) (index + 1));
        }
        return null;
    }
}
