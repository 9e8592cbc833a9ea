/*
 * Turns a sleep-history reply into per-stage minute totals and segment details for CRPSleepInfo.
 */
package app.ble.parse;

import com.crrepa.ble.conn.bean.CRPSleepInfo;

import util.ByteUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Sleep replies.
 */
public class SleepParser {

    /**
     * A night's sleep (2/14): the day, then 5-byte segments of stage (CRPSleepInfo.TYPE_*),
     * start minute and end minute of the day (2 bytes each). A segment ending before it starts
     * runs past midnight. A reply not of that length reads as no sleep.
     */
    public static CRPSleepInfo parseHistory(byte[] values) {
        List<CRPSleepInfo.DetailBean> details = new ArrayList<>();
        // Indexed by stage type. A segment of type 4 or higher is still listed in the details but
        // adds to no total.
        int[] stageTimes = new int[4];
        // An empty or mis-sized reply skips the loop and gives a CRPSleepInfo of all zeros with no
        // details, not null.
        if (!ByteUtils.isEmpty(values) && (values.length - 1) % 5 == 0) {
            for (int i = 1; i < values.length; i += 5) {
                int type = ByteUtils.toUnsigned(values[i]);
                int start = ByteUtils.bytesToShort(values[i + 2], values[i + 1]);
                int end = ByteUtils.bytesToShort(values[i + 4], values[i + 3]);
                // Example: a start of 1380 (23:00) and an end of 60 (01:00) give 60 + 1440 - 1380
                // = 120 minutes.
                int minutes = end >= start ? end - start : end + 1440 - start;
                if (type < stageTimes.length) {
                    stageTimes[type] += minutes;
                }
                details.add(new CRPSleepInfo.DetailBean(type, start, end, minutes));
            }
        }

        int deep = stageTimes[CRPSleepInfo.TYPE_DEEP];
        int light = stageTimes[CRPSleepInfo.TYPE_LIGHT];
        int rem = stageTimes[CRPSleepInfo.TYPE_REM];
        // The total counts deep, light and REM only; awake minutes are passed separately.
        return new CRPSleepInfo(deep + light + rem, deep, light, rem,
                stageTimes[CRPSleepInfo.TYPE_AWAKE], details);
    }
}
