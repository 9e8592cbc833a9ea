/*
 * Routes heart-rate data from the ring to storage and live views, and drives the day-by-day
 * download of timed history. One-off readings are de-duplicated and saved, and real-time readings
 * are only posted. Timed daily lists go through HeartRateSleepUtils, and history lists go to
 * HeartRateRepository. Each timed reply ends in syncHeartRateDay, which asks for the next day; its
 * reply comes back through onTimingHeartRate until HistoryDayUtil.toDate returns null.
 */
package app.ble.handlers;

import com.crrepa.ble.conn.bean.CRPHeartRateInfo;
import com.crrepa.ble.conn.bean.CRPHistoryHeartRateInfo;
import com.crrepa.ble.conn.listener.CRPHeartRateChangeListener;
import com.crrepa.ble.conn.type.CRPHistoryDay;
import com.dravelio.ring.RingApplication;
import com.dravelio.ring.common.db.entity.HeartRateEntity;
import com.dravelio.ring.common.db.entity.TimingHeartRateEntity;

import java.util.Date;
import java.util.List;

import app.fitness.HistoryDayUtil;
import app.health.stats.HeartRateStatsMapper;
import app.heartrate2.HeartRateEntityFactory;
import logging.Logger;
import app.profile.BandInfoSettings;
import app.profile.HeartRateSettings;
import app.repository.HeartRateRepository;
import app.repository.TimingHeartRateRepository;
import app.ring.control.HealthDataManager;
import app.ring.sync.HeartRateSleepUtils;
import util.DateUtils;

public class HeartRateHandler implements CRPHeartRateChangeListener {

    @Override
    public void onHeartRate(int heart) {
        Logger.debug("onOnceMeasureComplete: " + heart);

        HeartRateEntity heartRate = HeartRateEntityFactory.createHeartRateEntity(heart);
        if (heartRate != null) {
            HeartRateRepository writer = new HeartRateRepository();
            // Only a reading not already stored is saved and posted, so a repeated report causes
            // no extra update.
            boolean duplicate = writer.isDuplicate(heartRate);
            if (!duplicate) {
                writer.save(heartRate);
                RingApplication.eventViewModel.latestHeartRate.postValue(heartRate);
            }
        }
    }

    @Override
    public void onRealtimeHeartRate(int heart) {
        Logger.debug("heartRate: " + heart);
        // Real-time values are shown live but are never saved or checked for duplicates, and the
        // factory result is posted without a null check.
        HeartRateEntity heartRate = HeartRateEntityFactory.createHeartRateEntity(heart);
        RingApplication.eventViewModel.heartRateLiveData.postValue(heartRate);
    }

    @Override
    public void onTimingHeartRate(CRPHeartRateInfo crpHeartRateInfo) {
        Logger.debug("on24HourMeasureResult: " + crpHeartRateInfo.toString());
        Logger.debug("on24HourMeasureResult: " + crpHeartRateInfo.getHistoryDay());
        CRPHistoryDay historyDay = crpHeartRateInfo.getHistoryDay();
        // Today is processed even with an empty list; past days are processed only when they hold
        // readings.
        if (historyDay == CRPHistoryDay.TODAY || !HistoryDayUtil.isEmptyList(crpHeartRateInfo.getHrList())) {
            TimingHeartRateEntity heartRateEntity = HeartRateStatsMapper.toEntity(crpHeartRateInfo);
            if (heartRateEntity != null) {
                // Only today's entity is saved with insertDatabase set to true; every past day
                // passes false.
                boolean insertDatabase = crpHeartRateInfo.getHistoryDay() == CRPHistoryDay.TODAY;
                HeartRateSleepUtils.saveHeartRate(heartRateEntity, insertDatabase);
                if (historyDay == CRPHistoryDay.TODAY) {
                    // The date is set to now after saving, so observers receive today's entity
                    // stamped with the current time.
                    heartRateEntity.setDate(new Date());
                    RingApplication.eventViewModel.timingHeartRate.postValue(heartRateEntity);
                }
                // Yesterday's data is posted to a separate live value from today's.
                if (historyDay == CRPHistoryDay.YESTERDAY) {
                    RingApplication.eventViewModel.yesterdayHeartRateLive.postValue(heartRateEntity);
                }
            }
        }
        // Runs for every reply, so an empty past day does not end the download.
        syncHeartRateDay(historyDay);
    }

    @Override
    public void onTimingInterval(int interval) {
        Logger.debug("HeartRate onTimingInterval: " + interval);
        HeartRateSettings.setHeartRateInterval(interval);
    }

    @Override
    public void onHistoryHeartRate(List<CRPHistoryHeartRateInfo> heartRateInfoList) {
        HeartRateRepository writer = new HeartRateRepository();
        writer.saveHistory(heartRateInfoList);
    }

    // Requests the next history day from the ring unless it is already stored complete,
    // in which case the day after that is checked.
    private void syncHeartRateDay(CRPHistoryDay historyDay) {
        Date date = HistoryDayUtil.toDate(historyDay.nextDay());
        if (date == null) {
            return;
        }

        TimingHeartRateRepository heartRateRepository = new TimingHeartRateRepository();
        TimingHeartRateEntity timingHeartRateEntity = heartRateRepository.findByDate(date);
        if (timingHeartRateEntity == null) {
            HealthDataManager.getInstance().requestHistoryTimingHeartRate(historyDay.nextDay());
        } else {
            String address = timingHeartRateEntity.getAddress();
            String macAddress = BandInfoSettings.getMacAddress();
            Date updateDate = timingHeartRateEntity.getUpdateDate();
            Date entityDate = timingHeartRateEntity.getDate();
            // Fetch again only if the stored day came from the current ring's address and was last
            // updated on the day it covers. Otherwise skip it and check the following day.
            if (macAddress.equals(address)
                    && DateUtils.isSameDay(updateDate, entityDate)) {
                HealthDataManager.getInstance().requestHistoryTimingHeartRate(historyDay.nextDay());
            } else {
                syncHeartRateDay(historyDay.nextDay());
            }
        }
    }
}
