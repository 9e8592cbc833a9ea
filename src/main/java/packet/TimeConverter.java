/*
 * Converts between the phone's epoch time and the ring's local-time seconds, both ways through the
 * phone's default time zone.
 */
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
        // Example: in a zone at UTC+2, now 1,000,000 ms becomes 8,200,000 ms local and is sent as
        // 8200 seconds in four bytes.
        long local = now + TimeZone.getDefault().getOffset(now);
        return PacketBuilder.build(2, 0, ByteUtils.intToBytes((int) (local / 1000)));
    }

    /**
     * A ring time (its seconds × 1000) as epoch milliseconds; 0 (no time, e.g. a running workout's
     * end) stays 0. The offset is the zone's at the instant the local time stands for.
     */
    public static long toTimestamp(long deviceMillis) {
        if (deviceMillis == 0) {
            return 0;
        }
        TimeZone zone = TimeZone.getDefault();
        // The inner offset estimates the real instant and the outer takes the zone's offset there;
        // in UTC+2 with no daylight change, 8,200,000 returns 1,000,000.
        return deviceMillis - zone.getOffset(deviceMillis - zone.getOffset(deviceMillis));
    }
}
