/*
 * Builds a HeartRateEntity stamped with the current time for a reading strictly between 10 and
 * 250; any other value, 10 and 250 included, yields null.
 */
package app.heartrate2;

import com.dravelio.ring.common.db.entity.HeartRateEntity;

import java.util.Date;

public class HeartRateEntityFactory {

    public static HeartRateEntity createHeartRateEntity(int heartRate) {
        if (heartRate > 10 && 250 > heartRate) {
            HeartRateEntity entity = new HeartRateEntity();
            entity.setDate(new Date());
            entity.setHeartRate(heartRate);
            return entity;
        }
        return null;
    }
}
