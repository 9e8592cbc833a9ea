/*
 * Drives a heart-rate card held in a BaseViewHolder, showing the latest beats-per-minute value,
 * its time, and a chart of 48 slots combining sleep and heart-rate values for a date. On bind, the
 * latest record is read from HeartRateRepository and today's chart is drawn. After that, three
 * LiveData streams from the shared eventViewModel push new readings or timing data. The measure
 * button and animation follow the global MeasureStateSettings through refreshState.
 */
package app.heartrate;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import app.profile.MeasureStateSettings;
import app.repository.HeartRateRepository;
import app.ring.sync.HeartRateSleepUtils;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dravelio.ring.RingApplication;
import com.dravelio.ring.bioRingo.R;
import com.dravelio.ring.common.component.chart.MultiColorPointChart;
import com.dravelio.ring.common.db.entity.HeartRateEntity;
import com.dravelio.ring.common.db.entity.TimingHeartRateEntity;
import com.dravelio.ring.health.MeasureViewHolder;

import app.chart.ChartBean;
import app.chart.ChartBean.ChartPoint;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

public class HeartRateCard extends MeasureViewHolder {

    /**
     * The context must be an AppCompatActivity, because it is cast to one as lifecycle owner of
     * the three observers. Those observers follow that activity's lifecycle, not this card's.
     */
    public HeartRateCard(Context context, BaseViewHolder baseViewHolder) {
        super(context, baseViewHolder);

        holder.setTextColor(R.id.tv_data_part_one_value, ContextCompat.getColor(this.context, R.color.heart_rate_main));
        holder.setTextColor(R.id.tv_data_part_two_value, ContextCompat.getColor(this.context, R.color.heart_rate_main));
        holder.setText(R.id.tv_type_name, R.string.heart_rate_title);
        holder.setImageResource(R.id.iv_type_img, R.drawable.ic_home_today_heart_rate);

        holder.setVisible(R.id.tv_recommend_data, true);
        holder.setText(R.id.tv_recommend_data, R.string.heart_rate_last_time);
        // Only part two (value plus bpm unit) is used; part one stays hidden.
        holder.setVisible(R.id.tv_data_part_one_unit, false);
        holder.setVisible(R.id.tv_data_part_two_unit, true);
        holder.setVisible(R.id.tv_data_part_one_value, false);
        holder.setVisible(R.id.tv_data_part_two_value, true);

        holder.setText(R.id.tv_data_part_two_unit, R.string.heart_rate_bpm);
        holder.setText(R.id.tv_data_part_two_value, context.getString(R.string.data_blank));

        RingApplication.eventViewModel.latestHeartRate.observe((AppCompatActivity) context, (entity) -> {
            HeartRateCard.this.onLatestHeartRate(entity);
        });

        RingApplication.eventViewModel.heartRateLiveData.observe((AppCompatActivity) context, (entity) -> {
            HeartRateCard.this.onHeartRateUpdate(entity);
        });

        RingApplication.eventViewModel.timingHeartRate.observe((AppCompatActivity) context, (entity) -> {
            HeartRateCard.this.onTimingHeartRateUpdate(entity);
        });
    }

    @Override
    protected int getNormalColorRes() {
        return R.color.heart_rate_main;
    }

    @Override
    protected int getPressedColorRes() {
        return R.color.heart_rate_main_B4;
    }

    @Override
    protected int getIdleIconRes() {
        return R.drawable.ic_home_today_heart_rate_measure;
    }

    /**
     * The idle and measuring states share the same icon.
     */
    @Override
    protected int getMeasuringIconRes() {
        return R.drawable.ic_home_today_heart_rate_measure;
    }

    @Override
    protected int getMeasuringTextRes() {
        return R.string.heart_rate_tap_to_measure_heart_rate;
    }

    @Override
    protected int getIdleTextRes() {
        return R.string.heart_rate_tap_to_end_heart_rate;
    }

    @Override
    public void bindViewHolder() {
        // Each bind reloads the latest reading from the repository and redraws the chart for the
        // current date.
        onMeasureTabSelected();
    }

    @Override
    public void destroy() {

    }

    /**
     * Timing data redraws the chart for the entity's own date, which need not be today.
     */
    private void onTimingHeartRateUpdate(TimingHeartRateEntity timingHeartRateEntity) {
        updateDayChart(timingHeartRateEntity.getDate());
        updateTime(timingHeartRateEntity.getDate());
    }

    private void onHeartRateUpdate(HeartRateEntity heartRateEntity) {
        showHeartRate(heartRateEntity.getHeartRate());
        updateTime(heartRateEntity.getDate());
    }

    /**
     * Unlike onHeartRateUpdate, this also posts measure state 8, the value refreshState treats as
     * heart rate.
     */
    private void onLatestHeartRate(HeartRateEntity heartRateEntity) {
        showHeartRate(heartRateEntity.getHeartRate());
        updateTime(heartRateEntity.getDate());
        postMeasureState(8);
    }

    @Override
    protected void onMeasureTabSelected() {
        HeartRateRepository repository = new HeartRateRepository();
        HeartRateEntity heartRateEntity = repository.getLatest();
        if (heartRateEntity != null) {
            showHeartRate(heartRateEntity.getHeartRate());
            updateTime(heartRateEntity.getDate());
        } else {
            // With no stored reading, the value shows the blank placeholder.
            holder.setText(R.id.tv_data_part_two_value, R.string.data_blank);
        }

        updateDayChart(new Date());
    }

    /**
     * Requires buildSleepDistribution, when non-null, to return arrays of at least 48 entries
     * each. allMax starts at 220 so the y axis keeps a range when there is no data. When data
     * exists, allMax is reset to 0 and raised to the largest value of either series.
     */
    protected void updateDayChart(Date date) {
        List<String> xLabelList = Arrays.asList(context.getResources().getStringArray(R.array.chart_day_times));

        List<ChartBean> chartBeans = new ArrayList<>();
        HeartRateDayData heartRateDayData = HeartRateSleepUtils.buildSleepDistribution(date);
        float allMax = 220.0f;

        if (heartRateDayData != null) {
            allMax = 0;

            for (int i = 0; i < 48; i++) {
                List<ChartPoint> points = new ArrayList<>();
                // Each slot carries two points, sleep first and then heart rate, each with its own
                // pair of colors.
                points.add(new ChartPoint(heartRateDayData.getSleepValues()[i], R.color.sleep_light, R.color.sleep_main_h));
                points.add(new ChartPoint(heartRateDayData.getHeartRates()[i], R.color.global_assist_8, R.color.heart_rate_main_h));

                float max = Math.max(heartRateDayData.getHeartRates()[i], heartRateDayData.getSleepValues()[i]);
                float min = Math.min(heartRateDayData.getHeartRates()[i], heartRateDayData.getSleepValues()[i]);

                // average of the non-zero values of this slot
                float summ = 0;
                int elcount = 0;
                if (heartRateDayData.getSleepValues()[i] != 0) {
                    summ += heartRateDayData.getSleepValues()[i];
                    elcount++;
                }
                if (heartRateDayData.getHeartRates()[i] != 0) {
                    summ += heartRateDayData.getHeartRates()[i];
                    elcount++;
                }
                // Zeros count as missing: sleep 0 and heart rate 72 give 72, sleep 60 and heart
                // rate 80 give 70, and both zero give 0 without dividing.
                float avg = summ;
                if (elcount != 0)
                    avg /= elcount;
                // The average is truncated to int, and the label is the slot index.
                chartBeans.add(new ChartBean("" + i, points, (int) avg));
                if (allMax < max) {
                    allMax = max;
                }
            }
        }

        // A non-null result whose values are all zero counts as no data, so the overlay shows and
        // the time is cleared with null.
        if (heartRateDayData == null || allMax == 0) {
            holder.getView(R.id.fr_no_data).setVisibility(View.VISIBLE);
            TextView tv_no_data = ((TextView) holder.getView(R.id.tv_no_data));
            tv_no_data.setText(R.string.heart_rate_no_information);
            updateTime(null);
        } else {
            updateTime(date);
            holder.getView(R.id.fr_no_data).setVisibility(View.GONE);
        }

        MultiColorPointChart chart = (MultiColorPointChart) holder.getView(R.id.chart_heart_rate);
        chart.setXLabelList(xLabelList);
        chart.setChartSleepBeans(chartBeans);
        // Without data the range is 0 to 220; with all-zero data it is 0 to 0.
        chart.setYAxisRange(0, (int) allMax);
    }

    public void showHeartRate(int heartRate) {
        holder.setText(R.id.tv_data_part_two_value, String.valueOf(heartRate));
    }

    @Override
    protected void refreshState() {
        int currentType = MeasureStateSettings.getMeasureType();
        boolean isMeasuring = MeasureStateSettings.isMeasuring();
        boolean isTraining = MeasureStateSettings.isTraining();
        boolean isCharging = MeasureStateSettings.isCharging();

        // Training or charging takes precedence over measure type: the button is disabled and the
        // animation stopped.
        if (isTraining || isCharging) {
            showMeasuringText();
            updateMeasureButton(false);
            stopMeasuringAnim();
            return;
        }

        // 8 is the heart rate measure type
        if (currentType == 8) {
            // For heart rate the button is always enabled, and the animation runs only while
            // measuring.
            updateMeasureButton(true);
            if (isMeasuring) {
                showIdleText();
                startMeasuringAnim();
                return;
            }

            showMeasuringText();
            stopMeasuringAnim();
        } else {
            showMeasuringText();
            // For another measure type, the button is enabled only when nothing is measuring.
            updateMeasureButton(!isMeasuring);
            stopMeasuringAnim();
        }
    }

}
