/*
 * Static builders that frame each HRV command listed above through PacketBuilder. Each call
 * returns a new array.
 */
package packet;

/**
 * HRV (frame: see PacketBuilder):
 * <ul>
 * <li>1/10 [1 start, 0 stop] spot measurement (reply 1/10: the value)</li>
 * <li>2/7 timing state query; 2/7 [interval minutes, 0 off] timing (reply 2/7: interval)</li>
 * <li>2/10 history of spot measurements (reply: a count byte, then records of value and ring
 * time 4)</li>
 * <li>2/16 [day, chunk] one chunk of a day's timed readings (reply 2/16: day, chunk, values)</li>
 * </ul>
 */
public class HrvPacketBuilder {

    public static byte[] buildMeasureCommand(boolean start) {
        // True sends payload 1 and false sends 0, giving a 7-byte frame.
        return PacketBuilder.build(1, 10, (byte) (start ? 1 : 0));
    }

    public static byte[] buildTimingStateQuery() {
        return PacketBuilder.build(2, 7);
    }

    public static byte[] buildTimingCommand(int intervalMinute) {
        // The cast keeps only the low 8 bits of the interval. An interval of 0 turns timed
        // measuring off.
        return PacketBuilder.build(2, 7, (byte) intervalMinute);
    }

    public static byte[] buildHistoryQuery() {
        return PacketBuilder.build(2, 10);
    }

    public static byte[] buildTimingHistoryQuery(byte day, byte chunk) {
        return PacketBuilder.build(2, 16, day, chunk);
    }

    /**
     * The same chunk query, as the HRV parser asks for the next chunk.
     */
    public static byte[] build(byte day, byte chunk) {
        // Delegates, so the parser's next-chunk request and direct callers build identical frames.
        return buildTimingHistoryQuery(day, chunk);
    }
}
