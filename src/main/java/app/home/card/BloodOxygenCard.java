/*
 * Home-screen card for blood oxygen built on MeasureViewHolder. The constructor styles the card
 * and subscribes to two live-data sources, both of which redraw through showBloodOxygen.
 * refreshState sets the measure button, text and animation from the flags in MeasureStateSettings.
 * onMeasureTabSelected, also run by bindViewHolder, loads the latest stored reading, or shows
 * blanks if there is none.
 */
package app.home.card;

import android.content.Context;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.Observer;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.kunminx.architecture.ui.callback.ProtectedUnPeekLiveData;
import com.dravelio.ring.RingApplication;
import com.dravelio.ring.bioRingo.R;
import com.dravelio.ring.common.component.BoDisplayView;
import com.dravelio.ring.common.db.entity.BloodOxygenEntity;
import com.dravelio.ring.health.MeasureViewHolder;

import app.profile.MeasureStateSettings;
import app.repository.BloodOxygenRepository;

public class BloodOxygenCard extends MeasureViewHolder {

    public BloodOxygenCard(Context context, BaseViewHolder holder) {
        super(context, holder);

        // Only the second value/unit pair is shown, with a percent unit and a blank placeholder
        // until a reading arrives.
        this.holder.setTextColor(R.id.tv_data_part_one_value, ContextCompat.getColor(context, R.color.blood_oxygen_main));
        this.holder.setTextColor(R.id.tv_data_part_two_value, ContextCompat.getColor(context, R.color.blood_oxygen_main));
        this.holder.setText(R.id.tv_type_name, R.string.blood_oxygen_title);
        this.holder.setImageResource(R.id.iv_type_img, R.drawable.ic_home_today_blood_oxygen);
        this.holder.setVisible(R.id.tv_recommend_data, true);
        this.holder.setText(R.id.tv_recommend_data, R.string.blood_oxygen_normal_range_value);
        this.holder.setVisible(R.id.tv_data_part_one_unit, false);
        this.holder.setVisible(R.id.tv_data_part_two_unit, true);
        this.holder.setVisible(R.id.tv_data_part_one_value, false);
        this.holder.setVisible(R.id.tv_data_part_two_value, true);
        this.holder.setText(R.id.tv_data_part_two_unit, R.string.percent_unit);
        this.holder.setText(R.id.tv_data_part_two_value, context.getString(R.string.data_blank));

        // The bottom labels come from a string array resource.
        BoDisplayView boDisplayView = this.holder.getView(R.id.bo_display_view);
        boDisplayView.setBottomTextColor(R.color.global_assist_3);
        boDisplayView.setBottomText(context.getResources().getStringArray(R.array.bo_percent_array));

        // A fresh reading from bloodOxygenLive also posts measurement type 6 before redrawing,
        // while bloodOxygenLiveData only redraws. Both observers are bound to the activity's
        // lifecycle, so context must be an AppCompatActivity or the cast throws
        // ClassCastException.
        ProtectedUnPeekLiveData<BloodOxygenEntity> bloodOxygenLiveData = RingApplication.eventViewModel.bloodOxygenLive;
        bloodOxygenLiveData.observe((AppCompatActivity) context, (Observer<BloodOxygenEntity>) bloodOxygenEntity -> onBloodOxygenEntity(bloodOxygenEntity));

        RingApplication.eventViewModel.bloodOxygenLiveData.observe((AppCompatActivity) context, bloodOxygenEntity -> showBloodOxygen(bloodOxygenEntity));
    }

    private void onBloodOxygenEntity(BloodOxygenEntity bloodOxygenEntity) {
        // Reports measurement type 6 (the blood-oxygen type refreshState checks for) before
        // drawing the new reading.
        postMeasureState(6);
        showBloodOxygen(bloodOxygenEntity);
    }

    /**
     * Used by both observers and by onMeasureTabSelected; the entity must not be null, because its
     * fields are read straight away.
     */
    private void showBloodOxygen(BloodOxygenEntity bloodOxygenEntity) {
        BoDisplayView boDisplayView = holder.getView(R.id.bo_display_view);
        boDisplayView.setBo(bloodOxygenEntity.getBloodOxygen());
        holder.setText(R.id.tv_data_part_two_value, String.valueOf(bloodOxygenEntity.getBloodOxygen()));
        updateTime(bloodOxygenEntity.getDate());
    }

    /**
     * The measuring and idle icons both use the same drawable, so the icon does not change with
     * state.
     */
    @Override
    protected int getMeasuringIconRes() {
        return R.drawable.ic_home_today_blood_oxygen_measure;
    }

    @Override
    protected int getIdleIconRes() {
        return R.drawable.ic_home_today_blood_oxygen_measure;
    }

    /**
     * refreshState shows the idle text while a blood-oxygen measurement is running, and shows the
     * measuring text otherwise.
     */
    @Override
    protected int getIdleTextRes() {
        return R.string.blood_oxygen_measure_end_btn_title;
    }

    @Override
    protected int getMeasuringTextRes() {
        return R.string.blood_oxygen_measure_star_btn_title;
    }

    @Override
    protected int getNormalColorRes() {
        return R.color.blood_oxygen_main;
    }

    @Override
    protected int getPressedColorRes() {
        return R.color.blood_oxygen_main_b4;
    }

    @Override
    protected void refreshState() {
        // The four flags read here decide the button state, the text and the animation.
        int measurementState = MeasureStateSettings.getMeasureType();
        boolean measuring = MeasureStateSettings.isMeasuring();
        boolean training = MeasureStateSettings.isTraining();
        boolean charging = MeasureStateSettings.isCharging();

        // Training or charging takes priority: the button is disabled and any animation stops,
        // whatever measurement is running.
        if (training || charging) {
            showMeasuringText();
            updateMeasureButton(false);
            stopMeasuringAnim();
        } else {
            // 6: blood oxygen measurement
            if (measurementState == 6) {
                // While the current measurement is blood oxygen, the button stays enabled so it
                // can end that measurement.
                updateMeasureButton(true);
                if (measuring) {
                    showIdleText();
                    startMeasuringAnim();
                } else {
                    showMeasuringText();
                    stopMeasuringAnim();
                }
            } else {
                // When another measurement type is recorded, the button is enabled only if nothing
                // is being measured.
                showMeasuringText();
                updateMeasureButton(!measuring);
                stopMeasuringAnim();
            }
        }
    }

    @Override
    public void bindViewHolder() {
        onMeasureTabSelected();
    }

    @Override
    public void destroy() {

    }

    @Override
    protected void onMeasureTabSelected() {
        // A new repository is created on each call. A null result resets the gauge to 0, the value
        // to blank and the time to null.
        BloodOxygenRepository repository = new BloodOxygenRepository();
        BloodOxygenEntity latestEntity = repository.getLatest();
        if (latestEntity == null) {
            BoDisplayView boDisplayView = holder.getView(R.id.bo_display_view);
            boDisplayView.setBo(0);
            holder.setText(R.id.tv_data_part_two_value, R.string.data_blank);
            updateTime(null);
        } else {
            showBloodOxygen(latestEntity);
        }
    }
}
