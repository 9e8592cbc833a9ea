/*
 * Collects a day's temperature history over four replies in packetsMap and joins them once the
 * last one arrives. Each non-final chunk makes the parser request the following one, so a single
 * query for chunk 0 of a day runs on through chunk 3. The map ties all four chunks to the same
 * instance.
 */
package app.ble.parse;

import com.crrepa.ble.conn.bean.CRPHistoryTempInfo;
import com.crrepa.ble.conn.type.CRPHistoryDay;

import ble.notify.BleCommandSender;
import logging.Logger;
import packet.StressParser;
import util.ByteUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Temperature replies.
 */
public class TempParser {

    /**
     * A day's temperatures come in chunks 0 to 3, keyed day * 10 + chunk and removed once the
     * day is built.
     */
    private Map<Integer, List<Float>> packetsMap = new HashMap<>();

    /**
     * One chunk of a day's temperatures (2/22: day, chunk, then 2 bytes per 5-minute slot in
     * hundredths of a degree, 0 for no reading). Chunk 3 completes the day and returns it; an
     * earlier chunk asks for the next one and returns null. A day missing a chunk gives null.
     */
    public CRPHistoryTempInfo parseHistory(byte[] values) {
        if (values.length < 2) {
            return null;
        }

        byte day = values[0];
        byte index = values[1];
        Logger.log("index: " + index);

        List<Float> temps = new ArrayList<>();
        // Only whole pairs are read, so a trailing odd byte is ignored. Example: a raw 3650
        // becomes 36.5 degrees.
        for (int i = 2; i + 1 < values.length; i += 2) {
            temps.add(ByteUtils.bytesToShort(values[i + 1], values[i]) / 100f);
        }
        // Day 1, chunk 3 is stored under 13. Keys of different days never collide because chunk
        // numbers stay below 10.
        packetsMap.put(day * 10 + index, temps);

        if (3 == index) {
            return buildHistoryInfo(day);
        }
        BleCommandSender.getInstance().send(StressParser.buildHistoryQuery(day, (byte) (index + 1)));
        return null;
    }

    private CRPHistoryTempInfo buildHistoryInfo(byte day) {
        List<Float> temps = new ArrayList<>();
        // Joined in chunk order 0 to 3, so the list runs in slot order.
        for (int index = day * 10; index <= day * 10 + 3; index++) {
            List<Float> packet = packetsMap.remove(index);
            if (packet == null) {
                return null;
            }
            temps.addAll(packet);
        }
        return new CRPHistoryTempInfo(CRPHistoryDay.getInstance(day), temps);
    }
}
