/*
 * Loads one week of activity into seven step slots, one per weekday counted from Sunday, and
 * publishes them as chart values. It also hands the week's entities to setAverageEntity and sets a
 * chart maximum with headroom and a fixed ratio of 0.25.
 */
package com.dravelio.ring.health.activity;

import com.dravelio.ring.common.db.entity.ActivityEntity;

import app.repository.ActivityRepository;

import util.DateUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class ActivityWeekTopStatisticsViewModel extends ActivityBaseTopStatisticsViewModel {

    @Override
    public void loadChartData(Date date) {
        float[] steps = new float[7];
        List<ActivityEntity> list = ActivityRepository.getInstance().getByWeek(date);
        if (list != null && !list.isEmpty()) {
            for (ActivityEntity entity : list) {
                // Days with no entity keep 0 in their slot; the loop stops at the first entity
                // whose index is 7 or more.
                int index = getDayIndex(entity.getDate());
                if (7 <= index) {
                    break;
                }
                steps[index] = entity.getSteps();
            }

            setAverageEntity(list);
        }

        List<Float> stepsList = toFloatList(steps);
        // The maximum starts at 1000 and adds 10% headroom, e.g. a best day of 8000 gives 8800,
        // and a week all under 1000 gives 1100.
        float max = 1000;
        for (Float step : stepsList) {
            if (max < step) {
                max = step;
            }
        }
        for (int i = 0; i < stepsList.size(); i++) {
            stepsList.set(i, stepsList.get(i));
        }

        maxValue.setValue(max + max * 0.1f);
        chartValues.setValue(stepsList);

        chartRatio.setValue(0.25f);
    }

    protected List<Float> toFloatList(float[] steps) {
        List<Float> stepsList = new ArrayList<>();
        for (float step : steps) {
            stepsList.add(step);
        }
        return stepsList;
    }

    private int getDayIndex(Date data) {
        // Treats the weekday index as a Calendar day constant offset from Sunday, e.g. Tuesday (3)
        // minus SUNDAY (1) gives slot 2.
        return DateUtils.getWeekDayIndex(data) - Calendar.SUNDAY;
    }
}
