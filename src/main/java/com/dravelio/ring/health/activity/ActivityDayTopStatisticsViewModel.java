/*
 * Builds the one-day chart. It publishes the stored daily ActivityEntity if there is one, and
 * turns the day's stored JSON step array into chart values, falling back to 48 zeros. The ceiling
 * is the larger of the biggest value and 100, plus 10%. The ratio is fixed at 0.5.
 */
package com.dravelio.ring.health.activity;

import android.text.TextUtils;

import com.dravelio.ring.common.db.entity.ActivityEntity;
import com.dravelio.ring.common.db.entity.TimingStepsEntity;

import app.fitness.JsonUtils;
import app.repository.ActivityRepository;
import app.repository.StepsRepository;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 活动量详情显示日数据
 */
public class ActivityDayTopStatisticsViewModel extends ActivityBaseTopStatisticsViewModel {

    /**
     * 设置天的数据
     */
    @Override
    public void loadChartData(Date date) {
        ActivityRepository activityRepository = ActivityRepository.getInstance();
        ActivityEntity entity = activityRepository.getByDay(date);

        StepsRepository stepsRepository = new StepsRepository();
        TimingStepsEntity timingStepsEntity = stepsRepository.findByDate(date);
        List<Float> values = new ArrayList<>();
        // 单天数据是48个
        for (int i = 0; i < 24 * 2; i++) {
            values.add(0f);
        }
        // With no daily entity the summary is not published, so observers keep their earlier
        // value.
        if (entity != null) {
            activityEntity.setValue(entity);
        }
        // 当天的步数信息
        if (timingStepsEntity != null) {
            // The parsed list replaces the zeros completely, so the chart length follows the
            // stored array rather than always being 48.
            values = parseSteps(timingStepsEntity.getSteps());
            // A null or empty step string also falls back to 48 zeros.
            if (values == null || values.isEmpty()) {
                values = new ArrayList<>();
                for (int i = 0; i < 24 * 2; i++) {
                    values.add(0f);
                }
            }
        }
        // For example, a peak of 250 gives a ceiling of 275; an all-zero day gives 110.
        float maxTotal = 100;
        for (Float value : values) {
            if (maxTotal < value) {
                maxTotal = value;
            }
        }
        for (int i = 0; i < values.size(); i++) {
            values.set(i, values.get(i));
        }
        // 最大值上方留出10%的空间
        float finalMaxTotal = maxTotal + 0.1f * maxTotal;
        maxValue.setValue(finalMaxTotal);
        chartValues.setValue(values);
        chartRatio.setValue(0.5f);
    }


    /**
     * json 数据转换成 步数list.
     */
    public List<Float> parseSteps(String stepString) {
        // Returns null for null or empty input, which the caller treats like an empty list.
        if (TextUtils.isEmpty(stepString)) {
            return null;
        }
        return JsonUtils.fromJsonArray(stepString, Float[].class);
    }
}
