/*
 * Stores a daily activity record for the paired band. The public methods resolve the target day
 * and look up any stored row for it. Both rows then go to saveOrUpdate, which inserts, overwrites
 * or skips.
 */
package app.ring.sync;

import com.dravelio.ring.common.db.entity.ActivityEntity;

import app.profile.BandInfoSettings;
import app.repository.ActivityRepository;
import util.DateUtils;

import java.util.Date;

public class ActivitySaver {

    private final ActivityRepository activityDao = ActivityRepository.getInstance();

    /**
     * An existing row is overwritten only when fresh is true or the step count grew. For example,
     * stored 5000 steps against an incoming 4000 with fresh false leaves the row untouched. The
     * old id and date are kept on overwrite.
     */
    private void saveOrUpdate(ActivityEntity newEntity, ActivityEntity oldEntity, boolean fresh) {
        if (newEntity == null) {
            return;
        }
        newEntity.setAddress(BandInfoSettings.getMacAddress());
        if (oldEntity == null) {
            activityDao.save(newEntity);
        } else if (fresh || oldEntity.getSteps() < newEntity.getSteps()) {
            newEntity.setId(oldEntity.getId());
            newEntity.setDate(oldEntity.getDate());
            activityDao.update(newEntity);
        }
    }

    public void saveForDayOffset(int dayOffset, ActivityEntity entity) {
        Date referenceDate = new Date();
        Date date = DateUtils.addDays(referenceDate, dayOffset);
        entity.setDate(date);
        saveOrUpdate(entity, activityDao.getByDay(date), dayOffset == 0);
    }

    public void saveForToday(ActivityEntity entity) {
        Date date = new Date();
        saveOrUpdate(entity, activityDao.getByDay(date), true);
    }

}
