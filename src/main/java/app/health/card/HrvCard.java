/*
 * Card view holder for HRV: shows the latest value in the second value slot, a 48-point chart for
 * a day, and the measure button state. The constructor sets up the views and subscribes to three
 * LiveData streams, so posted readings and timing data refresh the card. bindViewHolder and
 * onMeasureTabSelected load the latest stored value and today's chart. refreshState enables or
 * disables the measure button from MeasureStateSettings.
 */
package app.health.card;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dravelio.ring.RingApplication;
import com.dravelio.ring.bioRingo.R;
import com.dravelio.ring.common.component.chart.MultiColorPointChart;
import com.dravelio.ring.common.db.entity.HrvEntity;
import com.dravelio.ring.common.db.entity.TimingHrvEntity;
import com.dravelio.ring.health.MeasureViewHolder;

import app.chart.ChartBean;
import app.profile.MeasureStateSettings;
import app.repository.HrvRepository;
import app.ring.sync.HrvUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

public class HrvCard extends MeasureViewHolder {

    public HrvCard(Context context, BaseViewHolder itemView) {
        super(context, itemView);
        this.holder.setTextColor(R.id.tv_data_part_one_value, ContextCompat.getColor(context, R.color.hrv_main));
        this.holder.setTextColor(R.id.tv_data_part_two_value, ContextCompat.getColor(context, R.color.hrv_main));
        this.holder.setText(R.id.tv_type_name, R.string.hrv_title);
        this.holder.setImageResource(R.id.iv_type_img, R.drawable.ic_home_today_hrv);
        this.holder.setVisible(R.id.tv_recommend_data, true);
        this.holder.setText(R.id.tv_recommend_data, R.string.hrv_title);
        this.holder.setVisible(R.id.tv_data_part_one_unit, false);
        this.holder.setVisible(R.id.tv_data_part_two_unit, true);
        this.holder.setVisible(R.id.tv_data_part_one_value, false);
        this.holder.setVisible(R.id.tv_data_part_two_value, true);
        this.holder.setText(R.id.tv_data_part_two_unit, R.string.unit_hrv);
        this.holder.setText(R.id.tv_data_part_two_value, context.getString(R.string.data_blank));

        // The context is cast to AppCompatActivity to act as lifecycle owner, so the card must be
        // built with an activity context or the cast fails. The observers then follow that
        // activity's lifecycle.
        RingApplication.eventViewModel.hrvLive.observe((AppCompatActivity) context, this::showLiveHrv);
        RingApplication.eventViewModel.hrvLiveData.observe((AppCompatActivity) context, this::showHrv);
        RingApplication.eventViewModel.timingHrv.observe((AppCompatActivity) context, this::showTimingHrv);
    }

    private void showLiveHrv(HrvEntity hrvEntity) {
        showHrvValue(hrvEntity.getHrv());
        updateTime(hrvEntity.getDate());
        // Only live readings report measure state 9, the value refreshState treats as HRV
        // measurement.
        postMeasureState(9);
    }

    private void showHrv(HrvEntity hrvEntity) {
        showHrvValue(hrvEntity.getHrv());
        updateTime(hrvEntity.getDate());
    }

    private void showTimingHrv(TimingHrvEntity timingHrvEntity) {
        // Only the entity's date is used; the chart data is reloaded for that date through
        // HrvUtils.
        showHrvChart(timingHrvEntity.getDate());
        updateTime(timingHrvEntity.getDate());
    }

    /**
     * Reads exactly 48 entries, so a non-null array from loadHrvArray must hold at least 48
     * values; the y maximum is the largest entry.
     */
    protected void showHrvChart(Date date) {
        List<String> xValueList = Arrays.asList(context.getResources().getStringArray(R.array.chart_day_times));
        List<ChartBean> mChartHrvBeans = new ArrayList<>();
        float[] hrvArray = HrvUtils.loadHrvArray(date);

        float maxY;
        if (hrvArray != null) {
            maxY = 0;
            for (int i = 0; i < 48; i++) {
                List<ChartBean.ChartPoint> points = new ArrayList<>();
                points.add(new ChartBean.ChartPoint(hrvArray[i], R.color.global_assist_8, R.color.heart_rate_main_h));
                float barValue = hrvArray[i] != 0 ? hrvArray[i] : 0;
                ChartBean bean = new ChartBean(i + "", points, (int) barValue);
                mChartHrvBeans.add(bean);
                if (maxY < hrvArray[i]) {
                    maxY = hrvArray[i];
                }
            }
            updateTime(new Date());
            holder.setVisible(R.id.chart_hrv, true);
        } else {
            maxY = 220;
        }

        // A null array or an all-zero day (maxY 0) shows the no-data panel and clears the time;
        // otherwise the time is set to date. This later updateTime call overrides the one made in
        // the loop branch. With a null array the chart gets no beans and a y range of 0 to 220.
        if (hrvArray == null || maxY == 0) {
            holder.getView(R.id.fr_no_data).setVisibility(View.VISIBLE);
            TextView tvNoData = ((TextView) holder.getView(R.id.tv_no_data));
            tvNoData.setText(R.string.hrv_no_information);
            updateTime(null);
        } else {
            updateTime(date);
            holder.getView(R.id.fr_no_data).setVisibility(View.GONE);
        }
        MultiColorPointChart mChartHrv = (MultiColorPointChart) holder.getView(R.id.chart_hrv);
        mChartHrv.setXLabelList(xValueList);
        mChartHrv.setChartSleepBeans(mChartHrvBeans);
        // The range is truncated to int, e.g. a peak of 58.7 gives 0 to 58.
        mChartHrv.setYAxisRange(0, (int) maxY);
   }

    @Override
    public void bindViewHolder() {
        onMeasureTabSelected();
    }


    @Override
    protected void onMeasureTabSelected() {
        // With no stored reading the value falls back to the blank placeholder, and the chart is
        // drawn for today either way.
        HrvEntity hrvEntity = new HrvRepository().getLatest();
        if (hrvEntity != null) {
            showHrvValue(hrvEntity.getHrv());
            updateTime(hrvEntity.getDate());
        } else {
            this.holder.setText(R.id.tv_data_part_two_value, R.string.data_blank);
        }
        showHrvChart(new Date());
    }


    @Override
    protected void refreshState() {
        int measureType = MeasureStateSettings.getMeasureType();
        boolean inIdleState = MeasureStateSettings.isMeasuring();
        boolean isTraining = MeasureStateSettings.isTraining();
        boolean isCharging = MeasureStateSettings.isCharging();
        // Training or charging disables the button and stops the animation before the measure type
        // is checked.
        if (isTraining || isCharging) {
            // 运动中/充电中不能操作
            showMeasuringText();
            updateMeasureButton(false);
            stopMeasuringAnim();
            return;
        }

        // When HRV is the current measure type the button stays enabled. While measuring, it shows
        // the idle text and animates; getIdleTextRes maps that text to the end-button title.
        if (measureType == 9) {
            updateMeasureButton(true);
            if (inIdleState) {
                // HRV 测量中状态
                showIdleText();
                startMeasuringAnim();
            } else {
                // HRV 测量结束状态
                showMeasuringText();
                stopMeasuringAnim();
            }
        } else {
            // 未在测量 HRV
            showMeasuringText();
            // For any other type the button is enabled only when isMeasuring() is false, so HRV
            // cannot start while another measurement runs.
            updateMeasureButton(!inIdleState);
            stopMeasuringAnim();
        }
    }

    @Override
    public void destroy() {
    }


    public void showHrvValue(int value) {
        holder.setText(R.id.tv_data_part_two_value, String.valueOf(value));
    }

    @Override
    protected int getMeasuringIconRes() {
        return R.drawable.ic_home_today_hrv_measure;
    }

    @Override
    protected int getIdleIconRes() {
        return R.drawable.ic_home_today_hrv_measure;
    }

    @Override
    protected int getIdleTextRes() {
        return R.string.hrv_tap_measure_end_btn_title;
    }

    @Override
    protected int getMeasuringTextRes() {
        return R.string.hrv_tap_measure_btn_title;
    }

    @Override
    protected int getNormalColorRes() {
        return R.color.hrv_main;
    }

    @Override
    protected int getPressedColorRes() {
        return R.color.hrv_main_b4;
    }
}
