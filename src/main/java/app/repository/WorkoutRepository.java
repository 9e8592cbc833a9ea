/*
 * Stores and queries workout records through the greenDAO DAO from the shared DatabaseManager
 * session, ordering by startDate. Lookups cover a single id, all records, the newest record, a
 * record starting near a given instant, and all records starting on one day. save, update and
 * remove each change one row, and save and update ignore null.
 */
package app.repository;

import com.dravelio.ring.common.db.entity.WorkOutRecordsEntity;
import com.dravelio.ring.common.db.gen.WorkOutRecordsEntityDao;

import database.DatabaseManager;

import logging.Logger;

import org.greenrobot.greendao.query.Query;
import org.greenrobot.greendao.query.QueryBuilder;

import util.DateUtils;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * Repository for workout/exercise data.
 */
public class WorkoutRepository {
    
    private final WorkOutRecordsEntityDao workoutDao;
    
    public WorkoutRepository() {
        this.workoutDao = DatabaseManager.getInstance().getDaoSession().getWorkOutRecordsEntityDao();
    }
    
    /**
     * Query record by ID
     */
    public WorkOutRecordsEntity findById(long id) {
        Logger.log("query:" + id);
        QueryBuilder<WorkOutRecordsEntity> queryBuilder = workoutDao.queryBuilder();
        queryBuilder.where(WorkOutRecordsEntityDao.Properties.id.eq(id));
        Query<WorkOutRecordsEntity> query = queryBuilder.build();
        List<WorkOutRecordsEntity> list = query.list();
        if (list == null || list.isEmpty()) {
            return null;
        }
        return list.get(0);
    }
    
    /**
     * Query all workout records
     */
    public List<WorkOutRecordsEntity> findAll() {
        QueryBuilder<WorkOutRecordsEntity> queryBuilder = workoutDao.queryBuilder();
        // All records, with the latest startDate first.
        queryBuilder.orderDesc(WorkOutRecordsEntityDao.Properties.startDate);
        Query<WorkOutRecordsEntity> query = queryBuilder.build();
        return query.list();
    }
    
    /**
     * Query latest workout record
     */
    public WorkOutRecordsEntity findLatest() {
        QueryBuilder<WorkOutRecordsEntity> queryBuilder = workoutDao.queryBuilder();
        queryBuilder.orderDesc(WorkOutRecordsEntityDao.Properties.startDate);
        // limit(1) makes the database return only the row with the latest startDate instead of
        // loading every record.
        queryBuilder.limit(1);
        Query<WorkOutRecordsEntity> query = queryBuilder.build();
        
        List<WorkOutRecordsEntity> list = query.list();
        if (list == null || list.isEmpty()) {
            return null;
        }
        return list.get(0);
    }
    
    /**
     * Query workout record near a given time (within 1 minute)
     */
    public WorkOutRecordsEntity findNear(long time) {
        // Both Date objects only serve as holders: their current-time values are overwritten at
        // once with time minus and plus 60,000 ms. Example: a time of 1,000,000 gives a window
        // from 940,000 to 1,060,000 ms, with both ends inclusive.
        Date dayStart = Calendar.getInstance().getTime();
        Date dayEnd = Calendar.getInstance().getTime();
        dayStart.setTime(time - 60 * 1000L);
        dayEnd.setTime(time + 60 * 1000L);
        
        QueryBuilder<WorkOutRecordsEntity> queryBuilder = workoutDao.queryBuilder();
        queryBuilder.where(WorkOutRecordsEntityDao.Properties.startDate.ge(dayStart),
                WorkOutRecordsEntityDao.Properties.startDate.le(dayEnd));
        // When several records start inside the window, the one with the latest startDate is
        // returned, not the one closest to time.
        queryBuilder.orderDesc(WorkOutRecordsEntityDao.Properties.startDate);
        Query<WorkOutRecordsEntity> query = queryBuilder.build();
        
        List<WorkOutRecordsEntity> list = query.list();
        if (list == null || list.isEmpty()) {
            return null;
        }
        return list.get(0);
    }
    
    /**
     * Query workout records for a specific day
     */
    public List<WorkOutRecordsEntity> findByDay(Date date) {
        // Both DateUtils day bounds are inclusive, and only startDate is matched, so a workout
        // that began the previous day is not included.
        Date start = DateUtils.getDayStart(date);
        Date end = DateUtils.getDayEnd(date);
        
        QueryBuilder<WorkOutRecordsEntity> queryBuilder = workoutDao.queryBuilder();
        queryBuilder.where(WorkOutRecordsEntityDao.Properties.startDate.ge(start),
                WorkOutRecordsEntityDao.Properties.startDate.le(end));
        queryBuilder.orderDesc(WorkOutRecordsEntityDao.Properties.startDate);
        Query<WorkOutRecordsEntity> query = queryBuilder.build();
        
        return query.list();
    }
    
    /**
     * Delete workout record
     */
    public void remove(WorkOutRecordsEntity entity) {
        // greenDAO deletes the row that matches the entity's primary key.
        workoutDao.delete(entity);
    }
    
    /**
     * Save workout record
     */
    public void save(WorkOutRecordsEntity entity) {
        if (entity == null) {
            return;
        }
        // insertOrReplace overwrites a row with the same primary key, so saving an already stored
        // record replaces it.
        workoutDao.insertOrReplace(entity);
    }
    
    /**
     * Update workout record
     */
    public void update(WorkOutRecordsEntity entity) {
        // A null entity is ignored without error, as in save.
        if (entity == null) {
            return;
        }
        workoutDao.update(entity);
    }
}
