/*
 * Keeps the user's weight on the first UserEntity as kilograms or pounds. When the pound field is
 * empty, it falls back to a preferences value or a gender default. getWeight returns kilograms for
 * calculations such as the BMI in GoalManager, converting pounds through UnitConverter, while
 * getWeightRaw returns the stored value in the current unit. Picker positions are offsets from
 * each list's start, 20 kg or 44 lb, added by setWeight and subtracted by getWeightValue.
 */
package app.profile;

import com.dravelio.ring.common.db.entity.UserEntity;

import app.repository.UserRepository;
import app.ring.sync.ConfigPreferences;
import app.util.UnitConverter;

import java.util.ArrayList;
import java.util.List;

public class WeightHelper {

    public static int getSavedWeight() {
        // -1 marks a weight that was never stored; the fallback is then 65 when user_sex is 1 and
        // 50 otherwise.
        int weight = ConfigPreferences.getInstance().getInt("user_weight", -1);
        if (weight == -1) {
            if (GenderHelper.getUserSex() == 1) {
                weight = 65;
            } else {
                weight = 50;
            }
        }
        return weight;
    }

    private static int getStoredWeight(int unit) {
        UserRepository repository = new UserRepository();
        UserEntity entity = repository.findFirst();

        // Unit 1 reads the pound field, and any other unit reads the kilogram field.
        if (unit == 1) {
            return entity.getWeightLbs();
        } else {
            return entity.getWeightKg();
        }
    }

    public static int getWeight() {
        int unit = UnitSystemSettings.getUnitSystem();
        UserRepository repository = new UserRepository();
        UserEntity entity = repository.findFirst();

        if (unit == 1) {
            Integer weightLbs = entity.getWeightLbs();
            if (weightLbs == null) {
                // The preferences fallback is returned as it is, since it is already in kilograms.
                return getSavedWeight();
            }

            // Pounds are converted so that callers always receive kilograms from this method.
            return UnitConverter.lbToKg(weightLbs);
        } else {
            return entity.getWeightKg();
        }
    }

    public static List<Integer> getWeightOptions(int unit) {
        List<Integer> options = new ArrayList<>();
        int startValue;
        int endValue;

        // Unit 0 lists 20 to 200 kg (181 entries); any other unit lists 44 to 440 lb (397
        // entries).
        if (unit == 0) {
            startValue = 20;
            endValue = 200;
        } else {
            startValue = 44;
            endValue = 440;
        }

        for (int i = startValue; i <= endValue; i++) {
            options.add(i);
        }

        return options;
    }

    public static void setWeight(int unit, int value) {
        UserRepository repository = new UserRepository();
        UserEntity entity = repository.findFirst();

        if (unit == 1) {
            // Example: index 106 stores 150 lb, and index 45 on the kilogram side stores 65 kg.
            entity.setWeightLbs(value + 44);
        } else {
            entity.setWeightKg(value + 20);
        }

        repository.update(entity);
    }

    /**
     * Stored unit, not converted.
     */
    public static int getWeightRaw() {
        int unit = UnitSystemSettings.getUnitSystem();
        return getStoredWeight(unit);
    }

    public static int getWeightValue(int unit) {
        int weight = getStoredWeight(unit);
        if (unit == 0) {
            // Example: a stored 65 kg gives index 45.
            return weight - 20;
        } else {
            return weight - 44;
        }
    }
}
