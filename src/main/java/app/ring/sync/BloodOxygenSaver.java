/*
 * Saves a timed blood-oxygen record keyed by its own date, stamped with the band's MAC address.
 */
package app.ring.sync;

import com.crrepa.ble.conn.type.CRPHistoryDay;
import com.dravelio.ring.common.db.entity.TimingBloodOxygenEntity;

import app.profile.BandInfoSettings;
import app.repository.TimingBloodOxygenRepository;

public class BloodOxygenSaver {

    private final TimingBloodOxygenRepository bloodOxygenDao = new TimingBloodOxygenRepository();

    public void save(TimingBloodOxygenEntity entity, CRPHistoryDay historyDay) {
        TimingBloodOxygenEntity oldEntity = bloodOxygenDao.findByDate(entity.getDate());
        entity.setAddress(BandInfoSettings.getMacAddress());
        // A new day is inserted. An existing row is replaced, keeping its id, only for today's
        // history, so a resync of a past day never overwrites it.
        if (oldEntity == null) {
            bloodOxygenDao.insert(entity);
        } else if (historyDay == CRPHistoryDay.TODAY) {
            entity.setId(oldEntity.getId());
            bloodOxygenDao.update(entity);
        }
    }

}
