/*
 * Holds the user's height on the first UserEntity, either in centimetres or in inches. When the
 * inch field is empty, it falls back to a preferences value or a gender-based default. Picker
 * positions are offsets from the list start: setHeight adds 90 cm or 36 in and getHeightValue
 * subtracts it, matching getHeightOptions. getHeight returns centimetres for calculations, while
 * getRawHeight returns the value in the current unit system.
 */
package app.profile;

import com.dravelio.ring.common.db.entity.UserEntity;

import app.repository.UserRepository;
import app.ring.sync.ConfigPreferences;
import app.util.UnitConverter;

import java.util.ArrayList;
import java.util.List;

public class HeightHelper {

    public static List<Integer> getHeightOptions(int unit) {
        List<Integer> options = new ArrayList<>();
        int startValue;
        int endValue;


        // Unit 0 lists 90 to 245 (156 values); any other unit lists 36 to 96 (61 values).
        if (unit == 0) {
            startValue = 90;
            endValue = 245;
        } else {
            startValue = 36;
            endValue = 96;
        }

        for (int i = startValue; i <= endValue; i++) {
            options.add(i);
        }

        return options;
    }


    public static int getSavedHeight() {
        // -1 marks a height that was never stored; the fallback is then 170 when user_sex is 1 and
        // 160 otherwise.
        int height = ConfigPreferences.getInstance().getInt("user_height", -1);
        if (height == -1) {
            if (GenderHelper.getUserSex() == 1) {
                height = 170;
            } else {
                height = 160;
            }
        }
        return height;
    }

    private static int getHeightByUnit(int unit) {
        UserRepository repository = new UserRepository();
        UserEntity entity = repository.findFirst();

        if (unit == 1) {
            Integer heightIn = entity.getHeightIn();
            if (heightIn == null) {
                // With no inch value, the preferences height, treated as centimetres, is converted
                // to inches.
                return UnitConverter.cmToInch(getSavedHeight());
            }
            return heightIn;
        } else {

            return entity.getHeightCm();
        }
    }
    public static int getHeight() {
        int unit = UnitSystemSettings.getUnitSystem();
        UserRepository repository = new UserRepository();
        UserEntity entity = repository.findFirst();

        if (unit == 1) {

            Integer heightIn = entity.getHeightIn();
            if (heightIn == null) {
                // getSavedHeight is already in centimetres, so it is returned without conversion.
                return getSavedHeight();
            }

            return UnitConverter.inchToCm(heightIn);
        } else {
            return entity.getHeightCm();
        }
    }

    /**
     * Value in the stored unit, not converted.
     */
    public static int getRawHeight() {
        int unit = UnitSystemSettings.getUnitSystem();
        return getHeightByUnit(unit);
    }

    public static void setHeight(int unit, int value) {
        UserRepository repository = new UserRepository();
        UserEntity entity = repository.findFirst();

        if (unit == 1) {

            // value is a picker index, so index 0 stores 36 in and index 34 stores 70 in.
            entity.setHeightIn(value + 36);
        } else {

            entity.setHeightCm(value + 90);
        }

        repository.update(entity);
    }

    public static int getHeightValue(int unit) {
        int height = getHeightByUnit(unit);
        if (unit == 0) {

            // Example: 175 cm gives index 85.
            return height - 90;
        } else {

            return height - 36;
        }
    }
}
