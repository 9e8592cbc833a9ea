/*
 * Builds the month chart. Each day's steps go at day of month minus one, and days with no record
 * stay at zero. The average over days with steps is published through setAverageEntity. The
 * ceiling is the larger of the biggest day and 1000, plus 10%, and the ratio is fixed at 0.5.
 */
package com.dravelio.ring.health.activity;

import com.dravelio.ring.common.db.entity.ActivityEntity;

import app.repository.ActivityRepository;

import util.DateUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 活动量详情显示月数据
 */
public class ActivityMonthTopStatisticsViewModel extends ActivityBaseTopStatisticsViewModel {

    @Override
    public void loadChartData(Date date) {
        int days = DateUtils.getDaysInMonth(date);
        float[] stepData = new float[days];
        List<ActivityEntity> list = ActivityRepository.getInstance().getByMonth(date);
        if (list != null && !list.isEmpty()) {
            int i, len = list.size();
            for (i = 0; i < len; i++) {
                ActivityEntity entity = list.get(i);
                int pos = getDayIndex(entity.getDate());
                // An index past the month's last day stops the scan, and the rest of the list is
                // ignored.
                if (days <= pos) {
                    break;
                }
                // A second entity for the same day overwrites the first.
                stepData[pos] = entity.getSteps();
            }

            // Runs only when the list is non-empty, so an empty month leaves the summary entity
            // unchanged.
            setAverageEntity(list);
        }


        List<Float> values = toFloatList(stepData);

        float maxTotal = 1000;
        for (Float value : values) {
            if (maxTotal < value) {
                maxTotal = value;
            }
        }
        for (int i = 0; i < values.size(); i++) {
            values.set(i, values.get(i));
        }
        // For example, a peak of 3000 gives 3300; an empty month gives 1100.
        float finalMaxTotal = maxTotal + 0.1f * maxTotal;
        maxValue.setValue(finalMaxTotal);
        chartValues.setValue(values);
        chartRatio.setValue(0.5f);
    }

    protected List<Float> toFloatList(float[] data) {
        List<Float> values = new ArrayList<>();
        for (float value : data) {
            values.add(value);
        }
        return values;
    }

    private int getDayIndex(Date date) {
        // Day 1 maps to index 0 and day 31 to index 30.
        return DateUtils.getDayOfMonth(date) - 1;
    }
}
