/*
 * Reads and writes TimingHeartRateEntity rows by day, by week, by month, or all rows up to now,
 * using a date range query that returns rows oldest first. A lazily created shared instance is
 * offered through getInstance. The public constructor still lets callers build their own
 * instances.
 */
package app.repository;

import com.dravelio.ring.common.db.entity.TimingHeartRateEntity;
import com.dravelio.ring.common.db.gen.TimingHeartRateEntityDao;

import database.DatabaseManager;

import org.greenrobot.greendao.query.Query;
import org.greenrobot.greendao.query.QueryBuilder;

import util.DateUtils;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * Repository for heart rate timing data
 */
public class TimingHeartRateRepository {

    private final TimingHeartRateEntityDao heartRateDao;

    public TimingHeartRateRepository() {
        this.heartRateDao = DatabaseManager.getInstance().getDaoSession().getTimingHeartRateEntityDao();
    }

    /**
     * The JVM builds the instance once, when getInstance first touches this holder class, so no
     * locking is written here.
     */
    private static class HeartRateHolder {
        private static final TimingHeartRateRepository instance = new TimingHeartRateRepository();
    }

    public static TimingHeartRateRepository getInstance() {
        return HeartRateHolder.instance;
    }

    /**
     * Query heart rate records by date range
     */
    private List<TimingHeartRateEntity> queryRange(Date start, Date end) {
        QueryBuilder<TimingHeartRateEntity> queryBuilder = heartRateDao.queryBuilder();
        // The start is inclusive and the end exclusive, so two ranges that meet at a boundary
        // never both return a row stamped exactly on it.
        queryBuilder.where(TimingHeartRateEntityDao.Properties.date.lt(end),
                TimingHeartRateEntityDao.Properties.date.ge(start));
        queryBuilder.orderAsc(TimingHeartRateEntityDao.Properties.date);
        return queryBuilder.list();
    }

    /**
     * Query all heart rate records up to now
     */
    public List<TimingHeartRateEntity> findFromNow() {
        QueryBuilder<TimingHeartRateEntity> queryBuilder = heartRateDao.queryBuilder();
        // Every row dated at or before the moment of the call, oldest first.
        queryBuilder.where(TimingHeartRateEntityDao.Properties.date.le(new Date()));
        queryBuilder.orderAsc(TimingHeartRateEntityDao.Properties.date);
        Query<TimingHeartRateEntity> query = queryBuilder.build();
        return query.list();
    }

    /**
     * Query heart rate by date
     */
    public TimingHeartRateEntity findByDate(Date date) {
        Date start = DateUtils.getDayStart(date);
        Date end = DateUtils.getDayEnd(date);

        // Returns the earliest row of the day; unlike the other repositories, the day-end bound is
        // exclusive here.
        List<TimingHeartRateEntity> list = queryRange(start, end);
        if (list == null || list.isEmpty()) {
            return null;
        }
        return list.get(0);
    }

    /**
     * Query heart rate by month
     */
    public List<TimingHeartRateEntity> findByMonth(Date date) {
        Calendar calendar = DateUtils.getMonthStartCalendar(date);
        Date monthStart = calendar.getTime();
        // The end is the first instant of the following month, and Calendar.add rolls the year.
        // Example: a March start queries up to, but not including, the start of April, and a
        // December start ends at January of the next year.
        calendar.add(Calendar.MONTH, 1);
        Date monthEnd = calendar.getTime();

        return queryRange(monthStart, monthEnd);
    }

    /**
     * Query heart rate by week
     */
    public List<TimingHeartRateEntity> findByWeek(Date date) {
        Calendar calendar = DateUtils.getWeekStartCalendar(date);
        Date weekStart = calendar.getTime();
        // Adding one WEEK_OF_MONTH moves the calendar forward seven days, giving a one-week window
        // with an exclusive end.
        calendar.add(Calendar.WEEK_OF_MONTH, 1);
        Date weekEnd = calendar.getTime();

        return queryRange(weekStart, weekEnd);
    }

    /**
     * Save heart rate record
     */
    public void insert(TimingHeartRateEntity entity) {
        heartRateDao.insert(entity);
    }

    /**
     * Update heart rate record
     */
    public void update(TimingHeartRateEntity entity) {
        heartRateDao.update(entity);
    }
}
