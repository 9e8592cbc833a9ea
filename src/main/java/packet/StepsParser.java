/*
 * Frames the stress spot-measurement switch, with start as 1 and stop as 0, and the history query,
 * which has no payload.
 */
package packet;

/**
 * Stress (despite the name, the stress commands): 1/14 [1 start, 0 stop] spot measurement
 * (reply 1/14: stress); 2/25 history of spot measurements (reply: a count byte, then records of
 * stress and ring time 4).
 */
public class StepsParser {

    public static byte[] buildMeasureCommand(boolean start) {
        return PacketBuilder.build(1, 14, (byte) (start ? 1 : 0));
    }

    public static byte[] buildHistoryQuery() {
        return PacketBuilder.build(2, 25);
    }
}
