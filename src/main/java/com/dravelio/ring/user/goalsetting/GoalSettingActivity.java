/*
 * Lets the user edit a daily goal and an optional training-day goal (steps, calories, exercise
 * time and the weekdays it applies to) on wheel pickers, then stores them and sends them to the
 * connected ring. initBinding styles the pickers and attaches the listeners. loadData fills the
 * pickers from GoalManager, reading the training-day switch first because loading the training
 * goals depends on it. Nothing is written while the user scrolls; all saving happens in
 * onBackPressed, which the title-bar back icon also reaches. On leaving, the goals go to
 * GoalManager and to the device on an IO thread, today's ActivityEntity gets new completion
 * ratios, and a goalUpdated event is posted.
 */
package com.dravelio.ring.user.goalsetting;

import io.reactivex.Observable;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.CompoundButton;

import androidx.core.content.ContextCompat;

import analytics.Analytics;

import app.service.BleServiceHelper;

import com.crrepa.ble.conn.bean.CRPDailyGoalsInfo;
import com.crrepa.ble.conn.bean.CRPTrainingDayGoalsInfo;
import com.dravelio.ring.BaseGrayStatusBarVbActivity;
import com.dravelio.ring.RingApplication;
import com.dravelio.ring.bioRingo.R;
import com.dravelio.ring.common.component.wheelpicker.widgets.MyWheelPicker;
import com.dravelio.ring.common.db.entity.ActivityEntity;
import com.dravelio.ring.databinding.ActivityGoalSettingBinding;

import app.ring.control.DeviceSettingsManager;

import app.profile.GoalManager;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.schedulers.Schedulers;

import app.repository.ActivityRepository;

import actionbar.ActionBarHelper;

import utils.DensityUtils;
import util.NumberFormatter;

import app.fitness.VibratorHelper;

public class GoalSettingActivity extends BaseGrayStatusBarVbActivity<ActivityGoalSettingBinding> implements CompoundButton.OnCheckedChangeListener {
    /**
     * Picker positions are kept in fields so each exercise-time listener can check the other
     * picker of its pair; the load methods set them from the stored duration before any scroll
     * happens.
     */
    private int dailyExerciseHourIndex = 0;
    private int dailyExerciseMinIndex = 0;
    private int trainingExerciseHourIndex = 0;
    private int trainingExerciseMinIndex = 0;
    /**
     * Reads the selected item of each picker, so the saved values are the option values rather
     * than positions. Hour and minute items are two-digit Strings that are parsed back, e.g. "01"
     * and "30" give 1 * 60 + 30 = 90 minutes. Daily goals are stored before upload, while training
     * goals are uploaded before being stored or cleared.
     */
    private void saveGoals() {
        //每日目标
        int dailySelectedStepIndex = binding.dailyGoal.wpDailyStep.getCurrentItemPosition();
        int dailyStep = (Integer) binding.dailyGoal.wpDailyStep.getData().get(dailySelectedStepIndex);
        int dailySelectedCalorieIndex = binding.dailyGoal.wpDailyCalories.getCurrentItemPosition();
        int dailyCalorie = (Integer) binding.dailyGoal.wpDailyCalories.getData().get(dailySelectedCalorieIndex);
        int dailySelectedExerciseTimeHourIndex = binding.dailyGoal.wpDailyExerciseHour.getCurrentItemPosition();
        String dailyExerciseHourStr = (String) binding.dailyGoal.wpDailyExerciseHour.getData().get(dailySelectedExerciseTimeHourIndex);
        int dailySelectedExerciseTimeMinuteIndex = binding.dailyGoal.wpDailyExerciseMin.getCurrentItemPosition();
        String dailyExerciseMinuteStr = (String) binding.dailyGoal.wpDailyExerciseMin.getData().get(dailySelectedExerciseTimeMinuteIndex);
        int dailyDuration = Integer.parseInt(dailyExerciseHourStr) * 60 + Integer.parseInt(dailyExerciseMinuteStr);
        GoalManager.saveUserGoals(dailyStep,dailyCalorie,dailyDuration);
        uploadDailyGoal(dailyStep, dailyCalorie, dailyDuration);
        //训练日目标
        boolean trainingDayEnabled = binding.sbtnTrainingDay.isChecked();
        // With the switch off, a disabled training-day setting is sent and the stored training goals
        // are cleared.
        if (trainingDayEnabled){
            int selectedStepIndex = binding.trainingDayGoal.wpTrainingStep.getCurrentItemPosition();
            int step = (Integer) binding.trainingDayGoal.wpTrainingStep.getData().get(selectedStepIndex);
            int selectedCalorieIndex = binding.trainingDayGoal.wpTrainingCalories.getCurrentItemPosition();
            int calorie = (Integer) binding.trainingDayGoal.wpTrainingCalories.getData().get(selectedCalorieIndex);
            int selectedExerciseTimeHourIndex = binding.trainingDayGoal.wpTrainingExerciseHour.getCurrentItemPosition();
            String exerciseHourStr = (String) binding.trainingDayGoal.wpTrainingExerciseHour.getData().get(selectedExerciseTimeHourIndex);
            int selectedExerciseTimeMinuteIndex = binding.trainingDayGoal.wpTrainingExerciseMin.getCurrentItemPosition();
            String exerciseMinuteStr = (String) binding.trainingDayGoal.wpTrainingExerciseMin.getData().get(selectedExerciseTimeMinuteIndex);
            int duration = Integer.parseInt(exerciseHourStr) * 60 + Integer.parseInt(exerciseMinuteStr);
            uploadTrainingGoal(step, calorie, duration);
            GoalManager.saveTrainingDayGoals(step,calorie,duration);
        }else {
            // The stored training values are read here before clearTrainingDayGoals runs, so the
            // upload carries the last saved numbers along with the switch-off state.
            uploadTrainingGoal(GoalManager.getTrainingDayGoalSteps(), GoalManager.getTrainingDayGoalCalories(), GoalManager.getTrainingDayGoalDuration());
            GoalManager.clearTrainingDayGoals();
        }
    }

    //设置训练日目标布局的visible
    private void setTrainingLayoutVisible(boolean visible){
        if(visible){
            binding.layoutExerciseDay.setVisibility(View.VISIBLE);
            binding.vLine.setVisibility(View.VISIBLE);
        }else {
            binding.layoutExerciseDay.setVisibility(View.GONE);
            binding.vLine.setVisibility(View.GONE);
        }
    }

    private void setupListeners() {
        // 训练日开关
        binding.sbtnTrainingDay.setOnCheckedChangeListener((compoundButton, b) -> {
            VibratorHelper.getInstance().vibrateShort(GoalSettingActivity.this);
            setTrainingLayoutVisible(b);
            loadTrainingDayGoals();
        });
        // 每日训练时间
        binding.dailyGoal.wpDailyExerciseMin.setOnItemSelectedListener((wheelPicker, data, position) -> {
            dailyExerciseMinIndex = position;
            if(dailyExerciseHourIndex == 0){
                if(position < 10){
                    binding.dailyGoal.wpDailyExerciseMin.setSelectedItemPosition(10);
                }
            }
        });
        binding.dailyGoal.wpDailyExerciseHour.setOnItemSelectedListener((wheelPicker, data, position) -> {
            dailyExerciseHourIndex = position;
            if(dailyExerciseMinIndex < 10){
                if(position == 0){
                    binding.dailyGoal.wpDailyExerciseMin.setSelectedItemPosition(10);
                }
            }
        });
        // 训练日目标
        binding.trainingDayGoal.wpTrainingExerciseMin.setOnItemSelectedListener((wheelPicker, data, position) -> {
            trainingExerciseMinIndex = position;
            if(trainingExerciseHourIndex == 0){
                if(position < 10){
                    binding.trainingDayGoal.wpTrainingExerciseMin.setSelectedItemPosition(10);
                }
            }
        });
        binding.trainingDayGoal.wpTrainingExerciseHour.setOnItemSelectedListener((wheelPicker, data, position) -> {
            trainingExerciseHourIndex = position;
            if(trainingExerciseMinIndex < 10){
                if(position == 0){
                    binding.trainingDayGoal.wpTrainingExerciseMin.setSelectedItemPosition(10);
                }
            }
        });
        // 每周训练日
        binding.cbMonday.setOnCheckedChangeListener(this);
        binding.cbTuesday.setOnCheckedChangeListener(this);
        binding.cbWednesday.setOnCheckedChangeListener(this);
        binding.cbThursday.setOnCheckedChangeListener(this);
        binding.cbFriday.setOnCheckedChangeListener(this);
        binding.cbSaturday.setOnCheckedChangeListener(this);
        binding.cbSunday.setOnCheckedChangeListener(this);
    }

    private void initTitleBar() {
        binding.bar.tvTitle.setText(R.string.goal_setting_title);
        binding.bar.tvExpandedTitle.setText(R.string.goal_setting_title);
        binding.bar.ivTitleBack.setImageResource(R.drawable.ic_back);
    }

    /**
     * The hour and minute pickers hold these Strings, not Integers, which is why saveGoals casts
     * their items to String and parses them.
     */
    private List<String> toTwoDigitStrings(List<Integer> data) {
        List<String> formatted = new ArrayList<>();
        for (Integer value : data) {
            formatted.add(NumberFormatter.format(value, "00"));
        }
        return formatted;
    }

    /**
     * Packs the checked days into a bitmask from Sunday at bit 0 to Saturday at bit 6, the same
     * order setTrainingDays uses. Monday and Wednesday give 2 + 8 = 10, and all seven give 127,
     * which still fits the byte uploadTrainingGoal casts it to. With the switch off the result is
     * 0 whatever the boxes show.
     */
    private int getTrainingDaysMask() {
        if (!binding.sbtnTrainingDay.isChecked()) {
            return 0;
        }
        int mask = 0;
        if (binding.cbSunday.isChecked()) {
            mask += (int) Math.pow(2, 0);
        }
        if (binding.cbMonday.isChecked()) {
            mask += (int) Math.pow(2, 1);
        }
        if (binding.cbTuesday.isChecked()) {
            mask += (int) Math.pow(2, 2);
        }
        if (binding.cbWednesday.isChecked()) {
            mask += (int) Math.pow(2, 3);
        }
        if (binding.cbThursday.isChecked()) {
            mask += (int) Math.pow(2, 4);
        }
        if (binding.cbFriday.isChecked()) {
            mask += (int) Math.pow(2, 5);
        }
        if (binding.cbSaturday.isChecked()) {
            mask += (int) Math.pow(2, 6);
        }
        return mask;
    }

    /**
     * Splits the stored duration into hours and minutes before mapping each to a picker index,
     * e.g. 90 minutes gives hour 1 and minute 30. The index fields are set here too, so the
     * minute-floor listeners start from the loaded positions.
     */
    private void loadDailyGoals(){
        setDailySteps(GoalManager.getStepGoalOptions(), GoalManager.stepGoalToIndex(GoalManager.getUserGoalSteps()));
        setDailyCalories(GoalManager.getCalorieGoalOptions(), GoalManager.calorieGoalToIndex(GoalManager.getUserGoalCalories()));
        List<Integer> dailyHourData = GoalManager.getHourOptions();
        List<Integer> dailyMinuteData = GoalManager.getMinuteOptions();
        int duration = GoalManager.getUserGoalDuration();
        dailyExerciseHourIndex = GoalManager.hourToIndex(duration / 60);
        dailyExerciseMinIndex = GoalManager.minuteToIndex(duration % 60);
        setDailyExerciseTime(
                dailyHourData,dailyExerciseHourIndex,
                dailyMinuteData,dailyExerciseMinIndex
        );
    }

    private void setupPickers() {
        stylePicker(binding.dailyGoal.wpDailyStep);
        stylePicker(binding.dailyGoal.wpDailyCalories);
        stylePicker(binding.dailyGoal.wpDailyExerciseHour);
        stylePicker(binding.dailyGoal.wpDailyExerciseMin);

        stylePicker(binding.trainingDayGoal.wpTrainingStep);
        stylePicker(binding.trainingDayGoal.wpTrainingCalories);
        stylePicker(binding.trainingDayGoal.wpTrainingExerciseHour);
        stylePicker(binding.trainingDayGoal.wpTrainingExerciseMin);
    }

    /**
     * Each picker is cyclic and shows one visible item, with the 18 dp text size converted to
     * pixels for the screen's density.
     */
    private void stylePicker(MyWheelPicker picker) {
        picker.setCyclic(true);
        picker.setAtmospheric(true);
        picker.setCurtain(false);
        picker.setCurved(true);
        picker.setItemTextColor(ContextCompat.getColor(this, R.color.main));
        picker.setSelectedItemTextColor(ContextCompat.getColor(this, R.color.main));
        picker.setItemTextSize(DensityUtils.dpToPx(this, 18.0F));
        picker.setItemSpace(0);
        picker.setIndicator(false);
        picker.setVisibleItemCount(1);
    }

    // ===========日常目标
    public void setDailySteps(List<Integer> data, int currentIndex) {
        binding.dailyGoal.wpDailyStep.setData(data);
        binding.dailyGoal.wpDailyStep.setSelectedItemPosition(currentIndex);
    }

    /**
     * Both lists are set before either position, so each index is applied to the list it belongs
     * to.
     */
    public void setDailyExerciseTime(List<Integer> hourData, int hourIndex,
            List<Integer> minuteData, int minuteIndex) {
        binding.dailyGoal.wpDailyExerciseHour.setData(toTwoDigitStrings(hourData));
        binding.dailyGoal.wpDailyExerciseMin.setData(toTwoDigitStrings(minuteData));
        binding.dailyGoal.wpDailyExerciseHour.setSelectedItemPosition(hourIndex);
        binding.dailyGoal.wpDailyExerciseMin.setSelectedItemPosition(minuteIndex);
    }

    public void setDailyCalories(List<Integer> data, int currentIndex) {
        binding.dailyGoal.wpDailyCalories.setData(data);
        binding.dailyGoal.wpDailyCalories.setSelectedItemPosition(currentIndex);
    }

    // ===========训练日目标
    public void setTrainingSteps(List<Integer> data, int currentIndex) {
        binding.trainingDayGoal.wpTrainingStep.setData(data);
        binding.trainingDayGoal.wpTrainingStep.setSelectedItemPosition(currentIndex);
    }

    public void setTrainingCalories(List<Integer> data, int currentIndex) {
        binding.trainingDayGoal.wpTrainingCalories.setData(data);
        binding.trainingDayGoal.wpTrainingCalories.setSelectedItemPosition(currentIndex);
    }

    public void setTrainingExerciseTime(List<Integer> hourData, int hourIndex,
            List<Integer> minuteData, int minuteIndex) {
        binding.trainingDayGoal.wpTrainingExerciseHour.setData(toTwoDigitStrings(hourData));
        binding.trainingDayGoal.wpTrainingExerciseMin.setData(toTwoDigitStrings(minuteData));
        binding.trainingDayGoal.wpTrainingExerciseHour.setSelectedItemPosition(hourIndex);
        binding.trainingDayGoal.wpTrainingExerciseMin.setSelectedItemPosition(minuteIndex);
    }

    /**
     * Index 0 is Sunday, matching bit 0 of getTrainingDaysMask. Each box's listener is detached
     * around setChecked, so filling the boxes from storage does not vibrate. Indices past 6 are
     * ignored.
     */
    public void setTrainingDays(boolean[] checked) {
        for (int index = 0; index < checked.length; index++) {
            boolean isChecked = checked[index];
            switch (index) {
                case 0:
                    binding.cbSunday.setOnCheckedChangeListener(null);
                    binding.cbSunday.setChecked(isChecked);
                    binding.cbSunday.setOnCheckedChangeListener(this);
                    break;
                case 1:
                    binding.cbMonday.setOnCheckedChangeListener(null);
                    binding.cbMonday.setChecked(isChecked);
                    binding.cbMonday.setOnCheckedChangeListener(this);
                    break;
                case 2:
                    binding.cbTuesday.setOnCheckedChangeListener(null);
                    binding.cbTuesday.setChecked(isChecked);
                    binding.cbTuesday.setOnCheckedChangeListener(this);
                    break;
                case 3:
                    binding.cbWednesday.setOnCheckedChangeListener(null);
                    binding.cbWednesday.setChecked(isChecked);
                    binding.cbWednesday.setOnCheckedChangeListener(this);
                    break;
                case 4:
                    binding.cbThursday.setOnCheckedChangeListener(null);
                    binding.cbThursday.setChecked(isChecked);
                    binding.cbThursday.setOnCheckedChangeListener(this);
                    break;
                case 5:
                    binding.cbFriday.setOnCheckedChangeListener(null);
                    binding.cbFriday.setChecked(isChecked);
                    binding.cbFriday.setOnCheckedChangeListener(this);
                    break;
                case 6:
                    binding.cbSaturday.setOnCheckedChangeListener(null);
                    binding.cbSaturday.setChecked(isChecked);
                    binding.cbSaturday.setOnCheckedChangeListener(this);
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Runs first in loadData because loadTrainingDayGoals returns early unless this switch is
     * checked. The switch is set with setCheckedNoEvent, and the section visibility is set here
     * directly.
     */
    public void loadTrainingDayEnabled(){
        boolean enabled = GoalManager.isTrainingDay();
        binding.sbtnTrainingDay.setCheckedNoEvent(enabled);
        setTrainingLayoutVisible(enabled);
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        VibratorHelper.getInstance().vibrateShort(this);
    }

    /**
     * The payload is built on the calling thread. observeOn(Schedulers.io()) then makes the
     * subscriber, and so the device request, run on an IO thread. The Disposable returned by
     * subscribe is not kept, and the CheckResult lint is suppressed for that.
     */
    @SuppressLint("CheckResult")
    public void uploadDailyGoal(int step,int calories,int duration) {
        CRPDailyGoalsInfo crpDailyGoalsInfo = new CRPDailyGoalsInfo();
        crpDailyGoalsInfo.setSteps(step);
        crpDailyGoalsInfo.setCalories(calories);
        crpDailyGoalsInfo.setTrainingTime(duration);
        Observable.just("").observeOn(Schedulers.io()).subscribe(s -> {
            DeviceSettingsManager.getInstance().requestDailyGoals(crpDailyGoalsInfo);
        });
    }

    /**
     * Only steps, calories and duration come from the caller; the day mask is computed from the
     * current boxes and is 0 when the switch is off. As in uploadDailyGoal, the device request
     * runs on an IO thread.
     */
    @SuppressLint("CheckResult")
    public void uploadTrainingGoal(int step,int calories,int duration) {
        CRPTrainingDayGoalsInfo trainingDayGoalsInfo = new CRPTrainingDayGoalsInfo();
        // Follows the switch, so saveGoals sends a disabled setting when the switch is off.
        trainingDayGoalsInfo.setEnable(binding.sbtnTrainingDay.isChecked());
        trainingDayGoalsInfo.setTrainingDays((byte) getTrainingDaysMask());
        trainingDayGoalsInfo.setSteps(step);
        trainingDayGoalsInfo.setCalories(calories);
        trainingDayGoalsInfo.setTrainingTime(duration);
        Observable.just("").observeOn(Schedulers.io()).subscribe(s -> {
            DeviceSettingsManager.getInstance().requestTrainingDayGoals(trainingDayGoalsInfo);
        });
    }

    @Override
    protected void initBinding() {
        // The pickers are styled before setupListeners attaches their item listeners.
        super.initBinding();
        setActionBar();
        initTitleBar();
        setupPickers();
        setupListeners();
    }

    @Override
    protected void loadData() {
        loadTrainingDayEnabled();
        loadDailyGoals();
        loadTrainingDayGoals();
    }

    @Override
    public void onBackPressed() {
        saveGoals();
        GoalManager.setTrainingDayState(binding.sbtnTrainingDay.isChecked());
        GoalManager.setTrainingDay(getTrainingDaysMask());
        // 更新步数完成度
        ActivityRepository repo = new ActivityRepository();
        ActivityEntity activity = repo.getToday();
        if (activity != null) {
            activity.setGoalSteps(GoalManager.getGoalSteps());
            float stepCompletion = (float) activity.getSteps() / (float) GoalManager.getGoalSteps();
            activity.setStepCompletion(activity.getSteps() >= GoalManager.getGoalSteps() ? 1F : stepCompletion);
            activity.setGoalDuration(GoalManager.getGoalDuration());
            float time = activity.getTime() == null ? 0F : (float) activity.getTime();
            float timeCompletion = time / ((float) GoalManager.getGoalDuration());
            activity.setTimeCompletion(time >= GoalManager.getGoalDuration() ? 1F : timeCompletion);
            activity.setGoalCalories(GoalManager.getGoalCalories());
            float calcaloriesCompletion = ((float) activity.getCalories()) / ((float) GoalManager.getGoalCalories());
            activity.setCaloriesCompletion(activity.getCalories() >= GoalManager.getGoalCalories() ? 1F : calcaloriesCompletion);
            repo.update(activity);
        }
        // The BLE helper is released and goalUpdated is posted after the record update and before
        // super.onBackPressed leaves the screen.
        BleServiceHelper.release(this);
        RingApplication.eventViewModel.goalUpdated.setValue(true);
        super.onBackPressed();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The page is tracked on every resume, not only when the screen is first created.
        Analytics.getInstance().trackPage("GoalSettingActivity", "目标设置页");
    }

    /**
     * Returns without touching the pickers while the switch is off, so they keep whatever they
     * last showed. The day boxes are filled last, from the stored mask through parseTrainingDays.
     */
    public void loadTrainingDayGoals(){
        if (!binding.sbtnTrainingDay.isChecked()) return;
        setTrainingSteps(GoalManager.getStepGoalOptions(), GoalManager.stepGoalToIndex(GoalManager.getTrainingDayGoalSteps()));
        setTrainingCalories(GoalManager.getCalorieGoalOptions(), GoalManager.calorieGoalToIndex(GoalManager.getTrainingDayGoalCalories()));
        List<Integer> trainingHourData = GoalManager.getHourOptions();
        List<Integer> trainingMinuteData = GoalManager.getMinuteOptions();
        int duration = GoalManager.getTrainingDayGoalDuration();
        trainingExerciseHourIndex = GoalManager.hourToIndex(duration / 60);
        trainingExerciseMinIndex = GoalManager.minuteToIndex(duration % 60);
        setTrainingExerciseTime(
                trainingHourData,trainingExerciseHourIndex,
                trainingMinuteData,trainingExerciseMinIndex
        );
        setTrainingDays(GoalManager.parseTrainingDays(GoalManager.getTrainingDays()));
    }

    @Override
    protected void setActionBar() {
        // The helper links the collapsing app bar to the normal and expanded title views.
        ActionBarHelper actionBarHelper = new ActionBarHelper(binding.bar.appbar);
        actionBarHelper.setTitles(binding.bar.tvTitle, binding.bar.tvExpandedTitle);
        setSupportActionBar(binding.bar.toolbar);
        // The title-bar back icon goes through onBackPressed, so it saves in the same way as the
        // system back action.
        binding.bar.ivTitleBack.setOnClickListener(this::onBackClicked);
    }

    private void onBackClicked(View view) {
        onBackPressed();
    }
}
