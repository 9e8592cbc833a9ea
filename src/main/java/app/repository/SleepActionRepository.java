/*
 * Stores sleep action rows and reads one of them by calendar day; updates go by entity. The DAO
 * comes from the shared database session when the repository is created.
 */
package app.repository;

import com.dravelio.ring.common.db.entity.SleepActionEntity;
import com.dravelio.ring.common.db.gen.SleepActionEntityDao;

import database.DatabaseManager;
import util.DateUtils;

import java.util.Date;
import java.util.List;

public class SleepActionRepository {

    private final SleepActionEntityDao sleepActionDao = DatabaseManager.getInstance().getDaoSession().getSleepActionEntityDao();

    /**
     * Both day bounds are inclusive. Returns an arbitrary match when the day has several rows, or
     * null when it has none.
     */
    public SleepActionEntity getByDay(Date date) {
        Date start = DateUtils.startOfDay(date);
        Date end = DateUtils.endOfDay(date);

        List<SleepActionEntity> list = sleepActionDao.queryBuilder()
                .where(SleepActionEntityDao.Properties.Date.ge(start),
                       SleepActionEntityDao.Properties.Date.le(end))
                .list();
        if (list == null || list.isEmpty()) {
            return null;
        }
        return list.get(0);
    }

    public void save(SleepActionEntity sleepAction) {
        sleepActionDao.insert(sleepAction);
    }

    public void update(SleepActionEntity sleepAction) {
        sleepActionDao.update(sleepAction);
    }
}
