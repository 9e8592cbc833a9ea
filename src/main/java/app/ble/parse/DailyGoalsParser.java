/*
 * Reads goal payloads at fixed byte offsets into goal objects. Daily goals use steps at 0–3,
 * calories at 4–5, training time at 6–7 and distance at 8–11. Training-day goals add an enable
 * byte and a day count in front, which moves the same four fields two bytes later. For 2-byte
 * fields, bytesToShort receives the higher-offset byte first; 4-byte fields go to bytesToInt in
 * array order.
 */
package app.ble.parse;

import com.crrepa.ble.conn.bean.CRPDailyGoalsInfo;
import com.crrepa.ble.conn.bean.CRPTrainingDayGoalsInfo;

import util.ByteUtils;

public class DailyGoalsParser {

    /**
     * 解析运动目标。
     */
    public static CRPDailyGoalsInfo parseDailyGoals(byte[] values) {
        // At least 12 bytes are required; any bytes after offset 11 are ignored.
        if (values == null || values.length < 12) {
            return null;
        }

        CRPDailyGoalsInfo step = new CRPDailyGoalsInfo();

        byte[] byteSteps = new byte[4];
        System.arraycopy(values, 0, byteSteps, 0, 4);
        step.setSteps(ByteUtils.bytesToInt(byteSteps));

        byte[] byteCalories = new byte[2];
        System.arraycopy(values, 4, byteCalories, 0, 2);
        step.setCalories(ByteUtils.bytesToShort(byteCalories[1], byteCalories[0]));

        byte[] byteTrainingTime = new byte[2];
        System.arraycopy(values, 6, byteTrainingTime, 0, 2);
        step.setTrainingTime(ByteUtils.bytesToShort(byteTrainingTime[1], byteTrainingTime[0]));

        byte[] byteDistance = new byte[4];
        System.arraycopy(values, 8, byteDistance, 0, 4);
        step.setDistance(ByteUtils.bytesToInt(byteDistance));

        return step;
    }

    /**
     * 解析训练日目标。
     */
    public static CRPTrainingDayGoalsInfo parseTrainingDayGoals(byte[] values) {
        // Needs 14 bytes, two more than daily goals, because of the enable and day-count bytes at
        // the front.
        if (values == null || values.length < 14) {
            return null;
        }

        CRPTrainingDayGoalsInfo trainingDayGoals = new CRPTrainingDayGoalsInfo();
        // Any positive byte enables the goal, and 0 or a byte of 0x80 or above disables it.
        trainingDayGoals.setEnable(values[0] > 0);
        trainingDayGoals.setTrainingDays(values[1]);

        byte[] byteSteps = new byte[4];
        System.arraycopy(values, 2, byteSteps, 0, 4);
        trainingDayGoals.setSteps(ByteUtils.bytesToInt(byteSteps));

        byte[] byteCalories = new byte[2];
        System.arraycopy(values, 6, byteCalories, 0, 2);
        trainingDayGoals.setCalories(ByteUtils.bytesToShort(byteCalories[1], byteCalories[0]));

        byte[] byteTrainingTime = new byte[2];
        System.arraycopy(values, 8, byteTrainingTime, 0, 2);
        trainingDayGoals.setTrainingTime(ByteUtils.bytesToShort(byteTrainingTime[1], byteTrainingTime[0]));

        byte[] byteDistance = new byte[4];
        System.arraycopy(values, 10, byteDistance, 0, 4);
        trainingDayGoals.setDistance(ByteUtils.bytesToInt(byteDistance));

        return trainingDayGoals;
    }
}
