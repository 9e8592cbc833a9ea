/*
 * Stores timed temperature records and derives a per-night sleep temperature from them.
 * getSleepTemperature averages the positive readings that fall inside the day's sleep window. When
 * the night crossed midnight, it also reads the previous day's list. averageTemperature30Days and
 * last7DayTemperatures call it once per day, going backwards from a date.
 */
package app.ring.sync;

import android.text.TextUtils;

import com.dravelio.ring.common.db.entity.SleepEntity;
import com.dravelio.ring.common.db.entity.TimingTemperatureEntity;

import app.fitness.JsonUtils;
import app.profile.BandInfoSettings;
import app.repository.SleepRepository;
import app.repository.TemperatureRepository;
import util.DateUtils;

import java.util.Date;
import java.util.List;

public class TemperatureUtils {

    /**
     * Returns null for a null or empty string instead of parsing it.
     */
    public static List<Float> parseTemperatures(String str) {
        if (TextUtils.isEmpty(str)) {
            return null;
        }
        return JsonUtils.fromJsonArray(str, Float[].class);
    }

    public static void saveTemperature(TimingTemperatureEntity entity, boolean fresh) {
        if (entity == null) {
            return;
        }
        TemperatureRepository dao = new TemperatureRepository();
        TimingTemperatureEntity oldEntity = dao.findByDate(entity.getDate());
        entity.setAddress(BandInfoSettings.getMacAddress());
        // Inserts when the day has no row; overwrites, keeping the old id, only when fresh is
        // true.
        if (oldEntity == null) {
            dao.insert(entity);
        } else if (fresh) {
            entity.setId(oldEntity.getId());
            dao.update(entity);
        }
    }

    /**
     * Days with no positive sleep temperature are left out of the mean. For example, three days of
     * 36.5, 36.7 and 36.6 with the rest 0 give 36.6, and all zeros give 0.
     */
    public static float averageTemperature30Days(Date date) {
        float[] data = new float[30];
        for (int i = 0; i < data.length; i++) {
            Date d = DateUtils.addDays(date, -i);
            data[i] = getSleepTemperature(d);
        }
        float total = 0;
        int count = 0;
        for (float v : data) {
            if (v > 0) {
                total += v;
                count++;
            }
        }
        return count != 0 ? total / count : 0;
    }

    /**
     * Fills the array oldest first: index 6 is the given date and index 0 is six days earlier.
     */
    public static float[] last7DayTemperatures(Date date) {
        float[] temps = new float[7];
        for (int i = 0; i < temps.length; i++) {
            Date d = DateUtils.addDays(date, -i);
            float temp = getSleepTemperature(d);
            temps[temps.length - i - 1] = temp;
        }
        return temps;
    }

    public static float getSleepTemperature(Date date) {
        TemperatureRepository temperatureDao = new TemperatureRepository();
        SleepRepository sleepDao = new SleepRepository();
        Date yesterday = DateUtils.addDays(date, -1);
        SleepEntity sleep = sleepDao.getByDay(date);
        float total = 0;
        int count = 0;
        if (sleep != null && !TextUtils.isEmpty(sleep.getDetail())) {
            int fallAsleepTimeMin = sleep.getFallAsleepTime();
            int wakeTimeMin = sleep.getWakeUpTime();
            // Minutes are divided by 5 to index 5-minute readings. For example, falling asleep at
            // 1380 (23:00) gives slot 276, and waking at 420 (07:00) gives slot 84.
            int fallAsleepTime = sleep.getFallAsleepTime() / 5;
            int wakeTime = sleep.getWakeUpTime() / 5;
            boolean midnight = fallAsleepTimeMin > wakeTimeMin;
            // 取同一天本次测出的睡眠早体温
            TimingTemperatureEntity temperatureEntity = temperatureDao.findByDate(date);
            // Nothing is summed without a temperature record for this date, not even the
            // previous-day part of a night that crossed midnight.
            if (temperatureEntity != null) {
                List<Float> temperatures = TemperatureUtils.parseTemperatures(temperatureEntity.getTemperatureStr());
                if (midnight) {
                    // 取前一天睡前的体温
                    TimingTemperatureEntity yesterdayTem = temperatureDao.findByDate(yesterday);
                    if (yesterdayTem != null) {
                        List<Float> temperaturesOfYesterday = TemperatureUtils.parseTemperatures(yesterdayTem.getTemperatureStr());
                        if (temperaturesOfYesterday != null && !temperaturesOfYesterday.isEmpty()) {
                            // Previous-day slots from the fall-asleep slot to the end of that list
                            // count toward the night, as do this day's slots 0 through the wake
                            // slot below.
                            for (int i = fallAsleepTime; i < temperaturesOfYesterday.size(); i++) {
                                // Null and non-positive readings are skipped so they never pull
                                // the average down.
                                if (temperaturesOfYesterday.get(i) != null) {
                                    float temp = temperaturesOfYesterday.get(i);
                                    if (temp > 0) {
                                        total += temp;
                                        count++;
                                    }
                                }
                            }
                        }
                    }
                    if (temperatures != null && !temperatures.isEmpty()) {
                        for (int i = 0; i <= wakeTime; i++) {
                            if (temperatures.get(i) != null) {
                                float temp = temperatures.get(i);
                                if (temp > 0) {
                                    total += temp;
                                    count++;
                                }
                            }
                        }
                    }
                } else {
                    // Without a midnight crossing, slots from the fall-asleep slot through the wake
                    // slot are counted.
                    if (temperatures != null && !temperatures.isEmpty()) {
                        for (int i = fallAsleepTime; i <= wakeTime; i++) {
                            if (temperatures.get(i) != null) {
                                float temp = temperatures.get(i);
                                if (temp > 0) {
                                    total += temp;
                                    count++;
                                }
                            }
                        }
                    }
                }
            }
        }

        // Returns the mean of the counted readings, or 0 when none qualified;
        // averageTemperature30Days skips such zero days.
        return count != 0 ? total / count : 0;
    }

}
