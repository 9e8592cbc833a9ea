/*
 * Feeds the activity detail screen for a selected date through three independent loads. loadChart
 * builds a week of daily active times for the chart, with a total and a label for the day.
 * loadRecords builds seven daily records compared against goals, ending on the selected date.
 * loadWorkouts turns the day's workouts with training state 0 into HealthDataRecord items. Each
 * load reads its repository synchronously and publishes to its own EventLiveData, so the loads can
 * run in any order. loadChart also updates dayText as a side effect of computeDailyTimes.
 */
package com.dravelio.ring.health.activity;

import android.app.Application;
import android.content.res.Resources;
import android.content.res.TypedArray;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;

import com.dravelio.ring.bioRingo.R;
import com.dravelio.ring.common.db.entity.ActivityEntity;
import com.dravelio.ring.common.db.entity.WorkOutRecordsEntity;
import com.dravelio.ring.common.event.EventLiveData;
import com.dravelio.ring.health.workout.WorkOutTrainingType;

import app.profile.GoalManager;
import app.repository.ActivityRepository;
import app.repository.WorkoutRepository;
import app.workout.HealthDataRecord;

import util.DateUtils;
import util.LanguageUtil;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class ActivityDetailStatisticsViewModel extends AndroidViewModel {

    private final EventLiveData<List<Float>> chartValues;
    private final EventLiveData<String> dayText;
    private final EventLiveData<Float> maxValue;
    private final EventLiveData<String> totalText;
    /**
     * Seven entries, oldest first, with the selected date last.
     */
    private final EventLiveData<ActivityRecordsInfo[]> recordsInfo;
    private final EventLiveData<List<HealthDataRecord>> workoutRecords;
    private final EventLiveData<Float> chartRatio;

    public ActivityDetailStatisticsViewModel(@NonNull Application application) {
        super(application);

        chartValues = new EventLiveData<>();
        dayText = new EventLiveData<>();
        maxValue = new EventLiveData<>();
        totalText = new EventLiveData<>();
        recordsInfo = new EventLiveData<>();
        workoutRecords = new EventLiveData<>();
        chartRatio = new EventLiveData<>();
        chartRatio.setValue(0.25f);
    }

    /**
     * Null becomes 0, and any time under 10, negative values included, becomes 0. For example, 7
     * gives 0 and 12 gives 12.
     */
    private float filterTime(Integer time) {
        if (time == null) {
            return 0f;
        }
        if (time < 10) {
            time = 0;
        }
        return time;
    }

    /**
     * Places each entity's time at getDayOfWeek minus one, so getDayOfWeek must return 1 to 7. Two
     * entities on the same weekday leave the later one. dayText changes only when one of the
     * entities falls on the selected date.
     */
    private float[] computeDailyTimes(List<ActivityEntity> entities, Date selectDate) {
        float[] times = new float[7];
        for (ActivityEntity entity : entities) {
            if (entity == null) {
                continue;
            }
            int pos = DateUtils.getDayOfWeek(entity.getDate()) - 1;
            times[pos] = filterTime(entity.getTime());
            if (DateUtils.isSameDay(entity.getDate(), selectDate)) {
                if (times[pos] > 0) {
                    dayText.setValue(String.valueOf((int) times[pos]));
                } else {
                    dayText.setValue(getApplication().getString(R.string.data_blank));
                }
            }
        }
        return times;
    }

    public void loadWorkouts(Date selectDate) {
        List<HealthDataRecord> workouts = new ArrayList<>();
        Resources resources = getApplication().getResources();
        TypedArray training_icons = resources.obtainTypedArray(R.array.training_icons);
        String[] training_names = resources.getStringArray(R.array.training_names);
        WorkOutTrainingType[] trainingTypes = WorkOutTrainingType.values();
        WorkoutRepository workoutRepository = new WorkoutRepository();
        List<WorkOutRecordsEntity> records = workoutRepository.findByDay(selectDate);
        for (int i = 0; i < records.size(); i++) {
            WorkOutRecordsEntity record = records.get(i);
            if (record.getTrainingState() == 0) {
                HealthDataRecord info = new HealthDataRecord();
                // Fields carry the meanings WorkOutRecordsActivity gives them for the records
                // adapters.
                for (int j = 0; j < trainingTypes.length; j++) {
                    // Types are matched by their position in WorkOutTrainingType.values(), so
                    // training_names and training_icons must list their entries in the same order.
                    // An unmatched type leaves the title and icon unset.
                    if (record.getTrainingType() == trainingTypes[j].getValue()) {
                        info.setTitle(training_names[j]);
                        info.setCalories(training_icons.getResourceId(j, R.drawable.ic_training_gps_01_walking));
                        break;
                    }
                }
                // The slots are filled as follows: steps holds calories, heartRate holds minutes,
                // sleepMinutes holds heart rate, duration holds the record id, and distance holds
                // the training type.
                info.setSteps(record.getCalories().intValue());
                // 秒 -> 分
                info.setHeartRate(record.getTrainingSeconds().intValue() / 60);
                info.setSleepMinutes(record.getHeartRate());
                info.setDate(record.getStartDate());
                info.setDuration(record.getId().intValue());
                if (record.getType() == null) {
                    // A missing type becomes 0 when the language is Chinese and 1 otherwise.
                    info.setPace(LanguageUtil.isChinese() ? 0 : 1);
                } else {
                    info.setPace(record.getType());
                }
                info.setDistance(record.getTrainingType());
                workouts.add(info);
            }
        }
        // Releases the TypedArray, which Android requires once the resource ids have been read.
        training_icons.recycle();
        workoutRecords.setValue(workouts);
    }

    /**
     * First fills seven placeholders with zero values and the current GoalManager goals. Stored
     * days then overwrite the matching slots.
     */
    public void loadRecords(Date selectDate) {
        ActivityRecordsInfo[] infos = new ActivityRecordsInfo[7];
        List<ActivityEntity> list = ActivityRepository.getInstance().getRecent(selectDate, 7);
        for (int i = 1; i <= 7; i++) {
            int dayOfWeek = DateUtils.getDayOfWeek(selectDate) - 1;
            ActivityRecordsInfo info = new ActivityRecordsInfo();
            info.setDuration(0);
            info.setCalories(0);
            info.setSteps(0);
            info.setChecked(i == 7);
            // With getDayOfWeek(selectDate) equal to 3, the seven entries get 3, 4, 5, 6, 7, 1, 2.
            // With 1, they get 1 to 7. The last entry is therefore always getDayOfWeek minus one,
            // wrapping 0 to 7.
            int day = dayOfWeek + i;
            if (day > 7) {
                day = day % 7;
            }
            info.setDayOfWeek(day);
            info.setGoalSteps(GoalManager.getGoalSteps());
            info.setGoalCalories(GoalManager.getGoalCalories());
            info.setGoalDuration(GoalManager.getGoalDuration());
            infos[i - 1] = info;
        }
        for (int i = 0; i < list.size(); i++) {
            ActivityEntity entity = list.get(i);
            int betweenDays = DateUtils.getDaysBetween(entity.getDate(), selectDate);
            // Days after the selected date, or six or more days before it, are skipped.
            if (betweenDays < 0 || betweenDays >= 7) {
                continue;
            }

            // For example, 0 days back maps to index 6, the last entry, and 6 days back maps to
            // index 0.
            int index = 7 - betweenDays - 1;
            ActivityRecordsInfo info = new ActivityRecordsInfo();
            // Keeps the placeholder's weekday but uses the goals stored on the entity instead of
            // the current ones. A duplicate day leaves the later entity.
            info.setDayOfWeek(infos[index].getDayOfWeek());
            info.setDuration(entity.getTime());
            info.setCalories(entity.getCalories());
            info.setSteps(entity.getSteps());
            info.setChecked(DateUtils.isSameDay(entity.getDate(), selectDate));
            info.setGoalSteps(entity.getGoalSteps());
            info.setGoalCalories(entity.getGoalCalories());
            info.setGoalDuration(entity.getGoalDuration());
            infos[index] = info;
        }

        recordsInfo.setValue(infos);
    }

    public void loadChart(Date selectDate) {
        ActivityRepository activityRepository = ActivityRepository.getInstance();

        List<ActivityEntity> entities = activityRepository.getByWeek(selectDate);
        float[] durations = computeDailyTimes(entities, selectDate);
        List<Float> values = new ArrayList<>();
        int total = 0;
        float max = 0;
        for (float duration : durations) {
            // The compound assignment truncates each float into the int total, which loses nothing
            // because filterTime returns whole numbers. For example, 12 and 15 give 27.
            total += duration;
            values.add(duration);
            if (max < duration) {
                max = duration;
            }
        }
        // Published without headroom, unlike the top statistics view models, and it is 0 for an
        // empty week.
        maxValue.setValue(max);
        if (total == 0) {
            totalText.setValue(getApplication().getString(R.string.data_blank));
        } else {
            totalText.setValue(String.valueOf(total));
        }
        chartValues.setValue(values);
    }

    public EventLiveData<ActivityRecordsInfo[]> getRecordsInfo() {
        return recordsInfo;
    }

    public EventLiveData<Float> getMaxValue() {
        return maxValue;
    }

    public EventLiveData<String> getDayText() {
        return dayText;
    }

    /**
     * Typed as LiveData so observers cannot set values through this getter.
     */
    public LiveData<String> getTotalText() {
        return totalText;
    }

    public LiveData<List<Float>> getChartValues() {
        return chartValues;
    }

    public EventLiveData<List<HealthDataRecord>> getWorkoutRecords() {
        return workoutRecords;
    }
}
