/*
 * Builds the command packets for the ring's timed temperature recording: a state query, an on/off
 * switch and a per-day history request split into chunks.
 */
package packet;

/**
 * Timed temperature (despite the name): 2/21 state query; 2/21 [1 on, 0 off] (reply 2/21:
 * state); 2/22 [day, chunk] one chunk of a day's temperatures (reply 2/22: day, chunk, values).
 */
public class StressParser {

    public static byte[] buildTimingStateQuery() {
        return PacketBuilder.build(2, 21);
    }

    public static byte[] buildTimingCommand(boolean enable) {
        return PacketBuilder.build(2, 21, (byte) (enable ? 1 : 0));
    }

    /**
     * day and chunk pass through unchanged as the two payload bytes.
     */
    public static byte[] buildHistoryQuery(byte day, byte chunk) {
        return PacketBuilder.build(2, 22, day, chunk);
    }
}
