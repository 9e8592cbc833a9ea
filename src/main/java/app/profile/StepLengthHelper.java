/*
 * Stores the user's step length on the first UserEntity, in centimetres or inches, and estimates
 * one from height when none is set. estimateStepLength subtracts a height-dependent offset, halves
 * the result and scales it by 0.85; setStepLengthFromValue, getStepLengthByUnit and
 * getDefaultStepLength all build on it. As with height, picker indices are offsets from the list
 * start, 30 cm or 12 in, added in setStepLength and removed in getStepLengthValue. getStepLength
 * returns centimetres for use in calculations.
 */
package app.profile;

import com.dravelio.ring.common.db.entity.UserEntity;

import app.repository.UserRepository;
import app.util.UnitConverter;

import java.util.ArrayList;
import java.util.List;

public class StepLengthHelper {

    private static int getStoredStepLength(int unit) {
        UserRepository repository = new UserRepository();
        UserEntity entity = repository.findFirst();

        // Unit 1 reads the inch field, and a null there falls back to the height-based estimate
        // converted to inches.
        if (unit == 1) {
            Integer stepLengthIn = entity.getStepLengthIn();
            if (stepLengthIn == null) {
                return UnitConverter.cmToInch(getDefaultStepLength());
            }
            return stepLengthIn;
        } else {
            return entity.getStepLengthCm();
        }
    }

    /**
     * 사용자의 걸음 길이(cm) 반환
     */
    public static int getStepLength() {
        UserRepository repository = new UserRepository();
        UserEntity entity = repository.findFirst();
        // Here isImperial selects the inch field, while getStoredStepLength tests unit == 1
        // directly.
        if (UnitSystemSettings.isImperial()) {
            Integer stepLengthIn = entity.getStepLengthIn();
            if (stepLengthIn == null) {
                // getDefaultStepLength is already in centimetres, so it is returned without
                // conversion.
                return getDefaultStepLength();
            }
            return UnitConverter.inchToCm(stepLengthIn);
        } else {

            return entity.getStepLengthCm();
        }
    }

    public static int getStepLengthByUnit(int unit, int height) {
        int length = estimateStepLength(height);
        // The estimate is in centimetres, and unit 1 converts it to inches.
        return 1 == unit ? UnitConverter.cmToInch(length) : length;
    }


    public static int estimateStepLength(int height) {
        // The height in cm is reduced by 8 at 175 or more, by 12 above 156, and by 16 otherwise.
        // Example: 170 becomes 158, halved to 79.0, times 0.85 is 67.15, and rounding gives 67.
        int heightAdjustment = 175 <= height ? height - 8 :
                156 < height ? height - 12 :
                        height - 16;
        // Dividing by 2.0F keeps the half for odd values instead of truncating.
        float strideLength = heightAdjustment / 2.0F;
        return Math.round(strideLength * 0.85F);
    }

    public static void setStepLength(int unit, int value) {
        UserRepository repository = new UserRepository();
        UserEntity entity = repository.findFirst();

        if (unit == 1) {
            // 영국식 단위 (inch): 0-48 값을 12-60 범위로 변환
            entity.setStepLengthIn(value + 12);
        } else {
            // 국제 단위 (cm): 0-125 값을 30-155 범위로 변환
            entity.setStepLengthCm(value + 30);
        }

        repository.update(entity);
    }

    public static void setStepLengthFromValue(int unit, int value) {
        UserRepository repository = new UserRepository();
        UserEntity entity = repository.findFirst();

        // value is passed in as a height in centimetres even when unit is 1, and only the result
        // is converted; for example, 180 gives 172 / 2 * 0.85 = 73.1, which stores 73 cm.
        int raw = estimateStepLength(value);
        if (1 == unit) {
            entity.setStepLengthIn(UnitConverter.cmToInch(raw));
        } else {
            entity.setStepLengthCm(raw);
        }
        repository.update(entity);
    }

    public static int getDefaultStepLength() {
        // Uses the preferences height, or its 170/160 gender default, rather than the UserEntity
        // height; 170 gives 67.
        return estimateStepLength(HeightHelper.getSavedHeight());
    }


    public static List<Integer> getStepLengthOptions(int unit) {
        List<Integer> options = new ArrayList<>();
        int startValue;
        int endValue;

        // Unit 0 lists 30 to 155 cm (126 entries); any other unit lists 12 to 60 in (49 entries).
        if (unit == 0) {

            startValue = 30;
            endValue = 155;
        } else {

            startValue = 12;
            endValue = 60;
        }

        for (int i = startValue; i <= endValue; i++) {
            options.add(i);
        }

        return options;
    }


    public static int getStepLengthValue(int unit) {
        int stepLength = getStoredStepLength(unit);
        if (unit == 0) {

            // Example: a stored 67 cm gives index 37.
            return stepLength - 30;
        } else {

            return stepLength - 12;
        }
    }

    public static int getStepLengthRaw() {
        // Returns the stored value in the current unit system, without conversion.
        int unit = UnitSystemSettings.getUnitSystem();
        return getStoredStepLength(unit);
    }
}
