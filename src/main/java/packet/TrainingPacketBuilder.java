/*
 * Builds the workout command packets whose replies TrainingParser reads: queries for supported
 * types, state, history, one summary and heart rates, plus the start/stop command and the goal
 * acknowledgement. Heart rates come in pages: each reply carries the next offset to pass back to
 * build, until a reply carries FFFF.
 */
package packet;

import com.crrepa.ble.conn.bean.CRPTrainingGoalsInfo;

import util.ByteUtils;

/**
 * Workouts (the layouts of TrainingParser):
 * <ul>
 * <li>2/12 supported workout types (reply: a count byte, then one type per byte)</li>
 * <li>1/12 workout state (reply 1/12: state)</li>
 * <li>2/20 [1] workout history (reply: 1, then records of start time 4 and type)</li>
 * <li>2/20 [3, index] one workout's summary (reply: 3, type, start 4, end 4, valid time 2,
 * heart-rate list flag, type, steps 4, distance 4, calories 2, goal type 2, goal value 4)</li>
 * <li>2/20 [5, type, offset 2] heart rates from offset (reply: 5, type, next offset 2 or FFFF
 * at the end, one byte per heart rate)</li>
 * <li>2/23 [state or type to start, goal type, goal value 4] (reply 2/23: type, state)</li>
 * <li>3/12 [goal code] acknowledges the ring's "workout goal reached" (3/12)</li>
 * </ul>
 */
public class TrainingPacketBuilder {

    public static byte[] buildSupportQuery() {
        return PacketBuilder.build(2, 12);
    }

    public static byte[] buildStateQuery() {
        return PacketBuilder.build(1, 12);
    }

    public static byte[] buildHistoryQuery() {
        return PacketBuilder.build(2, 20, (byte) 1);
    }

    /**
     * Only the low byte of trainingId is sent, so an index above 255 wraps.
     */
    public static byte[] buildQuery(int trainingId) {
        return PacketBuilder.build(2, 20, (byte) 3, (byte) trainingId);
    }

    public static byte[] build(int type, int offset) {
        // The offset goes out as two bytes in the order shortToBytes returns them, so values above
        // 65535 lose their high bits.
        byte[] offsetBytes = ByteUtils.shortToBytes(offset);
        return PacketBuilder.build(2, 20, (byte) 5, (byte) type, offsetBytes[0], offsetBytes[1]);
    }

    public static byte[] buildStateCommand(byte stateOrType, CRPTrainingGoalsInfo goals) {
        // The payload is the state or type byte, then the goal type's value byte, then the four
        // bytes intToBytes makes of the goal value; goals must not be null.
        return PacketBuilder.build(2, 23, PacketBuilder.join(new byte[]{stateOrType, goals.getType().getValue()},
                ByteUtils.intToBytes(goals.getValue())));
    }

    public static byte[] buildGoalsCompleteCommand(byte complete) {
        return PacketBuilder.build(3, 12, complete);
    }
}
