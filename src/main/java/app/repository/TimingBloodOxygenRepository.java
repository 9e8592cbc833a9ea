/*
 * Looks up, inserts and updates per-day blood oxygen records through the greenDAO DAO from the
 * shared DatabaseManager session. findByDate turns a date into day bounds and hands them to the
 * private range query, which returns rows oldest first.
 */
package app.repository;

import com.dravelio.ring.common.db.entity.TimingBloodOxygenEntity;
import com.dravelio.ring.common.db.gen.TimingBloodOxygenEntityDao;

import database.DatabaseManager;

import org.greenrobot.greendao.query.QueryBuilder;

import util.DateUtils;

import java.util.Date;
import java.util.List;

/**
 * Repository for blood oxygen data
 */
public class TimingBloodOxygenRepository {

    private final TimingBloodOxygenEntityDao bloodOxygenDao;

    public TimingBloodOxygenRepository() {
        this.bloodOxygenDao = DatabaseManager.getInstance().getDaoSession().getTimingBloodOxygenEntityDao();
    }

    /**
     * Query blood oxygen records by date range
     */
    private List<TimingBloodOxygenEntity> queryRange(Date start, Date end) {
        QueryBuilder<TimingBloodOxygenEntity> queryBuilder = bloodOxygenDao.queryBuilder();
        // Start and end are both inclusive; results are sorted by ascending date.
        queryBuilder.where(TimingBloodOxygenEntityDao.Properties.date.le(end),
                TimingBloodOxygenEntityDao.Properties.date.ge(start));
        queryBuilder.orderAsc(TimingBloodOxygenEntityDao.Properties.date);
        return queryBuilder.list();
    }

    /**
     * Query blood oxygen by date
     */
    public TimingBloodOxygenEntity findByDate(Date date) {
        Date start = DateUtils.getDayStart(date);
        Date end = DateUtils.getDayEnd(date);

        // Returns the earliest row within the day, or null when the day has none.
        List<TimingBloodOxygenEntity> list = queryRange(start, end);
        if (list == null || list.isEmpty()) {
            return null;
        }
        return list.get(0);
    }

    /**
     * Save blood oxygen record
     */
    public long insert(TimingBloodOxygenEntity entity) {
        // The returned value is the row id greenDAO gives the new record.
        return bloodOxygenDao.insert(entity);
    }

    /**
     * Update blood oxygen record
     */
    public void update(TimingBloodOxygenEntity entity) {
        // The stored row is found by the entity's primary key and overwritten.
        bloodOxygenDao.update(entity);
    }
}
