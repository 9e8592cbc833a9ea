/*
 * Frames the sleep query with the day byte from CRPHistoryDay.getValue as its only payload.
 */
package packet;

import com.crrepa.ble.conn.type.CRPHistoryDay;

/**
 * Sleep: 2/14 [day] a night's sleep (reply 2/14: day, then segments of stage, start minute 2,
 * end minute 2; see app.ble.parse.SleepParser).
 */
public class SleepPacketBuilder {

    public static byte[] buildHistoryQuery(CRPHistoryDay day) {
        return PacketBuilder.build(2, 14, day.getValue());
    }
}
