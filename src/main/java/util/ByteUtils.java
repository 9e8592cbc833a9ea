/*
 * Converts between Java ints and the byte sequences of the ring's packet fields, masking each byte
 * with 0xFF so that negative Java bytes read as 0 to 255.
 */
package util;

/**
 * Byte helpers for the ring's packets. Multi-byte numbers on the ring are little-endian; the
 * two-byte helpers take the high byte first.
 */
public final class ByteUtils {

    private ByteUtils() {
    }

    public static int toUnsigned(byte value) {
        // For example, (byte) 0xF0, which Java holds as -16, gives 240.
        return value & 0xFF;
    }

    public static boolean isEmpty(byte[] data) {
        return data == null || data.length == 0;
    }

    /**
     * Four bytes, lowest first, as an int: {1, 0, 0, 0} gives 1.
     */
    public static int bytesToInt(byte[] bytes) {
        // Reads only the first four bytes; an array shorter than four throws
        // ArrayIndexOutOfBoundsException.
        return (bytes[0] & 0xFF) | (bytes[1] & 0xFF) << 8 | (bytes[2] & 0xFF) << 16 | (bytes[3] & 0xFF) << 24;
    }

    /**
     * Two bytes as an unsigned value from 0 to 65535: (0x01, 0x02) gives 0x0102.
     */
    public static int bytesToShort(byte high, byte low) {
        return combineBytes(high, low);
    }

    public static int combineBytes(byte high, byte low) {
        return (high & 0xFF) << 8 | (low & 0xFF);
    }

    /**
     * An int as four bytes, lowest first (the inverse of bytesToInt).
     */
    public static byte[] intToBytes(int value) {
        // Each cast keeps the low 8 bits of its shift, and >> copies the sign bit, so -2 gives
        // {0xFE, 0xFF, 0xFF, 0xFF}.
        return new byte[]{(byte) value, (byte) (value >> 8), (byte) (value >> 16), (byte) (value >> 24)};
    }

    /**
     * The low 16 bits as two bytes, lowest first.
     */
    public static byte[] shortToBytes(int value) {
        // Bits above 16 are dropped: 0x12345 gives {0x45, 0x23}.
        return new byte[]{(byte) value, (byte) (value >> 8)};
    }
}
