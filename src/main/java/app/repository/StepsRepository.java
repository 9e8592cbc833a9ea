/*
 * Reads and writes daily step records through the greenDAO DAO taken from the shared
 * DatabaseManager session. Callers look up a day's record with findByDate, then insert a new one
 * or update the one found.
 */
package app.repository;

import com.dravelio.ring.common.db.entity.TimingStepsEntity;
import com.dravelio.ring.common.db.gen.TimingStepsEntityDao;

import database.DatabaseManager;

import org.greenrobot.greendao.query.QueryBuilder;

import util.DateUtils;

import java.util.Date;
import java.util.List;

/**
 * Repository for steps timing data
 */
public class StepsRepository {

    private final TimingStepsEntityDao stepsDao;

    public StepsRepository() {
        this.stepsDao = DatabaseManager.getInstance().getDaoSession().getTimingStepsEntityDao();
    }

    /**
     * Query steps by date
     */
    public TimingStepsEntity findByDate(Date date) {
        // Both day bounds from DateUtils are applied inclusively, so a record stamped exactly at
        // the end bound still counts for this day.
        Date start = DateUtils.getDayStart(date);
        Date end = DateUtils.getDayEnd(date);

        QueryBuilder<TimingStepsEntity> queryBuilder = stepsDao.queryBuilder();
        queryBuilder.where(TimingStepsEntityDao.Properties.date.ge(start),
                TimingStepsEntityDao.Properties.date.le(end));
        
        // No ordering is set, so if a day holds several rows the database decides which one comes
        // first.
        List<TimingStepsEntity> list = queryBuilder.list();
        if (list == null || list.isEmpty()) {
            return null;
        }
        return list.get(0);
    }

    /**
     * Save steps record
     */
    public void insert(TimingStepsEntity entity) {
        stepsDao.insert(entity);
    }

    /**
     * Update steps record
     */
    public void update(TimingStepsEntity entity) {
        stepsDao.update(entity);
    }
}
