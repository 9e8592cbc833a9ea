package com.dravelio.ring.user.goalsetting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.dravelio.ring.ServerStandInApplication;
import com.dravelio.ring.bioRingo.R;
import com.dravelio.ring.common.component.wheelpicker.WheelPicker;
import com.dravelio.ring.user.UserTestRing;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

import app.profile.GoalManager;
import ring.RingDevice;

/**
 * Daily goals set on the wheels are saved and sent to the ring stand-in when the screen
 * is left by the title bar's back arrow.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = ServerStandInApplication.class)
public class GoalSettingActivityTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @After
    public void removeRing() {
        UserTestRing.unbind(app);
    }

    @Test
    public void aChangedGoalIsSavedAndReachesTheRing() {
        RingDevice ring = UserTestRing.bindAndConnect(app);
        GoalSettingActivity goals = Robolectric.buildActivity(GoalSettingActivity.class).setup().get();
        // 15000 steps, 500 kcal, 1 h 05 min.
        ((WheelPicker) goals.findViewById(R.id.wp_daily_step)).setSelectedItemPosition(GoalManager.stepGoalToIndex(15000));
        ((WheelPicker) goals.findViewById(R.id.wp_daily_calories)).setSelectedItemPosition(GoalManager.calorieGoalToIndex(500));
        ((WheelPicker) goals.findViewById(R.id.wp_daily_exercise_hour)).setSelectedItemPosition(1);
        ((WheelPicker) goals.findViewById(R.id.wp_daily_exercise_min)).setSelectedItemPosition(5);
        // Leaving by the back arrow is what saves the goals and sends them to the ring.
        goals.findViewById(R.id.iv_title_back).performClick();
        // The wait is on the payload's first value, not just on a write existing, so an earlier
        // write with other goals cannot end it.
        UserTestRing.settleUntil(() -> ring.lastWritten(2, 2) != null
                && ByteBuffer.wrap(ring.lastWritten(2, 2)).order(ByteOrder.LITTLE_ENDIAN).getInt() == 15000);

        assertTrue(goals.isFinishing());
        assertEquals(15000, GoalManager.getUserGoalSteps());
        assertEquals(500, GoalManager.getUserGoalCalories());
        // Duration is kept in minutes: hour position 1 and minute position 5 make 1 × 60 + 5 = 65.
        assertEquals(65, GoalManager.getUserGoalDuration());
        ByteBuffer daily = ByteBuffer.wrap(ring.lastWritten(2, 2)).order(ByteOrder.LITTLE_ENDIAN);
        assertEquals(15000, daily.getInt());
        // After the 4-byte step goal come two 2-byte little-endian fields, calories and then
        // minutes.
        assertEquals(500, daily.getShort());
        assertEquals(65, daily.getShort());
    }
}
