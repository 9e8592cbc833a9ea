/*
 * Lets the user pick one workout goal (distance, time, pace or calories) and returns it to the
 * calling activity as a result. initBinding reads the workout type and builds the tabs, then the
 * grid, then the enter button. That last step shows the first tab's goals, so it must run after
 * the tabs exist. A tab change or a grid tap goes through showGoal, which updates the large value
 * and unit text and stores goalsType and goalValue. The enter button puts those two fields into
 * the result intent and finishes.
 */
package com.dravelio.ring.health.workout;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.crrepa.ble.conn.type.CRPGoalsType;
import com.google.android.material.tabs.TabLayout;
import com.dravelio.frame.base.BaseVbActivity;
import com.dravelio.ring.bioRingo.R;
import com.dravelio.ring.databinding.ActivityWorkoutGoalSettingBinding;

import app.fitness.TabLayoutHelper;
import app.profile.UnitSystemSettings;
import util.NumberFormatter;
import app.workout.WorkoutSummary;

import java.util.ArrayList;
import java.util.List;

public class WorkOutGoalSettingActivity extends BaseVbActivity<ActivityWorkoutGoalSettingBinding> {

    /**
     * Defaults to 2 when the intent has no workout type. In initEnterButton, 2 selects the
     * popular-workout button and indicator colours, and any other value selects the GPS ones. It
     * is also copied into every goal item's count.
     */
    private int workoutType = 2;
    WorkoutGoalSettingAdapter goalsAdapter = new WorkoutGoalSettingAdapter();
    /**
     * Holds the last goal passed to showGoal. NOT_GOALS and 0 remain only until initEnterButton
     * shows the first tab, and that tab always exists because the time and calorie tabs are added
     * unconditionally.
     */
    private CRPGoalsType goalsType = CRPGoalsType.NOT_GOALS;
    private float goalValue = 0;

    /**
     * showGoalsForTab tells tabs apart only by comparing their text to these strings, so the four
     * titles must resolve to distinct text.
     */
    private final int[] tabTitles = new int[]{
            R.string.gps_training_goal_setting_distance_title,
            R.string.gps_training_goal_setting_time_title,
            R.string.gps_training_goal_setting_pace_title,
            R.string.gps_training_goal_setting_calories_title
    };

    @Override
    protected void initBinding() {
        workoutType = getIntent().getIntExtra("extra_workout_type", 2);
        initToolbar();
        initTabs();
        initRecycler();
        initEnterButton();
    }

    private void initToolbar() {
        binding.bar.toolbar.setNavigationIcon(R.drawable.ic_back);
        binding.bar.tvToolbarTitle.setText(R.string.user_goal_setting_title);
        binding.bar.toolbar.setNavigationOnClickListener(this::onNavigationClick);
    }

    /**
     * trainingType later decides which tabs appear, via getTrainingType, and workoutType picks the
     * colour scheme. The chosen goal comes back in the result extras training_goal_type and
     * training_goal_value.
     */
    public static Intent newIntent(Context context, int trainingType, int workoutType) {
        Intent intent = new Intent(context, WorkOutGoalSettingActivity.class);
        intent.putExtra("training_type", trainingType);
        intent.putExtra("extra_workout_type", workoutType);
        return intent;
    }

    /**
     * Every builder returns six items with index 1 preselected, and showGoalsForTab and
     * onGoalItemClick depend on that count and index. Elevation carries the goal value that is
     * returned to the caller.
     */
    private ArrayList<WorkoutSummary> createCalorieGoals() {
        ArrayList<WorkoutSummary> goalsList = new ArrayList<>();
        // Each value is paired by index with a food label, so both arrays must keep the same
        // length and order.
        int[] values = new int[]{150, 300, 350, 400, 500, 700};
        int[] labels = new int[]{
                R.string.gps_training_goal_setting_calories_toast,
                R.string.gps_training_goal_setting_calories_fries,
                R.string.gps_training_goal_setting_calories_chessecake,
                R.string.gps_training_goal_setting_calories_pizza,
                R.string.gps_training_goal_setting_calories_drumstick,
                R.string.gps_training_goal_setting_calories_hamburger,
        };

        for (int i = 0; i < values.length; ++i) {
            WorkoutSummary goalItemBean = new WorkoutSummary();
            goalItemBean.setNote(getString(R.string.gps_training_goal_setting_calories_unit));
            goalItemBean.setElevation(values[i]);
            goalItemBean.setTag(formatCalories(values[i]));
            goalItemBean.setLabel(getString(labels[i]));
            if (i == 1) {
                goalItemBean.setEnabled(true);
            }
            goalItemBean.setCount(workoutType);
            goalsList.add(goalItemBean);
            goalItemBean.setGoalType(CRPGoalsType.CALORIES);
        }
        return goalsList;
    }

    private ArrayList<WorkoutSummary> createDistanceGoals() {
        ArrayList<WorkoutSummary> goalsList = new ArrayList<>();
        // Metric distances in kilometres, where indices 4 and 5 receive the half-marathon and
        // marathon labels below. The imperial array keeps the same six positions in miles, so
        // those labels still land on the last two items.
        float[] values = new float[]{3, 5, 10, 15, 21.0975f, 42.195f};
        String unit;
        if (UnitSystemSettings.isImperial()) {
            values = new float[]{2, 3, 6, 10, 13.11f, 26.22f};
            unit = getString(R.string.unit_miles);
        } else {
            unit = getString(R.string.unit_km);
        }
        for (int i = 0; i < values.length; ++i) {
            WorkoutSummary goalItemBean = new WorkoutSummary();
            goalItemBean.setNote(unit);
            goalItemBean.setElevation(values[i]);
            // String.valueOf on a float, so 3 shows as "3.0" and 21.0975f as "21.0975".
            goalItemBean.setTag(formatDistance(values[i]));
            if (i == 1) {
                goalItemBean.setEnabled(true);
            }
            if (i == 4) {
                goalItemBean.setLabel(getString(R.string.gps_training_goal_setting_distance_half_marathon));
            }
            if (i == 5) {
                goalItemBean.setLabel(getString(R.string.gps_training_goal_setting_distance_marathon));
            }
            goalItemBean.setCount(workoutType);
            goalItemBean.setGoalType(CRPGoalsType.DISTANCE);
            goalsList.add(goalItemBean);
        }
        return goalsList;
    }

    private ArrayList<WorkoutSummary> createPaceGoals() {
        ArrayList<WorkoutSummary> goalsList = new ArrayList<>();
        // These whole numbers are rendered by formatPace with a zero seconds part. The note stays
        // empty because showGoal chooses the pace unit itself from the unit system.
        int[] values = new int[]{10, 8, 6, 5, 4, 3};
        if (UnitSystemSettings.isImperial()) {
            values = new int[]{16, 13, 10, 8, 6, 5};
        }
        for (int i = 0; i < values.length; ++i) {
            WorkoutSummary goalItemBean = new WorkoutSummary();
            goalItemBean.setNote("");
            goalItemBean.setElevation(values[i]);
            goalItemBean.setTag(formatPace(values[i]));
            if (i == 1) {
                goalItemBean.setEnabled(true);
            }
            goalItemBean.setCount(workoutType);
            goalsList.add(goalItemBean);
            goalItemBean.setGoalType(CRPGoalsType.PACE);
        }
        return goalsList;
    }

    private ArrayList<WorkoutSummary> createTimeGoals() {
        ArrayList<WorkoutSummary> goalsList = new ArrayList<>();
        // formatTime splits each value by 60, so 90 becomes 1 and 30, and 120 becomes 2 and 0.
        int[] values = new int[]{10, 20, 30, 60, 90, 120};
        for (int i = 0; i < values.length; ++i) {
            WorkoutSummary goalItemBean = new WorkoutSummary();
            goalItemBean.setNote(getString(R.string.gps_training_goal_setting_time_unit));
            goalItemBean.setElevation(values[i]);
            goalItemBean.setTag(formatTime(values[i]));
            if (i == 1) {
                goalItemBean.setEnabled(true);
            }
            goalItemBean.setCount(workoutType);
            goalsList.add(goalItemBean);
            goalItemBean.setGoalType(CRPGoalsType.TIME);
        }
        return goalsList;
    }

    private void initRecycler() {
        // Three columns, so the six goals of every list fill two rows.
        binding.rcvGoals.setLayoutManager(new GridLayoutManager(this, 3));
        binding.rcvGoals.setAdapter(goalsAdapter);
        SimpleItemAnimator itemAnimator = (SimpleItemAnimator) binding.rcvGoals.getItemAnimator();
        if (itemAnimator != null) {
            // Turning off change animations stops each of the six notifyItemChanged calls in
            // onGoalItemClick from cross-fading its cell.
            itemAnimator.setSupportsChangeAnimations(false);
        }
        // This distance list is replaced right away when initEnterButton calls showGoalsForTab for
        // the first tab.
        goalsAdapter.setNewInstance(createDistanceGoals());
        goalsAdapter.setOnItemClickListener(this::onGoalItemClick);
    }

    private void initTabs() {
        binding.tabGoalsBar.setTabMode(TabLayout.MODE_FIXED);
        // Distance and pace tabs appear only for training types with distance data, while time and
        // calories always appear. So there are two to four tabs, and tab 0 is either distance or
        // time.
        if (WorkOutTrainingType.hasDistanceData(getTrainingType())) {
            binding.tabGoalsBar.addTab(binding.tabGoalsBar.newTab().setText(tabTitles[0]));
        }
        binding.tabGoalsBar.addTab(binding.tabGoalsBar.newTab().setText(tabTitles[1]));
        if (WorkOutTrainingType.hasPaceData(getTrainingType())) {
            binding.tabGoalsBar.addTab(binding.tabGoalsBar.newTab().setText(tabTitles[2]));
        }
        binding.tabGoalsBar.addTab(binding.tabGoalsBar.newTab().setText(tabTitles[3]));
        binding.tabGoalsBar.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // The tab text is the only key showGoalsForTab uses to choose a goal list.
                if (tab.getText() != null) {
                    String title = tab.getText().toString();
                    showGoalsForTab(title);
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        TabLayoutHelper.setupTabLayout(binding.tabGoalsBar);
    }

    private void initEnterButton() {
        if (workoutType == 2) {
            binding.btnEnter.setBackgroundResource(R.drawable.selector_btn_enter_popular_workout_bg);
            binding.tabGoalsBar.setSelectedTabIndicatorColor(ContextCompat.getColor(this, R.color.popular_workout_main));
        } else {
            binding.btnEnter.setBackgroundResource(R.drawable.selector_btn_enter_gps_workout_bg);
            binding.tabGoalsBar.setSelectedTabIndicatorColor(ContextCompat.getColor(this, R.color.gps_workout_main));
        }
        binding.btnEnter.setOnClickListener(this::onEnterClick);
        // The first tab was selected as it was added, before the listener was attached, so its
        // goals are loaded here directly.
        TabLayout.Tab tab = binding.tabGoalsBar.getTabAt(0);
        if (tab != null) {
            showGoalsForTab(String.valueOf(tab.getText()));
        }
    }

    @Override
    protected void loadData() {
    }

    /**
     * Shows the tapped goal, then marks only that position enabled. The fixed bound of 6 relies on
     * every list holding exactly six items, which all four builders produce.
     */
    private void onGoalItemClick(BaseQuickAdapter adapter, View view, int i) {
        showGoal((WorkoutSummary) adapter.getItem(i));
        for (int j = 0; j < 6; ++j) {
            ((WorkoutSummary) adapter.getData().get(j)).setEnabled(j == i);
            adapter.notifyItemChanged(j);
        }
    }

    /**
     * Returns the last shown goal: goalsType as a serializable enum extra and goalValue as a
     * float. For example, untouched metric distance returns DISTANCE and 5.0.
     */
    private void onEnterClick(View view) {
        Intent intent = new Intent();
        intent.putExtra("training_goal_type", goalsType);
        intent.putExtra("training_goal_value", goalValue);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    /**
     * Returns -1 when the extra is absent. -1 matches no training type, so only the time and
     * calorie tabs are built.
     */
    private int getTrainingType() {
        return getIntent().getIntExtra("training_type", -1);
    }

    /**
     * Any title other than distance, time or pace falls to calories. The preselected item at index
     * 1 is shown at once, so the header text and stored goal match the highlighted cell.
     */
    private void showGoalsForTab(String title) {
        List<WorkoutSummary> goals = new ArrayList<>();
        if (title.equals(getString(tabTitles[0]))) {
            goals.addAll(createDistanceGoals());
        } else if (title.equals(getString(tabTitles[1]))) {
            goals.addAll(createTimeGoals());
        } else if (title.equals(getString(tabTitles[2]))) {
            goals.addAll(createPaceGoals());
        } else {
            goals.addAll(createCalorieGoals());
        }
        WorkoutSummary goalItemBean = goals.get(1);
        showGoal(goalItemBean);
        goalsAdapter.setNewInstance(goals);
    }

    /**
     * Time and pace use fixed unit strings, and pace switches to the per-mile string in imperial
     * mode. Distance and calories show the item's own note. Elevation supplies the goal value sent
     * back on enter.
     */
    private void showGoal(WorkoutSummary goalItemBean) {
        binding.tvGoalValue.setText(goalItemBean.getTag());
        if (goalItemBean.getGoalType() == CRPGoalsType.TIME) {
            binding.tvGoalUnit.setText(R.string.gps_training_goal_setting_time_current_unit);
        } else if (goalItemBean.getGoalType() == CRPGoalsType.PACE) {
            if (UnitSystemSettings.isImperial()) {
                binding.tvGoalUnit.setText(R.string.gps_training_goal_setting_pace_current_mi_unit);
            } else {
                binding.tvGoalUnit.setText(R.string.gps_training_goal_setting_pace_current_unit);
            }
        } else {
            binding.tvGoalUnit.setText(goalItemBean.getNote());
        }
        goalsType = goalItemBean.getGoalType();
        goalValue = goalItemBean.getElevation();
    }

    private void onNavigationClick(View view) {
        onBackPressed();
    }

    protected String formatPace(float pace) {
        // Produces the pace value, an apostrophe, a constant zero seconds part and a double quote.
        return NumberFormatter.format(pace, "00") + "'" + NumberFormatter.format(0.0, "00") + "\"";
    }

    protected String formatTime(float time) {
        // Integer division and remainder by 60 give the two fields, joined with a colon. For
        // example, 90 gives 1 and 30, and 10 gives 0 and 10.
        return NumberFormatter.format((int) (time / 60), "00") + ":" + NumberFormatter.format((int) (time % 60), "00");
    }

    protected String formatCalories(float calories) {
        return NumberFormatter.format(calories, "00");
    }

    protected String formatDistance(float distance) {
        return String.valueOf(distance);
    }
}
