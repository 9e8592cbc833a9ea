/*
 * Tests the repositories against the database that DatabaseManager opens. Every test starts from
 * empty tables, inserts entities through a repository and calls forgetLoadedRows(), so later reads
 * rebuild their objects from the stored rows. It then checks lookups by day, week, month and key,
 * and reads updates back the same way. The helpers at the end build dates, activities and
 * workouts, and turn result lists into date arrays so that ordering is checked too.
 */
package app.repository;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.dravelio.ring.common.db.entity.ActivityEntity;
import com.dravelio.ring.common.db.entity.BandConfigEntity;
import com.dravelio.ring.common.db.entity.HeartRateAlertEntity;
import com.dravelio.ring.common.db.entity.SleepActionEntity;
import com.dravelio.ring.common.db.entity.SleepEntity;
import com.dravelio.ring.common.db.entity.TimingBloodOxygenEntity;
import com.dravelio.ring.common.db.entity.TimingHeartRateEntity;
import com.dravelio.ring.common.db.entity.TimingHrvEntity;
import com.dravelio.ring.common.db.entity.TimingStepsEntity;
import com.dravelio.ring.common.db.entity.TimingTemperatureEntity;
import com.dravelio.ring.common.db.entity.UserEntity;
import com.dravelio.ring.common.db.entity.WorkOutRecordsEntity;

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
 * The repositories over the app's own DatabaseManager, on Robolectric's SQLite. Rows are read back
 * after the session has forgotten the objects it saved, so every value comes from the database.
 */
@RunWith(RobolectricTestRunner.class)
public class RepositoryTest {

    /**
     * The device address stored with every measurement row.
     */
    private static final String MAC = "C0:FF:EE:00:00:01";

    @Before
    public void emptyTables() {
        // Runs before each test on the shared DatabaseManager instance, so rows left by another
        // test never appear in a range query, in findFirst() or in a count.
        for (AbstractDao<?, ?> dao : DatabaseManager.getInstance().getDaoSession().getAllDaos()) {
            dao.deleteAll();
        }
    }

    @Test
    public void timingRepositoriesFindTheDaysRowAndUpdateIt() {
        Date day = at(2024, Calendar.MARCH, 13, 10);
        // A row at 00:00 of the next day, to check that the day lookup does not treat the
        // following midnight as part of the 13th.
        Date nextMidnight = at(2024, Calendar.MARCH, 14, 0);
        StepsRepository steps = new StepsRepository();
        steps.insert(new TimingStepsEntity(null, day, "[1,2,3]", 30, MAC, day));
        steps.insert(new TimingStepsEntity(null, nextMidnight, "[4]", 30, MAC, nextMidnight));
        TemperatureRepository temperature = new TemperatureRepository();
        // insert() returns the new row's key, which is compared with the stored row's id below.
        long temperatureId = temperature.insert(new TimingTemperatureEntity(null, day, "[36.5]", MAC, day));
        TimingBloodOxygenRepository bloodOxygen = new TimingBloodOxygenRepository();
        bloodOxygen.insert(new TimingBloodOxygenEntity(null, day, "[97,98]", 97, 95, 99, MAC, day));
        TimingHeartRateRepository heartRate = new TimingHeartRateRepository();
        heartRate.insert(new TimingHeartRateEntity(null, day, "[60,70]", 58, 71, 65, 1, 2, 3, 4, 5, MAC, day));
        TimingHrvRepository hrv = new TimingHrvRepository();
        hrv.insert(new TimingHrvEntity(null, day, "[40]", 40f, 45f, 35f, MAC, day));
        // Without this step the session could hand back the very objects inserted above, and the
        // reads would not show what was actually stored.
        forgetLoadedRows();

        // 23:00 still finds the row saved at 10:00, so the lookup matches the calendar day rather
        // than the instant.
        Date lateEvening = at(2024, Calendar.MARCH, 13, 23);
        TimingStepsEntity stepsRow = steps.findByDate(lateEvening);
        assertEquals("[1,2,3]", stepsRow.getSteps());
        assertEquals(30, stepsRow.getTimeInterval());
        assertEquals(day, stepsRow.getUpdateDate());
        assertEquals("[4]", steps.findByDate(nextMidnight).getSteps());
        // The day before has no row, and the lookup gives null instead of a neighbouring day's
        // row.
        assertNull(steps.findByDate(at(2024, Calendar.MARCH, 12, 12)));
        TimingTemperatureEntity temperatureRow = temperature.findByDate(lateEvening);
        assertEquals(Long.valueOf(temperatureId), temperatureRow.getId());
        assertEquals("[36.5]", temperatureRow.getTemperatureStr());
        TimingBloodOxygenEntity bloodOxygenRow = bloodOxygen.findByDate(lateEvening);
        assertEquals(97, bloodOxygenRow.getAverage());
        assertEquals(95, bloodOxygenRow.getMin());
        assertEquals(99, bloodOxygenRow.getMax());
        TimingHeartRateEntity heartRateRow = heartRate.findByDate(lateEvening);
        assertEquals("[60,70]", heartRateRow.getHeartRate());
        // These getters return Integer and Float boxes, so the expected values are boxed to
        // compare equal through assertEquals(Object, Object).
        assertEquals(Integer.valueOf(58), heartRateRow.getMinHeartRate());
        assertEquals(Integer.valueOf(5), heartRateRow.getMaxCount());
        assertEquals(MAC, heartRateRow.getAddress());
        TimingHrvEntity hrvRow = hrv.findByDate(lateEvening);
        assertEquals(Float.valueOf(45f), hrvRow.getMax());
        assertEquals(Float.valueOf(35f), hrvRow.getMin());

        // Each row is changed in place and passed back to its repository's update(). After
        // forgetting, the lookup by the original 10:00 time shows the stored change.
        stepsRow.setSteps("[1,2,3,9]");
        steps.update(stepsRow);
        temperatureRow.setTemperatureStr("[36.5,36.7]");
        temperature.update(temperatureRow);
        bloodOxygenRow.setMin(94);
        bloodOxygen.update(bloodOxygenRow);
        heartRateRow.setAverage(66);
        heartRate.update(heartRateRow);
        hrvRow.setAverage(41f);
        hrv.update(hrvRow);
        forgetLoadedRows();

        assertEquals("[1,2,3,9]", steps.findByDate(day).getSteps());
        assertEquals("[36.5,36.7]", temperature.findByDate(day).getTemperatureStr());
        assertEquals(94, bloodOxygen.findByDate(day).getMin());
        assertEquals(Integer.valueOf(66), heartRate.findByDate(day).getAverage());
        assertEquals(Float.valueOf(41f), hrv.findByDate(day).getAverage());
    }

    @Test
    public void dailyRowsAreFoundByDayAndUpdated() {
        Date day = at(2024, Calendar.MARCH, 13, 9);
        ActivityRepository activities = new ActivityRepository();
        activities.save(activity(day, 4200));
        // The next day's row must not come back for the 13th.
        activities.save(activity(at(2024, Calendar.MARCH, 14, 9), 100));
        SleepRepository sleeps = new SleepRepository();
        sleeps.save(new SleepEntity(null, 120, 200, 15, 60, "[]", MAC, 0.9f, day, day, 420, 1380));
        SleepActionRepository actions = new SleepActionRepository();
        actions.save(new SleepActionEntity(null, "[1,0,1]", day, day, MAC));
        forgetLoadedRows();

        Date noon = at(2024, Calendar.MARCH, 13, 12);
        ActivityEntity activity = activities.getByDay(noon);
        assertEquals(Integer.valueOf(4200), activity.getSteps());
        // activity() sets the goal to 10000, so this shows the goal column survives the round
        // trip.
        assertEquals(10000, activity.getGoalSteps());
        assertNull(activities.getByDay(at(2024, Calendar.MARCH, 12, 12)));
        SleepEntity sleep = sleeps.getByDay(noon);
        // The expected 380 equals 120 + 200 + 60 from the constructor above, leaving out the 15.
        assertEquals(320 + 60, SleepRepository.getTotalSleep(sleep));
        assertEquals(420, sleep.getWakeUpTime());
        assertEquals(1380, sleep.getFallAsleepTime());
        SleepActionEntity action = actions.getByDay(noon);
        assertEquals("[1,0,1]", action.getActionStr());
        assertEquals(day, action.getDate());

        activity.setSteps(5000);
        activities.update(activity);
        // Writing null stores null: the update clears the column instead of keeping the old value.
        sleep.setRem(null);
        sleeps.update(sleep);
        action.setActionStr("[1,0,1,1]");
        actions.update(action);
        forgetLoadedRows();

        assertEquals(Integer.valueOf(5000), activities.getByDay(noon).getSteps());
        assertNull(sleeps.getByDay(noon).getRem());
        assertEquals("[1,0,1,1]", actions.getByDay(noon).getActionStr());
    }

    @Test
    public void weekAndMonthRangesComeOldestFirst() {
        // 13 March 2024 is a Wednesday; its week runs from Sunday 10 March.
        Date wednesday = at(2024, Calendar.MARCH, 13, 8);
        Date sunday = at(2024, Calendar.MARCH, 10, 8);
        Date saturdayBefore = at(2024, Calendar.MARCH, 9, 8);
        Date firstOfMonth = at(2024, Calendar.MARCH, 1, 8);
        Date firstOfNextMonth = at(2024, Calendar.APRIL, 1, 8);
        ActivityRepository activities = new ActivityRepository();
        SleepRepository sleeps = new SleepRepository();
        TimingHeartRateRepository heartRates = new TimingHeartRateRepository();
        TimingHrvRepository hrvs = new TimingHrvRepository();
        // Inserted out of date order, so the sorted results show that the repositories order by
        // date, not by insertion.
        for (Date date : new Date[]{wednesday, firstOfNextMonth, sunday, firstOfMonth, saturdayBefore}) {
            activities.save(activity(date, 1000));
            sleeps.save(new SleepEntity(null, 1, 1, 0, 0, "[]", MAC, 0f, date, date, 0, 0));
            heartRates.insert(new TimingHeartRateEntity(null, date, "[]", 0, 0, 0, 0, 0, 0, 0, 0, MAC, date));
            hrvs.insert(new TimingHrvEntity(null, date, "[]", 0f, 0f, 0f, MAC, date));
        }
        forgetLoadedRows();

        // The week runs from Sunday the 10th to Saturday the 16th, so the Saturday before is left
        // out; the month leaves out 1 April.
        Date[] week = {sunday, wednesday};
        Date[] month = {firstOfMonth, saturdayBefore, sunday, wednesday};
        assertDates(week, activityDates(activities.getByWeek(wednesday)));
        assertDates(month, activityDates(activities.getByMonth(wednesday)));
        assertDates(week, sleepDates(sleeps.getByWeek(wednesday)));
        assertDates(month, sleepDates(sleeps.getByMonth(wednesday)));
        assertDates(week, heartRateDates(heartRates.findByWeek(wednesday)));
        assertDates(month, heartRateDates(heartRates.findByMonth(wednesday)));
        assertDates(week, hrvDates(hrvs.findByWeek(wednesday)));
        assertDates(month, hrvDates(hrvs.findByMonth(wednesday)));

        // Up to now: everything stored, oldest first.
        Date[] all = {firstOfMonth, saturdayBefore, sunday, wednesday, firstOfNextMonth};
        // All five dates lie in the past when the test runs, so all of them are returned.
        assertDates(all, heartRateDates(heartRates.findFromNow()));
        assertDates(all, hrvDates(hrvs.findFromNow()));
        assertDates(all, activityDates(activities.getAll()));
    }

    @Test
    public void workoutsAreFoundByStartTimeUpdatedAndRemoved() {
        Date morningStart = at(2024, Calendar.MARCH, 13, 7);
        Date eveningStart = at(2024, Calendar.MARCH, 13, 19);
        WorkoutRepository workouts = new WorkoutRepository();
        workouts.save(workout(morningStart, 1));
        workouts.save(workout(eveningStart, 1));
        workouts.save(workout(at(2024, Calendar.MARCH, 14, 7), 1));
        forgetLoadedRows();

        // 59 seconds after a start still matches it and 61 seconds does not, so the match window
        // ends between the two.
        WorkOutRecordsEntity near = workouts.findNear(morningStart.getTime() + 59_000L);
        assertEquals(morningStart, near.getStartDate());
        assertNull(workouts.findNear(morningStart.getTime() + 61_000L));
        List<WorkOutRecordsEntity> day = workouts.findByDay(at(2024, Calendar.MARCH, 13, 12));
        assertEquals(2, day.size());
        // Results for a day come newest first: the evening workout comes before the morning one.
        assertEquals(eveningStart, day.get(0).getStartDate());
        // The latest start across all days, which here is the next morning's.
        assertEquals(at(2024, Calendar.MARCH, 14, 7), workouts.findLatest().getStartDate());

        near.setTrainingState(0);
        workouts.update(near);
        forgetLoadedRows();
        // The training state, changed from 1 to 0, is read back from the row.
        assertEquals(Integer.valueOf(0), workouts.findById(near.getId()).getTrainingState());

        // The removal shows at once, without forgetting the loaded rows first.
        workouts.remove(workouts.findById(near.getId()));
        assertNull(workouts.findById(near.getId()));
        // Two of the three workouts remain.
        assertEquals(2, workouts.findAll().size());
    }

    @Test
    public void profileAndSettingsRowsAreSavedThenUpdatedInPlace() {
        UserRepository users = new UserRepository();
        // An empty table gives null, not a default user.
        assertNull(users.findFirst());
        UserEntity user = new UserEntity();
        user.setBirthday(at(1990, Calendar.JUNE, 1, 0));
        // update() stores a user that has no key yet. The count below shows that the second update
        // replaced that row instead of adding another.
        users.update(user);
        forgetLoadedRows();
        UserEntity stored = users.findFirst();
        stored.setHeightCm(180);
        users.update(stored);
        forgetLoadedRows();
        assertEquals(at(1990, Calendar.JUNE, 1, 0), users.findFirst().getBirthday());
        assertEquals(Integer.valueOf(180), users.findFirst().getHeightCm());
        assertEquals(1, DatabaseManager.getInstance().getDaoSession().getUserEntityDao().count());

        HeartRateAlertRepository alerts = new HeartRateAlertRepository();
        alerts.save(new HeartRateAlertEntity(null, true, 150));
        // getLatest() here returns the row saved just before.
        HeartRateAlertEntity alert = alerts.getLatest();
        alert.setEnable(false);
        alerts.update(alert);
        forgetLoadedRows();
        assertFalse(alerts.getLatest().getEnable());
        assertEquals(Integer.valueOf(150), alerts.getLatest().getHr());

        BandConfigRepository bandConfigs = new BandConfigRepository();
        bandConfigs.save(new BandConfigEntity(null, 7, "RING-A", "FW-A1", "logo.png", "[]", 1L, 1, "NRF", 3));
        bandConfigs.save(new BandConfigEntity(null, 8, "RING-B", "FW-B1", "logo.png", "[]", 1L, 1, "NRF", 4));
        forgetLoadedRows();
        // Key and value must both match the same row: the name of one ring with the firmware of
        // the other finds nothing.
        assertEquals(Integer.valueOf(7), bandConfigs.findByKeyAndValue("RING-A", "FW-A1").getBandId());
        assertNull(bandConfigs.findByKeyAndValue("RING-A", "FW-B1"));
        // Deleting by 7, the first constructor value of RING-A's row, leaves one row.
        bandConfigs.deleteByType(7);
        assertEquals(1, bandConfigs.getAll().size());
        bandConfigs.clear();
        assertTrue(bandConfigs.getAll().isEmpty());
    }

    /** Drops the objects the session keeps per key, so the next query builds them from the rows. */
    private static void forgetLoadedRows() {
        // detachAll() clears each DAO's objects kept per key; the rows themselves stay in the
        // database.
        for (AbstractDao<?, ?> dao : DatabaseManager.getInstance().getDaoSession().getAllDaos()) {
            dao.detachAll();
        }
    }

    private static Date at(int year, int month, int day, int hour) {
        Calendar calendar = Calendar.getInstance();
        // clear() zeroes every field, milliseconds included, so two calls with the same arguments
        // give equal Dates. Months use Calendar's 0-based constants.
        calendar.clear();
        calendar.set(year, month, day, hour, 0, 0);
        return calendar.getTime();
    }

    private static ActivityEntity activity(Date date, int steps) {
        ActivityEntity entity = new ActivityEntity();
        entity.setSteps(steps);
        entity.setGoalSteps(10000);
        entity.setDate(date);
        entity.setUpdateDate(date);
        return entity;
    }

    private static WorkOutRecordsEntity workout(Date start, int trainingState) {
        WorkOutRecordsEntity entity = new WorkOutRecordsEntity();
        entity.setStartDate(start);
        // Each workout lasts 30 minutes (1,800,000 ms).
        entity.setEndDate(new Date(start.getTime() + 1_800_000L));
        entity.setTrainingState(trainingState);
        return entity;
    }

    private static void assertDates(Date[] expected, Date[] actual) {
        // Compared as lists, so both the dates and their order must match.
        assertEquals(java.util.Arrays.asList(expected), java.util.Arrays.asList(actual));
    }

    private static Date[] activityDates(List<ActivityEntity> list) {
        // Keeps only the dates of a result, since assertDates() compares nothing else.
        return list.stream().map(ActivityEntity::getDate).toArray(Date[]::new);
    }

    private static Date[] sleepDates(List<SleepEntity> list) {
        return list.stream().map(SleepEntity::getDate).toArray(Date[]::new);
    }

    private static Date[] heartRateDates(List<TimingHeartRateEntity> list) {
        return list.stream().map(TimingHeartRateEntity::getDate).toArray(Date[]::new);
    }

    private static Date[] hrvDates(List<TimingHrvEntity> list) {
        return list.stream().map(TimingHrvEntity::getDate).toArray(Date[]::new);
    }
}
