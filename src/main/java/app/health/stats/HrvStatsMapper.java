/*
 * Turns a day of HRV samples from the band into a stored timing entity, and reads a time window of
 * stored HRV values back out. toEntity averages the raw samples into 48 half-hour integers and
 * then takes min, max and mean over the positive half-hour values, unlike the heart-rate mapper,
 * which uses raw samples for those figures. loadHrvValues parses the saved JSON list for a date
 * and maps minute-of-day start and end values onto slot indexes, joining the previous day's tail
 * when the window wraps past midnight.
 */
package app.health.stats;

import com.crrepa.ble.conn.bean.CRPTimingHrvInfo;
import com.dravelio.ring.common.db.entity.TimingHrvEntity;

import app.fitness.JsonUtils;
import logging.Logger;
import app.repository.TimingHrvRepository;
import util.DateUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

/**
 * HRV 数据转实体：每 30 分钟一段、跳过 ≥1500 的值、按实际采样数求平均。
 */
public class HrvStatsMapper {

    /**
     * Returns null for a null info or a null or empty sample list.
     */
    public static TimingHrvEntity toEntity(CRPTimingHrvInfo timingHrvInfo) {
        if (timingHrvInfo == null) {
            return null;
        }
        List<Integer> dayList = timingHrvInfo.getHrvList();
        if (dayList == null || dayList.isEmpty()) {
            return null;
        }

        List<Integer> perHalfHourHrList = toIntegerList(halfHourAverages(dayList));

        float hrvSum = 0;
        float max = 0;
        float min = 0;
        int count = 0;
        // Statistics run over the 48 half-hour averages, and empty buckets (0) are skipped;
        // averages {40, 0, 60} give min 40, max 60 and average 50.
        for (int i = 0; i < perHalfHourHrList.size(); i++) {
            if (0 < perHalfHourHrList.get(i)) {
                hrvSum = hrvSum + perHalfHourHrList.get(i);
                count++;
                // Zero stands for "not set yet" for both max and min; it cannot clash with real
                // data because only positive values reach here.
                if (max == 0) {
                    max = perHalfHourHrList.get(i);
                } else if (max < perHalfHourHrList.get(i)) {
                    max = perHalfHourHrList.get(i);
                }
                if (min == 0) {
                    min = perHalfHourHrList.get(i);
                } else if (perHalfHourHrList.get(i) < min) {
                    min = perHalfHourHrList.get(i);
                }
            }
        }

        float average = count != 0 ? hrvSum / count : 0;

        TimingHrvEntity timingHrvEntity = new TimingHrvEntity();
        // The record date is the time of conversion, not a time taken from the device data.
        timingHrvEntity.setDate(new Date());
        timingHrvEntity.setUpdateDate(new Date());
        timingHrvEntity.setHrvStr(JsonUtils.toJson(perHalfHourHrList));
        timingHrvEntity.setAverage(average);
        timingHrvEntity.setMax(max);
        timingHrvEntity.setMin(min);
        return timingHrvEntity;
    }

    /** 一天分为 48 个半小时，求每段的平均值。 */
    private static float[] halfHourAverages(List<Integer> dayList) {
        float[] hrsPer = new float[48];
        // Samples per half hour: 2880 samples give 60 per bucket. With fewer than 48 samples this
        // is 0 and all buckets stay 0, and samples past 48 × step are ignored.
        int step = dayList.size() / 48;
        int end = step * hrsPer.length;
        float hrsSum = 0f;
        float hrsCount = 0f;
        for (int i = 0; i < end; i++) {
            Integer hr = dayList.get(i);
            if (hr != null && hr < 1500) {
                if (hr != 0) {
                    hrsSum = hrsSum + hr;
                    hrsCount++;
                }
            }
            // Each bucket average is written only when it counted at least one sample between 1
            // and 1499, and the running totals then restart for the next bucket.
            if ((i + 1) % step == 0 && hrsCount != 0) {
                hrsPer[i / step] = hrsSum / hrsCount;
                hrsSum = 0f;
                hrsCount = 0f;
            }
        }
        Logger.debug("perHalfHourHrList: " + Arrays.toString(hrsPer));
        return hrsPer;
    }

    private static List<Integer> toIntegerList(float[] perHalfHour) {
        List<Integer> out = new ArrayList<>(48);
        for (float v : perHalfHour) {
            // Truncates each average, so 55.8 is stored as 55.
            out.add((int) v);
        }
        return out;
    }

    public static List<Float> loadHrvValues(Date date, int startTime, int endTime) {
        TimingHrvRepository repository = new TimingHrvRepository();
        TimingHrvEntity heartRaceEntity = repository.findByDate(date);
        if (heartRaceEntity == null) {
            return new ArrayList<>();
        }
        List<Float> floats = JsonUtils.fromJsonArray(heartRaceEntity.getHrvStr(), Float[].class);
        if (floats.isEmpty()) {
            return new ArrayList<>();
        }
        int size = floats.size();
        // Start and end are minutes from midnight; 48 stored values make each slot 30 minutes, so
        // 13:15 (795) maps to slot 26.
        int interval = 1440 / size;
        int index = clampIndex(size, startTime / interval);

        int endIndex = clampIndex(size, endTime / interval);

        List<Float> floatsAll = new ArrayList<>();
        // 跨天时补上前一天的数据
        if (endIndex < index) {
            Date newDate = DateUtils.addDays(date, -1);
            heartRaceEntity = repository.findByDate(newDate);
            if (heartRaceEntity == null) {
                return new ArrayList<>();
            }
            List<Float> yesterdayFloats = JsonUtils.fromJsonArray(heartRaceEntity.getHrvStr(), Float[].class);
            if (yesterdayFloats.isEmpty()) {
                return new ArrayList<>();
            }
            // If the previous day has no data or too few slots, the whole result is empty,
            // including today's part.
            if (yesterdayFloats.size() <= index) {
                return new ArrayList<>();
            }
            yesterdayFloats = yesterdayFloats.subList(index, yesterdayFloats.size());
            for (int i = 0; i < yesterdayFloats.size(); i++) {
                if (yesterdayFloats.get(i) != null && yesterdayFloats.get(i) != 0) {
                    floatsAll.add(yesterdayFloats.get(i));
                }
            }
            index = 0;
        }
        // The end slot is exclusive, and zero or null entries are dropped, so the result only
        // holds measured values.
        List<Float> todayFloats = floats.subList(index, endIndex);
        for (int i = 0; i < todayFloats.size(); i++) {
            if (todayFloats.get(i) != null && todayFloats.get(i) != 0) {
                floatsAll.add(todayFloats.get(i));
            }
        }

        return floatsAll;
    }

    /** 把下标限制在 [0, size - 1] 内。 */
    private static int clampIndex(int size, int index) {
        if (index < 0) {
            return 0;
        }
        if (size <= index) {
            return size - 1;
        }
        return index;
    }
}
