/*
 * Frames the three upgrade packets. Start and abort share 4/0 and differ in their first payload
 * byte, while the image bytes go out as 4/1.
 */
package packet;

import util.ByteUtils;

/**
 * Firmware upgrade (the ring pulls the image; see transfer.FileSender and upgrade.BleManager):
 * <ul>
 * <li>4/0 [2, size 4, CRC-32 4] starts an upgrade with an image of that size and checksum; the
 * ring answers with its first file request 4/1 [offset 4, length 2]</li>
 * <li>4/1 [up to 14 image bytes] answers a file request, in order, one frame after another</li>
 * <li>4/0 [3] aborts the upgrade</li>
 * </ul>
 * The ring reports the upgrade's state as 3/0 [1, state] (see DevicePacketBuilder's OTA state).
 */
public class OtaPacketBuilder {

    /**
     * The image bytes one 20-byte write carries after the 6-byte header.
     */
    public static final int DATA_PER_FRAME = 14;

    public static byte[] buildStartCommand(int size, int crc) {
        // The payload is 1 + 4 + 4 = 9 bytes, so the start frame is 15 bytes long.
        return PacketBuilder.build(4, 0, PacketBuilder.join(new byte[]{2}, ByteUtils.intToBytes(size),
                ByteUtils.intToBytes(crc)));
    }

    public static byte[] buildAbortCommand() {
        // The 3 here, against start's 2, is what tells the ring to abort rather than start.
        return PacketBuilder.build(4, 0, (byte) 3);
    }

    public static byte[] buildDataCommand(byte[] data) {
        // The data is framed as given. A full 14-byte chunk makes 6 + 14 = 20 bytes.
        return PacketBuilder.build(4, 1, data);
    }
}
