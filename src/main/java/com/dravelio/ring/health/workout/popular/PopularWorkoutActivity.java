/*
 * Runs one workout session screen: a short start countdown, a one-second training clock, live
 * step, calorie, distance, pace and heart rate readouts, and lock, pause, continue and finish
 * controls. The launch extras pick the goal and the training type, and these decide which text
 * view shows each metric; each update method skips a metric whose view field is null. Live day
 * totals from the app-wide event view model become per-session deltas against stored baselines.
 * Each clock tick writes the session into the workout record found by its start date. Start,
 * pause, resume and end commands go to the band through the health data manager, and finishing
 * either opens the statistics screen or deletes the record.
 */
package com.dravelio.ring.health.workout.popular;

import io.reactivex.Observable;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;
import android.widget.TextView;

import androidx.annotation.StringRes;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.Observer;

import screen.ScreenHelper;

import app.health.stats.HeartRateStatsMapper;

import io.reactivex.android.schedulers.AndroidSchedulers;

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
import com.dravelio.ring.databinding.ActivityPopularWorkoutBinding;
import com.dravelio.ring.health.BandDataStatisticsActivity;
import com.dravelio.ring.health.workout.WorkOutDataType;
import com.dravelio.ring.health.workout.WorkOutTrainingType;

import app.repository.ActivityRepository;
import app.repository.HeartRateAlertRepository;
import app.repository.WorkoutRepository;

import util.NumberFormatter;
import app.util.UnitConverter;

import app.service.BleServiceHelper;

import app.lifecycle.ActivityTracker;

import io.reactivex.disposables.Disposable;

import band.BleConnectionManager;

import app.profile.BandInfoSettings;
import app.profile.MeasureStateSettings;
import app.profile.ScreenStateSettings;
import app.profile.UnitSystemSettings;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;

import app.fitness.BodyMetrics;
import app.fitness.JsonUtils;
import app.fitness.RouteFileStorage;
import app.fitness.VibratorHelper;

import logging.Logger;

import app.ring.control.HealthDataManager;

import app.workout.WorkoutUtils;

import dialog.HeartRateAlertPopup;

/**
 * The buttons go through onClick, while the unlock ring uses a touch listener so that the length
 * of a press can be timed.
 */
public class PopularWorkoutActivity extends BaseVbActivity<ActivityPopularWorkoutBinding> implements View.OnClickListener {

    /**
     * Goal kind from the launch extras. NOT_GOALS picks the layout without a progress bar and is
     * also the fallback when the extra is missing.
     */
    private CRPGoalsType goalType = CRPGoalsType.NOT_GOALS;
    /**
     * Goal amount in the goal's own unit. updateTime reads it as minutes, updatePace as minutes
     * per distance unit, and updateDistance and updateCalories compare the shown values against it
     * directly.
     */
    private float goalValue;

    /**
     * Session start time. saveRecord, deleteRecord and openStatistics all look up the stored
     * record by this time, so startRecord or restoreRecord must set it before the first clock
     * tick.
     */
    private Date startDate;
    /**
     * Pre-start countdown stream. It is disposed when the countdown ends or when the screen is
     * destroyed.
     */
    Disposable preStartCountdownDisposable;

    /**
     * The pending 10 ms step of the hold-to-unlock progress, kept so that a release can cancel it.
     */
    private Disposable unlockDisposable;
    /**
     * Kept in fields so that onDestroy can remove these forever-observers.
     */
    private Observer<ActivityEntity> activityObserver;
    private Observer<HeartRateEntity> heartRateObserver;
    /**
     * Number the countdown starts from. Ticks 0 to 3 show 3, 2, 1 and the "go" text, and tick 4
     * starts training.
     */
    int countdownSeconds = 3;

    /**
     * 10800 seconds, three hours. onTrainingTick finishes the session when elapsedSeconds reaches
     * this value.
     */
    int maxTrainingSeconds = 3 * 60 * 60;

    /**
     * Heart rate samples taken every ten training seconds, with zero readings skipped. buildRecord
     * stores them as JSON and reduces them to minimum, maximum, average and zone counts.
     */
    private final List<Integer> heartRateList = new ArrayList<>();
    /**
     * The one-second training clock. startTimer creates it only while this is null, so repeated
     * calls never add a second tick stream.
     */
    private Disposable countdownDisposable;

    /**
     * Session states. They are also written into the record, and saveRecord treats a stored
     * TRAINING_DEFAULT as a finished session that must not be overwritten.
     */
    private static final int TRAINING_START = 1;
    private static final int TRAINING_PAUSE = 2;
    private static final int TRAINING_DEFAULT = 0;
    private int trainingState = TRAINING_DEFAULT;

    /**
     * Last day totals seen from the activity feed. Each live update adds only the rise above these
     * values to the session totals.
     */
    private float baseDistance = 0;
    private float baseCalories = 0;

    /**
     * Display slots. The setup methods point each one at a bound view or at null, and a null slot
     * makes its update method skip that metric. timeValue is given a view by every setup path, and
     * updateTime relies on that.
     */
    TextView heartRateValue;
    TextView heartRateUnit;
    TextView stepsValue;
    TextView stepsUnit;
    TextView paceValue;
    TextView paceUnit;
    TextView distanceValue;
    TextView distanceUnit;
    TextView timeValue;
    TextView timeUnit;
    TextView caloriesValue;
    TextView caloriesUnit;

    /**
     * Session totals. Distance keeps the feed's raw unit, which updateDistanceFromMeters treats as
     * meters.
     */
    private float totalDistance = 0;
    private int baseSteps = 0;
    private int steps = 0;
    private float calories = 0;
    private int elapsedSeconds = 0;
    private int heartRate = 0;
    /**
     * The value of elapsedSeconds when pace was last computed. Pace is computed again only after
     * two or more seconds.
     */
    private int lastPaceSecond = 0;
    /**
     * Arms the disconnect dialog. Connection state 2 sets it, and it is cleared when the dialog is
     * shown or when the activity pauses.
     */
    private boolean pausedByDisconnect = true;
    /**
     * Hold-to-unlock progress from 0 to 100, raised one step per 10 ms timer.
     */
    private int unlockProgress = 0;

    private MaterialDialog connectDialog = null;
    private HeartRateAlertPopup alertDialog = null;
    /**
     * Read once when the activity object is created and used by every unit label and conversion.
     */
    private final boolean useImperial = UnitSystemSettings.isImperial();
    /**
     * Set once the heart rate alert popup has been shown. From then on checkHeartRateAlert returns
     * at once for the rest of this activity.
     */
    private boolean alertDialogShowed;

    /**
     * Builds the launch intent. The extra keys must match those read in initBinding and
     * getTrainingType. Any trainingState other than TRAINING_DEFAULT makes the screen restore the
     * latest stored record instead of counting down.
     */
    public static Intent createIntent(Context context, CRPGoalsType goalsType, float goalValue, int trainingType, int trainingState) {
        Intent intent = new Intent(context, PopularWorkoutActivity.class);
        intent.putExtra("training_goal_type", goalsType);
        intent.putExtra("training_goal_value", goalValue);
        intent.putExtra("training_type", trainingType);
        intent.putExtra("training_state", trainingState);
        return intent;
    }

    @Override
    protected void initBinding() {
        ScreenHelper.setupWindow(this);
        getWindow().setNavigationBarColor(ContextCompat.getColor(this, R.color.main_bg_ff));
        initListeners();
        // The goal must be read before initTrainingViews, because the layout and the slot mapping
        // depend on it.
        goalType = (CRPGoalsType) getIntent().getSerializableExtra("training_goal_type");
        if (goalType == null) {
            goalType = CRPGoalsType.NOT_GOALS;
        }
        goalValue = getIntent().getFloatExtra("training_goal_value", 0);
        trainingState = getIntent().getIntExtra("training_state", TRAINING_DEFAULT);
        initTrainingViews();
    }

    @Override
    protected void loadData() {
        // Only a new session shows the countdown. A resumed session already started its clock in
        // restoreRecord during initBinding.
        if (trainingState == TRAINING_DEFAULT) {
            binding.clCountDownTimer.setVisibility(View.VISIBLE);
            long sameTime = 0L;
            // intervalRange(0, 5, 0, 1 s) emits 0 at once and then 1 to 4 one second apart, so
            // training starts about four seconds later through showCountdown.
            preStartCountdownDisposable = Observable.intervalRange(sameTime, 5, sameTime, 1, TimeUnit.SECONDS)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(l -> onCountdownTick(l));
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    private void initListeners() {
        binding.cpvLock.setOnClickListener(this);
        binding.tvPause.setOnClickListener(this);
        binding.tvFinish.setOnClickListener(this);
        binding.tvContinue.setOnClickListener(this);
        binding.tvStartNow.setOnClickListener(this);
        // The unlock ring takes raw touches, so that holding it can be measured instead of
        // reacting to a single click.
        binding.cpvUnlock.setOnTouchListener((view, motionEvent) -> onUnlockTouch(view, motionEvent));
    }

    /**
     * A press starts the unlock steps and a release cancels them unless they are complete.
     * Returning true consumes the whole gesture so that the up event arrives.
     */
    private boolean onUnlockTouch(View view, MotionEvent motionEvent) {
        int action = motionEvent.getAction();
        if (action == MotionEvent.ACTION_DOWN) {
            onUnlockPressed();
        } else if (action == MotionEvent.ACTION_UP) {
            onUnlockReleased();
        }
        return true;
    }

    @Override
    @SuppressLint("NonConstantResourceId")
    public void onClick(View v) {
        switch (v.getId()) {
            // Locking hides the pause controls behind the unlock ring. Only a full hold in
            // increaseUnlockProgress shows them again.
            case R.id.cpv_lock:
                binding.cpvUnlock.setVisibility(View.VISIBLE);
                binding.layoutLockPause.setVisibility(View.GONE);
                break;
            case R.id.tv_pause:
                binding.layoutLockPause.setVisibility(View.GONE);
                binding.layoutFinishContinue.setVisibility(View.VISIBLE);
                onPauseClicked();
                break;
            case R.id.tv_finish:
                onFinishClicked();
                break;
            case R.id.tv_continue:
                binding.layoutLockPause.setVisibility(View.VISIBLE);
                binding.layoutFinishContinue.setVisibility(View.GONE);
                onContinueClicked();
                break;
            // Skips the rest of the countdown and starts training at once.
            case R.id.tv_start_now:
                onCountdownFinished();
                break;
        }
    }

    private void initTrainingViews() {
        // The type is -1 when the extra is missing, and WorkOutTrainingType maps the type to the
        // set of metrics that is shown.
        int trainingType = getTrainingType();
        WorkOutDataType workOutDataType = WorkOutTrainingType.getWorkOutDataType(trainingType);
        if (goalType == CRPGoalsType.NOT_GOALS) {
            setupNoGoalLayout(workOutDataType);
        } else {
            setupGoalLayout(workOutDataType);
        }

        // A resumed session loads the latest stored record, so its totals, clock and start date
        // continue from where they stopped.
        if (TRAINING_DEFAULT != trainingState) {
            restoreRecord(new WorkoutRepository().findLatest());
        }

        // Fills every slot once so the layout never starts empty. Pace 0 shows the placeholder
        // text.
        updatePace(0);
        updateTime(elapsedSeconds);
        updateSteps(steps);
        updateDistanceFromMeters((int) totalDistance);
        updateCalories(calories);
    }

    /**
     * Without a goal the main value shows distance and the goal text view shows its unit. Types
     * without distance then move the time into the main value instead.
     */
    private void setupNoGoalLayout(WorkOutDataType type) {
        setupNoGoalViews();
        switch (type) {
            case NO_PACE_AND_DISTANCE:
                setupNoPaceAndDistance();
                break;
            case NO_STEPS_PACE_DISTANCE:
                setupNoStepsPaceDistance();
                break;
            default:
                break;
        }
    }

    private void setupNoGoalViews() {
        binding.progressbarTrainingGoal.setVisibility(View.GONE);
        distanceValue = binding.tvMainValue;
        distanceUnit = binding.tvGoalValue;
        timeValue = binding.tvCountTime;
        timeUnit = null;
        caloriesValue = binding.tvWorkoutDataOneValue;
        caloriesUnit = binding.tvWorkoutDataOneUnit;
        paceValue = binding.tvWorkoutDataTwoValue;
        paceUnit = binding.tvWorkoutDataTwoUnit;
        stepsValue = binding.tvWorkoutDataThreeValue;
        stepsUnit = binding.tvWorkoutDataThreeUnit;
        heartRateValue = binding.tvWorkoutDataFourValue;
        heartRateUnit = binding.tvWorkoutDataFourUnit;
    }

    /**
     * Layout for types without pace and distance: four columns, the pace cell hidden, and time in
     * the main value while the small clock stays invisible. The distance slots become null so
     * distance updates are skipped.
     */
    private void setupNoPaceAndDistance() {
        binding.glStatisticsData.setColumnCount(4);
        binding.layoutWorkoutDataTwo.setVisibility(View.GONE);
        binding.tvCountTime.setVisibility(View.INVISIBLE);
        binding.tvGoalValue.setVisibility(View.GONE);
        distanceValue = null;
        distanceUnit = null;
        timeValue = binding.tvMainValue;
        timeUnit = null;
    }

    public void setGoalText(String text) {
        binding.tvGoalValue.setText(text);
    }

    /**
     * Reuses the pace-less layout and also hides the steps cell.
     */
    private void setupNoStepsPaceDistance() {
        setupNoPaceAndDistance();
        binding.layoutWorkoutDataThree.setVisibility(View.GONE);
    }

    /**
     * Writes the goal text first, then applies the default mapping with distance in the main
     * value, and then lets each goal type move its own metric into the main value. Goal types not
     * listed keep the default mapping.
     */
    private void setupGoalLayout(WorkOutDataType type) {
        updateGoalText(goalType, goalValue);
        setupGoalViews();
        switch (type) {
            case NO_PACE_AND_DISTANCE:
                setupNoPaceAndDistanceGoal(goalType);
                break;
            case NO_STEPS_PACE_DISTANCE:
                setupNoStepsPaceDistanceGoal(goalType);
                break;
            case ALL:
                setupAllGoal(goalType);
                break;
            default:
                break;
        }
    }

    private void setupGoalViews() {
        binding.progressbarTrainingGoal.setVisibility(View.VISIBLE);
        distanceValue = binding.tvMainValue;
        distanceUnit = null;
        timeValue = binding.tvCountTime;
        timeUnit = null;
        caloriesValue = binding.tvWorkoutDataOneValue;
        caloriesUnit = binding.tvWorkoutDataOneUnit;
        paceValue = binding.tvWorkoutDataTwoValue;
        paceUnit = binding.tvWorkoutDataTwoUnit;
        stepsValue = binding.tvWorkoutDataThreeValue;
        stepsUnit = binding.tvWorkoutDataThreeUnit;
        heartRateValue = binding.tvWorkoutDataFourValue;
        heartRateUnit = binding.tvWorkoutDataFourUnit;
    }

    /**
     * When all metrics are shown, the goal metric takes the main value and distance moves into the
     * slot that metric left free. For example, a TIME goal puts the clock in the main value and
     * distance in the small clock view with its own unit label.
     */
    private void setupAllGoal(CRPGoalsType goalsType) {
        binding.glStatisticsData.setColumnCount(2);
        switch (goalsType) {
            case TIME:
                distanceValue = binding.tvCountTime;
                binding.tvDistanceUnit.setVisibility(View.VISIBLE);
                distanceUnit = binding.tvDistanceUnit;
                timeValue = binding.tvMainValue;
                break;
            case PACE:
                distanceValue = binding.tvWorkoutDataTwoValue;
                distanceUnit = binding.tvWorkoutDataTwoUnit;
                paceUnit = null;
                paceValue = binding.tvMainValue;
                binding.progressbarTrainingGoal.setSecondaryProgress(50);
                break;
            case CALORIES:
                distanceValue = binding.tvWorkoutDataOneValue;
                distanceUnit = binding.tvWorkoutDataOneUnit;
                caloriesValue = binding.tvMainValue;
                caloriesUnit = null;
                break;
            default:
                break;
        }
    }

    /**
     * Types without distance null out distanceValue. A time goal moves the clock into the main
     * value. A calorie goal moves steps into the first cell, hides the third cell and shows
     * calories in the main value.
     */
    private void setupNoPaceAndDistanceGoal(CRPGoalsType goalsType) {
        binding.layoutWorkoutDataTwo.setVisibility(View.GONE);
        binding.glStatisticsData.setColumnCount(4);
        distanceValue = null;
        switch (goalsType) {
            case TIME:
                timeValue = binding.tvMainValue;
                binding.tvCountTime.setVisibility(View.INVISIBLE);
                break;
            case CALORIES:
                stepsValue = binding.tvWorkoutDataOneValue;
                stepsUnit = binding.tvWorkoutDataOneUnit;
                binding.layoutWorkoutDataThree.setVisibility(View.GONE);
                caloriesValue = binding.tvMainValue;
                caloriesUnit = null;
                break;
        }
    }

    /**
     * Types without steps or distance hide both cells. A calorie goal moves the clock into the
     * first cell with a unit label and shows calories in the main value.
     */
    private void setupNoStepsPaceDistanceGoal(CRPGoalsType goalsType) {
        binding.layoutWorkoutDataTwo.setVisibility(View.GONE);
        binding.layoutWorkoutDataThree.setVisibility(View.GONE);
        binding.glStatisticsData.setColumnCount(4);
        distanceValue = null;
        switch (goalsType) {
            case TIME:
                timeValue = binding.tvMainValue;
                binding.tvCountTime.setVisibility(View.INVISIBLE);
                break;
            case CALORIES:
                timeValue = binding.tvWorkoutDataOneValue;
                timeUnit = binding.tvWorkoutDataOneUnit;
                caloriesValue = binding.tvMainValue;
                binding.tvCountTime.setVisibility(View.INVISIBLE);
                caloriesUnit = null;
                break;
        }
    }

    /**
     * For a time goal the bar shows the share of goalValue minutes. Example: goal 30, 900 s gives
     * 900 / 1800 * 100 = 50.
     */
    public void updateTime(int seconds) {
        if (goalType == CRPGoalsType.TIME) {
            int progress = (int) ((seconds / (goalValue * 60.0F)) * 100);
            binding.progressbarTrainingGoal.setProgress(progress);
        }
        timeValue.setText(WorkoutUtils.formatDuration(this, seconds));
        if (timeUnit != null) {
            timeUnit.setText(R.string.heart_rate_zone_total_time_title);
        }
    }

    /**
     * Negative totals are clamped to zero, and zero shows the blank text. Other values are rounded
     * to whole calories. For a calorie goal, 150 of 300 gives progress 50.
     */
    public void updateCalories(float value) {
        if (caloriesValue == null) {
            return;
        }

        float v = value < 0 ? 0 : value;
        if (v == 0) {
            caloriesValue.setText(R.string.data_blank);
        } else {
            caloriesValue.setText(NumberFormatter.format(v, "0"));
        }

        if (caloriesUnit != null) {
            caloriesUnit.setText(R.string.training_in_training_calories);
        }
        if (goalType == CRPGoalsType.CALORIES) {
            int pro = (int) ((v / goalValue) * 100);
           binding.progressbarTrainingGoal.setProgress(pro);
        }
    }

    /**
     * The value arrives already converted to km or miles by updateDistanceFromMeters. For a
     * distance goal, 2.5 of 5 gives progress 50. The unit label is set last and is skipped when
     * the slot has no unit view.
     */
    public void updateDistance(double meters) {
        if (distanceValue == null) {
            return;
        }

        if (meters == 0) {
            distanceValue.setText(R.string.data_blank);
        } else {
            distanceValue.setText(NumberFormatter.format(meters, "#.##"));
        }

        if (goalType == CRPGoalsType.DISTANCE) {
            int pro = (int) ((meters / goalValue) * 100);
            binding.progressbarTrainingGoal.setProgress(pro);
        }

        if (distanceUnit == null) {
            return;
        }
        // With a calorie or pace goal, distance sits in a secondary cell and gets the longer
        // in-training label. Otherwise it gets the short unit.
        if (goalType == CRPGoalsType.CALORIES || goalType == CRPGoalsType.PACE) {
            if (useImperial) {
                distanceUnit.setText(R.string.training_in_training_distance_miles);
            } else {
                distanceUnit.setText(R.string.training_in_training_distance_km);

            }
        } else {
            if (useImperial) {
                distanceUnit.setText(R.string.unit_miles);
            } else {
                distanceUnit.setText(R.string.unit_km);

            }
        }

    }

    public void updateSteps(int step) {
        if (stepsValue != null) {
            WorkoutUtils.setValueOrBlank(stepsValue, step);
        }

        if (stepsUnit != null) {
            stepsUnit.setText(R.string.training_total_steps);
        }
    }

    public void updateHeartRate(int heartRateValue) {
        if (this.heartRateValue != null) {
            WorkoutUtils.setValueOrBlank(this.heartRateValue, heartRateValue);
        }

        if (heartRateUnit != null) {
            heartRateUnit.setText(R.string.training_in_training_heart_rate);
        }
    }

    /**
     * The pace bar scales from 0 up to twice the goal pace. Example: goal 5 gives a maximum of 600
     * s. Then 300 s gives 50 and 450 s gives 25. Both 0 s and anything above 600 s leave the bar
     * at 0.
     */
    public void updatePace(int seconds) {
        if (goalType == CRPGoalsType.PACE) {
            int prog = 0;
            if (seconds > 0) {
                // Progress is full at 0 s and empty at twice the goal pace
                int maxPaceSeconds = (int) (goalValue * 60.0F) * 2;
                Logger.d("seconds: " + seconds);
                int progress = (int) ((maxPaceSeconds - seconds) * 1.0F / maxPaceSeconds * 100.0F);
                if (progress >= 0) {
                    prog = progress;
                }
            }

            Logger.d("renderPace: " + prog);
            binding.progressbarTrainingGoal.setProgress(prog);
        }
        // The placeholder is shown below one minute or at 200 minutes and above. Otherwise, for
        // example, 400 s splits into 6 minutes and 40 seconds.
        int minutes = seconds / 60;
        int second = seconds % 60;
        if (paceValue != null) {
            if (minutes >= 200 || minutes == 0) {
                paceValue.setText("--'--\"");
            } else {
                paceValue.setText(RouteFileStorage.formatPaceText(minutes, second));
            }
        }

        if (paceUnit != null) {
            if (useImperial) {
                paceUnit.setText(R.string.training_in_training_imperial_pace);
            } else {
                paceUnit.setText(R.string.training_in_training_pace);
            }
        }
    }

    private int getTrainingType() {
        return getIntent().getIntExtra("training_type", -1);
    }

    /**
     * Activity and heart rate observers are not bound to a lifecycle and are removed in onDestroy;
     * the other two stop with this activity. Only the first call registers, so a restored record
     * adds no observers.
     */
    private void registerObservers() {
        if (activityObserver != null) {
            return;
        }
        heartRateObserver = hr -> onHeartRateChanged(hr);

        activityObserver = activity -> onActivityChanged(activity);
        RingApplication.eventViewModel.activityLiveData.observeForever(activityObserver);
        RingApplication.eventViewModel.heartRateLiveData.observeForever(heartRateObserver);
        RingApplication.eventViewModel.connectionState.observe(this, state -> onConnectionStateChanged(state));
        RingApplication.eventViewModel.workoutRecord.observe(this, r -> restoreRecord(r));
    }

    /**
     * Readings are ignored unless the session is running, so a paused session neither updates the
     * display nor raises alerts. The stored value is also what onTrainingTick samples.
     */
    private void onHeartRateChanged(HeartRateEntity entity) {
        if (trainingState != TRAINING_START) {
            return;
        }
        heartRate = entity.getHeartRate();
        Logger.d("popular hrObserver hr :" + heartRate);
        checkHeartRateAlert(heartRate);
        updateHeartRate(heartRate);
    }

    /**
     * Turns the feed's day totals into session totals by adding each rise over the last seen
     * value.
     */
    private void onActivityChanged(ActivityEntity entity) {
        int currentSteps = entity.getSteps();
        float currentCalories = entity.getCalories();
        float currentDistance = entity.getDistance();
        // Outside of an active session only remember the day totals as the new baseline
        if (trainingState != TRAINING_START) {
            this.baseSteps = currentSteps;
            this.baseCalories = currentCalories;
            this.baseDistance = currentDistance;
            return;
        }
        Logger.d("popular stepsObserver steps :" + currentSteps);
        // A drop below the baseline, as when the day totals restart, resets the baseline so the
        // delta is zero instead of negative. Example: base 5000 and current 5120 add 120 steps,
        // and 5120 becomes the new base.
        if (currentSteps < baseSteps) {
            baseSteps = currentSteps;
        }
        int sDir = currentSteps - baseSteps;
        steps += sDir;
        baseSteps = currentSteps;

        Logger.d("popular stepsObserver calories :" + currentCalories);
        if (currentCalories < baseCalories) {
            baseCalories = currentCalories;
        }
        float cDir = currentCalories - baseCalories;
        calories += cDir;
        baseCalories = currentCalories;

        Logger.d("popular stepsObserver distance :" + currentDistance);
        if (currentDistance < baseDistance) {
            baseDistance = currentDistance;
        }
        float dDir = currentDistance - baseDistance;
        totalDistance += dDir;
        baseDistance = currentDistance;

        updateSteps(steps);
        updateCalories(calories);
        updateDistanceFromMeters((int) totalDistance);
        // Pace uses only this update's distance delta divided by the seconds since the last pace
        // update. Example: 10 m with 4 s passed gives 2.5 m/s.
        int elapsed = elapsedSeconds;
        int pacameInterval = elapsed - lastPaceSecond;
        if (pacameInterval < 2) {
            return;
        }
        lastPaceSecond = elapsed;
        // At zero elapsed seconds, speed is passed as 0, which ends in the pace placeholder.
        if (elapsed == 0) {
            updatePaceFromSpeed(0);
        } else {
            updatePaceFromSpeed(dDir / pacameInterval);
        }
    }

    /**
     * State 2 arms the dialog. Any other state shows it once while it is armed.
     */
    private void onConnectionStateChanged(Integer state) {
        if (state == 2) {
            pausedByDisconnect = true;
        } else if (pausedByDisconnect) {
            showDisconnectDialog();
        }
    }

    private void onCountdownTick(Long l) throws Exception {
        showCountdown(binding.tvRunCountdown, l.intValue());
    }

    private static void onDisconnectDialogOk(MaterialDialog dialog, DialogAction action) {
        dialog.dismiss();
    }

    /**
     * OK on the disconnected message sets the finished state before saving, so the record is
     * stored as done. It then clears the training flag and opens statistics.
     */
    private void onDisconnectedEndConfirmed(MaterialDialog dialog, DialogAction action) {
        dialog.dismiss();
        trainingState = TRAINING_DEFAULT;
        saveRecord();
        MeasureStateSettings.setTraining(false);
        openStatistics();
    }

    private static void onEndConfirmCancel(MaterialDialog dialog, DialogAction action) {
        dialog.dismiss();
    }

    /**
     * Discarding ends the session, deletes its record, returns to the main screen and tells the
     * service that training stopped.
     */
    private void onDiscardConfirmed(MaterialDialog dialog, DialogAction action) {
        endTraining();
        dialog.dismiss();
        deleteRecord();
        startActivity(MainActivity.createIntent(this));
        BleServiceHelper.onTrainingStopped(this);
        finish();
    }

    private void onEndTrainingConfirmed(MaterialDialog dialog, DialogAction action) {
        finishTraining();
    }

    private static void onEndTrainingCancel(MaterialDialog dialog, DialogAction action) {
        dialog.dismiss();
    }

    private void onTimerEvent(Long l) throws Exception {
        onTrainingTick();
    }

    private void onUnlockTimerEvent(Long l) throws Exception {
        increaseUnlockProgress();
    }

    /**
     * The shown number is 3 minus the tick: 3, 2, 1, then 0 as the "go" text, and -1 starts
     * training.
     */
    private void showCountdown(TextView textView, int showSeconds) {
        int interval = countdownSeconds - showSeconds;
        if (interval < 0) {
            onCountdownFinished();
            return;
        }
        String sss = String.valueOf(interval);
        if (interval == 0) {
            sss = getString(R.string.go);
        }
        textView.setText(sss);
        playCountdownAnimation(textView);
    }

    /**
     * A one-second fade in and growth from half to one and a half size around the center, matching
     * the one-second tick.
     */
    private void playCountdownAnimation(TextView tvRunCountdown) {
        tvRunCountdown.setVisibility(View.VISIBLE);
        AnimationSet animationSet = new AnimationSet(false);
        AlphaAnimation alphaAnimation = new AlphaAnimation(0f, 1f);
        alphaAnimation.setDuration(1000);
        animationSet.addAnimation(alphaAnimation);
        ScaleAnimation scaleAnimation = new ScaleAnimation(0.5f, 1.5f, 0.5f, 1.5f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        scaleAnimation.setDuration(1000);
        animationSet.addAnimation(scaleAnimation);
        tvRunCountdown.startAnimation(animationSet);
    }

    private void onCountdownFinished() {
        binding.clCountDownTimer.setVisibility(View.GONE);
        preStartCountdownDisposable.dispose();
        startTraining();
    }

    /**
     * startRecord sets startDate and the running state before startTimer, so the first tick's
     * saveRecord has its lookup key.
     */
    private void startTraining() {
        ScreenHelper.keepScreenOn(this);
        binding.clCountDownTimer.setVisibility(View.GONE);
        VibratorHelper.getInstance().vibrateLong(this);
        startRecord(getTrainingType());
        BleServiceHelper.onTrainingStarted(this,getTrainingType());
        startTimer();
    }

    public void startTimer() {
        if (countdownDisposable == null) {
            countdownDisposable = Observable.interval(0L, 1L, TimeUnit.SECONDS)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(l -> onTimerEvent(l));
        }
    }

    /**
     * The clock keeps ticking during a pause, but ticks count only while running, so paused time
     * is not added to the session.
     */
    private void onTrainingTick() {
        if (trainingState == TRAINING_START) {
            updateTime(++elapsedSeconds);
            saveRecord();
            // One sample every ten seconds, matching the interval of 10 passed to the zone count
            // in buildRecord.
            if (elapsedSeconds % 10 == 0) {
                if (heartRate != 0) {
                    heartRateList.add(heartRate);
                }
            }
            if (elapsedSeconds >= maxTrainingSeconds) {
                finishTraining();
            }
        }
    }

    public void stopTimer() {
        if (countdownDisposable != null && !countdownDisposable.isDisposed()) {
            countdownDisposable.dispose();
            countdownDisposable = null;
        }
    }

    /**
     * Finds the record id by start date and opens statistics with it. The posted change notifies
     * observers of the record list.
     */
    public void openStatistics() {
        RingApplication.eventViewModel.workoutRecordsChanged.postValue(true);
        startActivity(BandDataStatisticsActivity.newIntentWithTrainingType(this, new WorkoutRepository().findNear(startDate.getTime()).getId().intValue(),
                getTrainingType(), 12, false));
        finish();
    }

    /**
     * A session of a minute or less can only be discarded. A disconnected band leads to a message
     * that saves and ends the session. Otherwise the data check runs before the end dialog.
     */
    private void onFinishClicked() {
        if (elapsedSeconds <= 60) {
            showEndConfirmDialog(R.string.training_end_less_than_dialog_title);
            return;
        }

        if (!BleConnectionManager.getInstance().isConnectedNow()) {
            showMessageDialog(R.string.dialog_ble_disconnected_when_stop_content);
            return;
        }

        if (hasEnoughData()) {
            showEndTrainingDialog();
        }
    }

    /**
     * Saves the paused state and sends a pause command to the band with the same goal info as at
     * the start.
     */
    public void pauseTraining() {
        trainingState = TRAINING_PAUSE;
        saveRecord();
        HealthDataManager.getInstance().requestSendTrainingState(CRPTrainingState.PAUSE,buildGoalsInfo());
    }

    public void onPauseClicked() {
        pauseTraining();
    }

    public void onContinueClicked() {
        resumeTraining();
    }

    public void resumeTraining() {
        trainingState = TRAINING_START;
        saveRecord();
        HealthDataManager.getInstance().requestSendTrainingState(CRPTrainingState.RESUME,buildGoalsInfo());
    }

    /**
     * endTraining sets TRAINING_DEFAULT before saveRecord, so the stored record is marked finished
     * and later saves leave it alone.
     */
    public void finishTraining() {
        endTraining();
        saveRecord();
        BleServiceHelper.onTrainingStopped(this);
        openStatistics();
    }

    public void endTraining() {
        trainingState = TRAINING_DEFAULT;
        HealthDataManager.getInstance().requestSendTrainingState(CRPTrainingState.END,buildGoalsInfo());
        MeasureStateSettings.setTraining(false);
    }

    /**
     * Without a goal the text is only the distance unit shown next to the main distance value.
     * Otherwise "/" is put before the goal. A time goal of 30 formats 1800 seconds, and the value
     * is cast to int before the multiply, so 2.5 becomes 120 s.
     */
    public void updateGoalText(CRPGoalsType goalsType, float value) {
        String str;
        if (useImperial) {
            str = getString(R.string.unit_miles);
        } else {
            str = getString(R.string.unit_km);
        }

        String goalText = str ;
        if (goalsType != CRPGoalsType.NOT_GOALS) {
            switch (goalsType) {
                case DISTANCE:
                    String unit = useImperial ? getString(R.string.unit_miles) : getString(R.string.unit_km);
                    goalText = NumberFormatter.format(value, "0.00") + unit;
                    break;
                case TIME:
                    goalText = WorkoutUtils.formatDuration(this, (int) value * 60);
                    break;
                case PACE:
                    goalText = RouteFileStorage.formatPaceText((int) value, 0);
                    break;
                case CALORIES:
                    goalText = (int) value + getString(R.string.unit_calorie);
                    break;
            }
            goalText = "/" + goalText;
        }

        setGoalText(goalText);
    }

    /**
     * The back button does nothing, and onKeyDown also swallows the back key. The screen is left
     * only through the finish, discard or statistics paths.
     */
    @Override
    public void onBackPressed() {
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Converts the goal value the same way buildRecord does, so the band command and the stored
     * record carry the same value.
     */
    private CRPTrainingGoalsInfo buildGoalsInfo() {
        if(this.goalType!=null) {
            int value = WorkoutUtils.toStoredGoalValue(this.goalType, (int) this.goalValue);
            return new CRPTrainingGoalsInfo(this.goalType, value);
        }else{
            return new CRPTrainingGoalsInfo(CRPGoalsType.NOT_GOALS, (int) this.goalValue);
        }
    }

    private void onUnlockPressed() {
        startUnlockTimer();
    }

    /**
     * A release after a full hold changes nothing, because increaseUnlockProgress has already
     * reset the ring.
     */
    private void onUnlockReleased() {
        if (unlockProgress >= 100) {
            return;
        }
        resetUnlock();
    }

    /**
     * A one-shot 10 ms timer. Each step schedules the next one, so the 100 steps take about one
     * second of holding.
     */
    private void startUnlockTimer() {
        unlockDisposable = Observable.timer(10L, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(l -> onUnlockTimerEvent(l));
    }

    /**
     * At 100 the ring hides, the pause controls return and progress goes back to zero for the next
     * lock.
     */
    private void increaseUnlockProgress() {
        binding.cpvUnlock.setProgress(++unlockProgress);
        if (unlockProgress >= 100) {
            binding.cpvUnlock.setVisibility(View.GONE);
            binding.layoutLockPause.setVisibility(View.VISIBLE);
            unlockProgress = 0;
            binding.cpvUnlock.setProgress(0);
        } else {
            startUnlockTimer();
        }

    }

    private void resetUnlock() {
        unlockProgress = 0;
        binding.cpvUnlock.setProgress(0);
        if (unlockDisposable != null && !unlockDisposable.isDisposed()) {
            unlockDisposable.dispose();
        }
    }

    /**
     * Shows the discard dialog and returns false when no calories were counted, or when a
     * step-counting type has no steps. The caller then shows nothing else.
     */
    private boolean hasEnoughData() {
        if (calories <= 0) {
            showEndConfirmDialog(R.string.training_little_data_dialog_title);
            return false;
        }

        WorkOutDataType workOutDataType = WorkOutTrainingType.getWorkOutDataType(getTrainingType());
        if ((workOutDataType == WorkOutDataType.ALL || workOutDataType == WorkOutDataType.NO_PACE_AND_DISTANCE) && steps <= 0) {
            showEndConfirmDialog(R.string.training_little_data_dialog_title);
            return false;
        }
        return true;

    }

    private void showEndTrainingDialog() {
        new MaterialDialog.Builder(this)
                .title(R.string.training_end_dialog_title)
                .content(R.string.training_end_dialog_content)
                .positiveText(R.string.dialog_end)
                .negativeText(R.string.dialog_cancel)
                .onPositive((dialog, action) -> onEndTrainingConfirmed(dialog, action))
                .onNegative((dialog, action) -> onEndTrainingCancel(dialog, action))
                .cancelable(false)
                .show();
    }

    /**
     * The positive answer discards the whole session through onDiscardConfirmed, and cancel only
     * closes the dialog.
     */
    private void showEndConfirmDialog(@StringRes int contentRes) {
        new MaterialDialog.Builder(this)
                .content(contentRes)
                .positiveText(R.string.dialog_end)
                .negativeText(R.string.dialog_cancel)
                .onPositive((dialog, action) -> onDiscardConfirmed(dialog, action))
                .onNegative((dialog, action) -> onEndConfirmCancel(dialog, action))
                .cancelable(false)
                .show();
    }

    /**
     * Sends the training type as a byte with the goal info. Baselines are loaded before the
     * observers are registered, so the first live update counts only what followed the start.
     */
    public void startRecord(int trainingType) {
        startDate = new Date();
        trainingState = TRAINING_START;
        HealthDataManager.getInstance().requestStartTraining((byte) trainingType,buildGoalsInfo());
        loadTodayActivity();
        registerObservers();
    }

    private void deleteRecord() {
        WorkoutRepository workoutRepository = new WorkoutRepository();
        WorkOutRecordsEntity findEntity = workoutRepository.findNear(startDate.getTime());
        if (findEntity != null) {
            workoutRepository.remove(findEntity);
        }
    }

    /**
     * The dialog can only be closed with OK, which saves and ends the session through
     * onDisconnectedEndConfirmed.
     */
    private void showMessageDialog(@StringRes int contentRes) {
        new MaterialDialog.Builder(this)
                .content(contentRes)
                .positiveText(R.string.dialog_ok)
                .onPositive((dialog, action) -> onDisconnectedEndConfirmed(dialog, action))
                .cancelable(false)
                .show();
    }

    /**
     * When no activity is stored for today, the baselines keep their earlier values.
     */
    private void loadTodayActivity() {
        ActivityEntity entity = ActivityRepository.getInstance().getByDay(new Date());
        if (entity != null) {
            baseSteps = entity.getSteps();
            baseCalories = entity.getCalories();
            baseDistance = entity.getDistance();
        }
    }

    /**
     * Inserts a new record when none is found near the start date. It skips a stored record that
     * is already finished. Otherwise it copies the fresh values into the stored entity and updates
     * it.
     */
    private void saveRecord() {
        WorkOutRecordsEntity entity = buildRecord();
        entity.setAddress(BandInfoSettings.getMacAddress());
        WorkoutRepository workoutRepository = new WorkoutRepository();
        WorkOutRecordsEntity findEntity = workoutRepository.findNear(startDate.getTime());
        if (findEntity == null) {
            workoutRepository.save(entity);
            return;
        }

        // An already finished record is not overwritten
        if (findEntity.getTrainingState() == TRAINING_DEFAULT) {
            return;
        }

        findEntity.copy(entity);
        workoutRepository.update(findEntity);
    }

    /**
     * Builds a fresh snapshot on each call with the end date set to now, so the last save before
     * the end holds the end time.
     */
    private WorkOutRecordsEntity buildRecord() {
        WorkOutRecordsEntity entity = new WorkOutRecordsEntity();
        entity.setStartDate(startDate);
        entity.setEndDate(new Date());
        entity.setDistance((int) totalDistance);
        entity.setCalories(calories);
        entity.setStep(steps);
        entity.setTrainingType(getTrainingType());
        // Index 0 is read as the minimum, 1 as the maximum and 2 as the average heart rate.
        int[] stats = HeartRateStatsMapper.minMaxAverage(heartRateList);
        entity.setMaxHr(stats[1]);
        entity.setMinHr(stats[0]);
        entity.setHeartRate(stats[2]);
        int interval = 10;
        // Five zone counts come from the ten-second samples and fill the light to maximum fields
        // in that order.
        int[] zoneCounts = HeartRateStatsMapper.countZones(heartRateList, interval);
        entity.setLightMinutes(zoneCounts[0]);
        entity.setWeightMinutes(zoneCounts[1]);
        entity.setAerobicMinutes(zoneCounts[2]);
        entity.setAnaerobicMinutes(zoneCounts[3]);
        entity.setMaxMinutes(zoneCounts[4]);
        entity.setHrList(JsonUtils.toJson(heartRateList));
        entity.setTrainingSeconds(elapsedSeconds);
        entity.setTrainingState(trainingState);
        entity.setGoalValue(WorkoutUtils.toStoredGoalValue(goalType, (int) goalValue));
        if (goalType != null) {
            entity.setGoalType((int) goalType.getValue());
        }

        return entity;
    }

    /**
     * Restores the totals and heart rate samples, reloads today's baselines and resumes the clock.
     * The record's start date becomes startDate so later saves update the same record. The visible
     * controls follow the current trainingState.
     */
    private void restoreRecord(WorkOutRecordsEntity records) {
        elapsedSeconds = records.getTrainingSeconds();
        steps = records.getStep();
        totalDistance = records.getDistance().intValue();
        calories = records.getCalories();
        String hrList = records.getHrList();
        heartRateList.clear();
        heartRateList.addAll(JsonUtils.fromJsonArray(hrList, Integer[].class));
        loadTodayActivity();
        ScreenHelper.keepScreenOn(this);
        binding.clCountDownTimer.setVisibility(View.GONE);
        startDate = records.getStartDate();
        registerObservers();
        startTimer();
        BleServiceHelper.onTrainingStarted(this,getTrainingType());
        if (trainingState == TRAINING_START) {
            binding.layoutLockPause.setVisibility(View.VISIBLE);
            binding.layoutFinishContinue.setVisibility(View.GONE);
        } else {
            binding.layoutLockPause.setVisibility(View.GONE);
            binding.layoutFinishContinue.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The dialog is built once and reused. Showing it disarms the gate until connection state 2
     * arrives again.
     */
    private void showDisconnectDialog() {
        if (connectDialog == null) {
            connectDialog = new MaterialDialog.Builder(this)
                    .content(R.string.dialog_training_disconnected_may_inaccurate_data)
                    .positiveText(R.string.dialog_ok)
                    .onPositive((dialog, action) -> onDisconnectDialogOk(dialog, action))
                    .cancelable(false)
                    .build();
        }

        if (!connectDialog.isShowing()) {
            connectDialog.show();
            pausedByDisconnect = false;
        }
    }

    /**
     * Observers added with observeForever outlive the activity, so they are removed here. The
     * lifecycle-bound ones stop by themselves.
     */
    @Override
    protected void onDestroy() {
        stopTimer();
        if (preStartCountdownDisposable != null && !preStartCountdownDisposable.isDisposed()) {
            preStartCountdownDisposable.dispose();
        }
        if (activityObserver != null) {
            RingApplication.eventViewModel.activityLiveData.removeObserver(activityObserver);
        }
        if (heartRateObserver != null) {
            RingApplication.eventViewModel.heartRateLiveData.removeObserver(heartRateObserver);
        }
        super.onDestroy();
    }

    /**
     * Leaving the foreground disarms the disconnect dialog.
     */
    @Override
    protected void onPause() {
        super.onPause();
        pausedByDisconnect = false;
    }

    /**
     * The threshold defaults to the maximum heart rate from body metrics. The latest stored alert
     * setting replaces it, or turns the alert off when it is disabled.
     */
    private void checkHeartRateAlert(int heartRate) {
        if (alertDialogShowed) {
            return;
        }
        int alertHeartRateValue = BodyMetrics.getMaxHeartRate();
        HeartRateAlertRepository heartRateAlertRepository = new HeartRateAlertRepository();
        HeartRateAlertEntity alert = heartRateAlertRepository.getLatest();
        if (alert != null) {
            if (!alert.getEnable()) return;

            alertHeartRateValue = alert.getHr();
        }

        if (heartRate < alertHeartRateValue) {
            alertDialogShowed = false;
            return;
        }

        // A dialog is only shown while the screen is unlocked and an activity is open
        if (!ScreenStateSettings.getScreenState().equals(Intent.ACTION_USER_PRESENT)) {
            BleServiceHelper.notifyHeartRateAlert(RingApplication.getAppContext(), alertHeartRateValue);
        } else {
            if (ActivityTracker.getInstance().getActivityCount() > 0) {
                Activity activity = ActivityTracker.getInstance().getTopActivity();
                showHeartRateAlertDialog(activity, alertHeartRateValue);
            } else {
                BleServiceHelper.notifyHeartRateAlert(RingApplication.getAppContext(), alertHeartRateValue);
            }
        }
    }

    /**
     * The popup is created once with the first activity and rate given, and later calls reuse it.
     */
    private void showHeartRateAlertDialog(Activity activity, int heartRate) {
        if (alertDialog == null) {
            alertDialog = new HeartRateAlertPopup(activity, heartRate);
        }
        if (!alertDialog.isShowing()) {
            alertDialog.show();
            alertDialogShowed = true;
        }
    }

    /**
     * Meters become kilometers by dividing by 1000, or miles by conversion. Example: 2500 gives
     * 2.5 km.
     */
    private void updateDistanceFromMeters(int distance) {
        updateDistance(useImperial ? UnitConverter.metersToMiles(distance) : distance / 1000d);
    }

    /**
     * Speed in meters per second becomes seconds per kilometer as 1000 / speed. The imperial pace
     * is scaled by 1.6 to give a per-mile figure. Example: 2.5 m/s gives 400 s, shown as 6'40", or
     * 640 s in imperial units.
     */
    private void updatePaceFromSpeed(float speed) {
        float pace = 0;
        if (0 < speed) {
            pace = 1000 / speed;
            if (useImperial) {
                pace = pace * 1.6f;
            }
        }

        updatePace((int) pace);
    }

}
