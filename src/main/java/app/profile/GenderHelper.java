/*
 * Reads and writes the user's gender in two separate stores. getUserSex reads an int preference
 * from ConfigPreferences, while getStoredGender and setGender go through the first UserEntity
 * returned by UserRepository. getGenderOptions supplies the localized labels for a picker.
 */
package app.profile;

import android.content.Context;

import com.dravelio.ring.bioRingo.R;
import com.dravelio.ring.common.db.entity.UserEntity;

import app.repository.UserRepository;
import app.ring.sync.ConfigPreferences;

import java.util.ArrayList;
import java.util.List;

public class GenderHelper {

    public static int getUserSex() {
        // Returns 1 when user_sex was never stored; HeightHelper and WeightHelper use 1 to choose
        // the larger default height and weight.
        return ConfigPreferences.getInstance().getInt("user_sex", 1);
    }


    public static List<String> getGenderOptions(Context context) {
        // The labels are added female first, then male.
        List<String> options = new ArrayList<>();
        options.add(context.getString(R.string.unit_female));
        options.add(context.getString(R.string.unit_male));
        return options;
    }


    public static int getGenderValue() {
        // Reads the entity-backed gender, not the user_sex preference that getUserSex reads.
        return getStoredGender();
    }


    public static int getStoredGender() {
        UserRepository repository = new UserRepository();
        UserEntity entity = repository.findFirst();
        Integer gender = entity.getGender();
        // A gender that was never set on the entity reads as 1, the same default that getUserSex
        // uses.
        if (null == gender) {
            return 1;
        }
        return gender;
    }

    public static void setGender(int gender) {
        UserRepository repository = new UserRepository();
        UserEntity entity = repository.findFirst();
        // Changes the fetched entity in memory; the change is stored only by the update call.
        entity.setGender(gender);
        repository.update(entity);
    }
}
