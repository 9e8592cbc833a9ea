/*
 * Stores blood oxygen readings and imports batches of device history records, skipping zero
 * readings and near-duplicates. A record counts as a duplicate when a stored row has the same
 * value and a timestamp less than five seconds away. After every import, the newest stored reading
 * at or before now is posted to the application's blood oxygen live data, so observers get a value
 * even when nothing new was saved. The read queries return rows newest first.
 */
package app.repository;

import com.crrepa.ble.conn.bean.CRPHistoryBloodOxygenInfo;
import com.dravelio.ring.RingApplication;
import com.dravelio.ring.common.db.entity.BloodOxygenEntity;
import com.dravelio.ring.common.db.gen.BloodOxygenEntityDao;

import database.DatabaseManager;
import logging.Logger;

import java.util.Date;
import java.util.List;

public class BloodOxygenRepository {

    private final BloodOxygenEntityDao bloodOxygenDao = DatabaseManager.getInstance().getDaoSession().getBloodOxygenEntityDao();

    /**
     * Loads every row with this exact value. The duplicate helpers then compare the timestamps in
     * memory.
     */
    private List<BloodOxygenEntity> queryByValue(int bloodOxygen) {
        return bloodOxygenDao.queryBuilder()
                .where(BloodOxygenEntityDao.Properties.BloodOxygenProperty.eq(bloodOxygen))
                .orderDesc(BloodOxygenEntityDao.Properties.DateProperty)
                .list();
    }

    private boolean isDuplicate(CRPHistoryBloodOxygenInfo historyBloodOxygen) {
        List<BloodOxygenEntity> bloodOxygenList = queryByValue(historyBloodOxygen.getBo());
        if (bloodOxygenList == null || bloodOxygenList.isEmpty()) {
            return false;
        }
        for (BloodOxygenEntity bloodOxygen : bloodOxygenList) {
            // Example: a stored 97 at 10:00:00.000 and an incoming 97 at 10:00:03.000 are 3000 ms
            // apart, so the incoming one is a duplicate. At 10:00:05.000 the gap is 5000 ms and
            // the record is kept.
            long diff = Math.abs(bloodOxygen.getDate().getTime() - historyBloodOxygen.getDate().getTime());
            if (diff < 5000L) {
                return true;
            }
        }
        return false;
    }

    public List<BloodOxygenEntity> getAll() {
        // Rows dated after the current time are left out.
        return bloodOxygenDao.queryBuilder()
                .where(BloodOxygenEntityDao.Properties.DateProperty.le(new Date()))
                .orderDesc(BloodOxygenEntityDao.Properties.DateProperty)
                .build()
                .list();
    }

    public BloodOxygenEntity getById(long id) {
        List<BloodOxygenEntity> list = bloodOxygenDao.queryBuilder()
                .where(BloodOxygenEntityDao.Properties.IdProperty.eq(id))
                .build()
                .list();
        if (list == null || list.isEmpty()) {
            return null;
        }
        return list.get(0);
    }

    public BloodOxygenEntity getLatest() {
        // Latest means the newest reading dated at or before now, not the highest id.
        List<BloodOxygenEntity> list = getRecent(new Date(), 1);
        if (list == null || list.isEmpty()) {
            return null;
        }
        return list.get(0);
    }

    public List<BloodOxygenEntity> getRecent(Date date, int n) {
        return bloodOxygenDao.queryBuilder()
                .where(BloodOxygenEntityDao.Properties.DateProperty.le(date))
                .orderDesc(BloodOxygenEntityDao.Properties.DateProperty)
                .limit(n)
                .build()
                .list();
    }

    /**
     * Applies the same five-second rule to an entity that is already built. The entity and the
     * stored rows need non-null dates.
     */
    public boolean isDuplicate(BloodOxygenEntity bloodOxygen) {
        List<BloodOxygenEntity> bloodOxygenList = queryByValue(bloodOxygen.getBloodOxygen());
        if (bloodOxygenList == null || bloodOxygenList.isEmpty()) {
            return false;
        }
        for (BloodOxygenEntity entity : bloodOxygenList) {
            long diff = Math.abs(entity.getDate().getTime() - bloodOxygen.getDate().getTime());
            if (diff < 5000L) {
                return true;
            }
        }
        return false;
    }

    public void saveHistory(List<CRPHistoryBloodOxygenInfo> historyBloodOxygenList) {
        if (historyBloodOxygenList != null && !historyBloodOxygenList.isEmpty()) {
            for (CRPHistoryBloodOxygenInfo historyBloodOxygen : historyBloodOxygenList) {
                // Readings of zero or below are dropped before the duplicate check. Each kept
                // record is inserted at once, so later records in the same batch are checked
                // against it.
                if (historyBloodOxygen.getBo() > 0 && !isDuplicate(historyBloodOxygen)) {
                    BloodOxygenEntity entity = new BloodOxygenEntity();
                    entity.setBloodOxygen(historyBloodOxygen.getBo());
                    entity.setDate(historyBloodOxygen.getDate());
                    Logger.d("onHistoryBloodOxygen:" + historyBloodOxygen.getDate());
                    save(entity);
                }
            }
        }

        // Runs even for a null or empty list. postValue delivers the entity to observers on the
        // main thread.
        BloodOxygenEntity latestEntity = new BloodOxygenRepository().getLatest();
        if (latestEntity != null) {
            RingApplication.eventViewModel.bloodOxygenLiveData.postValue(latestEntity);
        }
    }

    public void save(BloodOxygenEntity bloodOxygen) {
        bloodOxygenDao.insert(bloodOxygen);
    }
}
