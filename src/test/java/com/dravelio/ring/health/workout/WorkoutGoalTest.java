/*
 * Runs against an emptied database with no ring connected. saveRun writes a finished RUNNING
 * record directly through WorkoutRepository. goalDialogShown opens BandDataStatisticsActivity on
 * that record as the live workout screen (fromHistory false) or the records list (true) would, and
 * reports whether a GoalReachedDialog is showing. The picker test instead drives
 * WorkOutGoalSettingActivity and reads the result intent it sets.
 */
package com.dravelio.ring.health.workout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.crrepa.ble.conn.type.CRPGoalsType;
import com.dravelio.ring.bioRingo.R;
import com.dravelio.ring.common.db.entity.WorkOutRecordsEntity;
import com.dravelio.ring.health.BandDataStatisticsActivity;
import com.google.android.material.tabs.TabLayout;

import org.greenrobot.greendao.AbstractDao;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.Date;

import app.repository.WorkoutRepository;
import database.DatabaseManager;
import dialog.GoalReachedDialog;

/**
 * The workout goal: picking one (WorkOutGoalSettingActivity) and the rules by which a popular
 * workout's result (PopularWorkOutStatisticsFragment, type 12) counts it as reached.
 */
@RunWith(RobolectricTestRunner.class)
public class WorkoutGoalTest {

    /**
     * Stored as the record's training type and passed to the goal picker and the result screen.
     */
    private static final int RUNNING = 1;
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void emptyDatabase() {
        // The app's database outlives a test's app: start from an empty one, as a new install does.
        for (AbstractDao<?, ?> dao : DatabaseManager.getInstance().getDaoSession().getAllDaos()) {
            dao.deleteAll();
        }
    }

    @Test
    public void aPickedPaceGoalIsReturnedToTheWorkout() {
        Activity goals = Robolectric.buildActivity(WorkOutGoalSettingActivity.class,
                WorkOutGoalSettingActivity.newIntent(app, RUNNING, 2)).setup().get();
        TabLayout tabs = goals.findViewById(R.id.tab_goals_bar);
        // Four goal tabs; the selected tab at index 2 is the pace tab, as the returned goal type
        // shows.
        assertEquals(4, tabs.getTabCount());
        tabs.getTabAt(2).select();
        RecyclerView cards = goals.findViewById(R.id.rcv_goals);
        // Idles the main looper so the list updates after the tab switch before any view holder is
        // looked up.
        shadowOf(Looper.getMainLooper()).idle();
        // The fourth card on the pace tab; its goal value comes back as 5f.
        cards.findViewHolderForAdapterPosition(3).itemView.performClick();
        goals.findViewById(R.id.btn_enter).performClick();

        // Read from the shadow because the picker sets its result for the activity that started
        // it.
        Intent result = shadowOf(goals).getResultIntent();
        assertEquals(Activity.RESULT_OK, shadowOf(goals).getResultCode());
        assertEquals(CRPGoalsType.PACE, result.getSerializableExtra("training_goal_type"));
        assertEquals(5f, result.getFloatExtra("training_goal_value", 0), 0f);
    }

    /** A finished 25-minute run with the given goal (stored as WorkoutUtils.toStoredGoalValue gives it). */
    private int saveRun(int distance, int seconds, CRPGoalsType goalType, float storedGoal) {
        WorkOutRecordsEntity record = new WorkOutRecordsEntity();
        Date end = new Date();
        // The start time is the end time minus the given seconds, e.g. 1500 s puts the start 25
        // minutes back, so the duration agrees with trainingSeconds.
        record.setStartDate(new Date(end.getTime() - seconds * 1000L));
        record.setEndDate(end);
        record.setTrainingType(RUNNING);
        record.setTrainingSeconds(seconds);
        record.setDistance(distance);
        record.setStep(distance);
        record.setCalories(250f);
        record.setHeartRate(130);
        record.setMinHr(100);
        record.setMaxHr(150);
        record.setHrList("[100,130,150]");
        record.setLightMinutes(0);
        record.setWeightMinutes(0);
        record.setAerobicMinutes(0);
        record.setAnaerobicMinutes(0);
        record.setMaxMinutes(0);
        // The goal type is stored as the int form of its value.
        record.setGoalType((int) goalType.getValue());
        record.setGoalValue(storedGoal);
        record.setTrainingState(0);
        new WorkoutRepository().save(record);
        // The id is filled in by save.
        return record.getId().intValue();
    }

    /** Opens the result as the workout screen or the records list does, and tells whether the goal dialog shows. */
    private boolean goalDialogShown(int id, boolean fromHistory) {
        Robolectric.buildActivity(BandDataStatisticsActivity.class,
                BandDataStatisticsActivity.newIntentWithTrainingType(app, id, RUNNING, 12, fromHistory)).setup();
        shadowOf(Looper.getMainLooper()).idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // instanceof also rules out a null dialog or a dialog of another kind.
        boolean shown = dialog instanceof GoalReachedDialog && dialog.isShowing();
        // Dismissed because getLatestDialog may still return this dialog on the next call; once
        // dismissed, it reads as not showing there.
        if (dialog != null) {
            dialog.dismiss();
        }
        return shown;
    }

    @Test
    public void aDistanceGoalIsReachedAtItsDistanceAndOnlyTheLiveResultSaysSo() {
        // 5200 m against a 5000 m goal counts as reached.
        int reached = saveRun(5200, 1500, CRPGoalsType.DISTANCE, 5000);
        assertTrue(goalDialogShown(reached, false));
        // The same record opened from history shows no dialog.
        assertFalse(goalDialogShown(reached, true));
        // 4800 m falls short of the 5000 m goal.
        assertFalse(goalDialogShown(saveRun(4800, 1500, CRPGoalsType.DISTANCE, 5000), false));
    }

    @Test
    public void aPaceGoalIsReachedByRunningAtLeastThatFast() {
        // Goal 6'00" per km: 5 km in 25 min is 5'00" per km, 5 km in 35 min is 7'00".
        assertTrue(goalDialogShown(saveRun(5000, 1500, CRPGoalsType.PACE, 6), false));
        assertFalse(goalDialogShown(saveRun(5000, 2100, CRPGoalsType.PACE, 6), false));
    }
}
