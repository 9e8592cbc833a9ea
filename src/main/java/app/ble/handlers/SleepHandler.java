/*
 * Stores sleep summaries from the ring and drives the day-by-day download of sleep history.
 * onSleepChange handles live summaries and onHistorySleepChange handles requested days. Both save
 * through the shared sleepWriter and post to sleepLive only when the record's date is the current
 * calendar day. Each history reply ends in syncSleepDay, which requests the next day until
 * HistoryDayUtil.toDate returns null.
 */
package app.ble.handlers;

import com.crrepa.ble.conn.bean.CRPSleepInfo;
import com.crrepa.ble.conn.listener.CRPSleepChangeListener;
import com.crrepa.ble.conn.type.CRPHistoryDay;
import com.dravelio.ring.RingApplication;
import com.dravelio.ring.common.db.entity.SleepEntity;

import java.util.Date;

import app.fitness.HistoryDayUtil;
import app.health.stats.SleepStatsMapper;
import logging.Logger;
import app.profile.BandInfoSettings;
import app.repository.SleepRepository;
import app.ring.control.HealthDataManager;
import app.ring.sync.SleepSaver;
import util.DateUtils;

public class SleepHandler implements CRPSleepChangeListener {

    private final SleepSaver sleepWriter = new SleepSaver();

    @Override
    public void onHistorySleepChange(CRPHistoryDay crpHistoryDay, CRPSleepInfo crpSleepInfo) {
        Logger.debug("onHistorySleepChange: " + crpHistoryDay + "-" + crpSleepInfo.toString());

        // Total time decides whether a past day is saved; today is saved regardless of it.
        int totalTime = crpSleepInfo.getTotalTime();

        SleepEntity sleepEntity = SleepStatsMapper.toEntity(crpSleepInfo);
        if (sleepEntity != null) {
            if (crpHistoryDay == CRPHistoryDay.TODAY) {
                sleepWriter.saveForDate(sleepEntity);
                // The record's own date, not the history day, decides the live update, so a today
                // reply dated to another calendar day is stored but not posted.
                if (DateUtils.isSameDay(sleepEntity.getDate(), new Date())) {
                    RingApplication.eventViewModel.sleepLive.postValue(sleepEntity);
                }
            } else if (totalTime > 0) {
                // Reached only when total time is above zero, so a past night with zero time
                // writes nothing.
                sleepWriter.saveForDayOffset(-crpHistoryDay.getValue(), sleepEntity);
            }
        }
        // Runs even when nothing was saved, so the download continues past empty nights.
        syncSleepDay(crpHistoryDay);
    }

    @Override
    public void onSleepChange(CRPSleepInfo crpSleepInfo) {
        Logger.debug("onSleepChange: " + crpSleepInfo.getTotalTime());

        SleepEntity sleepEntity = SleepStatsMapper.toEntity(crpSleepInfo);
        if (sleepEntity == null) return;

        sleepWriter.saveForDate(sleepEntity);
        if (DateUtils.isSameDay(sleepEntity.getDate(), new Date())) {
            RingApplication.eventViewModel.sleepLive.postValue(sleepEntity);
        }
    }

    // Requests the next history day from the ring unless it is already stored complete,
    // in which case the day after that is checked.
    private void syncSleepDay(CRPHistoryDay historyDay) {
        Date date = HistoryDayUtil.toDate(historyDay.nextDay());
        if (date == null) {
            return;
        }

        SleepEntity sleepEntity = SleepRepository.getInstance().getByDay(date);
        if (sleepEntity == null) {
            HealthDataManager.getInstance().requestHistorySleep(historyDay.nextDay());
        } else {
            String address = sleepEntity.getAddress();
            String macAddress = BandInfoSettings.getMacAddress();
            Date updateDate = sleepEntity.getUpdateDate();
            Date recordDate = sleepEntity.getDate();
            // Re-request only a day stored from the current ring's address and updated on its own
            // date; any other stored day is skipped.
            if (macAddress.equals(address)
                    && DateUtils.isSameDay(updateDate, recordDate)) {
                HealthDataManager.getInstance().requestHistorySleep(historyDay.nextDay());
            } else {
                syncSleepDay(historyDay.nextDay());
            }
        }
    }
}
