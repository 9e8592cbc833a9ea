/*
 * Loads and stores timed HRV records. loadHrvArray turns a day's stored JSON list into a 48-slot
 * array. saveForDayOffset dates a new record relative to now before saveOrUpdate inserts or
 * overwrites it.
 */
package app.ring.sync;

import com.dravelio.ring.common.db.entity.TimingHrvEntity;

import app.fitness.JsonUtils;
import app.profile.BandInfoSettings;
import app.repository.TimingHrvRepository;
import util.DateUtils;

import java.util.Date;
import java.util.List;

public class HrvUtils {

    private final TimingHrvRepository hrvDao = new TimingHrvRepository();

    /**
     * Returns null when there is no record or the list is empty; slots past the stored values stay
     * 0.
     */
    public static float[] loadHrvArray(Date date) {
        float[] result = new float[48];
        TimingHrvRepository repository = new TimingHrvRepository();
        TimingHrvEntity entity = repository.findByDate(date);
        if (entity == null) {
            return null;
        }
        List<Float> list = JsonUtils.fromJsonArray(entity.getHrvStr(), Float[].class);
        if (list.isEmpty()) {
            return null;
        }
        for (int i = 0; i < list.size(); i++) {
            result[i] = list.get(i);
        }
        return result;
    }

    private void saveOrUpdate(TimingHrvEntity newEntity, TimingHrvEntity oldEntity, boolean fresh) {
        if (newEntity == null) {
            return;
        }
        newEntity.setAddress(BandInfoSettings.getMacAddress());
        if (oldEntity == null) {
            hrvDao.insert(newEntity);
        } else if (fresh) {
            newEntity.setId(oldEntity.getId());
            hrvDao.update(newEntity);
        }
    }

    /**
     * Offset 0 targets today and is the only offset that replaces an existing row. Offset -1, for
     * yesterday, is inserted if missing and otherwise ignored.
     */
    public void saveForDayOffset(int dayOffset, TimingHrvEntity entity) {
        Date date = DateUtils.addDays(new Date(), dayOffset);
        entity.setDate(date);
        saveOrUpdate(entity, hrvDao.findByDate(date), dayOffset == 0);
    }

}
