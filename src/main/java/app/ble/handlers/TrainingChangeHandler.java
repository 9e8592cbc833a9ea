/*
 * Tracks the ring's training state in MeasureStateSettings and the UI, stores supported training
 * types, and downloads training history one record at a time. A history list fills pendingIndexes,
 * and each startNextTraining call requests one index. Each onTrainingChange reply saves that
 * record and requests the next, so one request is outstanding at a time until the queue is empty.
 */
package app.ble.handlers;

import com.crrepa.ble.conn.bean.CRPHistoryTrainingInfo;
import com.crrepa.ble.conn.bean.CRPTrainingInfo;
import com.crrepa.ble.conn.listener.CRPTrainingChangeListener;
import com.crrepa.ble.conn.type.CRPGoalsType;
import com.crrepa.ble.conn.type.CRPTrainingState;
import com.dravelio.ring.RingApplication;

import java.util.ArrayList;
import java.util.List;

import app.health.stats.WorkoutRecordSync;
import logging.Logger;
import app.profile.MeasureStateSettings;
import app.profile.TrainingTypeSettings;
import app.ring.control.DeviceSettingsManager;
import app.ring.control.HealthDataManager;

/**
 * 训练状态监听器
 */
public class TrainingChangeHandler implements CRPTrainingChangeListener {

	/**
	 * Indexes into the latest history list that are still to be requested, consumed from the
	 * front.
	 */
	private final List<Integer> pendingIndexes = new ArrayList<>();

	@Override
	public void onTrainingState(CRPTrainingState crpTrainingState) {
		Logger.log(" onTrainingState one： " + crpTrainingState);

		// This one-argument callback clears the training flag whatever state it carries.
		MeasureStateSettings.setTraining(false);

		// 通知 UI
		RingApplication.eventViewModel.trainingState.postValue(crpTrainingState);
	}

	@Override
	public void onTrainingState(int trainingType, CRPTrainingState crpTrainingState) {
		Logger.log("onTrainingState two：trainingType" + trainingType + "state" + crpTrainingState);

		MeasureStateSettings.setTraining(crpTrainingState == CRPTrainingState.TRAINING);
		// 通知 UI
		RingApplication.eventViewModel.trainingState.postValue(crpTrainingState);
	}

	@Override
	public void onSupportTrainingList(List<Integer> list) {
		Logger.log("onSupportTrainingList :" + list.size());

		TrainingTypeSettings.setTrainingTypes(list);
		// 通知 UI
		RingApplication.eventViewModel.supportTrainingList.postValue(true);
	}

	@Override
	public void onHistoryTrainingChange(List<CRPHistoryTrainingInfo> list) {
		Logger.log("onHistoryTrainingChange :" + list);

		// 按索引倒序保存待请求的记录
		pendingIndexes.clear();
		for (int i = 0; i < list.size(); i++) {
			if (1000L < list.get(i).getStartTime()) {
				pendingIndexes.add(0, i);
			}
		}
		startNextTraining();
	}

	private void startNextTraining() {
		if (pendingIndexes.isEmpty()) return;
		int index = pendingIndexes.remove(0);
		HealthDataManager.getInstance().requestTraining(index);
	}

	@Override
	public void onTrainingChange(CRPTrainingInfo crpTrainingInfo) {
		Logger.log("CRPTrainingInfo: " + crpTrainingInfo);

		WorkoutRecordSync.onTrainingUpdate(crpTrainingInfo);
		// 继续拉取下一条运动历史数据
		startNextTraining();
	}

	@Override
	public void onGoalsReached(CRPGoalsType crpGoalsType) {
		Logger.log("onGoalsReached :" + crpGoalsType);

		DeviceSettingsManager.getInstance().requestTrainingGoalsComplete(crpGoalsType);
	}

}
