package app.ble.parse;

import util.ByteUtils;

public class ThresholdParser {

    /**
     * The thresholds of a 6/2 reply (sub-command, air 2, wear 2 bytes) as {air, wear}; null
     * when shorter.
     */
    public static int[] parseThreshold(byte[] values) {
        // Five bytes are the minimum, and anything beyond them is ignored.
        if (values == null || values.length < 5) {
            return null;
        }
        // Each pair is passed to bytesToShort with the higher index first: air from bytes 2 and 1,
        // wear from bytes 4 and 3.
        return new int[]{ByteUtils.bytesToShort(values[2], values[1]),
                ByteUtils.bytesToShort(values[4], values[3])};
    }
}
