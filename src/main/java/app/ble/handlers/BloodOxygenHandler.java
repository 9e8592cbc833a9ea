/*
 * Stores blood-oxygen data from the ring in three forms and drives the day-by-day download of
 * timed history. Single readings are mapped, de-duplicated and saved; timed daily lists go through
 * BloodOxygenSaver; bulk history lists go straight to BloodOxygenRepository. After each timed
 * reply, syncBloodOxygenDay requests the next day, whose reply re-enters onTimingBloodOxygen until
 * HistoryDayUtil.toDate returns null.
 */
package app.ble.handlers;

import com.crrepa.ble.conn.bean.CRPHistoryBloodOxygenInfo;
import com.crrepa.ble.conn.bean.CRPTimingBloodOxygenInfo;
import com.crrepa.ble.conn.listener.CRPBloodOxygenChangeListener;
import com.crrepa.ble.conn.type.CRPHistoryDay;
import com.dravelio.ring.RingApplication;
import com.dravelio.ring.common.db.entity.BloodOxygenEntity;
import com.dravelio.ring.common.db.entity.TimingBloodOxygenEntity;

import java.util.Date;
import java.util.List;

import app.fitness.HistoryDayUtil;
import app.health.stats.BloodOxygenStatsMapper;
import logging.Logger;
import app.profile.BandInfoSettings;
import app.profile.BloodOxygenSettings;
import app.repository.BloodOxygenRepository;
import app.repository.TimingBloodOxygenRepository;
import app.ring.control.HealthDataManager;
import app.ring.sync.BloodOxygenSaver;
import util.DateUtils;

public class BloodOxygenHandler implements CRPBloodOxygenChangeListener {

    @Override
    public void onBloodOxygen(int bloodOxygen) {
        Logger.debug("onBloodOxygenChange: " + bloodOxygen);

        BloodOxygenEntity entity = BloodOxygenStatsMapper.toEntity(bloodOxygen);
        // A null from the mapper skips both saving and posting.
        if (entity != null) {
            BloodOxygenRepository writer = new BloodOxygenRepository();
            // Observers are notified only for newly saved readings, so a repeated value from the
            // ring produces no second update.
            boolean duplicate = writer.isDuplicate(entity);
            if (!duplicate) {
                writer.save(entity);
                RingApplication.eventViewModel.bloodOxygenLive.postValue(entity);
            }
        }
    }

    @Override
    public void onTimingBloodOxygen(CRPTimingBloodOxygenInfo crpTimingBloodOxygenInfo) {
        CRPHistoryDay historyDay = crpTimingBloodOxygenInfo.getHistoryDay();
        // Today is saved even with an empty list; past days are saved only when the list has
        // entries.
        if (historyDay == CRPHistoryDay.TODAY || !HistoryDayUtil.isEmptyList(crpTimingBloodOxygenInfo.getList())) {
            TimingBloodOxygenEntity entity = BloodOxygenStatsMapper.toTimingEntity(crpTimingBloodOxygenInfo);
            if (entity != null) {
                new BloodOxygenSaver().save(entity, historyDay);
                if (historyDay == CRPHistoryDay.TODAY) {
                    // Only today's data reaches the live view; past days are stored without
                    // posting.
                    RingApplication.eventViewModel.timingBloodOxygen.postValue(entity);
                }
            }
        }
        // Called on every reply, even for skipped empty days, so the download moves on past gaps.
        syncBloodOxygenDay(crpTimingBloodOxygenInfo.getHistoryDay());
    }

    @Override
    public void onTimingInterval(int interval) {
        Logger.debug("onTimingMeasure: " + interval);
        BloodOxygenSettings.setInterval(interval);
        // Any interval reply marks the feature as supported. A positive interval means timed
        // measurement is on, and zero or less means off, e.g. 0 disables and 10 enables.
        BloodOxygenSettings.setSupported(true);
        boolean bool = interval > 0;
        BloodOxygenSettings.setEnabled(bool);
        RingApplication.eventViewModel.bloodOxygenIntervalLive.postValue(bool);
    }

    @Override
    public void onHistoryBloodOxygen(List<CRPHistoryBloodOxygenInfo> bloodOxygenInfoList) {
        BloodOxygenRepository writer = new BloodOxygenRepository();
        writer.saveHistory(bloodOxygenInfoList);
    }

    // Requests the next history day from the ring unless it is already stored complete,
    // in which case the day after that is checked.
    private void syncBloodOxygenDay(CRPHistoryDay historyDay) {
        Date date = HistoryDayUtil.toDate(historyDay.nextDay());
        if (date == null) {
            return;
        }
        
        TimingBloodOxygenRepository repo = new TimingBloodOxygenRepository();
        
        TimingBloodOxygenEntity bloodOxygenEntity = repo.findByDate(date);
        if (bloodOxygenEntity == null) {
            HealthDataManager.getInstance().requestHistoryTimingBloodOxygen(historyDay.nextDay());
        } else {
            String address = bloodOxygenEntity.getAddress();
            String macAddress = BandInfoSettings.getMacAddress();
            Date updateDate = bloodOxygenEntity.getUpdateDate();
            Date entityDate = bloodOxygenEntity.getDate();
            // Re-request only a day stored from the current ring's address and last updated on its
            // own date. Any other stored day is skipped by recursing to the next.
            if (macAddress.equals(address)
                    && DateUtils.isSameDay(updateDate, entityDate)) {
                HealthDataManager.getInstance().requestHistoryTimingBloodOxygen(historyDay.nextDay());
            } else {
                syncBloodOxygenDay(historyDay.nextDay());
            }
        }
    }
}
