/*
 * Stores heart rate variability readings and imports device history batches. Only values from 1 to
 * 249 are kept, and a record is dropped when a stored row has the same value and a timestamp less
 * than five seconds away. After every import, the newest reading at or before now is posted to the
 * application's HRV live data. The read queries return rows newest first.
 */
package app.repository;

import com.crrepa.ble.conn.bean.CRPHistoryHrvInfo;
import com.dravelio.ring.RingApplication;
import com.dravelio.ring.common.db.entity.HrvEntity;
import com.dravelio.ring.common.db.gen.HrvEntityDao;

import database.DatabaseManager;

import java.util.Date;
import java.util.List;

public class HrvRepository {

    private final HrvEntityDao hrvDao = DatabaseManager.getInstance().getDaoSession().getHrvEntityDao();

    private boolean isDuplicate(CRPHistoryHrvInfo historyHrv) {
        // Fetches every row with the same value; the time window is checked in memory below.
        List<HrvEntity> hrvList = hrvDao.queryBuilder()
                .where(HrvEntityDao.Properties.Hrv.eq(historyHrv.getHrv()))
                .orderDesc(HrvEntityDao.Properties.Date)
                .list();
        if (hrvList == null || hrvList.isEmpty()) {
            return false;
        }
        for (HrvEntity hrv : hrvList) {
            // Example: a stored 45 at 23:10:00.000 and an incoming 45 at 23:10:02.500 are 2500 ms
            // apart, so the incoming one is a duplicate.
            long diff = Math.abs(hrv.getDate().getTime() - historyHrv.getDate().getTime());
            if (diff < 5000L) {
                return true;
            }
        }
        return false;
    }

    public HrvEntity getById(long id) {
        List<HrvEntity> list = hrvDao.queryBuilder()
                .where(HrvEntityDao.Properties.Id.eq(id))
                .build()
                .list();
        if (list == null || list.isEmpty()) {
            return null;
        }
        return list.get(0);
    }

    public List<HrvEntity> getAll() {
        // Rows dated after now are excluded.
        return hrvDao.queryBuilder()
                .where(HrvEntityDao.Properties.Date.le(new Date()))
                .orderDesc(HrvEntityDao.Properties.Date)
                .list();
    }

    public List<HrvEntity> getRecent(Date date, int n) {
        return hrvDao.queryBuilder()
                .where(HrvEntityDao.Properties.Date.le(date))
                .orderDesc(HrvEntityDao.Properties.Date)
                .limit(n)
                .build()
                .list();
    }

    public HrvEntity getLatest() {
        List<HrvEntity> list = getRecent(new Date(), 1);
        if (list == null || list.isEmpty()) {
            return null;
        }
        return list.get(0);
    }

    /**
     * Applies the five-second rule to a built entity. The entity and the stored rows need non-null
     * dates.
     */
    public boolean isDuplicate(HrvEntity hrv) {
        List<HrvEntity> hrvList = hrvDao.queryBuilder()
                .where(HrvEntityDao.Properties.Hrv.eq(hrv.getHrv()))
                .orderDesc(HrvEntityDao.Properties.Date)
                .list();
        if (hrvList == null || hrvList.isEmpty()) {
            return false;
        }
        for (HrvEntity entity : hrvList) {
            long diff = Math.abs(entity.getDate().getTime() - hrv.getDate().getTime());
            if (diff < 5000L) {
                return true;
            }
        }
        return false;
    }

    public void saveHistory(List<CRPHistoryHrvInfo> historyHrvList) {
        if (historyHrvList != null && !historyHrvList.isEmpty()) {
            for (CRPHistoryHrvInfo historyHrv : historyHrvList) {
                // Example bounds: values of 0 and 250 are both dropped, while 1 and 249 pass to
                // the duplicate check. Saving each record at once lets later records in the batch
                // see it.
                if (historyHrv.getHrv() > 0 && historyHrv.getHrv() < 250 && !isDuplicate(historyHrv)) {
                    HrvEntity hrvEntity = new HrvEntity();
                    hrvEntity.setHrv(historyHrv.getHrv());
                    hrvEntity.setDate(historyHrv.getDate());
                    save(hrvEntity);
                }
            }
        }

        // Runs even when the list was null or empty, so observers always get the current newest
        // value.
        HrvEntity latestEntity = new HrvRepository().getLatest();
        if (latestEntity != null) {
            RingApplication.eventViewModel.hrvLiveData.postValue(latestEntity);
        }
    }

    /**
     * Returns the new row id from insert, unlike the void save methods in the other repositories.
     */
    public long save(HrvEntity hrv) {
        return hrvDao.insert(hrv);
    }
}
