/*
 * Static builders that frame each blood-oxygen command listed above through PacketBuilder. Each
 * call returns a new array.
 */
package packet;

/**
 * Blood oxygen (frame: see PacketBuilder):
 * <ul>
 * <li>1/11 [1 start, 0 stop] spot measurement (reply 1/11: the value)</li>
 * <li>2/8 timing state query; 2/8 [interval minutes, 0 off] timing (reply 2/8: interval)</li>
 * <li>2/11 history of spot measurements (reply: a count byte, then records of value and ring
 * time 4)</li>
 * <li>2/17 [day, chunk] one chunk of a day's timed readings (reply 2/17: day, chunk, values)</li>
 * </ul>
 */
public class BloodOxygenPacketBuilder {

    public static byte[] buildMeasureCommand(boolean start) {
        // True sends payload 1 and false sends 0, giving a 7-byte frame.
        return PacketBuilder.build(1, 11, (byte) (start ? 1 : 0));
    }

    public static byte[] buildTimingStateQuery() {
        return PacketBuilder.build(2, 8);
    }

    public static byte[] buildTimingCommand(int intervalMinute) {
        // The cast keeps only the low 8 bits, so 60 minutes sends 60 and 300 would send 44. Only
        // values from 0 to 255 survive unchanged.
        return PacketBuilder.build(2, 8, (byte) intervalMinute);
    }

    public static byte[] buildHistoryQuery() {
        return PacketBuilder.build(2, 11);
    }

    public static byte[] buildTimingHistoryQuery(byte day, byte chunk) {
        return PacketBuilder.build(2, 17, day, chunk);
    }

    /**
     * The same chunk query, as the blood-oxygen parser asks for the next chunk.
     */
    public static byte[] build(byte day, byte chunk) {
        // Delegates, so the parser's next-chunk request and direct callers build identical frames.
        return buildTimingHistoryQuery(day, chunk);
    }
}
