/*
 * Stores CRPHistoryStressInfo history readings as StressEntity rows and answers newest-first
 * queries over them. Bulk saving drops non-positive values and any reading that already exists
 * with the same value within five seconds. It then publishes the newest stored reading to the
 * app-wide event view model.
 */
package app.repository;

import com.crrepa.ble.conn.bean.CRPHistoryStressInfo;
import com.dravelio.ring.RingApplication;
import com.dravelio.ring.common.db.entity.StressEntity;
import com.dravelio.ring.common.db.gen.StressEntityDao;

import database.DatabaseManager;

import org.greenrobot.greendao.query.Query;
import org.greenrobot.greendao.query.QueryBuilder;

import java.util.Date;
import java.util.List;

/**
 * Repository for stress data.
 */
public class StressRepository {
    
    private final StressEntityDao stressDao;
    
    public StressRepository() {
        this.stressDao = DatabaseManager.getInstance().getDaoSession().getStressEntityDao();
    }
    
    /**
     * Check for duplicate stress record
     */
    private boolean isDuplicate(CRPHistoryStressInfo info) {
        // Loads every stored row with the same stress value, then scans them for one whose time
        // lies within 5000 ms of the incoming reading. The ordering does not change the answer,
        // since the loop only stops at a match. Example: a stored 40 at 10:00:00.000 and an
        // incoming 40 at 10:00:04.999 differ by 4999 ms, so it is a duplicate. At 10:00:05.000 the
        // difference is 5000 ms and the reading is kept.
        QueryBuilder<StressEntity> queryBuilder = stressDao.queryBuilder();
        queryBuilder.where(StressEntityDao.Properties.stress.eq(info.getStress()));
        queryBuilder.orderDesc(StressEntityDao.Properties.date);
        List<StressEntity> list = queryBuilder.list();
        
        if (list == null || list.isEmpty()) {
            return false;
        }
        
        for (StressEntity entity : list) {
            long timeDiff = Math.abs(entity.getDate().getTime() - info.getDate().getTime());
            if (timeDiff < 5000) {
                return true;
            }
        }
        return false;
    }
    
    /**
     * Query stress by ID
     */
    public StressEntity findById(long id) {
        QueryBuilder<StressEntity> queryBuilder = stressDao.queryBuilder();
        queryBuilder.where(StressEntityDao.Properties.id.eq(id));
        Query<StressEntity> query = queryBuilder.build();
        List<StressEntity> list = query.list();
        if (list == null || list.isEmpty()) {
            return null;
        }
        return list.get(0);
    }
    
    /**
     * Query all stress records
     */
    public List<StressEntity> findAll() {
        QueryBuilder<StressEntity> queryBuilder = stressDao.queryBuilder();
        queryBuilder.orderDesc(StressEntityDao.Properties.date);
        Query<StressEntity> query = queryBuilder.build();
        return query.list();
    }
    
    /**
     * Query the newest stress records up to a given date
     */
    public List<StressEntity> findSince(Date date, int limit) {
        QueryBuilder<StressEntity> queryBuilder = stressDao.queryBuilder();
        // Returns rows dated at or before the given date, newest first, capped at limit rows;
        // findLatest calls it with the current time and 1.
        queryBuilder.where(StressEntityDao.Properties.date.le(date));
        queryBuilder.orderDesc(StressEntityDao.Properties.date);
        queryBuilder.limit(limit);
        Query<StressEntity> query = queryBuilder.build();
        return query.list();
    }
    
    /**
     * Query latest stress record
     */
    public StressEntity findLatest() {
        // Rows dated after the current time are left out, so the result is the newest reading not
        // in the future, or null when none exist.
        List<StressEntity> list = findSince(new Date(), 1);
        if (list == null || list.isEmpty()) {
            return null;
        }
        return list.get(0);
    }
    
    /**
     * Check for duplicate stress record by entity
     */
    public boolean isDuplicateEntity(StressEntity stressEntity) {
        // Same five-second, same-value check as for history readings, applied to an entity
        // instead.
        QueryBuilder<StressEntity> queryBuilder = stressDao.queryBuilder();
        queryBuilder.where(StressEntityDao.Properties.stress.eq(stressEntity.getStress()));
        queryBuilder.orderDesc(StressEntityDao.Properties.date);
        List<StressEntity> list = queryBuilder.list();
        
        if (list == null || list.isEmpty()) {
            return false;
        }
        
        for (StressEntity entity : list) {
            long timeDiff = Math.abs(entity.getDate().getTime() - stressEntity.getDate().getTime());
            if (timeDiff < 5000) {
                return true;
            }
        }
        return false;
    }
    
    /**
     * Save stress infos (bulk save)
     */
    public void saveStressInfos(List<CRPHistoryStressInfo> list) {
        if (list != null && !list.isEmpty()) {
            for (CRPHistoryStressInfo info : list) {
                // Readings of zero or less are dropped before the duplicate check. Each kept
                // reading is saved at once, so a later item in the same list that matches it
                // within five seconds is skipped too.
                if (info.getStress() <= 0) {
                    continue;
                }
                
                if (isDuplicate(info)) {
                    continue;
                }
                
                StressEntity entity = new StressEntity();
                entity.setStress(info.getStress());
                entity.setDate(info.getDate());
                save(entity);
            }
        }
        
        // Notify about latest stress record
        StressEntity stressEntity = new StressRepository().findLatest();
        if (stressEntity != null) {
            RingApplication.eventViewModel.latestStress.postValue(stressEntity);
        }
    }
    
    /**
     * Save stress record
     */
    public void save(StressEntity stressEntity) {
        // insertOrReplace overwrites an existing row with the same primary key instead of failing.
        stressDao.insertOrReplace(stressEntity);
    }
}
