/*
 * Builds the 2/4 query with no payload and the 2/4 set frame from a CRPActivityReminderInfo.
 */
package packet;

import com.crrepa.ble.conn.bean.CRPActivityReminderInfo;

/**
 * Sedentary reminder: 2/4 query; 2/4 [enable, start hour, end hour, period, steps] set
 * (reply: the same five bytes).
 */
public class ActivityReminderPacketBuilder {

    public static byte[] buildQuery() {
        return PacketBuilder.build(2, 4);
    }

    public static byte[] buildSetCommand(CRPActivityReminderInfo info) {
        // The enable flag becomes 1 or 0. The other four values follow as payload bytes in the
        // order start hour, end hour, period, steps.
        return PacketBuilder.build(2, 4, (byte) (info.isEnable() ? 1 : 0), info.getStartHour(),
                info.getEndHour(), info.getPeriod(), info.getSteps());
    }
}
