/*
 * Shows a full-width dialog at the bottom of the screen. Its main wheel holds the options for one
 * profile field, and a second wheel shows that field's single unit label. The constructor reads
 * the unit system once, inflates the layout, places the window and then fills both wheels through
 * fillWheels. Cancel only dismisses the dialog. Done dismisses it and passes the wheel's current
 * position, together with the captured unit system, to the listener given through
 * setOnInfoSelectedListener. The listener can be set after construction because it is read only
 * when Done is tapped.
 */
package dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.dravelio.ring.bioRingo.R;
import com.dravelio.ring.databinding.DialogUserInfoChooceBinding;
import com.dravelio.ring.user.profile.ProfileBean;

import java.util.Collections;
import java.util.List;

import app.profile.GenderHelper;
import app.profile.HeightHelper;
import app.profile.StepLengthHelper;
import app.profile.UnitSystemSettings;
import app.profile.WeightHelper;

/**
 * The bottom dialog that picks gender, height, weight or step length. The wheel lists the options
 * the profile helpers offer in the unit system in use, starting at the stored value; Done reports
 * the wheel position (the helpers' picker index) and that unit system.
 */
public class ProfileInfoPickerDialog extends Dialog {

    /**
     * Hears the value chosen with Done: its picker index and the unit system (0 metric, 1 imperial).
     */
    public interface OnInfoSelectedListener {
        void onInfoSelected(ProfileBean.InfoType infoType, int selectedValue, int selectedUnit);
    }

    private final DialogUserInfoChooceBinding binding;
    private final ProfileBean.InfoType infoType;
    /**
     * Read once in the constructor, so the options shown and the unit reported with Done always
     * use the same system, even if the setting changes while the dialog is open.
     */
    private final int unit;
    private OnInfoSelectedListener onInfoSelectedListener;

    public ProfileInfoPickerDialog(Context context, ProfileBean.InfoType infoType) {
        super(context);
        this.infoType = infoType;
        this.unit = UnitSystemSettings.getUnitSystem();
        binding = DialogUserInfoChooceBinding.inflate(LayoutInflater.from(context));
        // This must come before setContentView, because Android rejects window features requested
        // after content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(binding.getRoot());
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Runs after setContentView, so the wheels it fills are already part of the dialog's
        // content.
        fillWheels(context);
        binding.tvCancel.setOnClickListener(v -> dismiss());
        binding.tvDone.setOnClickListener(v -> onDone());
    }

    /**
     * Returns the dialog so the call can be chained before show(). With no listener, Done only
     * dismisses.
     */
    public ProfileInfoPickerDialog setOnInfoSelectedListener(OnInfoSelectedListener onInfoSelectedListener) {
        this.onInfoSelectedListener = onInfoSelectedListener;
        return this;
    }

    private void fillWheels(Context context) {
        // Unit 0 picks the metric labels and any other value picks the imperial ones, while the
        // helpers get the raw unit.
        boolean metric = unit == 0;
        List<?> options;
        int selected;
        int titleRes;
        String unitName;
        // HEIGHT, WEIGHT and STEP_LENGTH each take the helper's option list and stored index for
        // the captured unit. Every other info type falls to the gender branch.
        switch (infoType) {
            case HEIGHT:
                options = HeightHelper.getHeightOptions(unit);
                selected = HeightHelper.getHeightValue(unit);
                titleRes = R.string.info_setting_height;
                unitName = context.getString(metric ? R.string.unit_cm : R.string.profile_unit_inch);
                break;
            case WEIGHT:
                options = WeightHelper.getWeightOptions(unit);
                selected = WeightHelper.getWeightValue(unit);
                titleRes = R.string.info_setting_weight;
                unitName = context.getString(metric ? R.string.unit_kg : R.string.profile_unit_lb);
                break;
            case STEP_LENGTH:
                options = StepLengthHelper.getStepLengthOptions(unit);
                selected = StepLengthHelper.getStepLengthValue(unit);
                titleRes = R.string.info_setting_step_length;
                unitName = context.getString(metric ? R.string.unit_cm : R.string.profile_unit_inch);
                break;
            default:
                // Gender: the option index is the stored value (0 female, 1 male) and has no unit.
                options = GenderHelper.getGenderOptions(context);
                selected = GenderHelper.getGenderValue();
                titleRes = R.string.info_setting_gender;
                unitName = null;
                break;
        }
        binding.tvUserInfoUnit.setText(titleRes);
        binding.wpUserInfo.setData(options);
        // The stored value is used directly as a wheel position, so each helper's value must be an
        // index into its own option list; for example, index 5 selects the sixth option.
        binding.wpUserInfo.setSelectedItemPosition(selected);
        if (unitName == null) {
            // Gender has no unit, so the second wheel is removed from the layout rather than left
            // empty.
            binding.wpUserInfoUnit.setVisibility(View.GONE);
        } else {
            binding.wpUserInfoUnit.setData(Collections.singletonList(unitName));
        }
    }

    private void onDone() {
        // The dialog is dismissed before the listener runs. The wheel position is still read from
        // the binding afterwards.
        dismiss();
        if (onInfoSelectedListener != null) {
            onInfoSelectedListener.onInfoSelected(infoType, binding.wpUserInfo.getCurrentItemPosition(), unit);
        }
    }
}
