/*
 * Stores sleep action records, one per day, stamped with the band's MAC address. Both entry points
 * look up the day's row and pass it to saveOrUpdate.
 */
package app.ring.sync;

import com.dravelio.ring.common.db.entity.SleepActionEntity;

import app.profile.BandInfoSettings;
import app.repository.SleepActionRepository;
import util.DateUtils;

import java.util.Date;

public class SleepActionSaver {

    private final SleepActionRepository actionDao = new SleepActionRepository();

    private void saveOrUpdate(SleepActionEntity newEntity, SleepActionEntity oldEntity, boolean fresh) {
        if (newEntity == null) {
            return;
        }
        newEntity.setAddress(BandInfoSettings.getMacAddress());
        if (oldEntity == null) {
            actionDao.save(newEntity);
        } else if (fresh) {
            newEntity.setId(oldEntity.getId());
            newEntity.setDate(oldEntity.getDate());
            actionDao.update(newEntity);
        }
    }

    public void saveForDayOffset(int dayOffset, SleepActionEntity entity) {
        // The offset shifts the entity's own date, not the current time. For example, offset -1 on
        // a record dated today stores it under yesterday, and only offset 0 overwrites an existing
        // row.
        Date date = DateUtils.addDays(entity.getDate(), dayOffset);
        entity.setDate(date);
        saveOrUpdate(entity, actionDao.getByDay(date), dayOffset == 0);
    }

    public void saveForDate(SleepActionEntity entity) {
        Date date = entity.getDate();
        saveOrUpdate(entity, actionDao.getByDay(date), true);
    }

}
