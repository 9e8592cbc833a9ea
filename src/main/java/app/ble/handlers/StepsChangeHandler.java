/*
 * Receives step data from the ring's SDK callbacks and stores it: live totals go to today's
 * activity record, history totals to a record per day offset, and per-day detail lists to a
 * timing-steps row as JSON. After each history or detail reply, a sync helper checks the day given
 * by nextDay(). It requests that day when no row is stored, or when the stored row comes from this
 * device and was updated on its own date. Otherwise it skips ahead, so each reply drives the next
 * request until toDate returns null.
 */
package app.ble.handlers;

import com.crrepa.ble.conn.bean.CRPStepsDetailsInfo;
import com.crrepa.ble.conn.bean.CRPStepsInfo;
import com.crrepa.ble.conn.listener.CRPStepsChangeListener;
import com.crrepa.ble.conn.type.CRPHistoryDay;
import com.dravelio.ring.RingApplication;
import com.dravelio.ring.common.db.entity.ActivityEntity;
import com.dravelio.ring.common.db.entity.TimingStepsEntity;

import java.util.Date;
import java.util.List;

import app.fitness.HistoryDayUtil;
import app.fitness.JsonUtils;
import app.health.stats.ActivityEntityMapper;
import logging.Logger;
import app.profile.BandInfoSettings;
import app.repository.ActivityRepository;
import app.repository.StepsRepository;
import app.ring.control.HealthDataManager;
import app.ring.sync.ActivitySaver;
import util.DateUtils;

public class StepsChangeHandler implements CRPStepsChangeListener {

	private final ActivitySaver stepsStore = new ActivitySaver();

	@Override
	public void onCurrentSteps(CRPStepsInfo stepsInfo) {
		int steps = stepsInfo.getSteps();
		Logger.log(" today steps: " + steps);
		Logger.log(" today Distance: " + stepsInfo.getDistance());
		Logger.log(" today time: " + stepsInfo.getTime());
		Logger.log(" today calories: " + stepsInfo.getCalories());

		// Totals outside 1 to 100000 are logged and dropped, so neither the store nor the UI sees
		// them.
		if (isInvalidSteps(steps)) {
			Logger.log("ignore this steps: " + new Date());
			return;
		}

		ActivityEntity stepsEntity = ActivityEntityMapper.toEntity(stepsInfo, true, true);
		stepsStore.saveForToday(stepsEntity);
		// 通知 UI
		RingApplication.eventViewModel.activityLiveData.postValue(stepsEntity);
	}

	@Override
	public void onHistorySteps(CRPHistoryDay historyDay, CRPStepsInfo stepsInfo) {
		int steps = stepsInfo.getSteps();
		Logger.log("onHistoryStepChange: " + historyDay + "-" + stepsInfo);
		// A bad total is dropped only for past days; for TODAY it is still saved. Either way the
		// chain moves on to the next day.
		if (isInvalidSteps(steps) && historyDay != CRPHistoryDay.TODAY) {
			// ignore invalid steps info
		} else {
			// The day's value is negated into an offset, e.g. 0 gives 0, which marks today, and 2
			// gives -2.
			int dayOffset = -historyDay.getValue();
			boolean isToday = dayOffset == 0;
			ActivityEntity entity = ActivityEntityMapper.toEntity(stepsInfo, false, isToday);
			stepsStore.saveForDayOffset(dayOffset, entity);
		}
		syncActivityDay(historyDay);
	}

	@Override
	public void onHistoryStepsDetails(CRPStepsDetailsInfo crpStepsDetailsInfo) {
		CRPHistoryDay historyDay = crpStepsDetailsInfo.getHistoryDay();
		List<Integer> stepsList = crpStepsDetailsInfo.getStepsList();
		// Empty past days are not stored, and only the chain continues; TODAY is stored even when
		// empty.
		if (historyDay != CRPHistoryDay.TODAY && HistoryDayUtil.isEmptySteps(stepsList)) {
			syncTimingStepsDay(historyDay);
			return;
		}

		String stepsJson = JsonUtils.toJson(stepsList);
		int numPerDay = 1440;
		// Minutes per sample, using integer division: 48 values give 30, 24 give 60, and 7 give
		// 205. The empty check keeps an empty TODAY list from dividing by zero.
		int timeInterval = stepsList.isEmpty() ? 0 : numPerDay / stepsList.size();
		Date date = HistoryDayUtil.toDate(historyDay);

		Logger.log("date: " + date);
		Logger.log("stepsJson: " + stepsJson);
		Logger.log("timeInterval: " + timeInterval);

		StepsRepository stepsRepository = new StepsRepository();
		TimingStepsEntity dbStepsEntity = stepsRepository.findByDate(date);
		TimingStepsEntity stepsEntity = new TimingStepsEntity();
		stepsEntity.setSteps(stepsJson);
		stepsEntity.setDate(date);
		stepsEntity.setUpdateDate(new Date());
		stepsEntity.setAddress(BandInfoSettings.getMacAddress());

		// New dates are inserted. An existing row is overwritten, keeping its id, only for TODAY,
		// and only that update is posted to timingSteps; existing past-day rows stay as stored.
		if (dbStepsEntity == null) {
			stepsRepository.insert(stepsEntity);
		} else if (historyDay == CRPHistoryDay.TODAY) {
			stepsEntity.setId(dbStepsEntity.getId());
			stepsRepository.update(stepsEntity);
			// 通知 UI
			RingApplication.eventViewModel.timingSteps.postValue(stepsEntity);
		}

		syncTimingStepsDay(historyDay);
	}

	/**
	 * Walks forward through nextDay() until it finds a day to request: a missing row, or a row
	 * from the current device whose update date falls on the day it records. Other rows are
	 * skipped by recursing, and a null date stops the walk with no request.
	 */
	private void syncActivityDay(CRPHistoryDay historyDay) {
		CRPHistoryDay nextHistoryDay = historyDay.nextDay();
		Date date = HistoryDayUtil.toDate(nextHistoryDay);
		if (date == null) return;
		ActivityRepository activityRepository = ActivityRepository.getInstance();
		ActivityEntity dbActivity = activityRepository.getByDay(date);
		if (dbActivity == null) {
			HealthDataManager.getInstance().requestHistorySteps(nextHistoryDay);
		} else {
			String dbMacAddress = dbActivity.getAddress();
			String macAddress = BandInfoSettings.getMacAddress();

			Date dbDate = dbActivity.getUpdateDate();
			Date dbStepsDate = dbActivity.getDate();
			// 同一设备且满足日期条件时重新请求，否则检查下一天
			boolean isModified = macAddress.equals(dbMacAddress) && DateUtils.isSameDay(dbDate, dbStepsDate);
			if (!isModified) {
				syncActivityDay(nextHistoryDay);
			} else {
				HealthDataManager.getInstance().requestHistorySteps(nextHistoryDay);
			}
		}
	}

	/**
	 * Same walk as syncActivityDay, but over timing-steps rows, and it requests step details
	 * instead of totals.
	 */
	private void syncTimingStepsDay(CRPHistoryDay historyDay) {
		CRPHistoryDay nextHistoryDay = historyDay.nextDay();
		Date date = HistoryDayUtil.toDate(nextHistoryDay);
		if (date == null) return;

		StepsRepository stepsRepository = new StepsRepository();
		TimingStepsEntity dbStepsEntity = stepsRepository.findByDate(date);
		if (dbStepsEntity == null) {
			HealthDataManager.getInstance().requestHistoryStepsDetails(nextHistoryDay);
		} else {
			String dbMacAddress = dbStepsEntity.getAddress();
			String macAddress = BandInfoSettings.getMacAddress();
			Date dbDate = dbStepsEntity.getUpdateDate();
			Date dbStepsDate = dbStepsEntity.getDate();
			// 同一设备且满足日期条件时重新请求，否则检查下一天
			boolean isModified = macAddress.equals(dbMacAddress) && DateUtils.isSameDay(dbDate, dbStepsDate);
			if (!isModified) {
				syncTimingStepsDay(nextHistoryDay);
			} else {
				HealthDataManager.getInstance().requestHistoryStepsDetails(nextHistoryDay);
			}
		}
	}

	/**
	 * return true if is invalid, false right
	 */
	private boolean isInvalidSteps(int steps) {
		// Example: 0 and 100001 are invalid, while 1 and 100000 are valid.
		return steps <= 0 || steps > 100000;
	}

}
