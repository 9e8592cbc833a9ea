/*
 * Stores nightly sleep records per day, stamped with the band's MAC address. Existing rows keep
 * their id and date when replaced.
 */
package app.ring.sync;

import com.dravelio.ring.common.db.entity.SleepEntity;

import app.profile.BandInfoSettings;
import app.repository.SleepRepository;
import util.DateUtils;

import java.util.Date;

public class SleepSaver {

    private final SleepRepository sleepDao = SleepRepository.getInstance();

    private void saveOrUpdate(SleepEntity newEntity, SleepEntity oldEntity, boolean fresh) {
        if (newEntity == null) {
            return;
        }
        newEntity.setAddress(BandInfoSettings.getMacAddress());
        if (oldEntity == null) {
            sleepDao.save(newEntity);
        } else if (fresh || SleepRepository.getTotalSleep(oldEntity) < SleepRepository.getTotalSleep(newEntity)) {
            newEntity.setId(oldEntity.getId());
            newEntity.setDate(oldEntity.getDate());
            sleepDao.update(newEntity);
        }
    }

    public void saveForDayOffset(int dayOffset, SleepEntity entity) {
        Date date = DateUtils.addDays(entity.getDate(), dayOffset);
        entity.setDate(date);
        // Offset saves always pass false, so they can only lengthen a stored night; saveForDate
        // always replaces it.
        saveOrUpdate(entity, sleepDao.getByDay(date), false);
    }

    public void saveForDate(SleepEntity entity) {
        Date date = entity.getDate();
        saveOrUpdate(entity, sleepDao.getByDay(date), true);
    }

}
