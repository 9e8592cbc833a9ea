/*
 * Builds the chunk query as a 2/19 frame whose payload is the day byte followed by the chunk byte.
 */
package packet;

/**
 * Activity per minute: 2/19 [day, chunk] one of a day's 8 chunks (reply 2/19: day, chunk, one
 * byte per minute).
 */
public class ActionPacketBuilder {

    /**
     * Both bytes are sent as given, without a range check.
     */
    public static byte[] buildDetailsQuery(byte day, byte chunk) {
        return PacketBuilder.build(2, 19, day, chunk);
    }

    /**
     * The same chunk query, as the activity parser asks for the next chunk.
     */
    public static byte[] build(byte day, byte chunk) {
        return buildDetailsQuery(day, chunk);
    }
}
