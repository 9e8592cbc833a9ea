/*
 * Turns a day of heart-rate samples from the band into a stored timing entity, and reads a time
 * window back out of stored entities. toEntity folds the raw list into 48 half-hour averages,
 * takes minimum, maximum and mean from the raw samples, and turns the half-hour points into
 * minutes per heart-rate zone through countZones and findZone, which rate each value against the
 * zone thresholds from BodyMetrics. loadHeartRates parses the saved JSON list for a date and cuts
 * out the slots between two minute-of-day values, reaching into the previous day when the window
 * wraps past midnight.
 */
package app.health.stats;

import com.crrepa.ble.conn.bean.CRPHeartRateInfo;
import com.dravelio.ring.common.db.entity.TimingHeartRateEntity;

import app.fitness.BodyMetrics;
import app.fitness.JsonUtils;
import logging.Logger;
import app.repository.TimingHeartRateRepository;
import util.DateUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

/**
 * 心率数据转实体：按半小时求平均，并统计各心率区间的时长。
 */
public class HeartRateStatsMapper {

    /**
     * Returns null for a null info or for a null or empty sample list, so callers must handle a
     * null entity.
     */
    public static TimingHeartRateEntity toEntity(CRPHeartRateInfo heartRateInfo) {
        if (heartRateInfo == null) {
            return null;
        }
        TimingHeartRateEntity timingHeartRateEntity = new TimingHeartRateEntity();
        // The record date comes from the device start time in epoch milliseconds, while the update
        // date is the time of conversion.
        timingHeartRateEntity.setDate(new Date(heartRateInfo.getStartTime()));
        timingHeartRateEntity.setUpdateDate(new Date());

        List<Integer> hrList = heartRateInfo.getHrList();
        if (hrList == null || hrList.isEmpty()) {
            return null;
        }

        List<Integer> perHalfHourHrList = toIntegerList(halfHourAverages(hrList));
        Logger.debug("hrList: " + hrList);
        Logger.debug("perHalfHourHrList: " + perHalfHourHrList);
        Logger.debug("perHalfHourHrList: " + perHalfHourHrList.size());

        // Min, max and average are taken from the raw samples, not the half-hour averages, so a
        // short spike still shows as the maximum.
        int[] appHrArr = minMaxAverage(hrList);
        timingHeartRateEntity.setMinHeartRate(appHrArr[0]);
        timingHeartRateEntity.setMaxHeartRate(appHrArr[1]);
        timingHeartRateEntity.setAverage(appHrArr[2]);

        // 每个点代表半小时（1800 秒）
        int[] varCount = countZones(perHalfHourHrList, 1800f);
        // Zone counts come from the 48 half-hour points at 1800 seconds each, so every point is
        // worth 30 minutes; four points in the third zone give an aerobic count of 120.
        timingHeartRateEntity.setLightCount(varCount[0]);
        timingHeartRateEntity.setWeightCount(varCount[1]);
        timingHeartRateEntity.setAerobicCount(varCount[2]);
        timingHeartRateEntity.setAnaerobicCount(varCount[3]);
        timingHeartRateEntity.setMaxCount(varCount[4]);
        // The stored heart-rate string is the 48 truncated integer averages, which loadHeartRates
        // later reads back as floats.
        timingHeartRateEntity.setHeartRate(JsonUtils.toJson(perHalfHourHrList));
        return timingHeartRateEntity;
    }

    /** 一天分为 48 个半小时，求每段的平均值（0 不计入平均，≥1500 的值跳过）。 */
    private static float[] halfHourAverages(List<Integer> hrList) {
        float[] hrsPer = new float[48];
        // Bucket size is the integer share of the list per half hour: 1440 one-minute samples give
        // 30 per bucket, and samples past 48 × 30 are ignored. Under 48 samples this is 0, the
        // loop never runs, and every bucket stays 0.
        int hrListNum = hrList.size() / 48;
        int end = hrListNum * hrsPer.length;
        float hrsSum = 0f;
        float hrsCount = 0f;
        for (int i = 0; i < end; i++) {
            Integer hr = hrList.get(i);
            // Zero and values of 1500 or more are left out of both sum and count, so they do not
            // drag the average down.
            if (hr != null && hr < 1500) {
                if (hr != 0) {
                    hrsSum = hrsSum + hr;
                    hrsCount++;
                }
            }
            // At the end of each bucket the average is written and the totals reset; a bucket with
            // no counted samples is left at 0, and its sum is already 0 because the sum only grows
            // alongside the count.
            if ((i + 1) % hrListNum == 0 && hrsCount != 0) {
                hrsPer[i / hrListNum] = hrsSum / hrsCount;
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
            // The cast truncates toward zero, so an average of 72.9 is stored as 72.
            out.add((int) v);
        }
        return out;
    }

    /** 计算心率区间停留时长（各区间点数 × 每点秒数 / 60）。 */
    public static int[] countZones(List<Integer> list, float heartRateInterval) {
        // The per-sample interval is converted from seconds to minutes before counting: 1800
        // becomes 30, and 10 becomes about 0.167.
        heartRateInterval = heartRateInterval / 60;
        // 轻度/负重/有氧/无氧/极限
        int[] arr = new int[5];
        float[] heartRateArray = BodyMetrics.getHeartRateZones();
        int maxHr = BodyMetrics.getMaxHeartRate();
        int aCount = 0;
        int bCount = 0;
        int cCount = 0;
        int dCount = 0;
        int eCount = 0;
        for (Integer integer : list) {
            // Zero or negative points, such as empty half-hour buckets, are not counted in any
            // zone.
            if (integer <= 0) {
                continue;
            }
            int zone = findZone(heartRateArray, integer, maxHr);
            switch (zone) {
                case 0:
                    aCount++;
                    break;
                case 1:
                    bCount++;
                    break;
                case 2:
                    cCount++;
                    break;
                case 3:
                    dCount++;
                    break;
                case 4:
                    eCount++;
                    break;
                // findZone returns the length of the threshold array for values it does not place;
                // any result outside 0 to 4 lands here and is dropped.
                default:
                    break;
            }
        }
        // Each zone's minutes are count × minutes per point, truncated: 7 points at 10 seconds
        // give 7 × 0.167 ≈ 1.17, stored as 1.
        arr[0] = (int) (aCount * heartRateInterval);
        arr[1] = (int) (bCount * heartRateInterval);
        arr[2] = (int) (cCount * heartRateInterval);
        arr[3] = (int) (dCount * heartRateInterval);
        arr[4] = (int) (eCount * heartRateInterval);

        return arr;
    }

    /**
     * 判断心率值属于哪个心率区间；落在第一个区间且低于最大心率一半时，返回数组长度
     *
     * @param heartRateArray 心率分析区间数组
     * @param hr             心率值
     * @param maxHr          最大心率
     * @return 心率区间
     */
    public static int findZone(float[] heartRateArray, int hr, int maxHr) {
        // Returns the index of the first threshold the value is below; with thresholds {100, 120,
        // 140}, a value of 130 returns 2.
        for (int i = 0; i < heartRateArray.length; i++) {
            if (hr >= heartRateArray[i]) {
                continue;
            } else {
                // Below the first threshold the value still counts as the first zone when it is at
                // least half of maxHr; with maxHr 190, 97 returns 0 and 90 falls through to the
                // array length.
                if (i == 0) {
                    if (hr < maxHr * 0.5) {
                        break;
                    } else {
                        return i;
                    }
                } else {
                    return i;
                }
            }
        }
        // Reached when the value is at or above every threshold, or when it was too low for the
        // first zone.
        return heartRateArray.length;
    }

    public static int[] minMaxAverage(List<Integer> list) {
        if (list == null || list.isEmpty()) {
            return new int[]{0, 0, 0};
        }
        int minHr = 0;
        int maxHr = 0;
        int totalHr = 0;
        int count = 0;

        for (Integer integer : list) {
            if (integer <= 0) {
                continue;
            }
            if (maxHr < integer) {
                maxHr = integer;
            }
            // Zero doubles as "no minimum yet", which is safe only because non-positive values are
            // skipped above.
            if (minHr == 0) {
                minHr = integer;
            } else if (integer < minHr) {
                minHr = integer;
            }
            totalHr += integer;
            count++;
        }

        // The average is integer division over positive values only: {60, 0, 80, 70} gives min 60,
        // max 80 and average 210 / 3 = 70.
        return new int[]{minHr, maxHr, count != 0 ? totalHr / count : 0};
    }

    /**
     * 从本地读取 startTime 到 endTime（当天分钟数）之间的非零心率；结束早于开始时先补上前一天的数据。
     */
    public static List<Float> loadHeartRates(Date date, int startTime, int endTime) {
        // Both times are minutes from midnight; the stored list is split evenly over 1440 minutes,
        // so 48 entries make each slot 30 minutes.
        TimingHeartRateRepository repository = new TimingHeartRateRepository();
        TimingHeartRateEntity timingHeartRateEntity = repository.findByDate(date);
        if (timingHeartRateEntity == null) {
            return new ArrayList<>();
        }
        List<Float> floats = JsonUtils.fromJsonArray(timingHeartRateEntity.getHeartRate(), Float[].class);
        if (floats.isEmpty()) {
            return new ArrayList<>();
        }
        int size = floats.size();
        int interval = 1440 / size;
        // With 48 slots, a start of 22:00 (1320 minutes) maps to index 44 and an end of 06:00
        // (360) maps to index 12.
        int index = clampIndex(size, startTime / interval);

        int endIndex = clampIndex(size, endTime / interval);

        List<Float> floatsAll = new ArrayList<>();
        // 跨天时补上前一天的数据
        if (endIndex < index) {
            Date newDate = DateUtils.addDays(date, -1);
            timingHeartRateEntity = repository.findByDate(newDate);
            if (timingHeartRateEntity == null) {
                return new ArrayList<>();
            }
            List<Float> yesterdayFloats = JsonUtils.fromJsonArray(timingHeartRateEntity.getHeartRate(), Float[].class);
            if (yesterdayFloats.isEmpty()) {
                return new ArrayList<>();
            }
            // A missing, empty or too-short previous day returns an empty list, so the current
            // day's part of the window is dropped as well.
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

        // subList excludes endIndex, so the slot holding endTime itself is not returned; in the
        // wrap example today's slots 0 to 11 follow yesterday's 44 to 47.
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
        // Callers only reach this with a non-empty list, so size - 1 is never negative.
        if (index < 0) {
            return 0;
        }
        if (size <= index) {
            return size - 1;
        }
        return index;
    }
}
