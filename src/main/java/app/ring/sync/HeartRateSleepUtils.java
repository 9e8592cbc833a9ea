/*
 * Stores timed heart-rate records and splits a day's 48 half-hour heart-rate slots into sleeping
 * and waking parts. buildSleepDistribution loads the day's slots through loadHeartRateArray. It
 * then uses the sleep records for that day and the next to move values from the waking array into
 * a parallel sleep array, converting sleep minutes with minuteToHalfHourIndex.
 */
package app.ring.sync;

import com.dravelio.ring.common.component.segmentedbar.formatter.SleepTimeDistributionModel;
import com.dravelio.ring.common.db.entity.SleepEntity;
import com.dravelio.ring.common.db.entity.TimingHeartRateEntity;

import app.fitness.JsonUtils;
import app.heartrate.HeartRateDayData;
import app.profile.BandInfoSettings;
import app.repository.TimingHeartRateRepository;
import app.repository.SleepRepository;
import util.DateUtils;

import java.util.Date;
import java.util.List;

public class HeartRateSleepUtils {

    /**
     * Maps a minute of the day to a half-hour slot, rounding partial hours up: 60 gives 1, 75
     * gives 2, 90 gives 2, 100 gives 3, and 1439 gives 47, the last slot. A value of 0 is
     * special-cased to 0.
     */
    private static int minuteToHalfHourIndex(int minuteOfDay) {
        if (minuteOfDay == 0) {
            return 0;
        }
        int index = (minuteOfDay / 60) * 2 - 1;
        int remainder = minuteOfDay % 60;
        if (remainder != 0) {
            index += remainder <= 30 ? 1 : 2;
        }
        return index;
    }

    /**
     * Returns null when there is no record or the stored list is empty; otherwise slots beyond the
     * stored values stay 0.
     */
    private static float[] loadHeartRateArray(Date date) {
        float[] result = new float[48];
        TimingHeartRateRepository dao = new TimingHeartRateRepository();
        TimingHeartRateEntity entity = dao.findByDate(date);
        if (entity == null) {
            return null;
        }
        List<Float> list = JsonUtils.fromJsonArray(entity.getHeartRate(), Float[].class);
        if (list.isEmpty()) {
            return null;
        }
        for (int i = 0; i < list.size(); i++) {
            result[i] = list.get(i);
        }
        return result;
    }

    public static void saveHeartRate(TimingHeartRateEntity entity, boolean fresh) {
        if (entity == null) {
            return;
        }
        TimingHeartRateRepository dao = new TimingHeartRateRepository();
        TimingHeartRateEntity oldEntity = dao.findByDate(entity.getDate());
        entity.setAddress(BandInfoSettings.getMacAddress());
        // A missing day is inserted. An existing row is replaced, keeping its id, only when fresh
        // is true.
        if (oldEntity == null) {
            dao.insert(entity);
        } else if (fresh) {
            entity.setId(oldEntity.getId());
            dao.update(entity);
        }
    }

    public static HeartRateDayData buildSleepDistribution(Date date) {
        float[] outSleepData = new float[48];
        float[] heartRates = loadHeartRateArray(date);
        if (heartRates == null) {
            return null;
        }

        SleepRepository sleepDao = new SleepRepository();
        SleepEntity yestSleep = sleepDao.getByDay(date);
        SleepEntity todaySleep = sleepDao.getByDay(DateUtils.addDays(date, 1));

        boolean spanMidnight = false;
        if (yestSleep != null) {
            int fallStart = yestSleep.getFallAsleepTime();
            int fallEnd = yestSleep.getWakeUpTime();
            // A fall-asleep minute later than the wake minute means the night crossed midnight, so
            // this day's sleep runs from slot 0 to the wake slot instead of from the fall-asleep
            // slot.
            spanMidnight = fallStart > fallEnd;

            int startIdx;
            int endIdx;
            SleepTimeDistributionModel distribution = JsonUtils.fromJson(yestSleep.getDetail(), SleepTimeDistributionModel.class);
            // The parsed detail is only tested for null; the range itself comes from the
            // fall-asleep and wake minutes.
            if (distribution != null) {
                startIdx = minuteToHalfHourIndex(fallStart);
                endIdx = minuteToHalfHourIndex(fallEnd);
                for (int i = spanMidnight ? 0 : startIdx; i <= endIdx; i++) {
                    outSleepData[i] = heartRates[i];
                    heartRates[i] = 0;
                }
            }
        }

        if (todaySleep != null) {
            int fallStart2 = todaySleep.getFallAsleepTime();
            int fallEnd2 = todaySleep.getWakeUpTime();
            // Only a next-day record that crossed midnight starts on this day. Its sleep runs from
            // the fall-asleep slot through slot 47.
            if (fallStart2 > fallEnd2) {
                SleepTimeDistributionModel distribution = JsonUtils.fromJson(todaySleep.getDetail(), SleepTimeDistributionModel.class);
                if (distribution != null) {
                    int endIdx2 = minuteToHalfHourIndex(fallStart2);
                    for (int i = endIdx2; i < heartRates.length; i++) {
                        outSleepData[i] = heartRates[i];
                        heartRates[i] = 0;
                    }
                }
            }
        }

        HeartRateDayData result = new HeartRateDayData();
        result.setHeartRates(heartRates);
        result.setSleepValues(outSleepData);
        return result;
    }

}
