/*
 * Reads and writes TimingHrvEntity rows by day, by week, by month, or all rows up to now. A
 * shared, lazily created instance is available from getInstance. Range queries return rows oldest
 * first.
 */
package app.repository;

import com.dravelio.ring.common.db.entity.TimingHrvEntity;
import com.dravelio.ring.common.db.gen.TimingHrvEntityDao;

import database.DatabaseManager;

import org.greenrobot.greendao.query.QueryBuilder;

import util.DateUtils;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * Repository for HRV (Heart Rate Variability) timing data
 */
public class TimingHrvRepository {

    private final TimingHrvEntityDao hrvDao;

    public TimingHrvRepository() {
        this.hrvDao = DatabaseManager.getInstance().getDaoSession().getTimingHrvEntityDao();
    }

    /**
     * The holder class is initialized, and the instance built, only when getInstance first reads
     * it.
     */
    private static class HrvHolder {
        private static final TimingHrvRepository instance = new TimingHrvRepository();
    }

    public static TimingHrvRepository getInstance() {
        return HrvHolder.instance;
    }

    /**
     * Query HRV records by date range
     */
    private List<TimingHrvEntity> queryRange(Date start, Date end) {
        QueryBuilder<TimingHrvEntity> queryBuilder = hrvDao.queryBuilder();
        // Both bounds are inclusive. A row stamped exactly at the start of the next month or week
        // is therefore returned by the month or week query as well.
        queryBuilder.where(TimingHrvEntityDao.Properties.date.le(end),
                TimingHrvEntityDao.Properties.date.ge(start));
        queryBuilder.orderAsc(TimingHrvEntityDao.Properties.date);
        return queryBuilder.list();
    }

    /**
     * Query HRV by date
     */
    public TimingHrvEntity findByDate(Date date) {
        Date start = DateUtils.getDayStart(date);
        Date end = DateUtils.getDayEnd(date);

        // Earliest row of the day, or null when the day has none.
        List<TimingHrvEntity> list = queryRange(start, end);
        if (list == null || list.isEmpty()) {
            return null;
        }
        return list.get(0);
    }

    /**
     * Query all HRV records up to now
     */
    public List<TimingHrvEntity> findFromNow() {
        QueryBuilder<TimingHrvEntity> queryBuilder = hrvDao.queryBuilder();
        // Every row dated at or before the moment of the call.
        queryBuilder.where(TimingHrvEntityDao.Properties.date.le(new Date()));
        queryBuilder.orderAsc(TimingHrvEntityDao.Properties.date);
        return queryBuilder.list();
    }

    /**
     * Query HRV by month
     */
    public List<TimingHrvEntity> findByMonth(Date date) {
        Calendar calendar = DateUtils.getMonthStartCalendar(date);
        Date monthStart = calendar.getTime();
        // The end is the start of the following month, with the year rolled by Calendar as needed,
        // for example from December to January.
        calendar.add(Calendar.MONTH, 1);
        Date monthEnd = calendar.getTime();

        return queryRange(monthStart, monthEnd);
    }

    /**
     * Query HRV by week
     */
    public List<TimingHrvEntity> findByWeek(Date date) {
        Calendar calendar = DateUtils.getWeekStartCalendar(date);
        Date weekStart = calendar.getTime();
        // One WEEK_OF_MONTH step adds seven days to the week start.
        calendar.add(Calendar.WEEK_OF_MONTH, 1);
        Date weekEnd = calendar.getTime();

        return queryRange(weekStart, weekEnd);
    }

    /**
     * Save HRV record
     */
    public void insert(TimingHrvEntity entity) {
        hrvDao.insert(entity);
    }

    /**
     * Update HRV record
     */
    public void update(TimingHrvEntity entity) {
        hrvDao.update(entity);
    }
}
