/*
 * Saves live stress readings, keeping only values 1 to 249 and skipping any the repository reports
 * as a duplicate, then posts each new one to stressLiveData. History lists are passed straight to
 * saveStressInfos.
 */
package app.ble.handlers;

import com.crrepa.ble.conn.bean.CRPHistoryStressInfo;
import com.crrepa.ble.conn.listener.CRPStressChangeListener;
import com.dravelio.ring.RingApplication;
import com.dravelio.ring.common.db.entity.StressEntity;

import java.util.Date;
import java.util.List;

import app.repository.StressRepository;

public class StressChangeHandler implements CRPStressChangeListener {

	@Override
	public void onStressChange(int stress) {
		if (stress > 0 && stress < 250) {
			StressEntity stressEntity = new StressEntity();
			stressEntity.setDate(new Date());
			stressEntity.setStress(stress);

			StressRepository repository = new StressRepository();
			boolean exists = repository.isDuplicateEntity(stressEntity);
			if (!exists) {
				repository.save(stressEntity);
				// 通知 UI
				RingApplication.eventViewModel.stressLiveData.postValue(stressEntity);
			}
		}
	}

	@Override
	public void onHistoryStressChange(List<CRPHistoryStressInfo> list) {
		new StressRepository().saveStressInfos(list);
	}
}
