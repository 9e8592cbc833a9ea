/*
 * Builds the profile rows shown by ProfileActivity from the stored profile settings and writes
 * picker results back. Each list load reads the current unit system and formats height, step
 * length and weight with it, always in the same row order. A height change also recomputes the
 * automatic step length, unless one was set by hand, and refreshes the recommended stride
 * LiveData. A birthday change broadcasts the new age and asks the ring for today's timed
 * heart-rate history.
 */
package com.dravelio.ring.user.profile;

import android.app.Application;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.crrepa.ble.conn.type.CRPHistoryDay;
import com.dravelio.ring.RingApplication;
import com.dravelio.ring.bioRingo.R;

import app.profile.BirthdaySettings;
import app.profile.GenderHelper;
import app.profile.HeightHelper;
import app.profile.StepLengthHelper;
import app.profile.UnitSystemSettings;
import app.profile.WeightHelper;
import app.ring.control.HealthDataManager;

import util.DateUtils;

import flag.StepLengthFlag;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class ProfileViewModel extends AndroidViewModel {

    /**
     * Holds the recommended stride text; it is replaced in the constructor and updated by
     * updateRecommendStepLength.
     */
    MutableLiveData<String> recommendStepLength = null;

    public ProfileViewModel(Application application) {
        super(application);
        recommendStepLength = new MutableLiveData<>();
    }

    private String formatHeight(Context context, int rawValue, int unit) {
        // Unit 0 prints the raw value with the cm format; any other unit treats it as total
        // inches, so for example 70 becomes 5 feet and 10 inches.
        if (unit == 0) {
            return String.format(
                    context.getString(R.string.height_cm_format),
                    rawValue
            );
        } else {
            int feet = rawValue / 12;
            int inches = rawValue % 12;
            return String.format(
                    context.getString(R.string.height_inch_format),
                    feet,
                    inches
            );
        }
    }

    /**
     * The raw value is printed unchanged; only the format string switches between kg for unit 0
     * and lb otherwise.
     */
    private String formatWeight(Context context, int rawValue, int unint) {
        String formatStr;
        if (unint == 0) {
            formatStr = context.getString(R.string.weight_kg_format);
        } else {
            formatStr = context.getString(R.string.weight_lb_format);
        }
        return String.format(formatStr,rawValue);
    }


    @NonNull
    private ProfileBean createBirthdayItem(Context context) {
        ProfileBean birthdayItem = new ProfileBean();
        birthdayItem.setType(ProfileBean.InfoType.BIRTHDAY);
        birthdayItem.setTitle(R.string.info_setting_birthday);
        String birthdayInfo = DateUtils.formatDate(
                BirthdaySettings.getBirthdayDate(),
                context.getString(R.string.year_month_day_format)
        );
        birthdayItem.setInfo(birthdayInfo);
        return birthdayItem;
    }

    @NonNull
    private ProfileBean createGenderItem(Context context) {
        ProfileBean genderItem = new ProfileBean();
        genderItem.setType(ProfileBean.InfoType.GENDER);
        genderItem.setTitle(R.string.info_setting_gender);
        // A gender value of 1 shows as male and any other value as female.
        genderItem.setInfo(
                GenderHelper.getGenderValue() == 1 ? context.getString(R.string.unit_male) : context.getString(R.string.unit_female)
        );
        return genderItem;
    }

    @NonNull
    private ProfileBean createHeightItem(Context context, int unint) {
        ProfileBean heightItem = new ProfileBean();
        heightItem.setType(ProfileBean.InfoType.HEIGHT);
        heightItem.setTitle(R.string.info_setting_height);
        heightItem.setInfo(formatHeight(
                context,
                HeightHelper.getRawHeight(),
                unint
        ));
        return heightItem;
    }

    @NonNull
    private ProfileBean createStepLengthItem(Context context, int unint) {
        ProfileBean stepLengthItem = new ProfileBean();
        stepLengthItem.setType(ProfileBean.InfoType.STEP_LENGTH);
        stepLengthItem.setTitle(R.string.info_setting_step_length);
        // Step length reuses formatHeight, so in the non-zero unit it is also shown as feet and
        // inches.
        stepLengthItem.setInfo(
                formatHeight(
                        context,
                        StepLengthHelper.getStepLengthRaw(),
                        unint
                )
        );
        return stepLengthItem;
    }

    @NonNull
    private ProfileBean createWeightItem(Context context, int unint) {
        ProfileBean weightItem = new ProfileBean();
        weightItem.setType(ProfileBean.InfoType.WEIGHT);
        weightItem.setTitle(R.string.info_setting_weight);
        weightItem.setInfo(
                formatWeight(
                        context,
                        WeightHelper.getWeightRaw(),
                        unint
                )
        );
        return weightItem;
    }



    private void updateStepLength(int unit) {
        // Once a step length has been picked by hand, height changes no longer touch it.
        if (StepLengthFlag.isManual()){
            return;
        }
        StepLengthHelper.setStepLengthFromValue(unit,HeightHelper.getHeight());
    }


    /**
     * The row order here is the on-screen order, which the positions passed to onItemClick follow;
     * a new LiveData is returned with its value already set.
     */
    public LiveData<List<ProfileBean>> loadProfileItems(Context context) {
        int unit = UnitSystemSettings.getUnitSystem();

        MutableLiveData<List<ProfileBean>> liveData = new MutableLiveData<>();
        List<ProfileBean> profileItems = new ArrayList<>();
        profileItems.add(createGenderItem(context));
        profileItems.add(createHeightItem(context, unit));
        profileItems.add(createWeightItem(context, unit));
        profileItems.add(createBirthdayItem(context));
        profileItems.add(createStepLengthItem(context, unit));

        liveData.setValue(profileItems);
        return liveData;
    }

    public void saveBirthday(Date birthdayDate) {
        BirthdaySettings.setBirthday(birthdayDate);
        int age = BirthdaySettings.getAgeFromBirthday();
        // Broadcasts the age recomputed from the new date so other screens pick it up.
        RingApplication.eventViewModel.ageEvent.setValue(age);

        // After the birthday changes, asks the ring for today's timed heart-rate history.
        HealthDataManager.getInstance().requestHistoryTimingHeartRate(CRPHistoryDay.TODAY);
    }

    public void saveProfileItem(ProfileBean.InfoType infoType, int selectedValue, int selectedUnit) {
        switch (infoType) {
            case GENDER: {
                GenderHelper.setGender(selectedValue);
                break;
            }
            case HEIGHT: {
                // HeightHelper takes the unit before the value, the reverse of this method's
                // parameter order.
                HeightHelper.setHeight(selectedUnit, selectedValue);
                // The step length is updated before the recommendation so both follow the new
                // height; the recommendation uses the stored unit system, not selectedUnit.
                updateStepLength(selectedUnit);
                updateRecommendStepLength(RingApplication.getAppContext());
                break;
            }
            case WEIGHT: {
                WeightHelper.setWeight(selectedUnit, selectedValue);
                break;
            }
            case STEP_LENGTH: {
                StepLengthHelper.setStepLength(selectedUnit, selectedValue);
                // Marks the step length as manual; nothing here clears the flag, so automatic
                // updates stay off after the first manual pick.
                StepLengthFlag.setManual(true);
                break;
            }
            default:
                break;
        }
    }


    public void updateRecommendStepLength(Context context) {
        int unit = UnitSystemSettings.getUnitSystem();
        // getStepLengthByUnit gives the stride for the current height in the stored unit, and
        // formatHeight then prints it as cm or as feet and inches.
        String recommendInfo = formatHeight(
                context,
                StepLengthHelper.getStepLengthByUnit(unit, HeightHelper.getHeight()),
                unit);
        recommendStepLength.setValue(recommendInfo);
    }


    public MutableLiveData<String> getRecommendStepLength() {
        return recommendStepLength;
    }

}
