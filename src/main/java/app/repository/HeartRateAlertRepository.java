/*
 * Keeps heart rate alert rows, with insert, update and a single-row read.
 */
package app.repository;

import com.dravelio.ring.common.db.entity.HeartRateAlertEntity;
import com.dravelio.ring.common.db.gen.HeartRateAlertEntityDao;

import database.DatabaseManager;

import java.util.List;

public class HeartRateAlertRepository {

    /**
     * Taken from the shared database session when the repository is created.
     */
    private final HeartRateAlertEntityDao heartRateAlertDao = DatabaseManager.getInstance().getDaoSession().getHeartRateAlertEntityDao();

    /**
     * Returns the row with the smallest id, or null when the table is empty.
     */
    public HeartRateAlertEntity getLatest() {
        List<HeartRateAlertEntity> list = heartRateAlertDao.queryBuilder()
                .orderAsc(HeartRateAlertEntityDao.Properties.IdProperty)
                .limit(1)
                .list();
        if (list == null || list.isEmpty()) {
            return null;
        }
        return list.get(0);
    }

    public void save(HeartRateAlertEntity heartRateAlert) {
        heartRateAlertDao.insert(heartRateAlert);
    }

    public void update(HeartRateAlertEntity heartRateAlert) {
        heartRateAlertDao.update(heartRateAlert);
    }
}
