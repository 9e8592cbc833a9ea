/*
 * Reacts to workout reports from the band by creating, updating, finishing or deleting a stored
 * workout record and by opening or refreshing the matching screen. onTrainingUpdate finds the
 * record whose start lies near the report's start time and branches on whether the report carries
 * an end time and whether the stored record is already finished (state 0). New reports go through
 * buildRecord, which fills the record fields and then the heart-rate summary via
 * HeartRateStatsMapper. Changes are written through one shared repository, and the list screen is
 * told to reload through the application's event view model.
 */
package app.health.stats;

import android.app.Activity;
import android.content.Intent;

import com.crrepa.ble.conn.bean.CRPTrainingGoalsInfo;
import com.crrepa.ble.conn.bean.CRPTrainingInfo;
import com.crrepa.ble.conn.type.CRPGoalsType;
import com.crrepa.ble.conn.type.CRPTrainingState;
import com.dravelio.ring.RingApplication;
import com.dravelio.ring.common.db.entity.WorkOutRecordsEntity;
import com.dravelio.ring.health.BandDataStatisticsActivity;
import com.dravelio.ring.health.workout.WorkOutTrainingType;
import com.dravelio.ring.health.workout.gps.GpsBaseMapWorkoutActivity;
import com.dravelio.ring.health.workout.gps.GpsBaseWorkOutStatisticsActivity;
import com.dravelio.ring.health.workout.popular.PopularWorkoutActivity;

import app.fitness.JsonUtils;
import app.lifecycle.ActivityTracker;
import logging.Logger;
import app.profile.BandInfoSettings;
import app.repository.WorkoutRepository;
import app.ring.control.HealthDataManager;
import app.workout.WorkoutUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 处理设备上报的训练数据：新建、更新并保存 WorkOutRecordsEntity，并按需打开训练页或统计页。
 */
public class WorkoutRecordSync {

    /**
     * Shared by every static method here except deleteWorkoutById, which makes its own instance.
     */
    private static final WorkoutRepository workoutDao = new WorkoutRepository();

    private static void fillHeartRateData(WorkOutRecordsEntity record, CRPTrainingInfo trainingInfo) {
        // Non-positive samples are dropped before any statistic, and a null list gives empty
        // statistics: min, max and average 0 and every zone 0.
        List<Integer> hrList = trainingInfo.getHrList();

        List<Integer> hrs = new ArrayList<>();
        if (hrList != null) {
            int hrNum = hrList.size();
            Logger.debug("toTrainingHeartRateEntity: " + hrList);

            int curHr;
            for (int i = 0; i < hrNum; i++) {
                curHr = hrList.get(i);
                if (curHr > 0) {
                    hrs.add(curHr);
                }
            }
        }
        int[] appHrArr = HeartRateStatsMapper.minMaxAverage(hrs);
        record.setMinHr(appHrArr[0]);
        record.setMaxHr(appHrArr[1]);
        record.setHeartRate(appHrArr[2]);

        // Workout samples are 10 seconds apart, so each counts 10/60 of a minute; 90 samples in
        // one zone give 15 minutes.
        int[] varCount = HeartRateStatsMapper.countZones(hrs, 10);
        record.setLightMinutes(varCount[0]);
        record.setWeightMinutes(varCount[1]);
        record.setAerobicMinutes(varCount[2]);
        record.setAnaerobicMinutes(varCount[3]);
        record.setMaxMinutes(varCount[4]);
        // The filtered positive samples replace any stored list, so each report rewrites the whole
        // heart-rate summary.
        record.setHrList(JsonUtils.toJson(hrs));
    }

    /**
     * The record is the one that started within a minute of the start time.
     */
    private static void deleteWorkoutById(long startTime) {
        WorkoutRepository workoutDao = new WorkoutRepository();
        WorkOutRecordsEntity byId = workoutDao.findNear(startTime);
        if (byId != null) {
            workoutDao.remove(byId);
        }
    }


    private static void openStatisticsPage(WorkOutRecordsEntity entity) {
        Intent statisticsIntent;
        if (WorkOutTrainingType.isGpsWorkOut(entity.getTrainingType())) {
            // The record id is cast to int, so the record must already have been saved and given
            // an id.
            statisticsIntent = GpsBaseWorkOutStatisticsActivity.createIntent(RingApplication.getAppContext(), entity.getId().intValue(), entity.getType(), false
            );
        } else {
            statisticsIntent = BandDataStatisticsActivity.newIntentWithTrainingType(RingApplication.getAppContext(), entity.getId().intValue(), entity.getTrainingType(), 12, false);
        }
        // The intent is started from the application context rather than an Activity, which
        // Android only allows with FLAG_ACTIVITY_NEW_TASK.
        statisticsIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        RingApplication.getAppContext().startActivity(statisticsIntent);
    }

    private static void openWorkoutPage(WorkOutRecordsEntity entity) {
        // A null goal type falls back to the NOT_GOALS code; the stored value is then converted by
        // WorkoutUtils for the chosen goal type.
        int goalsType = entity.getGoalType() == null ? (int) CRPGoalsType.NOT_GOALS.getValue() : entity.getGoalType();
        CRPGoalsType crpGoalsType = buildGoalInfo(goalsType, (int) entity.getGoalValue()).getType();
        int goalValue = WorkoutUtils.convertGoalValue(crpGoalsType, (int) entity.getGoalValue());
        Intent trainingIntent;
        // GPS types open the map workout screen, other types open the generic workout screen, each
        // getting the stored training state.
        if (WorkOutTrainingType.isGpsWorkOut(entity.getTrainingType())) {
            trainingIntent = GpsBaseMapWorkoutActivity.createIntentWithGoal(
                    RingApplication.getAppContext(), crpGoalsType, goalValue, entity.getTrainingType(), entity.getTrainingState());
        } else {
            trainingIntent = PopularWorkoutActivity.createIntent(
                    RingApplication.getAppContext(), crpGoalsType, goalValue, entity.getTrainingType(), entity.getTrainingState());
        }
        trainingIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        RingApplication.getAppContext().startActivity(trainingIntent);
    }

    /**
     * The workout goals DISTANCE, CALORIES, PACE and TIME are recognised. Every other code becomes
     * NOT_GOALS but keeps the given value.
     */
    private static CRPTrainingGoalsInfo buildGoalInfo(int goalsType, int goalValue) {
        CRPGoalsType crpGoalsType;
        // NOT_GOALS is the default, so any unrecognised code still yields a goal info object and
        // never fails.
        crpGoalsType = CRPGoalsType.NOT_GOALS;
        if (goalsType == CRPGoalsType.DISTANCE.getValue()) {
            crpGoalsType = CRPGoalsType.DISTANCE;
        } else if (goalsType == CRPGoalsType.CALORIES.getValue()) {
            crpGoalsType = CRPGoalsType.CALORIES;
        } else if (goalsType == CRPGoalsType.PACE.getValue()) {
            crpGoalsType = CRPGoalsType.PACE;
        } else if (goalsType == CRPGoalsType.TIME.getValue()) {
            crpGoalsType = CRPGoalsType.TIME;
        }
        return new CRPTrainingGoalsInfo(crpGoalsType, goalValue);
    }

    private static WorkOutRecordsEntity createRecord(CRPTrainingInfo trainingInfo) {
        WorkOutRecordsEntity record = new WorkOutRecordsEntity();
        {
            // The band's MAC address ties the record to the current device.
            record.setAddress(BandInfoSettings.getMacAddress());

            Date trainingStartDate = new Date();
            // Start and end times arrive as epoch milliseconds.
            trainingStartDate.setTime(trainingInfo.getStartTime());

            Date trainingEndDate = new Date();
            trainingEndDate.setTime(trainingInfo.getEndTime());
            Logger.debug("trainingStartDate: " + trainingStartDate + "trainingEndDate: " + trainingEndDate);

            record.setStartDate(trainingStartDate);
            record.setEndDate(trainingEndDate);

            // Stored as the plain type, so GPS walking, running, trail running and cycling are
            // saved without their GPS variant.
            int trainingType = normalizeTrainingType(trainingInfo.getType());
            record.setTrainingType(trainingType);
            Logger.debug("trainingType: " + trainingInfo.getType() + "Step: " + trainingInfo.getSteps()
                    + "Distance: " + trainingInfo.getDistance()
                    + "Calories: " + trainingInfo.getCalories());
            record.setStep(trainingInfo.getSteps());
            record.setDistance(trainingInfo.getDistance());
            record.setCalories((float) trainingInfo.getCalories());

            Logger.debug("trainingSeconds: " + trainingInfo.getValidTime() + "goalType: " + trainingInfo.getGoalType()
                    + "getGoalValue: " + trainingInfo.getGoalValue());

            record.setTrainingSeconds(trainingInfo.getValidTime());
            record.setGoalType(trainingInfo.getGoalType());
            record.setGoalValue(trainingInfo.getGoalValue());

            // An end time of 0 means the workout is still running, stored as state 1; any other
            // end time means finished, state 0.
            if (trainingInfo.getEndTime() == 0) {
                record.setTrainingState(1);
            } else {
                record.setTrainingState(0);
            }
        }
        return record;
    }

    /** GPS 运动类型映射为对应的普通类型：GPS_WALKING/GPS_ON_FOOT→WALKING 等 */
    private static int normalizeTrainingType(int type) {
        // Only the listed GPS types are remapped; other GPS types and all non-GPS types pass
        // through unchanged.
        if (WorkOutTrainingType.isGpsWorkOut(type)) {
            if (type == WorkOutTrainingType.GPS_WALKING.getValue()
                    || type == WorkOutTrainingType.GPS_ON_FOOT.getValue()) {
                type = WorkOutTrainingType.WALKING.getValue();
            } else if (type == WorkOutTrainingType.GPS_RUNNING.getValue()
                    || type == WorkOutTrainingType.GPS_TRAIL_RUNNING.getValue()) {
                type = WorkOutTrainingType.RUNNING.getValue();
            } else if (type == WorkOutTrainingType.GPS_CYCLING.getValue()) {
                type = WorkOutTrainingType.CYCLING.getValue();
            }
        }
        return type;
    }

    private static boolean isWorkoutPageOnTop() {
        Activity topActivity = ActivityTracker.getInstance().getTopActivity();
        // Matches by substring of the top Activity's class name, covering both map-provider
        // workout screens and the generic one.
        String topActivityName = topActivity.getLocalClassName();
        Logger.debug("topActivityName :" + topActivityName);
        return topActivityName.contains("GpsAMapWorkoutActivity")
                || topActivityName.contains("GpsGoogleMapWorkoutActivity")
                || topActivityName.contains("PopularWorkoutActivity");
    }

    private static void updateRecord(WorkOutRecordsEntity record, CRPTrainingInfo trainingInfo) {
        Date trainingEndDate = new Date();
        trainingEndDate.setTime(trainingInfo.getEndTime());
        record.setEndDate(trainingEndDate);
        //设置取大的值
        int validTime = Math.max(trainingInfo.getValidTime(), record.getTrainingSeconds());
        int step = Math.max(trainingInfo.getSteps(), record.getStep());
        int distance = Math.max(trainingInfo.getDistance(), record.getDistance());
        float calories = Math.max(trainingInfo.getCalories(), record.getCalories());

        record.setTrainingSeconds(validTime);
        record.setStep(step);
        record.setDistance(distance);
        record.setCalories(calories);

        record.setGoalType(trainingInfo.getGoalType());
        record.setGoalValue(trainingInfo.getGoalValue());
        fillHeartRateData(record, trainingInfo);
        workoutDao.update(record);
    }

    public static void onTrainingUpdate(CRPTrainingInfo trainingInfo) {
        // A start time below 1000 ms is not a real timestamp and the report is ignored.
        if (trainingInfo.getStartTime() < 1000) {
            return;
        }

        WorkOutRecordsEntity record = workoutDao.findNear(trainingInfo.getStartTime());
        if (record == null) {
            startNewRecord(trainingInfo);
            return;
        }

        // A repeated end report for a record that is already finished is ignored.
        if (trainingInfo.getEndTime() > 0
                && record.getTrainingState() == 0) {
            // 运动结束，但已经结束了
            return;
        }

        if (trainingInfo.getEndTime() > 0
                && record.getTrainingState() != 0) {
            // Workouts with less than 60 valid seconds are removed from storage and are not
            // finished or shown.
            if (trainingInfo.getValidTime() < 60) {
                deleteWorkoutById(trainingInfo.getStartTime());
                RingApplication.eventViewModel.workoutRecordsChanged.postValue(true);
                return;
            }
            // 运动结束
            finishRecord(record, trainingInfo);
            // Statistics open only while a workout screen is on top, so the user is taken from the
            // live screen to the result and not interrupted elsewhere.
            if (isWorkoutPageOnTop()) {
                openStatisticsPage(record);
            }
        } else if (trainingInfo.getEndTime() <= 0
                && record.getTrainingState() == 0) {
            // 运动中 && 已结束 && 再回复一个结束消息

            int goalsType = record.getGoalType() == null ? (int) CRPGoalsType.NOT_GOALS.getValue() : record.getGoalType();
            int goalValue = (int) record.getGoalValue();
            HealthDataManager.getInstance()
                    .requestSendTrainingState(CRPTrainingState.END, buildGoalInfo(goalsType, goalValue));
        } else if (trainingInfo.getEndTime() <= 0
                && record.getTrainingState() != 0) {
            // 运动中 && 未结束 && 运动中或暂停
            updateRecord(record, trainingInfo);
            // State 2 is read from the stored record; while it holds, a PAUSE with the stored goal
            // is sent back to the band on each running report.
            if (record.getTrainingState() == 2) {

                int goalsType = record.getGoalType() == null ? (int) CRPGoalsType.NOT_GOALS.getValue() : record.getGoalType();
                int goalValue = (int) record.getGoalValue();
                HealthDataManager.getInstance()
                        .requestSendTrainingState(CRPTrainingState.PAUSE, buildGoalInfo(goalsType, goalValue));
            }
            // An open workout screen gets the updated record through the view model; otherwise the
            // workout screen is opened for it.
            if (isWorkoutPageOnTop()) {
                RingApplication.eventViewModel.workoutRecord.postValue(record);
            } else {
                openWorkoutPage(record);
            }
        }
    }

    private static void startNewRecord(CRPTrainingInfo trainingInfo) {
        // buildRecord only returns null for a null report.
        WorkOutRecordsEntity record = buildRecord(trainingInfo);
        if (record == null)
            return;

        //保存之前先验证
        if (trainingInfo.getValidTime() <= 60) {
            // 运动结束 && 运动时间不超过 1 分钟，不保存
            if (trainingInfo.getEndTime() > 0) {
                return;
            }
        }

        // Finished reports with zero calories are not saved; running reports are saved whatever
        // their calories.
        if (trainingInfo.getCalories() == 0) {
            // 运动结束 && 卡路里 == 0，过滤异常数据
            if (trainingInfo.getEndTime() > 0) {
                return;
            }
        }

        workoutDao.save(record);
        RingApplication.eventViewModel.workoutRecordsChanged.postValue(true);

        // Only a running workout opens the workout screen; a new report that already has an end
        // time is saved without opening any page.
        if (trainingInfo.getEndTime() <= 0) {
            openWorkoutPage(record);
        }
    }

    /**
     * Unlike updateRecord, the final report overwrites totals as sent, even if they are lower than
     * the stored ones, and marks the record finished with state 0.
     */
    private static void finishRecord(WorkOutRecordsEntity record, CRPTrainingInfo trainingInfo) {
        Date trainingEndDate = new Date();
        trainingEndDate.setTime(trainingInfo.getEndTime());
        record.setEndDate(trainingEndDate);

        record.setTrainingSeconds(trainingInfo.getValidTime());
        record.setStep(trainingInfo.getSteps());
        record.setDistance(trainingInfo.getDistance());
        record.setCalories((float) trainingInfo.getCalories());

        record.setGoalType(trainingInfo.getGoalType());
        record.setGoalValue(trainingInfo.getGoalValue());
        record.setTrainingState(0);
        fillHeartRateData(record, trainingInfo);
        workoutDao.update(record);
        RingApplication.eventViewModel.workoutRecordsChanged.postValue(true);
    }

    public static WorkOutRecordsEntity buildRecord(CRPTrainingInfo trainingInfo) {
        if (trainingInfo == null) {
            Logger.error("CRPTrainingInfo is null");
            return null;
        }

        // Public entry that builds an unsaved record; heart-rate fields are filled after the basic
        // fields because they live on the same record.
        WorkOutRecordsEntity trainingRecord = createRecord(trainingInfo);
        fillHeartRateData(trainingRecord, trainingInfo);

        return trainingRecord;
    }
}
