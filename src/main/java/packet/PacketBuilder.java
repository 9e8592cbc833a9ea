/*
 * Every builder in the package ends here. build writes the two sync bytes, the total length, the
 * type and feature and then the payload. join lets callers put together a payload of several
 * numbers first.
 */
package packet;

/**
 * Frames a command packet for the ring. Commands use the frame of the ring's replies (see
 * NotifyDispatcher):
 * <pre>
 * FD DA len_hi len_lo type feature payload...
 * </pre>
 * len is the whole packet's length, header included (at most 511: bit 0 of len_hi and len_lo).
 * A command carries the type and feature of the reply it asks for; a query has no payload and
 * the matching set command carries the reply's payload. Numbers of more than one byte are
 * little-endian. Each builder lists its packets.
 */
public final class PacketBuilder {

    private PacketBuilder() {
    }

    public static byte[] build(int type, int feature, byte... payload) {
        // Six header bytes plus the payload: a 3-byte payload gives length 9, written as 00 09.
        int length = 6 + payload.length;
        byte[] packet = new byte[length];
        packet[0] = (byte) 0xFD;
        packet[1] = (byte) 0xDA;
        // After the shift and cast, the high byte holds bits 8-15 and the low byte holds bits 0-7.
        packet[2] = (byte) (length >> 8);
        packet[3] = (byte) length;
        packet[4] = (byte) type;
        packet[5] = (byte) feature;
        // An empty payload copies nothing and leaves a bare 6-byte query.
        System.arraycopy(payload, 0, packet, 6, payload.length);
        return packet;
    }

    /**
     * The packet's payload bytes joined, for payloads made of several numbers.
     */
    static byte[] join(byte[]... parts) {
        // The first pass sizes the result and the second copies each part in argument order.
        int length = 0;
        for (byte[] part : parts) {
            length += part.length;
        }
        byte[] joined = new byte[length];
        int offset = 0;
        for (byte[] part : parts) {
            System.arraycopy(part, 0, joined, offset, part.length);
            offset += part.length;
        }
        return joined;
    }
}
