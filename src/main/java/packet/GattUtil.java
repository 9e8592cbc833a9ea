/*
 * Builds the heart-rate frames listed above. Unlike the blood-oxygen and HRV builders it has no
 * two-argument build alias, so chunk queries go through buildTimingHistoryQuery.
 */
package packet;

/**
 * Heart rate (frame: see PacketBuilder):
 * <ul>
 * <li>1/9 [1 start, 0 stop] spot measurement (reply 1/9: the value)</li>
 * <li>2/6 timing state query; 2/6 [interval minutes, 0 off] timing (reply 2/6: interval)</li>
 * <li>2/9 history of spot measurements (reply: a count byte, then records of value and ring
 * time 4)</li>
 * <li>2/15 [day, chunk] one chunk of a day's timed readings (reply 2/15: day, chunk, values)</li>
 * </ul>
 */
public class GattUtil {

    public static byte[] buildMeasureCommand(boolean start) {
        // True sends payload 1 and false sends 0.
        return PacketBuilder.build(1, 9, (byte) (start ? 1 : 0));
    }

    public static byte[] buildTimingStateQuery() {
        return PacketBuilder.build(2, 6);
    }

    public static byte[] buildTimingCommand(int intervalMinute) {
        // An interval of 0 turns timed measuring off. The cast keeps only the low 8 bits, so
        // values above 255 do not arrive unchanged.
        return PacketBuilder.build(2, 6, (byte) intervalMinute);
    }

    public static byte[] buildHistoryQuery() {
        return PacketBuilder.build(2, 9);
    }

    public static byte[] buildTimingHistoryQuery(byte day, byte chunk) {
        return PacketBuilder.build(2, 15, day, chunk);
    }
}
