/*
 * Holds the chart series, chart ceiling, chart ratio and summary activity entity that a statistics
 * screen observes. Subclasses fill them by overriding loadChartData. The base loadChartData does
 * nothing, so whatever is published comes from the override. setAverageEntity is a shared helper
 * that collapses a list of daily entities into one averaged entity.
 */
package com.dravelio.ring.health.activity;

import androidx.lifecycle.ViewModel;

import com.dravelio.ring.common.db.entity.ActivityEntity;
import com.dravelio.ring.common.event.EventLiveData;

import java.util.Date;
import java.util.List;

public class ActivityBaseTopStatisticsViewModel extends ViewModel {
    protected final EventLiveData<List<Float>> chartValues = new EventLiveData<>();
    protected final EventLiveData<Float> maxValue = new EventLiveData<>();
    protected final EventLiveData<ActivityEntity> activityEntity = new EventLiveData<>();
    protected final EventLiveData<Float> chartRatio = new EventLiveData<>();

    protected void loadChartData(Date date) {
    }

    /**
     * Averages steps, calories, time and distance over only the entries with positive steps, so
     * days without steps do not pull the average down. Steps and time use integer division, so
     * steps of 1000 and 2001 give 1500. Inside the loop the variable name hides the field; the
     * publish after the loop sets the field.
     */
    protected void setAverageEntity(List<ActivityEntity> list) {
        ActivityEntity entity = new ActivityEntity();
        int total = 0;
        float totalCalories = 0f;
        int totalTime = 0;
        float totalDistance = 0f;
        int dataCount = 0;
        for (ActivityEntity activityEntity : list) {
            if (activityEntity.getSteps() > 0) {
                total += activityEntity.getSteps();
                totalCalories += activityEntity.getCalories();
                totalTime += activityEntity.getTime();
                totalDistance += activityEntity.getDistance();
                dataCount++;
            }
        }

        // With no day of positive steps nothing is published, and observers keep whatever value
        // they had before.
        if (dataCount != 0) {
            entity.setSteps(total / dataCount);
            entity.setCalories(totalCalories / dataCount);
            entity.setTime(totalTime / dataCount);
            entity.setDistance(totalDistance / dataCount);
            activityEntity.setValue(entity);
        }
    }

    public EventLiveData<ActivityEntity> getActivityEntity() {
        return activityEntity;
    }

    public EventLiveData<Float> getChartRatio() {
        return chartRatio;
    }

    public EventLiveData<Float> getMaxValue() {
        return maxValue;
    }

    public EventLiveData<List<Float>> getChartValues() {
        return chartValues;
    }
}
