/*
 * Stand-in for the ring vendor's SDK (com.crrepa), not the real library: written from the
 * app's own calls, with only the members the app uses.
 */
package com.crrepa.ble.conn.listener;

import com.crrepa.ble.conn.bean.CRPDailyGoalsInfo;
import com.crrepa.ble.conn.bean.CRPTrainingDayGoalsInfo;
import com.crrepa.ble.conn.type.CRPGoalsType;

public interface CRPGoalsListener {

    void onDailyGoals(CRPDailyGoalsInfo dailyGoalsInfo);

    void onGoalsAchieved(CRPGoalsType goalsType);

    void onTrainingDayGoals(CRPTrainingDayGoalsInfo trainingDayGoalsInfo);
}
