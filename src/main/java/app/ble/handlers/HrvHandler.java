/*
 * Stores heart-rate-variability data from the ring and drives the day-by-day download of timed HRV
 * history. Single values are range-checked, de-duplicated and saved. Timed daily lists are saved
 * by day offset through the shared hrvWriter, and history lists go to HrvRepository. After each
 * timed reply, syncHrvDay requests the next day, whose reply re-enters onTimingHrv until
 * HistoryDayUtil.toDate returns null.
 */
package app.ble.handlers;

import com.crrepa.ble.conn.bean.CRPHistoryHrvInfo;
import com.crrepa.ble.conn.bean.CRPTimingHrvInfo;
import com.crrepa.ble.conn.listener.CRPHrvChangeListener;
import com.crrepa.ble.conn.type.CRPHistoryDay;
import com.dravelio.ring.RingApplication;
import com.dravelio.ring.common.db.entity.HrvEntity;
import com.dravelio.ring.common.db.entity.TimingHrvEntity;

import java.util.Date;
import java.util.List;

import app.fitness.HistoryDayUtil;
import app.health.stats.HrvStatsMapper;
import logging.Logger;
import app.profile.BandInfoSettings;
import app.repository.HrvRepository;
import app.repository.TimingHrvRepository;
import app.ring.control.HealthDataManager;
import app.ring.sync.HrvUtils;
import util.DateUtils;

public class HrvHandler implements CRPHrvChangeListener {

    /**
     * One writer instance is reused for every timed reply this handler receives.
     */
    private final HrvUtils hrvWriter = new HrvUtils();

    @Override
    public void onHrv(int hrv) {
        // Only values from 1 to 249 are kept; 0, negatives and 250 or more are dropped without
        // saving or posting.
        if (hrv > 0 && hrv < 250) {
            HrvEntity entity = new HrvEntity();
            // The reading is stamped with the time it arrived, since the callback delivers only
            // the number.
            entity.setDate(new Date());
            entity.setHrv(hrv);

            HrvRepository writer = new HrvRepository();
            boolean duplicate = writer.isDuplicate(entity);
            if (!duplicate) {
                writer.save(entity);
                RingApplication.eventViewModel.hrvLive.postValue(entity);
            }
        }
    }

    @Override
    public void onTimingHrv(CRPTimingHrvInfo crpTimingHrvInfo) {
        Logger.debug("crpTimingHrvInfo " + crpTimingHrvInfo);
        CRPHistoryDay historyDay = crpTimingHrvInfo.getHistoryDay();
        // Today is saved even when empty; past days are saved only when they have entries.
        if (historyDay == CRPHistoryDay.TODAY || !HistoryDayUtil.isEmptyList(crpTimingHrvInfo.getHrvList())) {
            TimingHrvEntity entity = HrvStatsMapper.toEntity(crpTimingHrvInfo);
            if (entity != null) {
                // The negated day value is the offset, e.g. a day value of 3 saves at offset -3.
                hrvWriter.saveForDayOffset(-historyDay.getValue(), entity);
                if (historyDay == CRPHistoryDay.TODAY) {
                    RingApplication.eventViewModel.timingHrv.postValue(entity);
                }
                if (historyDay == CRPHistoryDay.YESTERDAY) {
                    RingApplication.eventViewModel.yesterdayHrvLive.postValue(entity);
                }
            }
        }
        // Called for every reply, so the chain moves past empty days.
        syncHrvDay(historyDay);
    }

    @Override
    public void onHistoryHrv(List<CRPHistoryHrvInfo> hrvInfoList) {
        HrvRepository writer = new HrvRepository();
        writer.saveHistory(hrvInfoList);
    }

    @Override
    public void onTimingInterval(int interval) {
        // The interval is only logged; nothing is stored.
        Logger.debug(" hrv interval " + interval);
    }

    // Requests the next history day from the ring unless it is already stored complete,
    // in which case the day after that is checked.
    private void syncHrvDay(CRPHistoryDay historyDay) {
        Date date = HistoryDayUtil.toDate(historyDay.nextDay());
        if (date == null) {
            return;
        }

        TimingHrvRepository hrvRepository = new TimingHrvRepository();

        TimingHrvEntity hrvEntity = hrvRepository.findByDate(date);
        if (hrvEntity == null) {
            HealthDataManager.getInstance().requestHistoryTimingHrv(historyDay.nextDay());
        } else {
            String address = hrvEntity.getAddress();
            String macAddress = BandInfoSettings.getMacAddress();
            Date updateDate = hrvEntity.getUpdateDate();
            Date entityDate = hrvEntity.getDate();
            // A stored day is requested again only when it matches the current ring's address and
            // was last updated on its own date. Other stored days are passed over by recursing.
            if (macAddress.equals(address)
                    && DateUtils.isSameDay(updateDate, entityDate)) {
                HealthDataManager.getInstance().requestHistoryTimingHrv(historyDay.nextDay());
            } else {
                syncHrvDay(historyDay.nextDay());
            }
        }
    }
}
