/*
 * Maps heart rates from 60 to 220 onto picker indexes 0 to 160, and builds the matching list of
 * values.
 */
package app.profile;

import java.util.ArrayList;
import java.util.List;

public class HeartRateRangeUtils {

    /**
     * 获取60-220的心率数据用于选择
     */
    public static List<Integer> getHeartRateRange() {
        List<Integer> heartRateList = new ArrayList<>();
        for (int i = 60; i <= 220; i++) {
            heartRateList.add(i);
        }

        return heartRateList;
    }

    /**
     * 将心率范围值index化，以适应NumberPicker
     * 原始数据范围(60-220)
     * 数据index(0-160)
     */
    public static int toRangeIndex(int heartRate) {
        // Out-of-range input is clamped: 45 gives 0 and 230 gives 160. An in-range 72 gives 72 -
        // 60 = 12, which is the position of 72 in getHeartRateRange's list.
        int rangeIndex = 0;
        if (heartRate < 60) {
            return 0;
        } else if (220 < heartRate) {
            return 160;
        } else {
            rangeIndex = heartRate - 60;
        }

        return rangeIndex;
    }

}
