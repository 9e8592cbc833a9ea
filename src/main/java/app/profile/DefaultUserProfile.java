package app.profile;

import com.dravelio.ring.common.db.entity.UserEntity;

import app.repository.UserRepository;
import app.util.UnitConverter;

/**
 * The profile a first run starts from: the defaults the profile helpers fall back on (sex, height,
 * weight, birth year and the step length estimated from the height), in both unit systems, since
 * the helpers read the column of the unit system in use.
 */
public class DefaultUserProfile {

    /**
     * Saves the default profile unless a user row exists already.
     */
    public static void saveIfMissing() {
        UserRepository repository = new UserRepository();
        if (repository.findFirst() != null) {
            return;
        }
        int heightCm = HeightHelper.getSavedHeight();
        int weightKg = WeightHelper.getSavedWeight();
        int stepLengthCm = StepLengthHelper.getDefaultStepLength();
        UserEntity user = new UserEntity();
        user.setGender(GenderHelper.getUserSex());
        user.setBirthYear(BirthdaySettings.getDefaultBirthYear());
        user.setHeightCm(heightCm);
        user.setHeightIn(UnitConverter.cmToInch(heightCm));
        user.setWeightKg(weightKg);
        user.setWeightLbs((int) Math.round(weightKg / 0.45359237));
        user.setStepLengthCm(stepLengthCm);
        user.setStepLengthIn(UnitConverter.cmToInch(stepLengthCm));
        repository.update(user);
    }
}
