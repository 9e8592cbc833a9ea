/*
 * Two queries with a one-byte payload that differ only in feature: 13 for totals and 18 for
 * per-slot steps. Each takes the day as given.
 */
package packet;

/**
 * Step history (despite the name): 2/13 [day] a day's totals (reply 2/13: day, steps 4,
 * distance 4, calories 4, active minutes 2); 2/18 [day] a day's steps per slot (reply 2/18: day,
 * then 2 bytes per slot).
 */
public class SleepParser {

    public static byte[] buildHistoryQuery(byte day) {
        return PacketBuilder.build(2, 13, day);
    }

    public static byte[] buildDetailsQuery(byte day) {
        return PacketBuilder.build(2, 18, day);
    }
}
