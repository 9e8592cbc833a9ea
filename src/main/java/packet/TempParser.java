/*
 * Builds the four temperature-threshold packets. They share group 6, command 2 and differ only in
 * the one-byte sub-command, which the ring echoes first so a reply can be matched to its request.
 */
package packet;

/**
 * Temperature-sensor thresholds (despite the name): 6/2 [sub-command], answered on 6/2 with the
 * same first byte: 7 query (reply: 7, air 2, wear 2), 5 air test (reply: 5 when done), 6 wear
 * test (reply: 6 when done), 8 calculate (reply: 8, air 2, wear 2).
 */
public class TempParser {

    public static byte[] buildQuery() {
        return PacketBuilder.build(6, 2, (byte) 7);
    }

    public static byte[] buildAirCommand() {
        return PacketBuilder.build(6, 2, (byte) 5);
    }

    public static byte[] buildWearCommand() {
        return PacketBuilder.build(6, 2, (byte) 6);
    }

    public static byte[] buildCalculateCommand() {
        return PacketBuilder.build(6, 2, (byte) 8);
    }
}
