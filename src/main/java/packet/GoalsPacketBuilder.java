/*
 * Frames the goal queries, the goal set commands and the acknowledgement. The set commands build
 * their multi-byte numbers with ByteUtils and join them before framing.
 */
package packet;

import com.crrepa.ble.conn.bean.CRPDailyGoalsInfo;
import com.crrepa.ble.conn.bean.CRPTrainingDayGoalsInfo;

import util.ByteUtils;

/**
 * Goals (the layouts of DailyGoalsParser):
 * <ul>
 * <li>2/2 daily goals query; 2/2 [steps 4, calories 2, training time 2, distance 4] set</li>
 * <li>2/3 training-day goals query; 2/3 [enable, weekday mask, steps 4, calories 2, training
 * time 2, distance 4] set</li>
 * <li>3/9 [goal code] acknowledges the ring's "daily goal achieved" (3/9)</li>
 * </ul>
 */
public class GoalsPacketBuilder {

    public static byte[] buildDailyGoalsQuery() {
        return PacketBuilder.build(2, 2);
    }

    public static byte[] buildDailyGoalsCommand(CRPDailyGoalsInfo goals) {
        // join concatenates the four numbers into one 12-byte payload (4 + 2 + 2 + 4), which makes
        // an 18-byte frame.
        return PacketBuilder.build(2, 2, PacketBuilder.join(ByteUtils.intToBytes(goals.getSteps()),
                ByteUtils.shortToBytes(goals.getCalories()), ByteUtils.shortToBytes(goals.getTrainingTime()),
                ByteUtils.intToBytes(goals.getDistance())));
    }

    public static byte[] buildTrainingDayGoalsQuery() {
        return PacketBuilder.build(2, 3);
    }

    public static byte[] buildTrainingDayGoalsCommand(CRPTrainingDayGoalsInfo goals) {
        // Two single bytes, enable and the weekday mask, come first, then the same 12 goal bytes,
        // for a 14-byte payload and a 20-byte frame.
        return PacketBuilder.build(2, 3, PacketBuilder.join(
                new byte[]{(byte) (goals.isEnable() ? 1 : 0), goals.getTrainingDaysMask()},
                ByteUtils.intToBytes(goals.getSteps()), ByteUtils.shortToBytes(goals.getCalories()),
                ByteUtils.shortToBytes(goals.getTrainingTime()), ByteUtils.intToBytes(goals.getDistance())));
    }

    public static byte[] buildGoalsCompleteCommand(byte complete) {
        // The payload is the single goal-code byte given by the caller.
        return PacketBuilder.build(3, 9, complete);
    }
}
