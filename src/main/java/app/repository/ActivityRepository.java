/*
 * Keeps daily activity rows in the database through a DAO that is taken from the shared database
 * session when the single instance is built. Each range query turns a date into a day, week or
 * month window with DateUtils. Week and month results come back oldest first, getRecent returns
 * newest first, and getByDay returns a single row. getByDay and update lock the instance, while
 * inserts and the other reads take no lock.
 */
package app.repository;

import com.dravelio.ring.common.db.entity.ActivityEntity;
import com.dravelio.ring.common.db.gen.ActivityEntityDao;

import database.DatabaseManager;
import util.DateUtils;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class ActivityRepository {

    /**
     * Resolved once, in the constructor, so the database manager must already have a session when
     * getInstance is first called.
     */
    private final ActivityEntityDao activityDao = DatabaseManager.getInstance().getDaoSession().getActivityEntityDao();

    /**
     * Holder idiom: the JVM creates the instance on the first getInstance call, and class
     * initialization ensures there is only one.
     */
    private static class ActivityRepoHolder {
        private static final ActivityRepository instance = new ActivityRepository();
    }

    public static ActivityRepository getInstance() {
        return ActivityRepoHolder.instance;
    }

    /**
     * Both bounds are inclusive.
     */
    private List<ActivityEntity> queryBetween(Date start, Date end) {
        return activityDao.queryBuilder()
                .where(ActivityEntityDao.Properties.dateProperty.le(end),
                        ActivityEntityDao.Properties.dateProperty.ge(start))
                .orderAsc(ActivityEntityDao.Properties.dateProperty)
                .list();
    }

    public List<ActivityEntity> getAll() {
        return activityDao.queryBuilder()
                .where(ActivityEntityDao.Properties.dateProperty.le(new Date()))
                .orderAsc(ActivityEntityDao.Properties.dateProperty)
                .build()
                .list();
    }

    public List<ActivityEntity> getByMonth(Date date) {
        Calendar calendar = DateUtils.startOfMonth(date);
        Date start = calendar.getTime();

        calendar.add(Calendar.MONTH, 1);

        Date end = calendar.getTime();
        return queryBetween(start, end);
    }

    public List<ActivityEntity> getRecent(Date date, int count) {
        // Moves the cutoff to the end of the given day so that all of that day's rows qualify;
        // returns at most count rows.
        Date end = DateUtils.endOfDay(date);

        return activityDao.queryBuilder()
                .where(ActivityEntityDao.Properties.dateProperty.le(end))
                .orderDesc(ActivityEntityDao.Properties.dateProperty)
                .limit(count)
                .build()
                .list();
    }

    public synchronized ActivityEntity getByDay(Date date) {
        Date start = DateUtils.startOfDay(date);
        Date end = DateUtils.endOfDay(date);
        // The lower bound is inclusive and the upper bound exclusive; no order is set, so when a
        // day holds several rows, which one is returned is not fixed.
        List<ActivityEntity> list = activityDao.queryBuilder()
                .where(ActivityEntityDao.Properties.dateProperty.ge(start),
                        ActivityEntityDao.Properties.dateProperty.lt(end))
                .list();
        if (list == null || list.isEmpty()) {
            return null;
        }
        return list.get(0);
    }

    public ActivityEntity getToday() {
        // Passing the end of today still selects today, because getByDay derives both day bounds
        // from the date it is given.
        return getByDay(DateUtils.endOfDay(new Date()));
    }

    public List<ActivityEntity> getByWeek(Date date) {
        Calendar calendar = DateUtils.startOfWeek(date);
        Date start = calendar.getTime();

        // Adding one WEEK_OF_MONTH moves the calendar seven days forward.
        calendar.add(Calendar.WEEK_OF_MONTH, 1);

        Date end = calendar.getTime();
        return queryBetween(start, end);
    }

    public void save(ActivityEntity activityEntity) {
        activityDao.insert(activityEntity);
    }

    public synchronized void update(ActivityEntity activityEntity) {
        activityDao.update(activityEntity);
    }
}
