package app.health.stats;

import com.crrepa.ble.conn.bean.CRPTimingBloodOxygenInfo;
import com.dravelio.ring.common.db.entity.BloodOxygenEntity;
import com.dravelio.ring.common.db.entity.TimingBloodOxygenEntity;

import app.fitness.HistoryDayUtil;
import app.fitness.JsonUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 血氧数据转实体: a spot reading, and a day's timed readings as 48 half-hour averages with their
 * minimum, maximum and average.
 */
public class BloodOxygenStatsMapper {

    /**
     * Null unless the reading is a percentage above 0, so callers must null-check.
     */
    public static BloodOxygenEntity toEntity(int bloodOxygen) {
        if (bloodOxygen <= 0 || bloodOxygen > 100) {
            return null;
        }
        BloodOxygenEntity entity = new BloodOxygenEntity();
        entity.setDate(new Date());
        entity.setBloodOxygen(bloodOxygen);
        return entity;
    }

    /**
     * Dated on the day the readings are for, which BloodOxygenSaver looks the stored row up by.
     * Returns null when there are no readings. Zeros (no reading) are left out of every average.
     */
    public static TimingBloodOxygenEntity toTimingEntity(CRPTimingBloodOxygenInfo timingInfo) {
        List<Integer> list = timingInfo.getList();
        if (list == null || list.isEmpty()) {
            return null;
        }
        // Samples per half hour is size / 48; fewer than 48 samples give one slot per sample.
        int step = Math.max(1, list.size() / 48);
        List<Integer> perHalfHour = new ArrayList<>(48);
        int min = 0;
        int max = 0;
        int sum = 0;
        int count = 0;
        for (int slot = 0; slot < 48; slot++) {
            int slotSum = 0;
            int slotCount = 0;
            for (int i = slot * step; i < (slot + 1) * step && i < list.size(); i++) {
                Integer value = list.get(i);
                if (value != null && value > 0) {
                    slotSum += value;
                    slotCount++;
                }
            }
            int average = slotCount != 0 ? slotSum / slotCount : 0;
            perHalfHour.add(average);
            if (average > 0) {
                min = min == 0 ? average : Math.min(min, average);
                max = Math.max(max, average);
                sum += average;
                count++;
            }
        }
        TimingBloodOxygenEntity entity = new TimingBloodOxygenEntity();
        entity.setDate(HistoryDayUtil.toDate(timingInfo.getHistoryDay()));
        entity.setUpdateDate(new Date());
        entity.setBloodOxygenStr(JsonUtils.toJson(perHalfHour));
        entity.setMin(min);
        entity.setMax(max);
        entity.setAverage(count != 0 ? sum / count : 0);
        return entity;
    }
}
