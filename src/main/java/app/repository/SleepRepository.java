/*
 * Stores nightly sleep rows through a DAO that is taken from the shared database session when the
 * single instance is built. Week and month queries turn a date into a window with DateUtils and
 * return rows oldest first. getRecent returns newest first, and getByDay returns one row.
 */
package app.repository;

import com.dravelio.ring.common.db.entity.SleepEntity;
import com.dravelio.ring.common.db.gen.SleepEntityDao;

import database.DatabaseManager;
import util.DateUtils;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class SleepRepository {

    private final SleepEntityDao sleepDao = DatabaseManager.getInstance().getDaoSession().getSleepEntityDao();

    private static class SleepRepoHolder {
        private static final SleepRepository instance = new SleepRepository();
    }

    public static SleepRepository getInstance() {
        return SleepRepoHolder.instance;
    }

    /**
     * A null rem counts as zero. Example: deep 120, light 200 and rem null give 320. Deep and
     * light are used as they are.
     */
    public static int getTotalSleep(SleepEntity entity) {
        int value = entity.getDeep() +
                entity.getLight() +
                (entity.getRem() == null ? 0 : entity.getRem());
        return value;
    }

    /**
     * Both bounds are inclusive.
     */
    private List<SleepEntity> queryBetween(Date start, Date end) {
        return sleepDao.queryBuilder()
                .where(SleepEntityDao.Properties.Date.le(end),
                        SleepEntityDao.Properties.Date.ge(start))
                .orderAsc(SleepEntityDao.Properties.Date)
                .list();
    }

    public List<SleepEntity> getAll() {
        return sleepDao.queryBuilder()
                .where(SleepEntityDao.Properties.Date.le(new Date()))
                .orderAsc(SleepEntityDao.Properties.Date)
                .build()
                .list();
    }

    public List<SleepEntity> getByMonth(Date date) {
        Calendar calendar = DateUtils.startOfMonth(date);
        Date start = calendar.getTime();

        // Moves the calendar one month ahead to form the upper bound.
        calendar.add(Calendar.MONTH, 1);

        Date end = calendar.getTime();
        return queryBetween(start, end);
    }

    public List<SleepEntity> getRecent(Date date, int count) {
        // Extends the cutoff to the end of the given day; returns at most count rows, newest
        // first.
        Date end = DateUtils.endOfDay(date);

        return sleepDao.queryBuilder()
                .where(SleepEntityDao.Properties.Date.le(end))
                .orderDesc(SleepEntityDao.Properties.Date)
                .limit(count)
                .build()
                .list();
    }

    public SleepEntity getByDay(Date date) {
        Date start = DateUtils.startOfDay(date);
        Date end = DateUtils.endOfDay(date);
        // Both bounds are inclusive. No order is set, so with several rows in a day the one
        // returned is not fixed.
        List<SleepEntity> list = sleepDao.queryBuilder()
                .where(SleepEntityDao.Properties.Date.ge(start),
                        SleepEntityDao.Properties.Date.le(end))
                .list();
        if (list == null || list.isEmpty()) {
            return null;
        }
        return list.get(0);
    }

    public List<SleepEntity> getByWeek(Date date) {
        Calendar calendar = DateUtils.startOfWeek(date);
        Date start = calendar.getTime();

        // Adding one WEEK_OF_MONTH moves the calendar seven days forward.
        calendar.add(Calendar.WEEK_OF_MONTH, 1);

        Date end = calendar.getTime();
        return queryBetween(start, end);
    }

    public void save(SleepEntity sleep) {
        sleepDao.insert(sleep);
    }

    public void update(SleepEntity sleep) {
        sleepDao.update(sleep);
    }
}
