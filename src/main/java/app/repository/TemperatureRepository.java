/*
 * Looks up, inserts and updates per-day temperature records through the greenDAO DAO from the
 * shared DatabaseManager session. findByDate builds the day bounds, and the private range query
 * fetches the matching rows oldest first.
 */
package app.repository;

import com.dravelio.ring.common.db.entity.TimingTemperatureEntity;
import com.dravelio.ring.common.db.gen.TimingTemperatureEntityDao;

import database.DatabaseManager;

import org.greenrobot.greendao.query.QueryBuilder;

import util.DateUtils;

import java.util.Date;
import java.util.List;

/**
 * Repository for temperature data
 */
public class TemperatureRepository {

    private final TimingTemperatureEntityDao temperatureDao;

    public TemperatureRepository() {
        this.temperatureDao = DatabaseManager.getInstance().getDaoSession().getTimingTemperatureEntityDao();
    }

    /**
     * Query temperature records by date range
     */
    private List<TimingTemperatureEntity> queryRange(Date start, Date end) {
        QueryBuilder<TimingTemperatureEntity> queryBuilder = temperatureDao.queryBuilder();
        // Both bounds are inclusive and rows come back in ascending date order.
        queryBuilder.where(TimingTemperatureEntityDao.Properties.date.le(end),
                TimingTemperatureEntityDao.Properties.date.ge(start));
        queryBuilder.orderAsc(TimingTemperatureEntityDao.Properties.date);
        return queryBuilder.list();
    }

    /**
     * Query temperature by date
     */
    public TimingTemperatureEntity findByDate(Date date) {
        Date start = DateUtils.getDayStart(date);
        Date end = DateUtils.getDayEnd(date);

        // When the day holds several rows the earliest one is returned; an empty day gives null.
        List<TimingTemperatureEntity> list = queryRange(start, end);
        if (list == null || list.isEmpty()) {
            return null;
        }
        return list.get(0);
    }

    /**
     * Save temperature record
     */
    public long insert(TimingTemperatureEntity entity) {
        // Returns the row id greenDAO assigns to the inserted record.
        return temperatureDao.insert(entity);
    }

    /**
     * Update temperature record
     */
    public void update(TimingTemperatureEntity entity) {
        // greenDAO writes the entity over the stored row that has the same primary key.
        temperatureDao.update(entity);
    }
}
