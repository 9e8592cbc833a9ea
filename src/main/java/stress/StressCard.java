/*
 * Fills the stress card on the home list and keeps it current. The constructor styles the shared
 * card layout and subscribes to two app-wide LiveData streams; each new StressEntity moves the
 * slider on the gradient scale and shows its value and time. The base MeasureViewHolder calls back
 * for icons, texts and colours, and for refreshState, which enables or disables the measure button
 * from the stored measurement settings. bindViewHolder and a tab selection reload the latest
 * stored reading from StressRepository.
 */
package stress;

import android.content.Context;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dravelio.ring.RingApplication;
import com.dravelio.ring.bioRingo.R;
import com.dravelio.ring.common.component.segmentedbar.SegmentedBarView;
import com.dravelio.ring.common.component.segmentedbar.formatter.SegmentBarProxy;
import com.dravelio.ring.common.db.entity.StressEntity;
import com.dravelio.ring.health.MeasureViewHolder;

import app.profile.MeasureStateSettings;
import app.repository.StressRepository;
import gradient.GradientHelper;

/**
 * Home card for stress. It shows the latest stress value on the stress scale and drives the shared
 * measure button for measurement type 11.
 */
public class StressCard extends MeasureViewHolder {

    /**
     * One proxy both builds the gradient and moves the slider on the same bar view every time
     * afterwards.
     */
    private final SegmentBarProxy segmentBarProxy = new SegmentBarProxy();

    public StressCard(Context context, BaseViewHolder holder) {
        super(context, holder);

        this.holder.setTextColor(R.id.tv_data_part_one_value, ContextCompat.getColor(context, R.color.stress_main));
        this.holder.setTextColor(R.id.tv_data_part_two_value, ContextCompat.getColor(context, R.color.stress_main));
        this.holder.setText(R.id.tv_type_name, R.string.stress_title);
        this.holder.setImageResource(R.id.iv_type_img, R.drawable.ic_home_today_stress);
        this.holder.setVisible(R.id.tv_recommend_data, true);
        this.holder.setText(R.id.tv_recommend_data, R.string.stress_normal_range_value);
        // Only the part-two value is shown; part one and both units stay hidden, and the value
        // holds the blank placeholder until a reading arrives.
        this.holder.setVisible(R.id.tv_data_part_one_unit, false);
        this.holder.setVisible(R.id.tv_data_part_two_unit, false);
        this.holder.setVisible(R.id.tv_data_part_one_value, false);
        this.holder.setVisible(R.id.tv_data_part_two_value, true);
        this.holder.setText(R.id.tv_data_part_two_value, context.getString(R.string.data_blank));

        SegmentedBarView stressSliderBar = this.holder.getView(R.id.stress_slider_bar);
        // The scale's stop positions and colours come from GradientHelper, so they change only
        // there.
        segmentBarProxy.createGradientBarView(stressSliderBar, GradientHelper.getGradientPositions(),
                GradientHelper.getGradientColors(context));

        // A measurement result from stressLiveData also posts measurement type 11 before redrawing,
        // while latestStress (after a history sync) only redraws. The context must be an
        // AppCompatActivity, or the casts throw ClassCastException.
        RingApplication.eventViewModel.stressLiveData.observe((AppCompatActivity) context, this::onStressMeasured);
        // Both observers are bound to the activity's lifecycle, so they stop with it and need no
        // removal in destroy.
        RingApplication.eventViewModel.latestStress.observe((AppCompatActivity) context, this::showStress);
    }

    private void onStressMeasured(StressEntity stressEntity) {
        // 11 is the stress measurement type that refreshState compares against.
        postMeasureState(11);
        showStress(stressEntity);
    }

    private void showStress(StressEntity stressEntity) {
        SegmentedBarView stressSliderBar = holder.getView(R.id.stress_slider_bar);
        // The raw stress number places the slider, and the same number is shown as text without a
        // unit.
        segmentBarProxy.setSlider(stressSliderBar, stressEntity.getStress(), true);
        holder.setText(R.id.tv_data_part_two_value, String.valueOf(stressEntity.getStress()));
        // The entity's date goes to the base class's time label; null clears that label, as
        // onMeasureTabSelected does.
        updateTime(stressEntity.getDate());
    }

    @Override
    protected int getMeasuringIconRes() {
        // Both states use the same icon, so only the text and the animation show the change.
        return R.drawable.ic_home_today_stress_measure;
    }

    @Override
    protected int getIdleIconRes() {
        return R.drawable.ic_home_today_stress_measure;
    }

    @Override
    protected int getIdleTextRes() {
        // As on the other measure cards, the idle text is shown while measuring.
        return R.string.stress_measure_end_btn_title;
    }

    @Override
    protected int getMeasuringTextRes() {
        return R.string.stress_measure_btn_title;
    }

    @Override
    protected int getNormalColorRes() {
        return R.color.stress_main;
    }

    @Override
    protected int getPressedColorRes() {
        return R.color.stress_main_b4;
    }

    @Override
    protected void refreshState() {
        // Example: type 11 while measuring shows the idle text and the animation on an enabled
        // button; another type while measuring gives a disabled button with no animation; another
        // type with nothing measuring gives an enabled button.
        int measureType = MeasureStateSettings.getMeasureType();
        boolean measuring = MeasureStateSettings.isMeasuring();
        boolean training = MeasureStateSettings.isTraining();
        boolean charging = MeasureStateSettings.isCharging();

        // Training or charging disables the button whatever measurement is selected.
        if (training || charging) {
            showMeasuringText();
            updateMeasureButton(false);
            stopMeasuringAnim();
            return;
        }

        // 11: stress measurement
        if (measureType == 11) {
            updateMeasureButton(true);
            if (measuring) {
                showIdleText();
                startMeasuringAnim();
            } else {
                showMeasuringText();
                stopMeasuringAnim();
            }
        } else {
            showMeasuringText();
            // Another measurement type is selected: enabled only if nothing is measuring.
            updateMeasureButton(!measuring);
            stopMeasuringAnim();
        }
    }

    @Override
    public void bindViewHolder() {
        // Binding reloads from the database instead of waiting for LiveData, so a recycled card
        // shows the latest stored reading at once.
        onMeasureTabSelected();
    }

    @Override
    public void destroy() {

    }

    @Override
    protected void onMeasureTabSelected() {
        // With no stored reading the value shows the blank placeholder, the scale has no mark and
        // the time is cleared.
        StressEntity latestEntity = new StressRepository().findLatest();
        if (latestEntity == null) {
            SegmentedBarView stressSliderBar = holder.getView(R.id.stress_slider_bar);
            segmentBarProxy.setSlider(stressSliderBar, -1, true);
            holder.setText(R.id.tv_data_part_two_value, R.string.data_blank);
            updateTime(null);
        } else {
            showStress(latestEntity);
        }
    }
}
