/*
 * Checks the view models behind the day, week and month activity pages by calling loadChartData
 * directly and reading their LiveData values; no activity is created. saveDays clears every table
 * and saves five days, one of them in February, outside the month tested. It also saves one
 * 48-slot step series for 13 March. Each expected maximum is the largest bar plus a tenth.
 */
package com.dravelio.ring.health.activity;

import static org.junit.Assert.assertEquals;

import com.dravelio.ring.common.db.entity.ActivityEntity;
import com.dravelio.ring.common.db.entity.TimingStepsEntity;

import app.repository.ActivityRepository;
import app.repository.StepsRepository;
import database.DatabaseManager;

import org.greenrobot.greendao.AbstractDao;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * The day, week and month pages' totals and step bars, computed by their view models from the
 * days saved in the database. March 2024: Sat 9th, Sun 10th, Tue 12th (no steps), Wed 13th.
 */
@RunWith(RobolectricTestRunner.class)
public class ActivityTotalsTest {

    /**
     * Tolerance for the float comparisons of bars and averages.
     */
    private static final float DELTA = 0.01f;

    @Before
    public void saveDays() {
        for (AbstractDao<?, ?> dao : DatabaseManager.getInstance().getDaoSession().getAllDaos()) {
            dao.deleteAll();
        }
        // A February day, which the March average below leaves out.
        save(at(Calendar.FEBRUARY, 28), 7000, 250f, 70, 5000f);
        save(at(Calendar.MARCH, 9), 9000, 300f, 80, 7000f);
        save(at(Calendar.MARCH, 10), 4000, 100f, 40, 3000f);
        // A saved day with zero steps, which the averages skip.
        save(at(Calendar.MARCH, 12), 0, 0f, 0, 0f);
        save(at(Calendar.MARCH, 13), 6000, 200f, 60, 5000f);
        StringBuilder steps = new StringBuilder("[");
        // Builds an array of 48 slots, all zero except slot 20 at 600 and slot 21 at 1200.
        for (int i = 0; i < 48; i++) {
            steps.append(i == 0 ? "" : ",").append(i == 20 ? 600 : i == 21 ? 1200 : 0);
        }
        Date day = at(Calendar.MARCH, 13);
        new StepsRepository().insert(new TimingStepsEntity(null, day, steps + "]", 30, "C0:FF:EE:00:00:01", day));
    }

    @Test
    public void dayPageShowsTheDayAndItsHalfHourBars() {
        ActivityDayTopStatisticsViewModel viewModel = new ActivityDayTopStatisticsViewModel();
        viewModel.loadChartData(at(Calendar.MARCH, 13));

        // The day's total comes from the saved ActivityEntity, not from the slots, which only add
        // up to 1800.
        assertEquals(Integer.valueOf(6000), viewModel.getActivityEntity().getValue().getSteps());
        List<Float> bars = viewModel.getChartValues().getValue();
        assertEquals(48, bars.size());
        assertEquals(1200f, bars.get(21), DELTA);
        // 1200 plus a tenth gives 1320.
        assertEquals(1320f, viewModel.getMaxValue().getValue(), DELTA);
    }

    @Test
    public void weekPageAveragesTheDaysWithSteps() {
        ActivityWeekTopStatisticsViewModel viewModel = new ActivityWeekTopStatisticsViewModel();
        // 13 March 2024 is a Wednesday; its week runs from Sunday the 10th at bar 0 to Saturday
        // the 16th at bar 6.
        viewModel.loadChartData(at(Calendar.MARCH, 13));

        ActivityEntity average = viewModel.getActivityEntity().getValue();
        // Only the 10th and the 13th have steps: (4000 + 6000) / 2 = 5000, calories (100 + 200) /
        // 2 = 150, minutes (40 + 60) / 2 = 50 and meters (3000 + 5000) / 2 = 4000; the zero day on
        // the 12th doesn't count.
        assertEquals(Integer.valueOf(5000), average.getSteps());
        assertEquals(150f, average.getCalories(), DELTA);
        assertEquals(Integer.valueOf(50), average.getTime());
        assertEquals(4000f, average.getDistance(), DELTA);
        List<Float> bars = viewModel.getChartValues().getValue();
        assertEquals(7, bars.size());
        assertEquals(4000f, bars.get(0), DELTA);
        assertEquals(6000f, bars.get(3), DELTA);
        assertEquals(0f, bars.get(6), DELTA);
        // 6000 plus a tenth gives 6600.
        assertEquals(6600f, viewModel.getMaxValue().getValue(), DELTA);
    }

    @Test
    public void monthPageHasADayBarEachAndTheMonthsAverage() {
        ActivityMonthTopStatisticsViewModel viewModel = new ActivityMonthTopStatisticsViewModel();
        // The 20th is a date inside March, and the page covers the whole month.
        viewModel.loadChartData(at(Calendar.MARCH, 20));

        // 19000 / 3 with integer division is 6333; the February day and the zero day are left out.
        assertEquals(Integer.valueOf((9000 + 4000 + 6000) / 3), viewModel.getActivityEntity().getValue().getSteps());
        List<Float> bars = viewModel.getChartValues().getValue();
        assertEquals(31, bars.size());
        // Bars are indexed from day 1, so index 8 is the 9th and index 11 is the zero-step 12th.
        assertEquals(9000f, bars.get(8), DELTA);
        assertEquals(0f, bars.get(11), DELTA);
        // 9000 plus a tenth gives 9900.
        assertEquals(9900f, viewModel.getMaxValue().getValue(), DELTA);
    }

    private static void save(Date date, int steps, float calories, int minutes, float meters) {
        // Every day gets the same goal values; only steps, calories, distance and minutes differ.
        ActivityRepository.getInstance().save(new ActivityEntity(null, steps, "C0:FF:EE:00:00:01", calories, meters,
                minutes, 8000, 300, 60, 5000, null, null, null, date, date));
    }

    private static Date at(int month, int day) {
        Calendar calendar = Calendar.getInstance();
        // clear drops the current time's fields, so seconds and milliseconds stay zero and two
        // calls for the same day give equal dates.
        calendar.clear();
        // 10:00 keeps each date well inside its day.
        calendar.set(2024, month, day, 10, 0);
        return calendar.getTime();
    }
}
