/*
 * Maps a step count onto a score from 0 to 99 built from seven levels of 3000 steps each, whose
 * weights sum to 99, and reports which level a count falls in.
 */
package activity.card;

import java.util.ArrayList;
import java.util.List;

public class StepLevelCalculator {

    /**
     * 每个等级的数值。
     */
    private static final int[] LEVEL_SIZES = new int[]{23, 18, 17, 14, 11, 9, 7};

    public static List<Float> getLevelSizes() {
        List<Float> list = new ArrayList<>();
        // The for-each widens each int to float.
        for (float item : LEVEL_SIZES) {
            list.add(item);
        }

        return list;
    }


    public static String formatProgress(int step){
        float percent = 3000f;
        int countNum = 0;
        // Worked example: 7500 steps gives num 2 and remainder 1500, so 23+18 plus 17/3000×1500 is
        // 49.5, returned as "49"; 21000 steps or more returns "99".
        int num = (int)(step/percent);
        int remainder = (int) (step % percent);
        if(num >= LEVEL_SIZES.length){
            return "99";
        }
        for(int i = 0;i<num;i++){
            countNum +=LEVEL_SIZES[i];
        }
        return String.valueOf((int)(countNum +(LEVEL_SIZES[num] / (percent)) * remainder));
    }

    /**
     * 获取当前的等级
     */
    public static int getLevel(int step) {


        float percent = 3000f;
        int num = (int)(step/percent);
        int remainder = (int) (step % percent);
        // An exact multiple of 3000 counts as the level below: 6000 gives 1, 6001 gives 2.
        if(remainder == 0)
        {
            return num-1;
        }
        return num;

    }
}
