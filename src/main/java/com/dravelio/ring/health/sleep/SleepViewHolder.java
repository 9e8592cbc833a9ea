/*
 * Fills a home-screen sleep card for one record and keeps it current. The constructor sets the
 * fixed title, icon, units, colours and blank values, then subscribes to two shared live-data
 * streams: a new sleep record redraws the chart, and an age change redraws the recommended hours.
 * bindViewHolder does the same work for today's record, read straight from SleepRepository.
 * renderSleepChart either switches to the no-data panel and blanks the values, or shows the
 * segmented view and fills segments, fall-asleep and wake-up times, and the hour and minute
 * totals. It ends with updateTime, passing null when there is no data and the current date
 * otherwise.
 */
package com.dravelio.ring.health.sleep;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dravelio.ring.RingApplication;
import com.dravelio.ring.bioRingo.R;
import com.dravelio.ring.common.component.segmentedbar.formatter.SleepTimeDistributionModel;
import com.dravelio.ring.common.component.segmentedview.SegmentedView;
import com.dravelio.ring.common.db.entity.SleepEntity;
import com.dravelio.ring.health.TimedViewHolder;

import app.profile.AgeFactorHelper;
import app.fitness.JsonUtils;
import app.repository.SleepRepository;

import util.NumberFormatter;

import segment.SleepSegment;

import java.util.Date;
import java.util.List;

public class SleepViewHolder extends TimedViewHolder {

    public SleepViewHolder(Context context, BaseViewHolder holder) {
        super(context, holder);

        this.holder.setText(R.id.tv_type_name, R.string.sleep_title);
        this.holder.setImageResource(R.id.iv_type_img, R.drawable.ic_home_today_sleep);
        this.holder.setVisible(R.id.tv_data_part_one_unit, true);
        this.holder.setVisible(R.id.tv_data_part_two_unit, true);
        this.holder.setVisible(R.id.tv_data_part_one_value, true);
        this.holder.setVisible(R.id.tv_data_part_two_value, true);
        this.holder.setText(R.id.tv_data_part_one_unit, R.string.unit_upper_case_hour);
        this.holder.setText(R.id.tv_data_part_two_unit, R.string.unit_upper_case_minute);
        this.holder.setText(R.id.tv_data_part_one_value, context.getString(R.string.data_blank));
        this.holder.setText(R.id.tv_data_part_two_value, context.getString(R.string.data_blank));
        this.holder.setTextColor(R.id.tv_data_part_one_value, ContextCompat.getColor(context, R.color.sleep_main));
        this.holder.setTextColor(R.id.tv_data_part_two_value, ContextCompat.getColor(context, R.color.sleep_main));
        // The observers are bound to the hosting activity's lifecycle, so context must be an
        // AppCompatActivity or this cast throws. Every later sleepLive value re-runs
        // renderSleepChart with that entity.
        RingApplication.eventViewModel.sleepLive.observe(((AppCompatActivity) context), this::renderSleepChart);
        RingApplication.eventViewModel.ageEvent.observe(((AppCompatActivity) context), value -> setRecommendSleepTime());
    }

    @Override
    public void bindViewHolder() {
        setRecommendSleepTime();
        // Reading today's record here fills the card before any live-data event has arrived.
        renderSleepChart(SleepRepository.getInstance().getByDay(new Date()));
    }

    @Override
    public void destroy() {

    }

    /**
     * The recommended hours are an int from AgeFactorHelper, inserted as text into the
     * sleep_target_hours string.
     */
    private void setRecommendSleepTime() {
        int sleepRecommendTime = AgeFactorHelper.getAgeFactor();
        String recommendTime = context.getString(R.string.sleep_target_hours, String.valueOf(sleepRecommendTime));
        holder.setText(R.id.tv_recommend_data, recommendTime);
    }

    private void renderSleepChart(SleepEntity sleepEntity) {
        // A missing record and a record whose detail JSON is empty are both treated as no data.
        if (sleepEntity == null || TextUtils.isEmpty(sleepEntity.getDetail())) {
            holder.getView(R.id.fr_no_data).setVisibility(View.VISIBLE);
            ((TextView) holder.getView(R.id.tv_no_data)).setText(R.string.sleep_no_information);
            holder.getView(R.id.sleep_segmented_view).setVisibility(View.GONE);
            // The time labels are hidden so a previous record's times do not stay visible beside
            // the no-data panel.
            holder.setVisible(R.id.tv_fall_asleep_time, false);
            holder.setVisible(R.id.tv_wake_up_time, false);
            updateTime(null);

            holder.setText(R.id.tv_data_part_one_value, R.string.data_blank);
            holder.setText(R.id.tv_data_part_two_value, R.string.data_blank);
            return;
        }

        holder.getView(R.id.fr_no_data).setVisibility(View.GONE);
        holder.getView(R.id.sleep_segmented_view).setVisibility(View.VISIBLE);

        // Segments and times are drawn before the totals. If showSleepDetail returns early, the
        // time labels keep whatever visibility they had before.
        showSleepDetail(sleepEntity);

        // The total comes from the repository's calculation on the entity, not from adding up the
        // parsed segments.
        int totalSleepTime = SleepRepository.getTotalSleep(sleepEntity);
        showTotalSleepTime(totalSleepTime);

        updateTime(new Date());
    }

    /**
     * For example, 437 minutes gives hour 7 and minute 17. The "00" pattern pads the minute part,
     * so 5 is shown as "05".
     */
    private void showTotalSleepTime(int totalSleepMinute) {
        int hour = totalSleepMinute / 60;
        int minute = totalSleepMinute % 60;

        String minuteStr = NumberFormatter.format(minute, "00");
        holder.setText(R.id.tv_data_part_one_value, String.valueOf(hour));
        holder.setText(R.id.tv_data_part_two_value, minuteStr);
    }

    private void showSleepDetail(SleepEntity sleepEntity) {
        SleepTimeDistributionModel sleepTimeDistributionModel = JsonUtils.fromJson(sleepEntity.getDetail(), SleepTimeDistributionModel.class);
        // If the detail JSON cannot be parsed, or has no detail list, the segmented view keeps its
        // previous segments and the time labels are left untouched.
        if (sleepTimeDistributionModel == null) {
            return;
        }

        List<SleepTimeDistributionModel.DetailBean> detailBeans = sleepTimeDistributionModel.getDetail();
        if (detailBeans == null) {
            return;
        }
        List<SleepSegment> segments = SleepViewBinder.getSleepSegmentList(detailBeans);
        if (segments != null) {
            SegmentedView segmentedView = holder.getView(R.id.sleep_segmented_view);
            segmentedView.setSegmentList(segments);
        }

        // An empty list may still reset the segmented view above, but it has no first or last
        // entry to read times from.
        if (detailBeans.isEmpty()) {
            return;
        }

        // The first entry's start is shown as the fall-asleep time and the last entry's end as the
        // wake-up time.
        String sleepStartHms = detailBeans.get(0).getStart();
        String sleepEndHms = detailBeans.get(detailBeans.size() - 1).getEnd();
        showStartSleepTime(sleepEntity.getDate(), sleepStartHms);
        showEndSleepTime(sleepEntity.getDate(), sleepEndHms);
    }

    /**
     * SleepViewBinder combines the record's date with the time string. A null result leaves the
     * label as it was, which is hidden after a no-data render.
     */
    private void showStartSleepTime(Date todayDate, String sleepStartHms) {
        Date startDate = SleepViewBinder.getSleepDate(todayDate, sleepStartHms);
        if (startDate == null) {
            return;
        }

        holder.setVisible(R.id.tv_fall_asleep_time, true);
        holder.setText(R.id.tv_fall_asleep_time, SleepViewBinder.getSleepStartTime(context, startDate));
    }

    private void showEndSleepTime(Date todayDate, String sleepEndHms) {
        Date endDate = SleepViewBinder.getSleepDate(todayDate, sleepEndHms);
        if (endDate == null) {
            return;
        }

        holder.setVisible(R.id.tv_wake_up_time, true);
        holder.setText(R.id.tv_wake_up_time, SleepViewBinder.getSleepEndTime(context, endDate));
    }
}
