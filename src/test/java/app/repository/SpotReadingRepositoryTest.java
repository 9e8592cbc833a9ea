/*
 * Checks that the heart rate, HRV, blood oxygen and stress repositories store readings and read
 * them back newest first, bounded above by a given time, and that they spot a repeat of a stored
 * reading. Each test starts from empty tables, because the database is reached through a shared
 * DatabaseManager instance. The first test saves three readings at known offsets from now and then
 * detaches every cached entity before querying. The second test works out the five-second
 * duplicate window exactly at its edges.
 */
package app.repository;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.dravelio.ring.common.db.entity.BloodOxygenEntity;
import com.dravelio.ring.common.db.entity.HeartRateEntity;
import com.dravelio.ring.common.db.entity.HrvEntity;
import com.dravelio.ring.common.db.entity.StressEntity;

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
 * The spot-reading repositories (heart rate, HRV, blood oxygen, stress) over the app's own
 * DatabaseManager, on Robolectric's SQLite. Rows are read back after the session has forgotten the
 * objects it saved, so every value comes from the database.
 */
@RunWith(RobolectricTestRunner.class)
public class SpotReadingRepositoryTest {

    @Before
    public void emptyTables() {
        // The DatabaseManager instance is shared by every test in the run, so rows saved by an
        // earlier test would otherwise change the counts asserted here.
        for (AbstractDao<?, ?> dao : DatabaseManager.getInstance().getDaoSession().getAllDaos()) {
            dao.deleteAll();
        }
    }

    @Test
    public void latestAndRecentReadingsComeNewestFirstUpToNow() {
        // All three dates come from one reading of the clock, so "now" in the queries below sits
        // between oneHourAgo and inAnHour.
        long now = System.currentTimeMillis();
        // 7_200_000 ms is two hours and 3_600_000 ms is one hour.
        Date twoHoursAgo = new Date(now - 7_200_000L);
        Date oneHourAgo = new Date(now - 3_600_000L);
        Date inAnHour = new Date(now + 3_600_000L);
        HeartRateRepository heartRates = new HeartRateRepository();
        HrvRepository hrvs = new HrvRepository();
        BloodOxygenRepository bloodOxygens = new BloodOxygenRepository();
        StressRepository stresses = new StressRepository();
        // The value goes up by one per date in the order of the array: oneHourAgo gets 60,
        // inAnHour 61 and twoHoursAgo 62. An asserted value therefore shows which date's row came
        // back.
        int value = 60;
        // The dates are saved out of order, so a result that comes back sorted has to come from
        // the query itself, not from insertion order.
        for (Date date : new Date[]{oneHourAgo, inAnHour, twoHoursAgo}) {
            heartRates.save(new HeartRateEntity(null, date, value));
            hrvs.save(new HrvEntity(null, date, value));
            bloodOxygens.save(new BloodOxygenEntity(null, date, value));
            stresses.save(new StressEntity(null, date, value));
            value++;
        }
        // detachAll empties greenDAO's identity scope, so the reads below build fresh entities
        // from the rows instead of returning the objects that were just saved.
        for (AbstractDao<?, ?> dao : DatabaseManager.getInstance().getDaoSession().getAllDaos()) {
            dao.detachAll();
        }

        // The reading an hour ahead is after now, so latest and recent leave it out.
        assertEquals(Integer.valueOf(60), heartRates.getLatest().getHeartRate());
        // Each repository's latest reading skips the future row (61) and picks oneHourAgo (60),
        // not twoHoursAgo (62).
        assertEquals(Integer.valueOf(60), hrvs.getLatest().getHrv());
        assertEquals(Integer.valueOf(60), bloodOxygens.getLatest().getBloodOxygen());
        // The stress repository names its queries find… rather than get…, but they follow the same
        // rules as the others.
        StressEntity latestStress = stresses.findLatest();
        assertEquals(Integer.valueOf(60), latestStress.getStress());
        // Saving with a null id leaves the id the database assigned on the entity. Looking it up
        // again confirms that the row found as latest is the one dated oneHourAgo.
        assertEquals(oneHourAgo, stresses.findById(latestStress.getId()).getDate());

        // With an upper bound of now and a limit of 5, only the two past rows qualify. They come
        // back newest first: oneHourAgo, then twoHoursAgo.
        List<HeartRateEntity> recent = heartRates.getRecent(new Date(now), 5);
        assertEquals(2, recent.size());
        assertEquals(oneHourAgo, recent.get(0).getDate());
        assertEquals(twoHoursAgo, recent.get(1).getDate());
        // A limit of 1 cuts the two past HRV rows down to one.
        assertEquals(1, hrvs.getRecent(new Date(now), 1).size());
        // The upper bound is inclusive: a bound equal to twoHoursAgo still returns the row stored
        // at exactly that time.
        assertEquals(twoHoursAgo, bloodOxygens.getRecent(twoHoursAgo, 5).get(0).getDate());
        // Despite its name, findSince takes the same upper bound and limit as getRecent, so it
        // also returns the two past rows.
        assertEquals(2, stresses.findSince(new Date(now), 5).size());
        // getAll and findAll have no upper bound.
        assertEquals(3, heartRates.getAll().size());
        // findAll's first row is the future one, so the unbounded list is still ordered newest
        // first.
        assertEquals(inAnHour, stresses.findAll().get(0).getDate());
    }

    @Test
    public void aReadingOfTheSameValueWithinFiveSecondsIsADuplicate() {
        // A fixed date keeps the ±5 s arithmetic below independent of the clock.
        Date stored = at(2024, Calendar.MARCH, 13, 10);
        HeartRateRepository heartRates = new HeartRateRepository();
        heartRates.save(new HeartRateEntity(null, stored, 72));
        StressRepository stresses = new StressRepository();
        stresses.save(new StressEntity(null, stored, 30));

        // The window reaches just under five seconds before the stored time: 4 999 ms earlier with
        // the same value 72 counts as a duplicate.
        assertTrue(heartRates.isDuplicate(new HeartRateEntity(null, new Date(stored.getTime() - 4_999L), 72)));
        // The window's edge is excluded: exactly 5 000 ms later is not a duplicate even though the
        // value matches.
        assertFalse(heartRates.isDuplicate(new HeartRateEntity(null, new Date(stored.getTime() + 5_000L), 72)));
        // The same timestamp with a different value (73 instead of 72) is not a duplicate, so both
        // time and value must match.
        assertFalse(heartRates.isDuplicate(new HeartRateEntity(null, stored, 73)));
        // The stress check mirrors the heart-rate one from the other side: 4 999 ms later counts,
        // exactly 5 000 ms earlier does not.
        assertTrue(stresses.isDuplicateEntity(new StressEntity(null, new Date(stored.getTime() + 4_999L), 30)));
        assertFalse(stresses.isDuplicateEntity(new StressEntity(null, new Date(stored.getTime() - 5_000L), 30)));
    }

    private static Date at(int year, int month, int day, int hour) {
        Calendar calendar = Calendar.getInstance();
        // clear() zeroes every field, including milliseconds, which set() leaves alone. Without it
        // the date would carry the current millisecond and no longer be exact to the millisecond.
        // The month is zero-based, which is why Calendar's constants are passed.
        calendar.clear();
        calendar.set(year, month, day, hour, 0, 0);
        return calendar.getTime();
    }
}
