/*
 * Runs a GPS workout screen: a countdown, a one-second training timer, and a drawn track built
 * from filtered location samples. Steps, calories and heart rate come from shared LiveData, and a
 * workout record is written on every tick and on pause and resume. The training ends on the
 * statistics screen, or it is discarded. Concrete subclasses supply the map side: starting and
 * stopping location updates, moving the camera, drawing segments and the record type. Each
 * GpsLocationSample they receive goes through onLocationSample. The field trainingState (0 idle or
 * ended, 1 running, 2 paused) gates sample handling, timer work and sensor updates. The stored row
 * is always found again by the training start time. restoreState rebuilds a running or paused
 * workout from the latest stored record when the launch extra training_state is nonzero.
 */
package com.dravelio.ring.health.workout.gps;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.location.LocationManager;
import android.os.Build;
import android.os.Bundle;
import android.os.PowerManager;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.Observer;

import app.health.stats.HeartRateStatsMapper;

import app.profile.BandInfoSettings;
import app.profile.MeasureStateSettings;
import app.profile.ScreenStateSettings;
import app.profile.UnitSystemSettings;

import app.fitness.BodyMetrics;
import app.fitness.GeoDistance;
import app.fitness.JsonUtils;
import app.fitness.LocationUtils;
import app.fitness.RouteFileStorage;
import app.fitness.VibratorHelper;

import app.repository.ActivityRepository;
import app.repository.HeartRateAlertRepository;
import app.repository.WorkoutRepository;

import app.ring.control.HealthDataManager;

import app.workout.WorkoutUtils;

import band.BleConnectionManager;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.crrepa.ble.conn.bean.CRPTrainingGoalsInfo;
import com.crrepa.ble.conn.type.CRPGoalsType;
import com.crrepa.ble.conn.type.CRPTrainingState;
import com.dravelio.frame.base.BaseVbActivity;
import com.dravelio.ring.MainActivity;
import com.dravelio.ring.RingApplication;
import com.dravelio.ring.bioRingo.R;
import com.dravelio.ring.common.db.entity.ActivityEntity;
import com.dravelio.ring.common.db.entity.HeartRateAlertEntity;
import com.dravelio.ring.common.db.entity.HeartRateEntity;
import com.dravelio.ring.common.db.entity.WorkOutRecordsEntity;
import com.dravelio.ring.databinding.ActivityGpsWorkoutBinding;
import com.dravelio.ring.health.workout.WorkOutDataType;
import com.dravelio.ring.health.workout.WorkOutGoalSettingActivity;
import com.dravelio.ring.health.workout.WorkOutTrainingType;

import utils.DensityUtils;
import util.NumberFormatter;
import app.util.UnitConverter;

import app.service.BleServiceHelper;
import screen.ScreenHelper;
import app.lifecycle.ActivityTracker;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;

import logging.Logger;

import location.GpsLocationSample;

import dialog.HeartRateAlertPopup;

/**
 * Every view click in the binding is routed through onClick here. Subclasses add only the four map
 * and location hooks and getRecordType.
 */
public abstract class GpsBaseMapWorkoutActivity extends BaseVbActivity<ActivityGpsWorkoutBinding> implements View.OnClickListener

{

    /**
     * Registered in onCreate, since result launchers must be registered before the activity
     * starts. Results arrive in onGoalResult.
     */
    private ActivityResultLauncher<Intent> goalSettingLauncher;

    /**
     * initViews points these four views at different bindings depending on the goal type. The
     * distance, time, pace and calorie updaters write through these fields, so the goal metric
     * lands in the large central text.
     */
    private TextView currentValueView;
    private TextView detail1View;
    private TextView detail2View;
    private TextView detail3View;

    /**
     * countDownDisposable exists only after startCountDown and is disposed in finishCountDown.
     * timerDisposable is the one-second tick; disposeTimer resets it to null so startTimer can
     * create it again.
     */
    private Disposable countDownDisposable;
    private Disposable timerDisposable;

    /**
     * Acts as the record key. saveRecord, deleteCurrentRecord and gotoStatistics call findNear
     * with its millis, and buildRecord names the route file after it. It is null until
     * startNewTraining or restoreFromRecord sets it.
     */
    private Date trainingStartDate;

    /**
     * 3 * 60 * 60 = 10800 seconds. tickSecond calls finishTraining once trainingSeconds reaches
     * this value, so a workout lasts at most three hours.
     */
    int maxTrainingSeconds = 3 * 60 * 60;

    /**
     * Partial wake lock, acquired with a timeout when the screen turns off. It is built
     * non-reference-counted in initLocationAndWakeLock.
     */
    private PowerManager.WakeLock wakeLock;
    private final LocationProviderReceiver locationProviderReceiver = new LocationProviderReceiver();
    /**
     * Counts only running seconds, because onTimerTick advances it only while trainingState is 1.
     * trainingState is set to 1 by startNewTraining and resumeTrainingState, to 2 by
     * pauseTraining, and to 0 by stopTraining and onSaveStatsConfirm.
     */
    private int trainingSeconds = 0;
    private int trainingState = 0;

    private CRPGoalsType goalType = CRPGoalsType.NOT_GOALS;
    private float goalValue;
    /**
     * Armed again when connection state 2 arrives. Cleared after the disconnect dialog is shown
     * and in onPause.
     */
    private boolean canShowDisconnectDialog = true;

    private MaterialDialog disconnectDialog = null;

    private HeartRateAlertPopup hrAlertPopup = null;

    /**
     * Treated as metres, since updateDistance divides it by 1000 or converts it with
     * metersToMiles. It grows only from accepted location segments.
     */
    private double totalDistance = 0.0;
    /**
     * baseSteps and baseCalories hold today's device totals as last seen. onSteps adds only the
     * growth since then to steps and calories, so activity from before the workout is excluded.
     */
    private int baseSteps = 0;
    private int steps = 0;
    private float baseCalories = 0;
    private float calories = 0;

    /**
     * Holds the latest heart rate, sampled every ten running seconds. buildRecord reduces it to
     * min, max, average and zone counts.
     */
    private final List<Integer> heartRateList = new ArrayList<>();

    /**
     * Gains one entry per running minute from recordMinuteData: the step count for that minute,
     * and the matching distance per step in stepStrideList.
     */
    private final List<Integer> stepFrequencyList = new ArrayList<>();

    private final List<Float> stepStrideList = new ArrayList<>();

    /**
     * Altitudes that passed the 4-unit jump filter. buildRecord turns them into the elevation
     * gain.
     */
    private final List<Double> climbList = new ArrayList<>();

    /**
     * 0 means no altitude has been accepted yet, so the next altitude is taken without the jump
     * check.
     */
    private double lastAltitude = 0;
    private AlarmManager alarmManager;
    private PendingIntent pendingIntent;
    /**
     * Counts samples since the last accepted point, including paused, inaccurate and duplicate
     * ones. It scales the 50-per-sample drift limit in onLocationSample.
     */
    private int locationCountSinceLast = 0;
    /**
     * -1 for both coordinates means no accepted point yet. The first accepted point then only
     * seeds these values, without measuring distance or drawing.
     */
    private double lastLongitude = -1.0;
    private double lastLatitude = -1.0;

    /**
     * Per-minute buckets. onSteps and onLocationSample fill them, and recordMinuteData empties
     * them at each full minute.
     */
    private int minuteSteps;
    private float minuteDistance;

    private final LocationAlarmReceiver alarmReceiver = new LocationAlarmReceiver();


    /**
     * Both observers use observeForever, so onDestroy must remove them. A non-null stepsObserver
     * also tells observeData it has already registered.
     */
    private Observer<ActivityEntity> stepsObserver;

    private Observer<HeartRateEntity> heartRateObserver;

    /**
     * locationPoints holds accepted points plus pause placeholders and is what buildRecord saves
     * as the route. allLocationPoints receives every sample, with flags telling why it was
     * rejected.
     */
    private final List<TrainingLocationPoint> locationPoints = new ArrayList<>();
    private final List<TrainingLocationPoint> allLocationPoints = new ArrayList<>();

    /**
     * Read once when the activity is constructed; a unit change during the workout is not seen.
     */
    private final boolean useImperialUnits = UnitSystemSettings.isImperial();

    /**
     * The first call to showLocationDialog shows the dialog; any later call finishes the activity
     * instead.
     */
    private boolean locationDialogShown = false;

    /**
     * Set once the heart rate popup is shown. checkHeartRateAlert returns immediately while it is
     * true.
     */
    private boolean hrAlertShown = false;

    /**
     * Latest reading from onHeartRate. onTimerTick copies it into heartRateList when it is
     * nonzero.
     */
    private int heartRate = 0;


    /**
     * LocationUtils.isLocationUsable decides which of the two concrete map subclasses is started.
     * Only the training type is passed, so initBinding falls back to NOT_GOALS, a goal value of 0
     * and state 0.
     */
    public static Intent createIntent(Context context, int trainingType) {

        Intent intent;
        if (LocationUtils.isLocationUsable(context)) {
            intent = new Intent(context, GpsGoogleMapWorkoutActivity.class);
        } else {
            intent = new Intent(context, GpsAMapWorkoutActivity.class);
        }
        intent.putExtra("training_type", trainingType);
        return intent;
    }

    /**
     * Same subclass choice as createIntent. A nonzero trainingState extra is what makes
     * restoreState rebuild from the latest stored record.
     */
    public static Intent createIntentWithGoal(Context context, CRPGoalsType goalType,
                                              float goalValue, int trainingType, int trainingState) {
        Intent intent;
        if (LocationUtils.isLocationUsable(context)) {
            intent = new Intent(context, GpsGoogleMapWorkoutActivity.class);
        } else {
            intent = new Intent(context, GpsAMapWorkoutActivity.class);
        }
        intent.putExtra("training_goal_type", goalType);
        intent.putExtra("training_goal_value", goalValue);
        intent.putExtra("training_type", trainingType);
        intent.putExtra("training_state", trainingState);
        return intent;
    }

    /**
     * Returns -1 when the extra is absent. setupTitle then matches no type and leaves the title
     * unchanged.
     */
    private int getTrainingType() {
        return getIntent().getIntExtra("training_type", -1);
    }

    /**
     * Takes today's totals as the baseline, so the first onSteps delta counts only what happened
     * after this call. With no row for today the baselines stay as they were.
     */
    private void loadTodayActivity() {
        ActivityRepository activityRepository = ActivityRepository.getInstance();
        ActivityEntity entity = activityRepository.getByDay(new Date());
        if (entity != null) {
            baseSteps = entity.getSteps();
            baseCalories = entity.getCalories();
        }
    }

    /**
     * tv_start_now skips the rest of the countdown. Its handler, finishCountDown, needs the
     * disposable that startCountDown creates.
     */
    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_training_pause:
                onPauseClicked();
                break;

            case R.id.btn_goal_setting:
                openGoalSetting();
                break;

            case R.id.btn_screen_lock:
                lockScreen();
                break;

            case R.id.btn_training_start:
                startCountDown();
                break;

            case R.id.iv_location:
                onLocateClicked();
                break;

            case R.id.tv_start_now:
                finishCountDown();
                break;

            case R.id.btn_training_end:
                onEndClicked();
                break;

            case R.id.iv_title_back:
                onBackClicked();
                break;

            default:
                break;
        }
    }

    @Override
    protected void initBinding() {
        // getSerializableExtra returns null when the extra is missing. The fallback keeps later
        // switches over goalType from seeing null.
        goalType = (CRPGoalsType) getIntent().getSerializableExtra("training_goal_type");
        if (goalType == null) {
            goalType = CRPGoalsType.NOT_GOALS;
        }
        goalValue = getIntent().getFloatExtra("training_goal_value", 0);
        // 0 means a fresh start. restoreState does nothing in that case.
        trainingState = getIntent().getIntExtra("training_state", 0);
    }

    @Override
    protected void loadData() {

    }


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ScreenHelper.initStatusBar(this);
        getWindow().setNavigationBarColor(ContextCompat.getColor(this, R.color.main_bg_ff));

        setupTitle();

        binding.btnTrainingPause.setOnClickListener(this);
        binding.btnGoalSetting.setOnClickListener(this);
        binding.btnScreenLock.setOnClickListener(this);
        binding.btnTrainingStart.setOnClickListener(this);
        binding.btnTrainingEnd.setOnClickListener(this);
        binding.ivTitleBack.setOnClickListener(this);
        binding.ivLocation.setOnClickListener(this);
        binding.tvStartNow.setOnClickListener(this);

        // Creates the alarm PendingIntent and registers the alarm receiver. onDestroy cancels and
        // unregisters both without null checks, so this must run before any teardown.
        initLocationAndWakeLock(this);
        registerLocationProviderReceiver(this);

        goalSettingLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), this::onGoalResult);

    }


    @Override
    protected void onDestroy() {
        // The timer is disposed first so no tick can save or update views during teardown. The
        // forever observers are then removed so they do not outlive the activity.
        disposeTimer();
        alarmManager.cancel(pendingIntent);
        unregisterReceivers(this);
        unregisterLocationProviderReceiver(this);
        if (stepsObserver != null) {
            RingApplication.eventViewModel.activityLiveData.removeObserver(stepsObserver);
        }
        if (heartRateObserver != null) {
            RingApplication.eventViewModel.heartRateLiveData.removeObserver(heartRateObserver);
        }
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        //解决点击返回键直接退出运动界面的问题
        int visibility = binding.llTrainingSetting.getVisibility();
        // While the settings panel is hidden (countdown, training or pause), the back key is
        // consumed and does nothing. Leaving goes through the end or title-back buttons.
        if (keyCode == KeyEvent.KEYCODE_BACK && visibility != View.VISIBLE) {
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Disarms the disconnect dialog while in the background. A later connection-state 2 arms
        // it again.
        canShowDisconnectDialog = false;
    }

    /**
     * Sent with every start, pause, resume and end request to the device. The goal value is
     * truncated to int before WorkoutUtils.toStoredGoalValue converts it.
     */
    private CRPTrainingGoalsInfo buildGoalsInfo() {
        return goalType != null
                ? new CRPTrainingGoalsInfo(goalType, WorkoutUtils.toStoredGoalValue(goalType, (int) goalValue))
                : new CRPTrainingGoalsInfo(CRPGoalsType.NOT_GOALS, (int) goalValue);
    }


    /**
     * Needs trainingStartDate to be set. When findNear matches no row, nothing is removed.
     */
    private void deleteCurrentRecord() {
        WorkoutRepository workoutRepository = new WorkoutRepository();
        WorkOutRecordsEntity recordsEntity = workoutRepository.findNear(trainingStartDate.getTime());
        if (recordsEntity != null) {
            workoutRepository.remove(recordsEntity);
        }
    }

    /**
     * Uses findLatest rather than a start-time lookup, so it rebuilds from the newest stored
     * workout. The route is redrawn after the counters and views are restored.
     */
    protected void restoreState() {
        if (trainingState != 0) {
            WorkoutRepository workoutRepository = new WorkoutRepository();
            WorkOutRecordsEntity workOutRecordsEntity = workoutRepository.findLatest();
            restoreFromRecord(workOutRecordsEntity);
            loadTrackPoints(workOutRecordsEntity);

        }
    }

    /**
     * Also wired as the workoutRecord observer in observeData, so a record posted there overwrites
     * the counters and lists in the same way.
     */
    private void restoreFromRecord(WorkOutRecordsEntity workOutRecordsEntity) {
        trainingSeconds = workOutRecordsEntity.getTrainingSeconds();
        steps = workOutRecordsEntity.getStep();
        totalDistance = workOutRecordsEntity.getDistance();
        calories = workOutRecordsEntity.getCalories();

        // Resets the step and calorie baselines to today's current totals, so restored counts are
        // not inflated by activity done while the screen was gone.
        loadTodayActivity();

        String hrList = workOutRecordsEntity.getHrList();
        // Each list is cleared and refilled, so a second restore replaces rather than appends.
        List<Integer> hrs = JsonUtils.fromJsonArray(hrList, Integer[].class);
        heartRateList.clear();
        heartRateList.addAll(hrs);

        String stepFrequencyListStr = workOutRecordsEntity.getStepFrequencyList();
        List<Integer> frequencies = JsonUtils.fromJsonArray(stepFrequencyListStr, Integer[].class);
        stepFrequencyList.clear();
        stepFrequencyList.addAll(frequencies);

        String stepStrideListStr = workOutRecordsEntity.getStepStrideList();
        List<Float> strides = JsonUtils.fromJsonArray(stepStrideListStr, Float[].class);
        stepStrideList.clear();
        stepStrideList.addAll(strides);


        // The goal text and initViews must come before the value setters, because initViews
        // decides which TextView each value is written to.
        updateGoalText(this, goalType, goalValue);
        initViews();
        setCaloriesValue(calories);
        updateTimeView(trainingSeconds);
        updateDistance((int) totalDistance);

        // Taking the stored start date makes later saveRecord calls find and update this same row
        // instead of inserting a new one.
        trainingStartDate = workOutRecordsEntity.getStartDate();


        ScreenHelper.setTrainingStatusBar(this);

        binding.rlCountDownTimer.setVisibility(View.GONE);
        binding.llTrainingDetail.setVisibility(View.VISIBLE);
        binding.llTrainingSetting.setVisibility(View.GONE);
        binding.rlTitleBar.setVisibility(View.GONE);


        // State 1 restores the running controls (lock and pause). Any other state shows the end
        // button and a continue label, which onPauseClicked later reads to decide between pause
        // and resume.
        if (trainingState == 1) {
            binding.btnScreenLock.setVisibility(View.VISIBLE);
            binding.btnTrainingEnd.setVisibility(View.GONE);
            binding.btnTrainingPause.setText(R.string.gps_training_pause);
        } else {
            binding.btnScreenLock.setVisibility(View.GONE);
            binding.btnTrainingEnd.setVisibility(View.VISIBLE);
            binding.btnTrainingPause.setText(R.string.gps_training_continue);
        }

        // Pushes the signal indicator 54 dp down, the same layout startTraining applies when a
        // fresh workout starts.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) binding.llSignal.getLayoutParams();
        layoutParams.topMargin = DensityUtils.dpToPx(this, 54);
        binding.llSignal.setLayoutParams(layoutParams);

        BleServiceHelper.onTrainingStarted(this, getTrainingType());

        // observeData registers only once, and startTimer creates the tick only when none exists,
        // so a repeated restore does not duplicate them.
        observeData();

        startTimer();

    }

    /**
     * Appends the stored route and redraws it segment by segment. It leaves lastLatitude and
     * lastLongitude at the final point, so the next live sample connects to the restored track.
     */
    protected void loadTrackPoints(WorkOutRecordsEntity workOutRecordsEntity) {
        String filePath = workOutRecordsEntity.getFilePath();

        List<TrainingLocationPoint> trainingLocationPoints = RouteFileStorage.readRoutePoints(filePath);

        locationPoints.addAll(trainingLocationPoints);

        for (int i = 0; i < locationPoints.size(); i++) {
            TrainingLocationPoint point = locationPoints.get(i);
            double latitude = point.getLatitude();
            double longitude = point.getLongitude();
            double altitude = point.getAltitude();

            // Skips the (0, 0) placeholders that addPlaceholderPoint stores on pause. The previous
            // point is kept, so the next real point still joins to it.
            if (latitude == 0 && longitude == 0) {
                continue;
            }

            // Same filter as live samples. For example, with lastAltitude 50, an altitude of 53 is
            // kept and becomes the reference, while 56 is dropped and 50 stays the reference.
            if (lastAltitude == 0 || Math.abs(altitude - lastAltitude) < 4) {
                climbList.add(altitude);
                lastAltitude = altitude;
            }

            if (lastLongitude == -1 || lastLatitude == -1) {
                lastLatitude = latitude;
                lastLongitude = longitude;
                continue;
            }

            drawTrackSegment(lastLatitude, lastLongitude, latitude, longitude);

            lastLatitude = latitude;
            lastLongitude = longitude;


        }
    }

    private static void dismissOnNeutral(MaterialDialog dialog, DialogAction which) {
        dialog.dismiss();
    }

    private void onEndConfirmed(MaterialDialog dialog, DialogAction which) {
        finishTraining();
    }

    /**
     * Assembles a full snapshot from the in-memory counters. The route file is written on every
     * call, so each tick also rewrites the JSON of locationPoints.
     */
    private WorkOutRecordsEntity buildRecord() {
        WorkOutRecordsEntity recordsEntity = new WorkOutRecordsEntity();
        recordsEntity.setStartDate(trainingStartDate);
        recordsEntity.setEndDate(new Date());
        recordsEntity.setDistance((int) totalDistance);
        recordsEntity.setCalories(calories);
        recordsEntity.setStep(steps);
        recordsEntity.setTrainingType(getTrainingType());

        // minMaxAverage returns its values in the order min, max, average.
        int[] result = HeartRateStatsMapper.minMaxAverage(heartRateList);
        int max = result[1];
        int min = result[0];
        int average = result[2];
        recordsEntity.setMaxHr(max);
        recordsEntity.setMinHr(min);
        recordsEntity.setHeartRate(average);

        // countZones is read at indexes 0 to 4, which map in order to the light, weight, aerobic,
        // anaerobic and max zone setters.
        int grades = 10;
        int[] heartRateLevels = HeartRateStatsMapper.countZones(heartRateList, grades);
        recordsEntity.setLightMinutes(heartRateLevels[0]);
        recordsEntity.setWeightMinutes(heartRateLevels[1]);
        recordsEntity.setAerobicMinutes(heartRateLevels[2]);
        recordsEntity.setAnaerobicMinutes(heartRateLevels[3]);
        recordsEntity.setMaxMinutes(heartRateLevels[4]);

        recordsEntity.setHrList(JsonUtils.toJson(heartRateList));
        recordsEntity.setTrainingSeconds(trainingSeconds);
        recordsEntity.setGoalValue(WorkoutUtils.toStoredGoalValue(goalType, (int) goalValue));

        float totalClimb = WorkoutUtils.calculateElevationGain(climbList);
        recordsEntity.setClimb(totalClimb);

        recordsEntity.setStepFrequencyList(JsonUtils.toJson(stepFrequencyList));
        recordsEntity.setStepStrideList(JsonUtils.toJson(stepStrideList));

        // Average steps per minute. With 1800 seconds (30.0 minutes) and 4500 steps the result is
        // (int) 150.0 = 150. Zero seconds leaves it at 0 and avoids a divide by zero.
        int step = 0;
        if (trainingSeconds != 0) {
            float minutes = trainingSeconds * 1.0f / 60;
            step = (int) (steps / minutes);
        }
        // Distance per step. With 3000 m and 4500 steps the stride is about 0.667. Zero steps
        // leaves it at 0.
        float stride = 0;
        if (steps != 0) {
            stride = (float) totalDistance / steps;
        }
        recordsEntity.setAverageStepFrequency(step);
        recordsEntity.setAverageStepStride(stride);

        if (goalType != null) {
            recordsEntity.setGoalType((int) goalType.getValue());
        }

        // getRecordType comes from the subclass and is also passed to the statistics screen in
        // gotoStatistics.
        recordsEntity.setType(getRecordType());
        recordsEntity.setTrainingState(trainingState);

        String json = JsonUtils.toJson(locationPoints);
        JsonUtils.toJson(allLocationPoints);

        // The file name is the start time in millis. If saving returns null, the record simply has
        // no route path.
        File file = RouteFileStorage.saveRouteFile(String.valueOf(trainingStartDate.getTime()), json);
        if (file != null) {
            recordsEntity.setFilePath(file.getPath());
        }

        return recordsEntity;
    }

    /**
     * Inserts on the first save and updates the same row afterwards, both matched by start time.
     * The band address is added here rather than in buildRecord.
     */
    private void saveRecord() {
        WorkOutRecordsEntity workOutRecordsEntity = buildRecord();
        workOutRecordsEntity.setAddress(BandInfoSettings.getMacAddress());
        WorkoutRepository workoutRepository = new WorkoutRepository();
        WorkOutRecordsEntity storedRecord = workoutRepository.findNear(trainingStartDate.getTime());
        if (storedRecord == null) {
            workoutRepository.save(workOutRecordsEntity);
        } else {
            int trainingState = storedRecord.getTrainingState();
            // A stored state of 0 means the workout was already finalised. After finishTraining
            // has saved with state 0, any later tick or save leaves the row untouched.
            if (trainingState == 0) {
                return;
            }
            // Copies the new values into the stored entity, so the update keeps the stored row's
            // identity.
            storedRecord.copy(workOutRecordsEntity);
            workoutRepository.update(storedRecord);
        }
    }


    /**
     * Fades from 0 to 1 and scales from 0.5 to 1.5 around the view's centre over 1000 ms. The 1 s
     * countdown interval starts this again for each digit.
     */
    private void animateView(final TextView viewToAnimate) {
        viewToAnimate.setVisibility(View.VISIBLE);

        AnimationSet animationSet = new AnimationSet(false);

        AlphaAnimation alphaAnimation = new AlphaAnimation(0, 1);
        alphaAnimation.setDuration(1000);
        animationSet.addAnimation(alphaAnimation);

        ScaleAnimation scaleAnimation = new ScaleAnimation(0.5f, 1.5f, 0.5f, 1.5f,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        scaleAnimation.setDuration(1000);
        animationSet.addAnimation(scaleAnimation);

        viewToAnimate.startAnimation(animationSet);
    }

    /**
     * Steps and heart rate use observeForever, so updates keep arriving while the activity is
     * stopped, as during a locked screen. Connection state and workoutRecord follow the activity
     * lifecycle.
     */
    private void observeData() {
        if (stepsObserver != null) {
            return;
        }
        heartRateObserver = this::onHeartRate;
        stepsObserver = this::onSteps;
        RingApplication.eventViewModel.activityLiveData.observeForever(stepsObserver);
        RingApplication.eventViewModel.heartRateLiveData.observeForever(heartRateObserver);
        RingApplication.eventViewModel.connectionState.observe(this, this::onConnectionState);
        RingApplication.eventViewModel.workoutRecord.observe(this, this::restoreFromRecord);
    }

    /**
     * Relies on the training_names array being in the same order as WorkOutTrainingType.values();
     * index i of one is used for the matching entry of the other.
     */
    private void setupTitle() {
        String[] trainingNames = getResources().getStringArray(R.array.training_names);
        WorkOutTrainingType[] workOutTrainingTypes = WorkOutTrainingType.values();
        for (int i = 0; i < workOutTrainingTypes.length; i++) {
            if (getTrainingType() == workOutTrainingTypes[i].getValue()) {
                binding.tvTitle.setText(trainingNames[i]);
            }
        }
    }

    /**
     * The dialog's positive action discards the workout through exitActivity. Step counts are
     * required only for the ALL and NO_PACE_AND_DISTANCE data types.
     */
    private boolean checkDataValid() {
        if (calories <= 0 || locationPoints.isEmpty() || totalDistance <= 0) {
            showEndConfirmDialog(R.string.training_little_data_dialog_title);
            return false;
        }
        WorkOutDataType workOutDataType = WorkOutTrainingType.getWorkOutDataType(getTrainingType());
        if (workOutDataType == WorkOutDataType.ALL || workOutDataType == WorkOutDataType.NO_PACE_AND_DISTANCE) {
            if (steps <= 0) {
                showEndConfirmDialog(R.string.training_little_data_dialog_title);
                return false;
            }
        }
        return true;
    }

    /**
     * Rebinds all four views to their defaults first, then swaps the goal metric into the central
     * view. Because of this reset, a second call, as after onGoalResult, starts from a known
     * layout.
     */
    private void initViews() {
        currentValueView = binding.tvTrainingCurrentValue;
        detail1View = binding.tvTrainingDetail1;
        detail2View = binding.tvTrainingDetail2;
        detail3View = binding.tvTrainingDetail3;

        binding.tvTrainingDetailName1.setText(R.string.gps_training_goal_setting_time_title);
        binding.tvTrainingDetailName2.setText(R.string.training_pace);
        binding.tvTrainingDetailName3.setText(R.string.unit_calorie);

        int unitStringId = useImperialUnits ? R.string.unit_miles : R.string.unit_km;
        // Without a goal a plain line is shown. With a goal the progress bar is shown, and each
        // setter updates it only for its own goal type.
        if (goalType == CRPGoalsType.NOT_GOALS) {
            binding.lineTrainingDefault.setVisibility(View.VISIBLE);
        } else {
            binding.progressbarTrainingGoal.setVisibility(View.VISIBLE);
            switch (goalType) {
                case DISTANCE:
                    break;
                // For a time goal, the time moves to the central view and the detail-1 slot
                // receives the distance with a km or mi label. Pace and calories follow the same
                // swap in their slots.
                case TIME:
                    currentValueView = binding.tvTrainingDetail1;
                    detail1View = binding.tvTrainingCurrentValue;
                    binding.tvTrainingDetailName1.setText(unitStringId);
                    break;
                case PACE:
                    currentValueView = binding.tvTrainingDetail2;
                    detail2View = binding.tvTrainingCurrentValue;
                    binding.tvTrainingDetailName2.setText(unitStringId);
                    // 50 is where updatePaceView places the exact goal pace. maxPaceSeconds is
                    // twice the goal, so (2g - g) / 2g * 100 = 50.
                    binding.progressbarTrainingGoal.setSecondaryProgress(50);
                    break;
                case CALORIES:
                    currentValueView = binding.tvTrainingDetail3;
                    detail3View = binding.tvTrainingCurrentValue;
                    binding.tvTrainingDetailName3.setText(unitStringId);
                    break;
            }
        }
        // Placeholders until the first real value. Pace uses its own minute-second placeholder,
        // matching updatePaceView.
        currentValueView.setText(R.string.data_blank);
        detail2View.setText("--'--\"");
        detail1View.setText(R.string.data_blank);
        detail3View.setText(R.string.data_blank);
    }

    /**
     * Readings that arrive while idle or paused are dropped and are never displayed or sampled.
     */
    private void onHeartRate(HeartRateEntity heartRateEntity) {
        if (trainingState != 1) {
            return;
        }
        heartRate = heartRateEntity.getHeartRate();
        Logger.info("gps hrObserver hr :" + heartRate);
        setHeartRateText(heartRate);
        checkHeartRateAlert(heartRate);
    }

    /**
     * While not running, this only tracks the baseline. Running example: baseSteps 5000 and
     * todaySteps 5120 add 120 to steps and to minuteSteps, then the baseline becomes 5120.
     */
    private void onSteps(ActivityEntity entity) {
        int todaySteps = entity.getSteps();
        float todayCalories = entity.getCalories();

        if (trainingState != 1) {
            baseSteps = todaySteps;
            baseCalories = todayCalories;
            return;
        }
        Logger.info(" gps stepsObserver steps :" + todaySteps);

        // A drop below the baseline, for example a daily counter restarting at 30, becomes the new
        // baseline, giving a delta of 0 instead of a negative count.
        if (todaySteps < baseSteps) {
            baseSteps = todaySteps;
        }
        int todayIncrease = todaySteps - baseSteps;

        steps += todayIncrease;
        minuteSteps += todayIncrease;

        baseSteps = todaySteps;

        if (todayCalories < baseCalories) {
            baseCalories = todayCalories;
        }
        // Same delta method as steps: a calorie total lower than the baseline first lowers the
        // baseline, so calories never decrease.
        calories += todayCalories - baseCalories;
        baseCalories = todayCalories;

        setCaloriesValue(calories);

    }

    /**
     * The default threshold is BodyMetrics.getMaxHeartRate(). The latest stored alert setting
     * replaces it, or, if that setting is disabled, stops the check entirely.
     */
    private void checkHeartRateAlert(int heartRate) {
        if (hrAlertShown) {
            return;
        }
        int maxHeartRate = BodyMetrics.getMaxHeartRate();

        HeartRateAlertRepository heartRateAlertRepository = new HeartRateAlertRepository();
        HeartRateAlertEntity heartRateAlertEntity = heartRateAlertRepository.getLatest();
        if (heartRateAlertEntity != null) {
            boolean enable = heartRateAlertEntity.getEnable();
            if (!enable) {
                return;
            }
            maxHeartRate = heartRateAlertEntity.getHr();
        }

        if (heartRate < maxHeartRate) {
            hrAlertShown = false;
            return;
        }

        // A popup is used only when the stored screen state is ACTION_USER_PRESENT and
        // ActivityTracker reports a live activity. Otherwise BleServiceHelper raises the alert
        // with the application context.
        String screenState = ScreenStateSettings.getScreenState();
        if (screenState.equals(Intent.ACTION_USER_PRESENT)) {
            int count = ActivityTracker.getInstance().getCount();
            if (count > 0) {
                Activity activity = ActivityTracker.getInstance().getCurrentActivity();
                showHrAlertPopup(activity, maxHeartRate);
            } else {
                BleServiceHelper.notifyHeartRateAlert(RingApplication.getAppContext(), maxHeartRate);
            }
        } else {
            BleServiceHelper.notifyHeartRateAlert(RingApplication.getAppContext(), maxHeartRate);
        }
    }

    /**
     * Android 12 (S) and later require a mutability flag on every PendingIntent, so the mutable
     * flag is passed there and 0 before. The action matches the filter of the alarm receiver.
     */
    private void initAlarm(Context context) {
        Intent intent = new Intent();
        intent.setAction("com.crrepa.band.location.alarm");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            pendingIntent = PendingIntent.getBroadcast(context, 0, intent, PendingIntent.FLAG_MUTABLE);
        } else {
            pendingIntent = PendingIntent.getBroadcast(context, 0, intent, 0);
        }
        alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
    }

    private static void dismissOnCancel(MaterialDialog dialog, DialogAction which) {
        dialog.dismiss();
    }

    private static void dismissOnConfirm(MaterialDialog dialog, DialogAction which) {
        dialog.dismiss();
    }

    /**
     * Value 2 arms the dialog again. Any other value shows it, but only while it is armed.
     */
    private void onConnectionState(Integer connectionState) {
        if (connectionState == 2) {
            canShowDisconnectDialog = true;
        } else {

            if (canShowDisconnectDialog) {
                showDisconnectDialog();
            }
        }
    }

    /**
     * The dialog is built once and reused. Showing it disarms further shows until state 2 arrives
     * again, so repeated non-2 states open it only once.
     */
    private void showDisconnectDialog() {
        if (disconnectDialog == null) {
            disconnectDialog = new MaterialDialog.Builder(this)
                    .content(R.string.dialog_training_disconnected_may_inaccurate_data)
                    .positiveText(R.string.dialog_ok)
                    .onPositive(GpsBaseMapWorkoutActivity::dismissOnConfirm)
                    .cancelable(false)
                    .build();
        }
        if (!disconnectDialog.isShowing()) {
            disconnectDialog.show();
            canShowDisconnectDialog = false;
        }
    }

    private void exitOnConfirm(MaterialDialog dialog, DialogAction which) {
        dialog.dismiss();
        exitActivity();

    }

    /**
     * Used for workouts with too little data or too short a duration. Confirming discards the
     * workout, and cancel only closes the dialog.
     */
    private void showEndConfirmDialog(@StringRes int resId) {
        new MaterialDialog.Builder(this)
                .content(resId)
                .positiveText(R.string.dialog_end)
                .negativeText(R.string.dialog_cancel)
                .onPositive(GpsBaseMapWorkoutActivity.this::exitOnConfirm)
                .onNegative(GpsBaseMapWorkoutActivity::dismissOnCancel)
                .cancelable(false)
                .show();
    }

    /**
     * Discards the workout: it sends END, stops location updates and deletes the stored row found
     * by start time, then returns to the main screen.
     */
    private void exitActivity() {
        stopTraining();
        stopLocationUpdates();
        deleteCurrentRecord();
        startActivity(MainActivity.createIntent(this));
        BleServiceHelper.onTrainingStopped(this);
        finish();
    }

    /**
     * The end confirmation for a valid workout; confirming runs finishTraining.
     */
    private void showEndDialog() {
        new MaterialDialog.Builder(this)
                .title(R.string.training_end_dialog_title)
                .content(R.string.training_end_dialog_content)
                .positiveText(R.string.dialog_end)
                .negativeText(R.string.dialog_cancel)
                .onPositive(GpsBaseMapWorkoutActivity.this::onEndConfirmed)
                .onNegative(GpsBaseMapWorkoutActivity::dismissOnNeutral)
                .cancelable(false)
                .show();
    }

    /**
     * Shown when ending while the band is disconnected. Its only button goes to
     * onSaveStatsConfirm, so the workout is always kept.
     */
    private void showBleDisconnectedDialog(@StringRes int contentResId) {
        new MaterialDialog.Builder(this)
                .content(contentResId)
                .positiveText(R.string.dialog_ok)
                .onPositive(GpsBaseMapWorkoutActivity.this::onSaveStatsConfirm)
                .cancelable(false)
                .show();
    }

    /**
     * trainingState is set to 0 before saveRecord so the row is stored as finished. gotoStatistics
     * then needs that row to exist.
     */
    private void onSaveStatsConfirm(MaterialDialog dialog, DialogAction which) {
        dialog.dismiss();
        trainingState = 0;
        saveRecord();
        MeasureStateSettings.setTraining(false);
        gotoStatistics();
    }

    /**
     * The popup is created on the first alert with that activity and threshold. Later alerts reuse
     * it, even if either has changed.
     */
    private void showHrAlertPopup(Activity activity, int maxHeartRate) {
        if (hrAlertPopup == null) {
            hrAlertPopup = new HeartRateAlertPopup(activity, maxHeartRate);
        }
        if (!hrAlertPopup.isShowing()) {
            hrAlertPopup.show();
            hrAlertShown = true;
        }
    }

    private boolean isLocationEnabled(Context context) {
        return LocationUtils.isLocationModeOn(context);
    }

    /**
     * Cancelable, unlike the other dialogs. OK opens the location settings through LocationUtils.
     */
    private void showGpsDisabledDialog() {
        new MaterialDialog.Builder(this)
                .content(R.string.gps_training_enable_gps_hint)
                .cancelable(true)
                .negativeText(R.string.dialog_cancel)
                .positiveText(R.string.dialog_ok)
                .onPositive(GpsBaseMapWorkoutActivity.this::onGpsSettingsConfirm)
                .build()
                .show();
    }

    /**
     * The code treats a time goal as minutes. With a goalValue of 30 and 900 seconds, the progress
     * is 900 / 1800 = 0.5, shown as 50.
     */
    public void updateTimeView(int seconds) {
        if (goalType == CRPGoalsType.TIME) {
            float progress = seconds / (goalValue * 60);
            int percent = (int) (100 * progress);
            binding.progressbarTrainingGoal.setProgress(percent);
        }
        String format = WorkoutUtils.formatDuration(this, seconds);
        detail1View.setText(format);
    }

    /**
     * Example: 2500 m gives 2.5 in kilometres. Imperial mode replaces this with
     * UnitConverter.metersToMiles(2500) before display.
     */
    private void updateDistance(int distance) {
        double distanceResult = distance / 1000.0;
        if (useImperialUnits) {
            distanceResult = UnitConverter.metersToMiles(distance);
        }
        setDistanceValue(distanceResult);
    }

    /**
     * Example: a speed of 2.5 gives 1000 / 2.5 = 400, shown as 6 minutes 40 seconds. Imperial
     * multiplies this by 1.6, giving 640. A speed of 0 or less sends 0, which updatePaceView shows
     * as the placeholder.
     */
    private void updatePace(float speed) {
        float secPerKiloMeter;
        if (0 < speed) {
            secPerKiloMeter = 1000 / speed;
            if (useImperialUnits) {
                secPerKiloMeter *= 1.6f;
            }

        } else {
            secPerKiloMeter = 0;
        }
        updatePaceView((int) secPerKiloMeter);
    }

    /**
     * The countdown emits 0 to 4. Ticks 0, 1 and 2 show 3, 2 and 1, tick 3 shows the go text, and
     * tick 4 gives remaining -1 and starts training.
     */
    private void updateCountDown(TextView tvCountDown, int time) {
        int remaining = 3 - time;
        if (remaining < 0) {
            finishCountDown();
            return;
        }
        String text = String.valueOf(remaining);
        if (remaining == 0) {
            text = getString(R.string.go);
        }
        tvCountDown.setText(text);
        animateView(tvCountDown);
    }

    private void onGpsSettingsConfirm(MaterialDialog dialog, DialogAction which) {
        LocationUtils.openLocationSettings(this, 17);
        dialog.dismiss();
    }

    /**
     * Runs on the main thread through observeOn. Idle and paused ticks do nothing, so the elapsed
     * time freezes while paused.
     */
    private void onTimerTick(Long aLong) throws Exception {
        if (trainingState == 1) {
            // 每一分钟记录一次跑步数据
            recordMinuteData();
            // recordMinuteData runs before the increment, so the bucket closes on the tick after
            // the minute is reached. At trainingSeconds 60, the 61st running tick records minute
            // one.
            tickSecond();
            // Saving each second keeps the stored row current for restoreState. When tickSecond
            // has just finished the workout, this save finds a state-0 row and returns.
            saveRecord();
            int trainingSeconds = this.trainingSeconds;
            // Checked after the increment, so samples fall at seconds 10, 20, 30 and so on. A
            // heart rate of 0, meaning no reading yet, is skipped.
            if (trainingSeconds % 10 == 0) {
                if (heartRate != 0) {
                    heartRateList.add(heartRate);
                }
            }
        }
    }

    /**
     * Reached from the countdown's last tick or from the start-now button. It assumes
     * startCountDown has already set countDownDisposable.
     */
    private void finishCountDown() {
        binding.rlCountDownTimer.setVisibility(View.GONE);
        countDownDisposable.dispose();
        startTraining();
    }

    /**
     * Reaching 10800 seconds ends the workout through finishTraining, as if the user had confirmed
     * the end.
     */
    private void tickSecond() {
        trainingSeconds++;
        updateTimeView(trainingSeconds);
        if (trainingSeconds >= maxTrainingSeconds) {
            finishTraining();
        }
    }

    /**
     * Starts the workout on the device and begins observing sensors. startTimer does nothing if a
     * timer already exists.
     */
    private void startTraining() {
        ScreenHelper.setTrainingStatusBar(this);

        binding.rlCountDownTimer.setVisibility(View.GONE);
        binding.llTrainingDetail.setVisibility(View.VISIBLE);

        VibratorHelper.getInstance().vibrateLong(this);

        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) binding.llSignal.getLayoutParams();
        layoutParams.topMargin = DensityUtils.dpToPx(this, 54);
        binding.llSignal.setLayoutParams(layoutParams);

        startNewTraining(getTrainingType());

        BleServiceHelper.onTrainingStarted(this, getTrainingType());

        startTimer();
    }

    public void onBackClicked() {
        finish();
    }

    public void onLocateClicked() {
        moveToLastPoint();
    }

    /**
     * Checks run in order: 60 seconds or less offers to discard, a missing band connection forces
     * save-and-statistics, and too little data offers to discard. Only then is the normal end
     * dialog shown.
     */
    private void onEndClicked() {
        if (trainingSeconds <= 60) {
            showEndConfirmDialog(R.string.training_end_less_than_dialog_title);
            return;
        }
        if (!BleConnectionManager.getInstance().isConnectedNow()) {
            showBleDisconnectedDialog(R.string.dialog_ble_disconnected_when_stop_content);
            return;
        }
        if (checkDataValid()) {
            showEndDialog();
        }

    }

    /**
     * The emitted Long is the tick index, 0 to 4, from intervalRange.
     */
    private void onCountDownTick(Long aLong) throws Exception {
        updateCountDown(binding.tvCountDown, aLong.intValue());
    }

    public void updateSignal(float accuracy) {
        binding.gpsSignalView.setLocationAccuracy(accuracy);
    }

    /**
     * Location updates stop first so no sample arrives during the state change. The (0, 0)
     * placeholder marks the pause in the saved route.
     */
    public void pauseAll() {
        stopLocationUpdates();
        pauseTraining();
        addPlaceholderPoint();
    }

    /**
     * The state is set to 1 before updates restart, so the first new sample is handled as running.
     */
    public void resumeAll() {
        resumeTrainingState();
        startLocationUpdates();
    }

    /**
     * Each receiver is registered once in onCreate, and these are called once from onDestroy.
     */
    public void unregisterLocationProviderReceiver(Context context) {
        context.unregisterReceiver(locationProviderReceiver);
    }

    public void unregisterReceivers(Context context) {
        unregisterAlarmReceiver(context);
    }

    private void unregisterAlarmReceiver(Context context) {
        context.unregisterReceiver(alarmReceiver);
    }

    /**
     * Called when the unlock progress view completes. It restores the controls and drops the
     * keep-screen-on flag that lockScreen set.
     */
    private void unlockScreen() {
        binding.llTrainingState.setVisibility(View.VISIBLE);
        binding.rlScreenUnlock.setVisibility(View.GONE);
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    public void registerLocationProviderReceiver(Context context) {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(LocationManager.PROVIDERS_CHANGED_ACTION);
        context.registerReceiver(locationProviderReceiver, intentFilter);
    }

    /**
     * The wake lock times out after 600000 ms (10 minutes). The RTC_WAKEUP alarm repeats every
     * 60000 ms starting now, and each firing makes LocationAlarmReceiver restart location updates.
     */
    private void acquireWakeLock() {
        wakeLock.acquire(600000);
        alarmManager.setRepeating(AlarmManager.RTC_WAKEUP, System.currentTimeMillis(), 60000, pendingIntent);
    }

    public void initLocationAndWakeLock(Context context) {
        PowerManager powerManager = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
        wakeLock = powerManager.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, GpsBaseMapWorkoutActivity.class.getName());
        // Not reference counted, so repeated screen-off acquisitions do not stack; each acquire
        // simply renews the lock's timeout.
        wakeLock.setReferenceCounted(false);
        registerScreenReceiver(context);
        initAlarm(context);

        // Screen events arrive through shared LiveData bound to this lifecycle. onScreenAction
        // uses them to start and stop the alarm-driven location refresh.
        RingApplication.eventViewModel.screenActionLiveData.observe(this, this::onScreenAction);
    }

    private void registerScreenReceiver(Context context) {
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.crrepa.band.location.alarm");
        context.registerReceiver(alarmReceiver, filter);
    }

    /**
     * A cancelled or empty result keeps the current goal. A new goal starts the countdown at once.
     */
    private void onGoalResult(ActivityResult result) {
        if (result.getResultCode() == Activity.RESULT_OK && result.getData() != null) {
            goalType = (CRPGoalsType) result.getData().getSerializableExtra("training_goal_type");
            goalValue = result.getData().getFloatExtra("training_goal_value", 0);
            Logger.info("goalType: " + goalType + ", goalValue: " + goalValue);
            startCountDown();

        }
    }

    /**
     * Closes a minute bucket whenever trainingSeconds is a nonzero multiple of 60. Example: 80 in
     * distance over 100 steps stores 100 and a stride of 0.8; zero steps stores a stride of 0.
     */
    private void recordMinuteData() {
        int trainingSeconds = this.trainingSeconds;
        if (trainingSeconds != 0 && trainingSeconds % 60 == 0) {
            Logger.info("currentMinutesSteps: " + minuteSteps + " , currentMinutesDistance: " + minuteDistance);
            stepFrequencyList.add(minuteSteps);
            if (minuteSteps != 0) {
                float stepStride = minuteDistance / minuteSteps;
                stepStrideList.add(stepStride);
            } else {
                stepStrideList.add(0f);
            }
            minuteDistance = 0;
            minuteSteps = 0;
        }
    }

    /**
     * Fires immediately and then every second.
     */
    public void startTimer() {
        if (timerDisposable == null) {
            timerDisposable = Observable.interval(0, 1, TimeUnit.SECONDS)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(this::onTimerTick);
        }
    }


    /**
     * Checks the GPS provider first, then the system location mode. Each failure shows a dialog
     * and stops the start.
     */
    public void startCountDown() {
        if (!LocationUtils.isGpsEnabled(this)) {
            showGpsDisabledDialog();
            return;
        }

        if (!isLocationEnabled(this)) {
            showLocationDialog();
            return;
        }

        binding.rlCountDownTimer.setVisibility(View.VISIBLE);
        binding.rlTitleBar.setVisibility(View.GONE);
        binding.llTrainingSetting.setVisibility(View.GONE);

        updateGoalText(this, goalType, goalValue);
        initViews();

        // Emits five values (0 to 4), one per second starting now. updateCountDown maps them to 3,
        // 2, 1, go and the start.
        countDownDisposable = Observable.intervalRange(0, 5, 0, 1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onCountDownTick);
    }

    /**
     * The signal indicator is updated for every sample, even when idle or paused. The filters that
     * follow decide whether the point joins the track.
     */
    public void onLocationSample(GpsLocationSample sample) {
        float accuracy = sample.getAccuracy();
        Logger.info("定位精度：" + accuracy);
        updateSignal(accuracy);

        double latitude = sample.getLatitude();
        double longitude = sample.getLongitude();
        double altitude = sample.getAltitude();
        float speed = sample.getSpeed();

        TrainingLocationPoint trainingLocationPoint = new TrainingLocationPoint(latitude, longitude, speed, accuracy, altitude);

        // Before the start, samples only feed allLocationPoints. locationCountSinceLast is not
        // raised, so the drift limit starts fresh.
        if (trainingState == 0) {
            Logger.info("未开始锻炼...");
            trainingLocationPoint.setStart(false);
            allLocationPoints.add(trainingLocationPoint);
            return;
        }

        // Counted before the pause check, so samples received while paused also loosen the drift
        // limit after resuming.
        locationCountSinceLast++;

        if (trainingState == 2) {
            Logger.info("暂停中...");
            trainingLocationPoint.setPause(true);
            allLocationPoints.add(trainingLocationPoint);
            return;
        }

        Logger.info("速度：" + speed);

        // The pace is refreshed from the reported speed before the accuracy filter, so even
        // rejected samples update the pace view.
        updatePace(speed);

        // Accuracy values above 20 are rejected and not drawn.
        if (20 < accuracy) {
            trainingLocationPoint.setAccuracyBigger(true);
            allLocationPoints.add(trainingLocationPoint);
            return;
        }

        Logger.info("latitude: " + latitude + ", longitude: " + longitude);
        // An exact repeat of the last accepted coordinates adds neither distance nor a track
        // point, but still counts toward locationCountSinceLast.
        if (latitude == lastLatitude && longitude == lastLongitude) {
            Logger.debug("与上次经纬度一样！");
            trainingLocationPoint.setSamePoint(true);
            allLocationPoints.add(trainingLocationPoint);
            return;
        }

        // Skipped for the first accepted point, which only sets the last position.
        if (lastLongitude != -1 && lastLatitude != -1) {
            double distance = GeoDistance.distanceBetween(sample.getLocation(),
                    lastLatitude, lastLongitude, latitude, longitude);
            Logger.info("diatance: " + distance);
            Logger.info("locationCount: " + locationCountSinceLast);
            // 每次定位超过 50 米视为漂移点
            if (locationCountSinceLast * 50 < distance) {
                Logger.debug("定位出现偏差，与上次定位距离过大！");
                trainingLocationPoint.setFarPoint(true);
                allLocationPoints.add(trainingLocationPoint);
                return;
            }

            Logger.verbose("开始绘制运动轨迹");

            drawTrackSegment(lastLatitude, lastLongitude, latitude, longitude);

            // Distance grows only from accepted segments. minuteDistance feeds the per-minute
            // stride.
            totalDistance += distance;
            minuteDistance += distance;

            updateDistance((int) totalDistance);

            if (lastAltitude == 0 || Math.abs(altitude - lastAltitude) < 4) {
                climbList.add(altitude);
                lastAltitude = altitude;
            }
        }
        // Runs for every accepted point, including the first, so the drift count starts again from
        // this point.
        locationCountSinceLast = 0;
        lastLatitude = latitude;
        lastLongitude = longitude;
        locationPoints.add(trainingLocationPoint);
        allLocationPoints.add(trainingLocationPoint);
    }

    /**
     * Added only to locationPoints, so it is saved in the route. loadTrackPoints skips it when
     * redrawing.
     */
    public void addPlaceholderPoint() {
        locationPoints.add(new TrainingLocationPoint(0, 0));
    }

    /**
     * Zero or negative calories show the placeholder and leave the goal progress unchanged.
     * Example: 150 toward a goal of 300 gives progress 50.
     */
    public void setCaloriesValue(float calories) {
        if (calories <= 0) {
            detail3View.setText(getString(R.string.data_blank));
            return;
        }
        String format = NumberFormatter.format(calories, "#.##");
        detail3View.setText(format);
        if (goalType == CRPGoalsType.CALORIES) {
            float progress = calories / goalValue;
            int percent = (int) (100 * progress);
            binding.progressbarTrainingGoal.setProgress(percent);
        }

    }

    /**
     * Receives km or miles from updateDistance. Example: 2.5 toward a distance goal of 5 gives
     * (int) (0.5 * 100) = 50.
     */
    public void setDistanceValue(double distance) {
        if (distance == 0) {
            currentValueView.setText(R.string.data_blank);
        } else {
            currentValueView.setText(NumberFormatter.format(distance, "#.##"));
        }
        if (goalType == CRPGoalsType.DISTANCE) {
            int percent = (int) (distance / goalValue * 100);
            binding.progressbarTrainingGoal.setProgress(percent);
        }
    }

    /**
     * Lower seconds mean faster. With a goal of 5, the maximum is 600: 400 seconds gives (int)
     * 33.3 = 33, and 700 gives a negative percent, so progress stays 0.
     */
    public void updatePaceView(int seconds) {
        if (goalType == CRPGoalsType.PACE) {
            int progress = 0;
            if (seconds > 0) {
                int maxPaceSeconds = (int) (goalValue * 60) * 2;
                Logger.info("seconds: " + seconds);
                int percent = (int) ((maxPaceSeconds - seconds) * 1.0f / maxPaceSeconds * 100);
                if (percent >= 0) {
                    progress = percent;
                }
            }
            Logger.info("renderPace: " + progress);
            binding.progressbarTrainingGoal.setProgress(progress);
        }
        int minutes = seconds / 60;
        int remainSeconds = seconds % 60;
        // Shown only for 1 to 199 minutes. Under 60 seconds, or 12000 seconds and more, the
        // placeholder is shown instead.
        if (minutes < 200 && minutes != 0) {
            detail2View.setText(RouteFileStorage.formatPaceText(minutes, remainSeconds));
        } else {
            detail2View.setText("--'--\"");
        }
    }


    /**
     * The paused state is saved before the device request, so the stored row reflects the pause
     * even if the request fails.
     */
    public void pauseTraining() {
        trainingState = 2;
        saveRecord();
        HealthDataManager.getInstance().requestSendTrainingState(CRPTrainingState.PAUSE, buildGoalsInfo());
    }



    /**
     * Reacts only when GPS turns off during a running workout. It discards on the same conditions
     * as onEndClicked plus the 60-second rule; otherwise it saves and opens the statistics.
     */
    public void onProviderChanged(Context context) {
        boolean gpsEnabled = LocationUtils.isGpsEnabled(context);
        if (!gpsEnabled) {
            if (trainingState == 1) {
                if (trainingSeconds <= 60 || calories <= 0 || locationPoints.isEmpty() || totalDistance <= 0) {
                    exitActivity();
                } else {
                    WorkOutDataType workOutDataType = WorkOutTrainingType.getWorkOutDataType(getTrainingType());
                    if (workOutDataType == WorkOutDataType.ALL || workOutDataType == WorkOutDataType.NO_PACE_AND_DISTANCE) {
                        if (steps <= 0) {
                            exitActivity();
                            return;
                        }
                    }
                    finishTraining();
                }
            }
        }
    }

    public void resumeTrainingState() {
        trainingState = 1;
        saveRecord();
        HealthDataManager.getInstance().requestSendTrainingState(CRPTrainingState.RESUME, buildGoalsInfo());
    }

    /**
     * Without a goal, the text is just the distance unit. With a goal, a slash is prefixed.
     * Example: a distance goal of 5 gives "/5.00" followed by km or mi.
     */
    public void updateGoalText(Context context, CRPGoalsType goalType, float goalValue) {

        String goalText = useImperialUnits ? context.getString(R.string.unit_miles) : context.getString(R.string.unit_km);
        if (goalType != CRPGoalsType.NOT_GOALS) {
            switch (goalType) {
                case TIME:
                    // The cast binds before the multiplication, so a goal of 30.5 becomes 30 * 60
                    // = 1800 seconds.
                    goalText = WorkoutUtils.formatDuration(this, (int) goalValue * 60);
                    break;
                case PACE:
                    goalText = RouteFileStorage.formatPaceText((int) goalValue, 0);
                    break;
                case CALORIES:
                    goalText = (int) goalValue + context.getString(R.string.unit_calorie);
                    break;
                case DISTANCE:
                    goalText = NumberFormatter.format(goalValue, "0.00") + goalText;
                    break;
                default:
                    break;
            }
            goalText = "/" + goalText;
        }
        setGoalText(goalText);
    }


    /**
     * Needs a stored row near the start time; findNear returning null would fail at getId. The
     * change flag is posted first so record lists refresh.
     */
    public void gotoStatistics() {
        RingApplication.eventViewModel.workoutRecordsChanged.postValue(true);

        WorkoutRepository workoutRepository = new WorkoutRepository();

        WorkOutRecordsEntity workOutRecordsEntity = workoutRepository.findNear(trainingStartDate.getTime());
        int recordId = workOutRecordsEntity.getId().intValue();
        startActivity(GpsBaseWorkOutStatisticsActivity.createIntent(this, recordId, getRecordType(), false));
        finish();
    }

    /**
     * Resets to null so a later startTimer can subscribe again.
     */
    public void disposeTimer() {
        if (timerDisposable != null && !timerDisposable.isDisposed()) {
            timerDisposable.dispose();
            timerDisposable = null;
        }
    }

    /**
     * The start date is set before the device request, and buildGoalsInfo uses the current goal.
     * The baseline is loaded before observing, so the first step update only adds new steps.
     */
    public void startNewTraining(int trainingType) {
        trainingStartDate = new Date();
        trainingState = 1;
        HealthDataManager.getInstance().requestStartTraining((byte) trainingType, buildGoalsInfo());
        loadTodayActivity();
        observeData();
    }

    public void setHeartRateText(int heartRate) {

        // Guards against updates that arrive when binding is null, since heart rate comes from an
        // observer that is not tied to the lifecycle.
        if (binding != null) {
            binding.tvTrainingHr.setText(String.valueOf(heartRate));
        }

    }


    /**
     * Screen off keeps the CPU awake and starts the one-minute alarm. When the user unlocks, the
     * alarm is cancelled and location updates are restarted once directly.
     */
    private void onScreenAction(String action) {
        if (Intent.ACTION_SCREEN_ON.equals(action)) {
            Logger.debug("开屏");
        } else if (Intent.ACTION_SCREEN_OFF.equals(action)) {
            Logger.debug("锁屏");
            acquireWakeLock();
        } else if (Intent.ACTION_USER_PRESENT.equals(action)) {
            Logger.debug("解锁");
            alarmManager.cancel(pendingIntent);
            stopLocationUpdates();
            startLocationUpdates();
        }
    }

    /**
     * Confirming opens the settings without closing this screen. Cancelling, or any second call,
     * finishes the activity.
     */
    public void showLocationDialog() {

        if (locationDialogShown) {
            finish();
            return;
        }
        locationDialogShown = true;
        new MaterialDialog.Builder(this)
                .title(R.string.dialog_gps_training_not_turn_on_location_title)
                .positiveText(R.string.dialog_gps_training_not_turn_on_location_go_setting)
                .negativeText(R.string.dialog_gps_training_not_turn_on_location_cancel)
                .onPositive(GpsBaseMapWorkoutActivity.this::openLocationSettings)
                .onNegative(GpsBaseMapWorkoutActivity.this::exitOnLocationCancel)
                .build()
                .show();
    }

    private void openLocationSettings(MaterialDialog dialog, DialogAction which) {
        LocationUtils.openLocationSettings(this, 17);
    }

    private void exitOnLocationCancel(MaterialDialog dialog, DialogAction which) {
        finish();
    }

    /**
     * Does nothing until the first point has been accepted.
     */
    public void moveToLastPoint() {
        if (lastLatitude != -1 && lastLongitude != -1) {
            moveToLocation(lastLatitude, lastLongitude);
        }
    }

    /**
     * Subclasses deliver samples to onLocationSample. stopLocationUpdates followed by
     * startLocationUpdates is also used as a refresh by the alarm receiver and on unlock.
     */
    public abstract void startLocationUpdates();

    public abstract void stopLocationUpdates();

    public abstract void moveToLocation(double latitude, double longitude);

    /**
     * Called for live accepted segments and when a restored route is redrawn, always from the
     * previous point to the new one.
     */
    public abstract void drawTrackSegment(double startLatitude, double startLongitude, double endLatitude, double endLongitude);

    public void onPauseClicked() {
        // The current label decides the action: the pause label means running, so it pauses;
        // anything else resumes. restoreFromRecord sets the label to match the restored state.
        if (TextUtils.equals(binding.btnTrainingPause.getText().toString(), getString(R.string.gps_training_pause))) {
            binding.btnScreenLock.setVisibility(View.GONE);
            binding.btnTrainingEnd.setVisibility(View.VISIBLE);
            binding.btnTrainingPause.setText(R.string.gps_training_continue);
            pauseAll();
        } else {
            binding.btnScreenLock.setVisibility(View.VISIBLE);
            binding.btnTrainingEnd.setVisibility(View.GONE);
            binding.btnTrainingPause.setText(R.string.gps_training_pause);
            resumeAll();
        }
    }

    public void openGoalSetting() {
        Intent intent = WorkOutGoalSettingActivity.newIntent(this, getTrainingType(), 1);
        goalSettingLauncher.launch(intent);
    }

    /**
     * Keeps the screen on while the lock overlay is shown. The unlock progress view calls
     * unlockScreen when it completes.
     */
    public void lockScreen() {
        binding.llTrainingState.setVisibility(View.GONE);
        binding.rlScreenUnlock.setVisibility(View.VISIBLE);
        binding.progressViewUnlock.setOnCompleteListener(this::unlockScreen);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    /**
     * Setting the state to 0 first stops tick and sample handling before the END request is sent
     * to the device.
     */
    public void stopTraining() {
        trainingState = 0;
        HealthDataManager.getInstance().requestSendTrainingState(CRPTrainingState.END, buildGoalsInfo());
        MeasureStateSettings.setTraining(false);
    }


    public void setGoalText(String goalText) {
        binding.tvTrainingGoalValue.setText(goalText);
    }

    public abstract int getRecordType();

    /**
     * Stops training, then location, then saves. Since trainingState is already 0, the saved row
     * is marked finished before the statistics screen looks it up.
     */
    public void finishTraining() {
        stopTraining();
        stopLocationUpdates();
        saveRecord();
        gotoStatistics();
    }

    /**
     * Receives the one-minute alarm set while the screen is off. It restarts location updates so a
     * stalled provider is asked again.
     */
    class LocationAlarmReceiver extends android.content.BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            Logger.debug("重新获取定位");
            String action = intent.getAction();
            if (TextUtils.equals(action, "com.crrepa.band.location.alarm")) {
                // 重新获取定位
                stopLocationUpdates();
                startLocationUpdates();
            }
        }
    }

    /**
     * Registered for provider changes. It hands each change to onProviderChanged, which acts only
     * if GPS is now off.
     */
    class LocationProviderReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            onProviderChanged(context);
        }
    }
}
