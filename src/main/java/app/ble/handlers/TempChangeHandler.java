/*
 * Stores each day's temperature history from the ring as a JSON list dated by HistoryDayUtil, then
 * requests the next day through a forward walk. The walk requests missing rows, and rows from this
 * device updated on their own date, and skips the others. Empty past days are not saved but still
 * advance the walk. When the device reports timed measurement off, it is asked to turn it back on.
 */
package app.ble.handlers;

import com.crrepa.ble.conn.bean.CRPHistoryTempInfo;
import com.crrepa.ble.conn.listener.CRPTempChangeListener;
import com.crrepa.ble.conn.type.CRPHistoryDay;
import com.dravelio.ring.RingApplication;
import com.dravelio.ring.common.db.entity.TimingTemperatureEntity;

import app.fitness.HistoryDayUtil;
import app.fitness.JsonUtils;
import logging.Logger;
import app.profile.BandInfoSettings;
import app.repository.TemperatureRepository;
import app.ring.control.HealthDataManager;
import app.ring.sync.TemperatureUtils;
import util.DateUtils;

import java.util.Date;

/**
 * 体温监听器
 */
public class TempChangeHandler implements CRPTempChangeListener {

	@Override
	public void onHistoryTempChange(CRPHistoryTempInfo crpHistoryTempInfo) {
		Logger.log("on24HourTempResult: " + crpHistoryTempInfo.toString());

		CRPHistoryDay historyDay = crpHistoryTempInfo.getHistoryDay();
		if (historyDay != CRPHistoryDay.TODAY && HistoryDayUtil.isEmptyTemps(crpHistoryTempInfo.getTempList())) {
			syncTimingTempDay(historyDay);
			return;
		}
		Date date = HistoryDayUtil.toDate(crpHistoryTempInfo.getHistoryDay());
		TimingTemperatureEntity temperatureEntity = new TimingTemperatureEntity();
		temperatureEntity.setDate(date);
		temperatureEntity.setUpdateDate(new Date());
		temperatureEntity.setTemperatureStr(JsonUtils.toJson(crpHistoryTempInfo.getTempList()));

		boolean isToday = crpHistoryTempInfo.getHistoryDay() == CRPHistoryDay.TODAY;
		TemperatureUtils.saveTemperature(temperatureEntity, isToday);

		// tempSevenDaysReady is posted only after the DAYS_AGO_7 list is saved; an empty list for
		// that day returns early and posts nothing.
		if (crpHistoryTempInfo.getHistoryDay() == CRPHistoryDay.DAYS_AGO_7) {
			RingApplication.eventViewModel.tempSevenDaysReady.postValue(true);
		}

		syncTimingTempDay(crpHistoryTempInfo.getHistoryDay());
	}

	/**
	 * A null date from toDate ends the walk without a request; otherwise the method either
	 * requests the day or recurses to the one after it.
	 */
	private void syncTimingTempDay(CRPHistoryDay historyDay) {
		CRPHistoryDay nextHistoryDay = historyDay.nextDay();
		Date date = HistoryDayUtil.toDate(nextHistoryDay);
		if (date == null) return;

		TemperatureRepository temperatureRepository = new TemperatureRepository();
		TimingTemperatureEntity dbTemperatureEntity = temperatureRepository.findByDate(date);
		if (dbTemperatureEntity == null) {
			HealthDataManager.getInstance().requestHistoryTemp(nextHistoryDay);
		} else {
			String dbMacAddress = dbTemperatureEntity.getAddress();
			String macAddress = BandInfoSettings.getMacAddress();
			Date dbDate = dbTemperatureEntity.getUpdateDate();
			Date dbStepsDate = dbTemperatureEntity.getDate();
			// 同一设备且满足日期条件时重新请求，否则检查下一天
			boolean isModified = macAddress.equals(dbMacAddress) && DateUtils.isSameDay(dbDate, dbStepsDate);
			if (!isModified) {
				syncTimingTempDay(nextHistoryDay);
			} else {
				HealthDataManager.getInstance().requestHistoryTemp(nextHistoryDay);
			}
		}
	}

	@Override
	public void onTimingState(boolean isOpen) {
		if (!isOpen) {
			HealthDataManager.getInstance().requestTimingTempEnabled(true);
		}
	}
}
