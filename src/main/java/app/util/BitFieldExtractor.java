/*
 * Pulls a field out of a packed int, with the shift and mask chosen by op. A version of zero or
 * less returns key unchanged, and so does any op without a case.
 */
package app.util;

public class BitFieldExtractor {

    public static int extract(int key, int version, int op) {
        if (version <= 0) return key;
        switch(op) {
            case 2:   // low byte
                return key & 0xFF;
            case 515: // fold
                // Example: key 0x1234 gives 0x12 OR 0x34, which is 0x36; op 514 yields the same
                // result.
                return (key >> 8 & 0xFF) | (key & 0xFF);
            case 3:   // 5-bit field
                return key >> 27 & 0x1F;
            case 5:   // 11-bit field
                return key >> 21 & 0x7FF;
            case 1:   // high byte
                return key >> 24 & 0xFF;
            case 514: // fold alt
                return key & 0xFF | key >> 8 & 0xFF;
            default:  // 4, 7, etc. - passthrough
                return key;
        }
    }
}
