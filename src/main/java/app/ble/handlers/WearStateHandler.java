/*
 * Logs each wear-state change from the ring and posts it to wearState for the UI.
 */
package app.ble.handlers;

import com.crrepa.ble.conn.listener.CRPWearStateChangeListener;
import com.dravelio.ring.RingApplication;
import logging.Logger;

/**
 * 戴戒指状态监听器
 */
public class WearStateHandler implements CRPWearStateChangeListener {

	@Override
	public void onWearStateChange(boolean isWearRing) {
		Logger.log("isWearRing:" + isWearRing);

		// 通知 UI
		RingApplication.eventViewModel.wearState.postValue(isWearRing);
	}
}
