/*
 * Holds the single blood oxygen record shown by the statistics screen and loads it from the
 * repository on request.
 */
package com.dravelio.ring.health.bloodoxygen;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.dravelio.ring.common.db.entity.BloodOxygenEntity;

import app.repository.BloodOxygenRepository;

public class BloodOxygenViewModel extends ViewModel {
    private final MutableLiveData<BloodOxygenEntity> entityLiveData = new MutableLiveData<>();

    public void loadEntity(long id) {
        BloodOxygenRepository repository = new BloodOxygenRepository();
        // An id of -1 selects the latest record. A missing record posts nothing, so observers keep
        // any earlier value.
        BloodOxygenEntity entity = id == -1 ? repository.getLatest() : repository.getById(id);
        if (entity == null) {
            return;
        }
        postEntity(entity);
    }

    private void postEntity(BloodOxygenEntity entity) {
        // setValue must run on the main thread, so loadEntity has to be called there.
        entityLiveData.setValue(entity);
    }

    public MutableLiveData<BloodOxygenEntity> getEntityLiveData() {
        return entityLiveData;
    }
}
