/*
 * Stand-in for the ring vendor's SDK (com.crrepa), not the real library: written from the
 * app's own calls, with only the members the app uses.
 */
package com.crrepa.ble.conn.listener;

import java.util.List;
import com.crrepa.ble.conn.bean.CRPHistoryTrainingInfo;
import com.crrepa.ble.conn.bean.CRPTrainingInfo;
import com.crrepa.ble.conn.type.CRPGoalsType;
import com.crrepa.ble.conn.type.CRPTrainingState;

public interface CRPTrainingChangeListener {

    void onGoalsReached(CRPGoalsType goalsType);

    void onHistoryTrainingChange(List<CRPHistoryTrainingInfo> historyTrainingList);

    void onSupportTrainingList(List<Integer> trainingTypes);

    void onTrainingChange(CRPTrainingInfo trainingInfo);

    void onTrainingState(CRPTrainingState trainingState);

    void onTrainingState(int trainingType, CRPTrainingState trainingState);
}
