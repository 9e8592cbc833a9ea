/*
 * Stores heart rate readings and imports batches of device history records. An incoming record is
 * skipped when its rate is not positive, or when a stored row has the same rate and a timestamp
 * less than five seconds away. After every import, the newest reading at or before now is posted
 * to the application's heart rate live data. save uses insert-or-replace, unlike the plain inserts
 * in the sibling repositories.
 */
package app.repository;

import com.crrepa.ble.conn.bean.CRPHistoryHeartRateInfo;
import com.dravelio.ring.RingApplication;
import com.dravelio.ring.common.db.entity.HeartRateEntity;
import com.dravelio.ring.common.db.gen.HeartRateEntityDao;

import database.DatabaseManager;

import java.util.Date;
import java.util.List;

public class HeartRateRepository {

    private final HeartRateEntityDao heartRateDao = DatabaseManager.getInstance().getDaoSession().getHeartRateEntityDao();

    private boolean isDuplicate(CRPHistoryHeartRateInfo historyHeartRate) {
        // Pulls every stored row with the same rate, then compares the timestamps in memory.
        List<HeartRateEntity> heartRateList = heartRateDao.queryBuilder()
                .where(HeartRateEntityDao.Properties.HeartRate.eq(historyHeartRate.getHr()))
                .orderDesc(HeartRateEntityDao.Properties.Date)
                .list();
        if (heartRateList == null || heartRateList.isEmpty()) {
            return false;
        }
        for (HeartRateEntity heartRate : heartRateList) {
            long diff = Math.abs(heartRate.getDate().getTime() - historyHeartRate.getDate().getTime());
            // Example: a stored 72 at 08:00:00.000 and an incoming 72 at 08:00:04.999 are 4999 ms
            // apart, so the incoming one is skipped. At 08:00:05.000 it would be saved.
            if (diff < 5000) {
                return true;
            }
        }
        return false;
    }

    public List<HeartRateEntity> getAll() {
        // There is no date cutoff, so rows dated in the future are included. Rows are newest
        // first.
        return heartRateDao.queryBuilder()
                .orderDesc(HeartRateEntityDao.Properties.Date)
                .build()
                .list();
    }

    public HeartRateEntity getById(long id) {
        List<HeartRateEntity> list = heartRateDao.queryBuilder()
                .where(HeartRateEntityDao.Properties.Id.eq(id))
                .build()
                .list();
        if (list == null || list.isEmpty()) {
            return null;
        }
        return list.get(0);
    }

    public List<HeartRateEntity> getRecent(Date date, int n) {
        return heartRateDao.queryBuilder()
                .where(HeartRateEntityDao.Properties.Date.le(date))
                .orderDesc(HeartRateEntityDao.Properties.Date)
                .limit(n)
                .build()
                .list();
    }

    public HeartRateEntity getLatest() {
        List<HeartRateEntity> list = getRecent(new Date(), 1);
        if (list == null || list.isEmpty()) {
            return null;
        }
        return list.get(0);
    }

    /**
     * Runs the same query as getRecent: up to n rows at or before date, newest first.
     */
    public List<HeartRateEntity> getSince(Date date, int n) {
        return heartRateDao.queryBuilder()
                .where(HeartRateEntityDao.Properties.Date.le(date))
                .orderDesc(HeartRateEntityDao.Properties.Date)
                .limit(n)
                .build()
                .list();
    }

    /**
     * Applies the five-second rule to a built entity. The entity and the stored rows need non-null
     * dates.
     */
    public boolean isDuplicate(HeartRateEntity heartRate) {
        List<HeartRateEntity> heartRateList = heartRateDao.queryBuilder()
                .where(HeartRateEntityDao.Properties.HeartRate.eq(heartRate.getHeartRate()))
                .orderDesc(HeartRateEntityDao.Properties.Date)
                .list();
        if (heartRateList == null || heartRateList.isEmpty()) {
            return false;
        }
        for (HeartRateEntity entity : heartRateList) {
            long diff = Math.abs(entity.getDate().getTime() - heartRate.getDate().getTime());
            if (diff < 5000L) {
                return true;
            }
        }
        return false;
    }

    public void saveHistory(List<CRPHistoryHeartRateInfo> historyHeartRateList) {
        if (historyHeartRateList != null && !historyHeartRateList.isEmpty()) {
            for (CRPHistoryHeartRateInfo historyHeartRate : historyHeartRateList) {
                // Each insert happens before the next record is checked, so repeats within one
                // batch are caught too.
                if (historyHeartRate.getHr() > 0 && !isDuplicate(historyHeartRate)) {
                    HeartRateEntity entity = new HeartRateEntity();
                    entity.setHeartRate(historyHeartRate.getHr());
                    entity.setDate(historyHeartRate.getDate());
                    save(entity);
                }
            }
        }

        // Publishes the newest reading even when the batch added nothing.
        HeartRateEntity latestEntity = new HeartRateRepository().getLatest();
        if (latestEntity != null) {
            RingApplication.eventViewModel.heartRateLiveData.postValue(latestEntity);
        }
    }

    public void save(HeartRateEntity heartRate) {
        // insertOrReplace overwrites an existing row with the same primary key instead of failing.
        heartRateDao.insertOrReplace(heartRate);
    }
}
