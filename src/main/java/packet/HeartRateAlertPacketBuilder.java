/*
 * Frames the 2/5 query, and the set command with enable as 1 or 0 followed by the threshold byte.
 */
package packet;

/**
 * High heart-rate alert: 2/5 query; 2/5 [enable, threshold] set (reply: the same two bytes).
 */
public class HeartRateAlertPacketBuilder {

    public static byte[] buildQuery() {
        return PacketBuilder.build(2, 5);
    }

    public static byte[] buildSetCommand(boolean enable, byte heartRate) {
        return PacketBuilder.build(2, 5, (byte) (enable ? 1 : 0), heartRate);
    }
}
