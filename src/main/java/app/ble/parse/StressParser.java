/*
 * Decodes the stress spot-measurement history into CRPHistoryStressInfo entries, record for
 * record, the same way HeartRateParser reads heart-rate history.
 */
package app.ble.parse;

import com.crrepa.ble.conn.bean.CRPHistoryStressInfo;

import packet.TimeConverter;
import util.ByteUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Stress replies.
 */
public class StressParser {

    /**
     * Spot-measurement history (2/25): one leading byte, skipped, then 5-byte records of stress
     * and 4-byte ring time in seconds. Null when empty or not of that length.
     */
    public static List<CRPHistoryStressInfo> parseHistory(byte[] values) {
        // For example, 11 bytes pass as two records, while 10 bytes or none give null.
        if (ByteUtils.isEmpty(values) || ((values.length % 5) != 1)) {
            return null;
        }

        List<CRPHistoryStressInfo> historyList = new ArrayList<>();
        byte[] byteTime = new byte[4];
        for (int i = 1; i < values.length; i += 5) {
            int stress = ByteUtils.toUnsigned(values[i]);
            System.arraycopy(values, i + 1, byteTime, 0, 4);
            // The value is widened to long before scaling seconds to milliseconds, so large ring
            // times cannot overflow an int.
            long timestamp = TimeConverter.toTimestamp((long) ByteUtils.bytesToInt(byteTime) * 1000);
            historyList.add(new CRPHistoryStressInfo(new Date(timestamp), stress));
        }
        return historyList;
    }
}
