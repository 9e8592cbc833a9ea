package packet;

import java.util.TimeZone;

import util.ByteUtils;

/**
 * The ring keeps local wall-clock time, as seconds since 1970-01-01 00:00 local time.
 * Sync time: 2/0 [local seconds 4]; no reply.
 */
public class TimeConverter {

    public static byte[] buildSyncTimeCommand() {
        long now = System.currentTimeMillis();
        long local = now + TimeZone.getDefault().getOffset(now);
        return PacketBuilder.build(2, 0, ByteUtils.intToBytes((int) (local / 1000)));
    }

    /**
     * A ring time (its seconds × 1000) as epoch milliseconds.
     */
    public static long toTimestamp(long deviceMillis) {
        return deviceMillis - TimeZone.getDefault().getOffset(deviceMillis);
    }
}
