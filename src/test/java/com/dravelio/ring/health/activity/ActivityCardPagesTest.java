/*
 * Checks the activity card's detail screen against two saved days. saveTwoDays empties every
 * table, saves a profile and goals, and stores activity at noon for the day before yesterday and
 * for yesterday. The test opens BandDataStatisticsActivity on yesterday, finds the ViewPager2
 * inside the nav host and reads the page fragments by their tags. Moving the pager back one page
 * also updates the shared selected date in RingApplication.eventViewModel.
 */
package com.dravelio.ring.health.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.dravelio.ring.RingApplication;
import com.dravelio.ring.bioRingo.R;
import com.dravelio.ring.common.db.entity.ActivityEntity;
import com.dravelio.ring.common.db.entity.UserEntity;
import com.dravelio.ring.health.BandDataStatisticsActivity;
import com.dravelio.ring.user.UserTestRing;

import app.profile.GoalManager;
import app.repository.ActivityRepository;
import app.repository.UserRepository;
import database.DatabaseManager;
import util.DateUtils;

import org.greenrobot.greendao.AbstractDao;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Date;
import java.util.List;

/**
 * The Today activity card's detail (BandDataStatisticsActivity, type 2): one page per day from the
 * first saved day, opened on the day asked for, with that day's totals and the seven-day goal grid.
 * Swiping to the page before shows the day before.
 */
@RunWith(RobolectricTestRunner.class)
public class ActivityCardPagesTest {

    {
        // Yesterday is the phone's yesterday for the whole test.
        UserTestRing.awayFromMidnight();
    }

    /**
     * Field initializers run after the instance initializer above because it comes first in the
     * class, so these dates are taken once the clock is away from midnight; moving the block below
     * them would undo that.
     */
    private final Date yesterday = DateUtils.addDays(DateUtils.startOfDay(new Date()), -1);
    private final Date dayBefore = DateUtils.addDays(yesterday, -1);

    @Before
    public void saveTwoDays() {
        // Clears every table so that the first saved day, which decides the first page, is
        // dayBefore.
        for (AbstractDao<?, ?> dao : DatabaseManager.getInstance().getDaoSession().getAllDaos()) {
            dao.deleteAll();
        }
        // The profile the first run leaves, and the user's own goals.
        UserEntity user = new UserEntity();
        user.setHeightCm(175);
        user.setWeightKg(70);
        new UserRepository().update(user);
        // Sets the 10000-step goal, which the grid reports as each day's goal steps.
        GoalManager.saveUserGoals(10000, 400, 60);
        save(dayBefore, 5000, 180f);
        save(yesterday, 8000, 320f);
    }

    @Test
    public void pagesShowEachDaysTotalsAndGoalGrid() {
        // Opens on yesterday with type 2, and false marks the screen as not opened from history.
        Intent intent = BandDataStatisticsActivity.newIntentWithDate(RuntimeEnvironment.getApplication(), yesterday, 2, false);
        BandDataStatisticsActivity activity = Robolectric.buildActivity(BandDataStatisticsActivity.class, intent).setup().get();
        // Lets the nav host, pager and page fragments finish their posted work before the test
        // looks them up.
        shadowOf(Looper.getMainLooper()).idle();

        NavHostFragment navHost = (NavHostFragment) activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_band_data);
        // The root view of the nav host's first child fragment is the pager itself.
        ViewPager2 pager = (ViewPager2) navHost.getChildFragmentManager().getFragments().get(0).requireView();
        // Pages: the day before, yesterday, today.
        assertEquals(3, pager.getAdapter().getItemCount());
        // Index 1 is yesterday, since the pages run from dayBefore at 0 to today at 2.
        assertEquals(1, pager.getCurrentItem());
        // ViewPager2's fragment adapter tags each page fragment "f" plus its item id, here the
        // position, so "f1" is yesterday's page.
        Fragment page = activity.getSupportFragmentManager().findFragmentByTag("f1");
        assertEquals("8000", text(page, R.id.tv_steps_value));
        assertEquals("320", text(page, R.id.tv_kcal_value));
        // 50 is the minutes value that save stores for every day.
        assertEquals("50", text(page, R.id.tv_duration_value));

        RecyclerView grid = page.requireView().findViewById(R.id.rcv_last_seven_goals);
        List<ActivityRecordsInfo> days = ((ActivityRecordsAdapter) grid.getAdapter()).getData();
        // The grid holds the seven days ending on the page's day, oldest first: index 6 is
        // yesterday, 5 is the day before, and 0 is a day with nothing saved that still carries the
        // 10000-step goal.
        assertEquals(7, days.size());
        assertEquals(8000, days.get(6).getSteps());
        // Yesterday's 8000 counts as checked, while the day before's 5000 does not.
        assertTrue(days.get(6).isChecked());
        assertEquals(5000, days.get(5).getSteps());
        assertFalse(days.get(5).isChecked());
        assertEquals(0, days.get(0).getSteps());
        assertEquals(10000, days.get(0).getGoalSteps());
        assertEquals("8000", text(page, R.id.tv_steps));

        // Jumps to the first page without smooth scrolling, so a single idle settles it.
        pager.setCurrentItem(0, false);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(DateUtils.isSameDay(dayBefore, RingApplication.eventViewModel.selectedDate.getValue()));
        assertEquals("5000", text(activity.getSupportFragmentManager().findFragmentByTag("f0"), R.id.tv_steps_value));
    }

    private static String text(Fragment page, int id) {
        return ((TextView) page.requireView().findViewById(id)).getText().toString();
    }

    private static void save(Date day, int steps, float calories) {
        // Stored twelve hours after the start of the day, so the record stays inside that day.
        Date noon = new Date(day.getTime() + 12 * 3600 * 1000L);
        // Distance is steps times 0.7, so 8000 steps gives 5600; time is 50 on both days.
        ActivityRepository.getInstance().save(new ActivityEntity(null, steps, "C0:FF:EE:00:00:01", calories,
                steps * 0.7f, 50, 10000, 400, 60, 7000, null, null, null, noon, noon));
    }
}
