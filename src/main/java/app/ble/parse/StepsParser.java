/*
 * Reads the fixed 14-byte totals block either from a live characteristic value (offset 0) or from
 * a history reply (offset 1, after the day byte). It also splits a details reply into 2-byte
 * per-slot counts. Malformed totals give an all-zero CRPStepsInfo, while malformed details give
 * null.
 */
package app.ble.parse;

import com.crrepa.ble.conn.bean.CRPStepsDetailsInfo;
import com.crrepa.ble.conn.bean.CRPStepsInfo;
import com.crrepa.ble.conn.type.CRPHistoryDay;

import util.ByteUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Step replies. A day's totals are steps 4, distance (m) 4, calories (kcal) 4 and active minutes
 * 2 bytes.
 */
public class StepsParser {

    private static final int TOTALS_LENGTH = 14;

    /**
     * Today's totals, as the steps characteristic holds them. A value shorter than the totals
     * reads as no steps.
     */
    public static CRPStepsInfo parseCurrent(byte[] values) {
        return parseTotals(values, 0);
    }

    /**
     * A day's totals (2/13: day, totals). A reply shorter than that reads as no steps.
     */
    public static CRPStepsInfo parseHistory(byte[] values) {
        return parseTotals(values, 1);
    }

    private static CRPStepsInfo parseTotals(byte[] values, int from) {
        // Needs from + 14 bytes: 14 for the current value and 15 for a history reply. Any extra
        // trailing bytes are ignored.
        if (values == null || values.length < from + TOTALS_LENGTH) {
            return new CRPStepsInfo(0, 0, 0, 0);
        }
        int steps = ByteUtils.bytesToInt(Arrays.copyOfRange(values, from, from + 4));
        int distance = ByteUtils.bytesToInt(Arrays.copyOfRange(values, from + 4, from + 8));
        int calories = ByteUtils.bytesToInt(Arrays.copyOfRange(values, from + 8, from + 12));
        // Bytes 12 and 13 are passed to bytesToShort with the higher index first, as in every
        // 2-byte field these parsers read.
        int time = ByteUtils.bytesToShort(values[from + 13], values[from + 12]);
        return new CRPStepsInfo(steps, distance, calories, time);
    }

    /**
     * A day's steps per slot (2/18: day, then 2 bytes per slot). Null for an unknown day, no
     * slots or an odd number of slot bytes.
     */
    public static CRPStepsDetailsInfo parseDetails(byte[] values) {
        // Accepts only 1 + 2n bytes with n at least 1. For example, 49 bytes give 24 slots, while
        // 1 or 48 bytes give null.
        if (ByteUtils.isEmpty(values) || values.length == 1 || (values.length - 1) % 2 != 0) {
            return null;
        }
        CRPHistoryDay day = CRPHistoryDay.getInstance(values[0]);
        if (day == null) {
            return null;
        }

        List<Integer> stepsList = new ArrayList<>();
        for (int i = 1; i < values.length; i += 2) {
            stepsList.add(ByteUtils.bytesToShort(values[i + 1], values[i]));
        }
        return new CRPStepsDetailsInfo(day, stepsList);
    }
}
