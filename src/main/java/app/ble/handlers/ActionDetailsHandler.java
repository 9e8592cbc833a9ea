/*
 * Receives per-day action records from the ring, stores them, and drives a day-by-day history
 * download. Each onActionDetails reply saves that day's data and then calls syncActionDay, which
 * asks HealthDataManager for the following day. The reply to that request arrives back in
 * onActionDetails, so the chain continues until HistoryDayUtil.toDate yields no date for the next
 * day.
 */
package app.ble.handlers;

import com.crrepa.ble.conn.bean.CRPActionDetailsInfo;
import com.crrepa.ble.conn.listener.CRPActionDetailsListener;
import com.crrepa.ble.conn.type.CRPHistoryDay;
import com.dravelio.ring.common.db.entity.SleepActionEntity;

import java.util.Date;

import app.fitness.HistoryDayUtil;
import app.health.stats.SleepActionStatsMapper;
import logging.Logger;
import app.profile.BandInfoSettings;
import app.repository.SleepActionRepository;
import app.ring.control.HealthDataManager;
import app.ring.sync.SleepActionSaver;
import util.DateUtils;

public class ActionDetailsHandler implements CRPActionDetailsListener {

    @Override
    public void onActionDetails(CRPActionDetailsInfo actionDetailsInfo) {
        CRPHistoryDay historyDay = actionDetailsInfo.getHistoryDay();
        Logger.debug("onActionDetails: " + historyDay);
        Logger.debug("onActionDetails: " + actionDetailsInfo.getActionList());
        // Today is always written, even with an empty list. An earlier day is written only when
        // its list is non-empty, so an empty past day writes nothing over what is stored.
        if (historyDay == CRPHistoryDay.TODAY || !HistoryDayUtil.isEmptyList(actionDetailsInfo.getActionList())) {
            SleepActionEntity sleepActionEntity = SleepActionStatsMapper.toEntity(actionDetailsInfo);
            SleepActionSaver writer = new SleepActionSaver();

            if (historyDay == CRPHistoryDay.TODAY) {
                sleepActionEntity.setDate(new Date());
                writer.saveForDate(sleepActionEntity);
            } else {
                // The negated day value becomes the offset, so a day whose value is 2 is saved at
                // offset -2.
                writer.saveForDayOffset(-historyDay.getValue(), sleepActionEntity);
            }
        }
        // Runs for every reply, including skipped empty days, so an empty day does not end the
        // download.
        syncActionDay(historyDay);
    }

    // Requests the next history day from the ring unless it is already stored complete,
    // in which case the day after that is checked.
    private void syncActionDay(CRPHistoryDay historyDay) {
        Date date = HistoryDayUtil.toDate(historyDay.nextDay());
        if (date == null) {
            return;
        }

        SleepActionRepository sleepActionRepository = new SleepActionRepository();
        SleepActionEntity sleepActionEntity = sleepActionRepository.getByDay(date);
        if (sleepActionEntity == null) {
            HealthDataManager.getInstance().requestActionDetails(historyDay.nextDay());
        } else {
            String macAddress = sleepActionEntity.getAddress();
            String currentAddress = BandInfoSettings.getMacAddress();
            Date updateDate = sleepActionEntity.getUpdateDate();
            Date recordDate = sleepActionEntity.getDate();
            // A stored day is asked for again only when it came from the current ring's address
            // and was last updated on the same calendar day it records. Any other stored day is
            // passed over by recursing to the day after it.
            if (currentAddress.equals(macAddress)
                    && DateUtils.isSameDay(updateDate, recordDate)) {
                HealthDataManager.getInstance().requestActionDetails(historyDay.nextDay());
            } else {
                syncActionDay(historyDay.nextDay());
            }
        }
    }
}
