/*
 * Loads the timing heart-rate record for one date and publishes it through LiveData. For a date
 * with no record it creates a blank one. Null zone counts are replaced with 0, so observers can
 * read all five counts without null checks.
 */
package com.dravelio.ring.health.heartrate;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.dravelio.ring.common.db.entity.TimingHeartRateEntity;

import app.repository.TimingHeartRateRepository;

import java.util.Date;

public class HeartRateViewModel extends ViewModel {
    private final MutableLiveData<TimingHeartRateEntity> heartRateData = new MutableLiveData<>();

    public void loadForDate(Date date) {
        TimingHeartRateRepository repository = new TimingHeartRateRepository();
        // A new repository is created for each call, and the query runs on the calling thread.
        TimingHeartRateEntity entity = repository.findByDate(date);
        if (entity == null) {
            // The placeholder carries only the requested date, so observers still receive a dated
            // entity.
            entity = new TimingHeartRateEntity();
            entity.setDate(date);
        }

        entity.setLightCount(valueOrZero(entity.getLightCount()));
        entity.setWeightCount(valueOrZero(entity.getWeightCount()));
        entity.setAnaerobicCount(valueOrZero(entity.getAnaerobicCount()));
        entity.setAerobicCount(valueOrZero(entity.getAerobicCount()));
        entity.setMaxCount(valueOrZero(entity.getMaxCount()));
        // Uses LiveData.setValue, which must run on the main thread, so loadForDate must be called
        // from the main thread too.
        postEntity(entity);
    }

    public static int valueOrZero(Integer intValue) {
        // Unboxes safely, so null becomes 0 and 12 stays 12.
        return intValue == null ? 0 : intValue;
    }

    private void postEntity(TimingHeartRateEntity entity) {
        heartRateData.setValue(entity);
    }

    public MutableLiveData<TimingHeartRateEntity> getHeartRateData() {
        return heartRateData;
    }

}
