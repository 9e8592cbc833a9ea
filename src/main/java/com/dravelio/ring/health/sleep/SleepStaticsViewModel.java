/*
 * Builds the state of a sleep statistics screen for one chosen day and publishes every piece
 * through its own LiveData holder. getSleepStatisticsData is the entry point. It reads that day's
 * record and recent records from the repository. It pushes temperature deviations and the
 * seven-day stage trend first. Then it either fills the holders with blank placeholders when the
 * day has no detail, or derives stage ratios, quality, analysis, comparison charts, movement
 * buckets, start and end times, and heart-rate and HRV series from the record. All values are
 * published with setValue, which LiveData only accepts on the main thread, so the whole chain must
 * run there.
 */
package com.dravelio.ring.health.sleep;

import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import app.health.stats.HeartRateStatsMapper;
import app.health.stats.HrvStatsMapper;

import com.dravelio.ring.bioRingo.R;
import com.dravelio.ring.common.component.segmentedbar.formatter.SleepTimeDistributionModel;
import com.dravelio.ring.common.db.entity.SleepActionEntity;
import com.dravelio.ring.common.db.entity.SleepEntity;

import app.repository.SleepActionRepository;
import app.repository.SleepRepository;

import util.DateUtils;
import util.NumberFormatter;

import app.profile.TemperatureSettings;

import app.ring.sync.TemperatureUtils;

import app.fitness.JsonUtils;
import app.fitness.SleepStageData;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class SleepStaticsViewModel extends AndroidViewModel {
    /**
     * Obtained once from the repository singleton in the constructor and used for both the
     * single-day and the recent-days queries.
     */
    private final SleepRepository sleepDaoProxy;
    /**
     * Segment sizes for the stage bar, kept index-aligned with ratioColors: either three entries
     * (deep, light, REM) or one placeholder entry.
     */
    private final MutableLiveData<int[]> sleepRatio = new MutableLiveData<>();
    private final MutableLiveData<int[]> ratioColors = new MutableLiveData<>();
    private final MutableLiveData<String> totalTime = new MutableLiveData<>();
    private final MutableLiveData<Integer> sleepQuality = new MutableLiveData<>();

    /**
     * Holds deep, light and REM minutes for a seven-slot window whose last slot is the requested
     * day, plus the average over days that had data.
     */
    private final MutableLiveData<SleepSevenTrendsBean> sleepSevenTrendsLiveData = new MutableLiveData<>();
    /**
     * The three comparison charts use SleepCompareChartBean(-1, -1) to mean there is no record to
     * compare.
     */
    private final MutableLiveData<SleepCompareChartBean> sleepEarlyLiveData = new MutableLiveData<>();
    private final MutableLiveData<SleepCompareChartBean> getUpEarlyLiveData = new MutableLiveData<>();

    private final MutableLiveData<SleepCompareChartBean> lessSleepLiveData = new MutableLiveData<>();

    /**
     * Movement counts summed in groups of five consecutive action entries, spanning from the
     * previous day's fall-asleep index to the current day's wake-up index.
     */
    private final MutableLiveData<List<Integer>> sleepActionsLiveData = new MutableLiveData<>();

    private final MutableLiveData<List<Float>> sleepHeartRateListData = new MutableLiveData<>();

    private final MutableLiveData<List<Float>> sleepHrvListData = new MutableLiveData<>();
    private final MutableLiveData<String> sleepMaxHrvData = new MutableLiveData<>();
    private final MutableLiveData<String> sleepMinHrvData = new MutableLiveData<>();
    private final MutableLiveData<String> sleepAverageHrvData = new MutableLiveData<>();
    private final MutableLiveData<String> sleepMaxHeartRateData = new MutableLiveData<>();
    private final MutableLiveData<String> sleepMinHeartRateData = new MutableLiveData<>();
    private final MutableLiveData<String> sleepAverageHeartRateData = new MutableLiveData<>();

    private final MutableLiveData<SleepAnalysisBean> sleepAnalysisBeanLiveData = new MutableLiveData<>();

    private final MutableLiveData<String> startSleepTime = new MutableLiveData<>();
    private final MutableLiveData<String> endSleepTime = new MutableLiveData<>();


    /**
     * Display text for the last slot's deviation from the 30-day average, with a sign prefix, or
     * the blank placeholder.
     */
    private final MutableLiveData<String> lastSevenAverageTemp = new MutableLiveData<>();

    private final MutableLiveData<List<Float>> lastSevenTempInSleepLiveData = new MutableLiveData<>();

    public SleepStaticsViewModel(Application application) {
        super(application);
        this.sleepDaoProxy = SleepRepository.getInstance();
    }

    /**
     * Returns null for a null record, an empty detail string, JSON that the parser turns into
     * null, or an empty stage list, and never returns an empty list, so callers can treat null and
     * empty alike.
     */
    @Nullable
    private List<SleepTimeDistributionModel.DetailBean> getSleepDetailBeanList(SleepEntity sleepEntity) {
        if (sleepEntity == null || TextUtils.isEmpty(sleepEntity.getDetail())) {
            return null;
        }
        String detail = sleepEntity.getDetail();

        SleepTimeDistributionModel distributionModel = JsonUtils.fromJson(detail, SleepTimeDistributionModel.class);
        if (distributionModel == null) {
            return null;
        }
        List<SleepTimeDistributionModel.DetailBean> detailBeanList = distributionModel.getDetail();
        if (detailBeanList == null || detailBeanList.isEmpty()) {
            return null;
        }
        return detailBeanList;
    }

    /**
     * Converts the list in place when the user setting is Fahrenheit, so the caller's list itself
     * ends up holding the converted values before it is published.
     */
    private void setLastSevenTempInSleepLiveData(List<Float> lastSevenTemp) {
        if (TemperatureSettings.isFahrenheit()) {
            for (int i = 0; i < lastSevenTemp.size(); i++) {
                float t = TemperatureSettings.celsiusToFahrenheit(lastSevenTemp.get(i));
                lastSevenTemp.set(i, t);
            }
        }
        lastSevenTempInSleepLiveData.setValue(lastSevenTemp);
    }

    /**
     * Zero gets a "±" prefix on the formatted number, a positive value gets "+" followed by the
     * float's default string, and a negative value is passed to the formatter unchanged.
     */
    private void setTempValue(float value) {
        if (TemperatureSettings.isFahrenheit()) {
            value = TemperatureSettings.celsiusToFahrenheit(value);
        }
        if (value == 0) {
            lastSevenAverageTemp.setValue("±" + NumberFormatter.format(value));
        } else if (value > 0) {
            lastSevenAverageTemp.setValue("+" + value);
        } else {
            lastSevenAverageTemp.setValue(NumberFormatter.format(value));
        }
    }

    /**
     * A default-constructed SleepAnalysisBean stands for the no-data state of the analysis card.
     */
    private void showEmptySleepAnalysis() {
        SleepAnalysisBean bean = new SleepAnalysisBean();
        sleepAnalysisBeanLiveData.setValue(bean);
    }

    /**
     * Publishes seven zero points plus the blank text directly, bypassing the unit conversion,
     * because the placeholder zeros carry no temperature.
     */
    private void showEmptySleepTemp() {
        List<Float> tempInSleep = new ArrayList<>();
        for (int i = 0; i < 7; i++) {
            tempInSleep.add(0.0f);
        }
        lastSevenAverageTemp.setValue(getApplication().getString(R.string.data_blank));
        lastSevenTempInSleepLiveData.setValue(tempInSleep);
    }

    /**
     * The end string from the stage detail is resolved against the selected day; if
     * SleepViewBinder cannot build a date, the previous end-time text is left in place.
     */
    private void showEndSleepTime(Date date, String end) {
        Date endDate = SleepViewBinder.getSleepDate(date, end);
        if (endDate == null) {
            return;
        }
        endSleepTime.setValue(SleepViewBinder.getSleepEndTime(
                getApplication().getApplicationContext(), endDate));
    }

    /**
     * A total of -1 is the no-data sentinel from showStatisticsChart; otherwise the wake-up minute
     * and the total asleep minutes pick a chart bucket, and that bucket's percentage comes from
     * SleepStageData.
     */
    private void showGetUpChart(int endMinute, int totalSleepMinute) {
        if (totalSleepMinute == -1) {
            getUpEarlyLiveData.setValue(new SleepCompareChartBean(-1, -1));
            return;
        }
        int chartIndex = SleepStageData.getSleepChartIndex(endMinute, totalSleepMinute);
        int value = SleepStageData.getRemainingPercent(chartIndex);
        getUpEarlyLiveData.setValue(new SleepCompareChartBean(chartIndex, value));
    }

    /**
     * Places each record at slot 6 minus its distance in days from date, so date itself lands in
     * slot 6 and the day six days earlier in slot 0. Slots without a record stay 0. Returns the
     * number of filled days, which getSleepStatisticsData passes on to the quality score.
     */
    private int showLast7DaySleepData(List<SleepEntity> sleepBeanList, Date date) {
        int[] rems = new int[7];
        int[] deeps = new int[7];
        int[] lights = new int[7];
        int validRecordDays = 0;
        int totalTime = 0;
        for (SleepEntity sleepBean : sleepBeanList) {
            if (sleepBean == null || TextUtils.isEmpty(sleepBean.getDetail())) {
                continue;//中间有空白天
            }
            int interval = DateUtils.daysBetween(sleepBean.getDate(), date);
            // The first record outside the seven-day window ends the loop, so any records after it
            // in the list are ignored even if they fall inside the window.
            if (interval < 0 || interval >= 7) {
                break;
            }
            final int index = 7 - interval - 1;
            int rem = sleepBean.getRem() == null ? 0 : sleepBean.getRem();
            int deep = sleepBean.getDeep() == null ? 0 : sleepBean.getDeep();
            int light = sleepBean.getLight() == null ? 0 : sleepBean.getLight();
            rems[index] = rem;
            deeps[index] = deep;
            lights[index] = light;
            validRecordDays++;
            totalTime = totalTime + rem + deep + light;
        }
        List<Float> rem7 = new ArrayList<>();
        for (int i = 0; i < rems.length; i++) {
            rem7.add(Float.valueOf(rems[i]));
        }
        List<Float> deep7 = new ArrayList<>();
        for (int i = 0; i < deeps.length; i++) {
            deep7.add(Float.valueOf(deeps[i]));
        }
        List<Float> light7 = new ArrayList<>();
        for (int i = 0; i < lights.length; i++) {
            light7.add(Float.valueOf(lights[i]));
        }
        int avg;
        // With no filled day totalTime is still 0, so avg is 0; otherwise it is integer division,
        // e.g. 1200 minutes over 3 days gives 400.
        if (sleepBeanList.size() == 0 || validRecordDays == 0) {
            avg = totalTime;
        } else {
            avg = totalTime / validRecordDays;
        }

        sleepSevenTrendsLiveData.setValue(new SleepSevenTrendsBean(date, deep7, light7, rem7, avg));
        return validRecordDays;
    }

    private void showLessSleepChart(int totalSleepMinute) {
        if (totalSleepMinute == -1) {
            lessSleepLiveData.setValue(new SleepCompareChartBean(-1, -1));
            return;
        }
        int highLightIndex = LessSleepSameAgeGroupCalculator.getHighLightValue(totalSleepMinute);
        int value = LessSleepSameAgeGroupCalculator.getSameAgeGroupPercent(highLightIndex);
        lessSleepLiveData.setValue(new SleepCompareChartBean(highLightIndex, value));
    }

    /**
     * Builds the movement series only when the day has stage detail. Both action lists are read by
     * index using the same values as the fall-asleep and wake-up times.
     */
    private void showSleepActions(Date date, SleepEntity sleepEntity) {
        if (sleepEntity == null || TextUtils.isEmpty(sleepEntity.getDetail())) {
            return;
        }

        final SleepActionRepository sleepActionRepository = new SleepActionRepository();
        List<Integer> actionTimes = new ArrayList<>();
        int startTime = sleepEntity.getFallAsleepTime();
        int endTime = sleepEntity.getWakeUpTime();

        SleepActionEntity previousActionBean = sleepActionRepository.getByDay(DateUtils.addDays(date, -1));
        // The previous day's actions are used only when fall-asleep is numerically after wake-up,
        // meaning the night crossed midnight; they are read from startTime to the end of that
        // list.
        if (previousActionBean != null && startTime > endTime) {
            List<Integer> actions = JsonUtils.fromJsonArray(previousActionBean.getActionStr(), Integer[].class);
            if (!actions.isEmpty()) {
                int value = 0;
                for (int i = startTime; i < actions.size(); i++) {
                    value = value + actions.get(i);
                    // Buckets close on absolute indexes divisible by five, not counted from
                    // startTime, so a start of 1382 gives a first bucket of three entries (1382 to
                    // 1384).
                    if ((i + 1) % 5 == 0) {
                        actionTimes.add(value);
                        value = 0;
                    }
                }
            }
        }

        final SleepActionEntity currentActionBean = sleepActionRepository.getByDay(date);
        if (currentActionBean != null) {
            List<Integer> actions = JsonUtils.fromJsonArray(currentActionBean.getActionStr(), Integer[].class);
            if (!actions.isEmpty()) {
                int value = 0;
                // The current day is always read from index 0 up to wakeUpTime; entries after the
                // last multiple of five, such as 420 and 421 for an end of 422, are dropped.
                for (int i = 0; i < endTime; i++) {
                    value = value + actions.get(i);
                    if ((i + 1) % 5 == 0) {
                        actionTimes.add(value);
                        value = 0;
                    }
                }
            }
        }

        sleepActionsLiveData.setValue(actionTimes);
    }

    /**
     * Computes the share of non-awake time, the total from the first stage-detail entry, and the
     * sleep midpoint in minutes, then publishes them as one bean.
     */
    private void showSleepAnalysis(SleepEntity sleepBean) {
        if (sleepBean == null || TextUtils.isEmpty(sleepBean.getDetail())) {
            showEmptySleepAnalysis();
            return;
        }

        int light = sleepBean.getLight() == null ? 0 : sleepBean.getLight();
        int deep = sleepBean.getDeep() == null ? 0 : sleepBean.getDeep();
        int rem = sleepBean.getRem() == null ? 0 : sleepBean.getRem();
        int wake = sleepBean.getAwake() == null ? 0 : sleepBean.getAwake();
        int sleep = light + deep + rem + wake;
        int sleepPercent = 0;
        if (sleep != 0) {
            // Float arithmetic avoids integer truncation before scaling, e.g. light 200, deep 100,
            // REM 60, awake 40 gives 360 / 400 * 100 = 90.
            sleepPercent = (int) (1.0f * (light + deep + rem) / sleep * 100);
        }

        List<SleepTimeDistributionModel.DetailBean> detailBeanList;
        detailBeanList = getSleepDetailBeanList(sleepBean);
        int totalTime;
        if (detailBeanList == null || detailBeanList.isEmpty()) {
            totalTime = 0;
        } else {
            totalTime = detailBeanList.get(0).getTotal();
        }

        int startTime = sleepBean.getFallAsleepTime();
        int endTime = sleepBean.getWakeUpTime();
        // sum of fall-asleep and wake-up minutes, shifted back a day when sleep spans midnight
        int timeSum = startTime > endTime
                ? (endTime - (24 * 60 - startTime)) : (endTime + startTime);
        // Worked examples: 23:00 (1380) to 07:00 (420) gives 420 - 60 = 360 and a midpoint of 180,
        // i.e. 03:00; 01:00 (60) to 08:00 (480) gives 540 and a midpoint of 270, i.e. 04:30.
        float sleepMidpoint = timeSum * 1.0f / 2f;

        SleepAnalysisBean bean = new SleepAnalysisBean(sleepPercent, totalTime, sleepMidpoint);
        sleepAnalysisBeanLiveData.setValue(bean);
    }

    /**
     * Same sentinel convention as the other comparison charts: a start of -1 publishes (-1, -1),
     * and otherwise the fall-asleep minute selects the highlighted age-group bucket and its
     * percentage.
     */
    private void showSleepEarlyChart(int startMinute) {
        if (startMinute == -1) {
            sleepEarlyLiveData.setValue(new SleepCompareChartBean(-1, -1));
            return;
        }
        int highLightIndex = SleepEarlySameAgeGroupCalculator.getHighLightValue(startMinute);
        int value = SleepEarlySameAgeGroupCalculator.getSameAgeGroupPercent(highLightIndex);
        sleepEarlyLiveData.setValue(new SleepCompareChartBean(highLightIndex, value));
    }

    /**
     * Publishes the raw series, then min, max and average over readings whose integer part is
     * positive; zeros and negatives count as missing. E.g. [0, 60, 72, 55] gives min 55, max 72
     * and average 187 / 3 = 62.
     */
    private void showSleepHeartRate(Date endLastDay, int asleepTime, int wakeupTime) {
        List<Float> heartRates =
                HeartRateStatsMapper.loadHeartRates(endLastDay, asleepTime, wakeupTime);
        sleepHeartRateListData.setValue(heartRates);

        int min = 0;
        int max = 0;
        int sum = 0;
        int num = 0;
        for (int i = 0; i < heartRates.size(); i++) {
            int r = heartRates.get(i).intValue();
            if (r > 0) {
                // min and max are seeded from the first positive reading, so a leading run of
                // missing readings cannot leave min stuck at 0.
                if (num == 0) {
                    min = r;
                    max = min;
                }
                if (r < min) {
                    min = r;
                }
                if (max < r) {
                    max = r;
                }
                sum += r;
                num++;
            }
        }

        int avg = 0;
        if (num != 0) {
            avg = sum / num;
        }
        // Any statistic still at 0 means no positive reading was found and is shown as the blank
        // placeholder instead of "0".
        if (avg == 0) {
            sleepAverageHeartRateData.setValue(getApplication().getString(R.string.data_blank));
        } else {
            sleepAverageHeartRateData.setValue(String.valueOf(avg));
        }
        if (max == 0) {
            sleepMaxHeartRateData.setValue(getApplication().getString(R.string.data_blank));
        } else {
            sleepMaxHeartRateData.setValue(String.valueOf(max));
        }
        if (min == 0) {
            sleepMinHeartRateData.setValue(getApplication().getString(R.string.data_blank));
        } else {
            sleepMinHeartRateData.setValue(String.valueOf(min));
        }
    }

    /**
     * Mirrors showSleepHeartRate for HRV values: non-positive readings are skipped, the average
     * uses integer division, and any zero result is shown as the blank placeholder.
     */
    private void showSleepHrv(Date endLastDay, int asleepTime, int wakeupTime) {
        List<Float> hrvs =
                HrvStatsMapper.loadHrvValues(endLastDay, asleepTime, wakeupTime);
        sleepHrvListData.setValue(hrvs);

        int min = 0;
        int max = 0;
        int sum = 0;
        int num = 0;
        for (int i = 0; i < hrvs.size(); i++) {
            int r = hrvs.get(i).intValue();
            if (r > 0) {
                if (num == 0) {
                    min = r;
                    max = min;
                }
                if (r < min) {
                    min = r;
                }
                if (max < r) {
                    max = r;
                }
                sum += r;
                num++;
            }
        }
        int avg = 0;
        if (num != 0) {
            avg = sum / num;
        }
        if (avg == 0) {
            sleepAverageHrvData.setValue(getApplication().getString(R.string.data_blank));
        } else {
            sleepAverageHrvData.setValue(String.valueOf(avg));
        }
        if (max == 0) {
            sleepMaxHrvData.setValue(getApplication().getString(R.string.data_blank));
        } else {
            sleepMaxHrvData.setValue(String.valueOf(max));
        }
        if (min == 0) {
            sleepMinHrvData.setValue(getApplication().getString(R.string.data_blank));
        } else {
            sleepMinHrvData.setValue(String.valueOf(min));
        }
    }

    /**
     * Quality depends on both the day's record and how many of the last seven days had data; the
     * no-data path passes 0 and null.
     */
    private void showSleepQuality(int validRecordDays, SleepEntity sleepBean) {
        int value = SleepQualityCalculator.getSleepQuality(validRecordDays, sleepBean);
        sleepQuality.setValue(value);
    }

    private void showStartSleepTime(Date date, String start) {
        Date startDate = SleepViewBinder.getSleepDate(date, start);
        if (startDate == null) {
            return;
        }
        startSleepTime.setValue(SleepViewBinder.getSleepStartTime(
                getApplication().getApplicationContext(), startDate));
    }

    /**
     * Without detail, every comparison chart receives -1, which each chart method publishes as
     * (-1, -1). Otherwise the total excludes awake minutes and feeds both the get-up chart and the
     * less-sleep chart.
     */
    private void showStatisticsChart(SleepEntity sleepBean) {
        if (sleepBean == null || TextUtils.isEmpty(sleepBean.getDetail())) {
            showSleepEarlyChart(-1);
            showGetUpChart(-1, -1);
            showLessSleepChart(-1);
            return;
        }

        int deep = sleepBean.getDeep() == null ? 0 : sleepBean.getDeep();
        int light = sleepBean.getLight() == null ? 0 : sleepBean.getLight();
        int rem = sleepBean.getRem() == null ? 0 : sleepBean.getRem();

        int start = sleepBean.getFallAsleepTime();
        int end = sleepBean.getWakeUpTime();
        int sleepTotalTime = deep + light + rem;

        showSleepEarlyChart(start);
        showGetUpChart(end, sleepTotalTime);
        showLessSleepChart(sleepTotalTime);
    }

    /**
     * A zero total publishes one segment of size 1 in the neutral assist colour so the bar still
     * renders; otherwise deep, light and REM are published in the same order as their three
     * colours.
     */
    private void showTotalSleepTime(int deepSleep, int lightSleep, int rem) {
        int sum = deepSleep + lightSleep + rem;
        if (sum == 0) {
            int[] ratio = new int[1];
            int[] colors = new int[1];
            ratio[0] = 1;
            colors[0] = ContextCompat.getColor(
                    getApplication().getApplicationContext(),
                    R.color.global_assist_4);
            sleepRatio.setValue(ratio);
            ratioColors.setValue(colors);
            return;
        }
        int[] ratio = new int[3];
        ratio[0] = deepSleep;
        ratio[1] = lightSleep;
        ratio[2] = rem;
        sleepRatio.setValue(ratio);
        int[] colors = new int[3];
        colors[0] = ContextCompat.getColor(
                getApplication().getApplicationContext(),
                R.color.sleep_deep);
        colors[1] = ContextCompat.getColor(
                getApplication().getApplicationContext(),
                R.color.sleep_light);
        colors[2] = ContextCompat.getColor(
                getApplication().getApplicationContext(),
                R.color.sleep_rem);
        ratioColors.setValue(colors);
    }

    /**
     * Order matters: temperature and the seven-day trend are published before the no-data check,
     * and validRecordDays from the trend is needed later by the quality score.
     */
    public void getSleepStatisticsData(Date date) {
        final SleepEntity currentData = sleepDaoProxy.getByDay(date);
        showSleepTemp(date, currentData);

        int validRecordDays = showLast7DaySleepData(getLast7DaySleepData(date), date);

        // The no-data path sets every holder explicitly, so values from a previously selected day
        // are replaced by blanks and empty lists.
        if (currentData == null || TextUtils.isEmpty(currentData.getDetail())) {
            showTotalSleepTime(0, 0, 0);
            showSleepQuality(0, null);
            showEmptySleepAnalysis();
            showStatisticsChart(null);
            sleepActionsLiveData.setValue(new ArrayList<>());
            sleepHeartRateListData.setValue(new ArrayList<>());
            sleepHrvListData.setValue(new ArrayList<>());
            sleepAverageHeartRateData.setValue(getApplication().getString(R.string.data_blank));
            sleepMaxHeartRateData.setValue(getApplication().getString(R.string.data_blank));
            sleepMinHeartRateData.setValue(getApplication().getString(R.string.data_blank));
            sleepAverageHrvData.setValue(getApplication().getString(R.string.data_blank));
            sleepMaxHrvData.setValue(getApplication().getString(R.string.data_blank));
            sleepMinHrvData.setValue(getApplication().getString(R.string.data_blank));
            startSleepTime.setValue(getApplication().getString(R.string.sleep_fail_asleep,
                    getApplication().getString(R.string.data_blank)));
            endSleepTime.setValue(getApplication().getString(R.string.sleep_wake_up,
                    getApplication().getString(R.string.data_blank)));
            return;
        }

        int deepSleep = currentData.getDeep() == null ? 0 : currentData.getDeep();
        int lightSleep = currentData.getLight() == null ? 0 : currentData.getLight();
        int rem = currentData.getRem() == null ? 0 : currentData.getRem();
        showTotalSleepTime(deepSleep, lightSleep, rem);
        showSleepAnalysis(currentData);
        showSleepQuality(validRecordDays, currentData);
        showStatisticsChart(currentData);
        showSleepActions(date, currentData);
        // If the stage detail is empty, or any call in this block throws, the exception is only
        // printed, and the start and end times, heart rate and HRV keep whatever values they held
        // before.
        try {
            List<SleepTimeDistributionModel.DetailBean> detailBeanList = getSleepDetailBeanList(currentData);
            if (detailBeanList == null || detailBeanList.isEmpty()) {
                return;
            }
            // The displayed start and end times come from the first and last stage-detail entries,
            // while the heart-rate and HRV window uses the record's fall-asleep and wake-up
            // minutes.
            String start = detailBeanList.get(0).getStart();
            String end = detailBeanList.get(detailBeanList.size() - 1).getEnd();
            showStartSleepTime(date, start);
            showEndSleepTime(date, end);
            int startMinute = currentData.getFallAsleepTime();
            int endMinute = currentData.getWakeUpTime();
            showSleepHeartRate(date, startMinute, endMinute);
            showSleepHrv(date, startMinute, endMinute);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Each of the seven days becomes its difference from the 30-day average, rounded to one
     * decimal with HALF_UP; e.g. 37.0 against 36.5 gives 0.5. The whole chart is shown empty if
     * the average is 0 or no day is above 0.
     */
    public void showSleepTemp(Date date, SleepEntity currentData) {
        float averageTemperature30Days = TemperatureUtils.averageTemperature30Days(date);
        float[] last7DayTemperatures = TemperatureUtils.last7DayTemperatures(date);

        boolean isAllEmpty = true;
        for (int i = 0; i < last7DayTemperatures.length; i++) {
            if (last7DayTemperatures[i] > 0) {
                isAllEmpty = false;
                break;
            }
        }

        List<Float> tempInSleep = new ArrayList<>();
        if (averageTemperature30Days == 0 || isAllEmpty) {
            showEmptySleepTemp();
            return;
        } else {
            for (int i = 0; i < last7DayTemperatures.length; i++) {
                float tem;
                if (last7DayTemperatures[i] != 0) {
                    float tempDiff = last7DayTemperatures[i] - averageTemperature30Days;
                    BigDecimal bd = new BigDecimal(tempDiff);
                    BigDecimal bd1 = bd.setScale(1, RoundingMode.HALF_UP);
                    tem = bd1.floatValue();
                } else {
                    // 100 marks a day without a reading. It is immediately replaced by 0 in the
                    // list, while a real difference that rounds to exactly 0 is stored as 0.1, so
                    // only missing days plot at 0.
                    tem = 100f;
                }

                tempInSleep.add(tem);

                if (tem == 100f) {
                    tem = 0;
                    tempInSleep.set(i, tem);
                } else if (tem == 0) {
                    tempInSleep.set(i, tem + 0.1f);
                }

                // Only the last slot drives the text. It receives tem after the 100-to-0
                // replacement but without the 0.1 adjustment, and the text is blank when the
                // selected day has no sleep detail.
                if (i == last7DayTemperatures.length - 1) {
                    if (currentData == null || TextUtils.isEmpty(currentData.getDetail())) {
                        lastSevenAverageTemp.setValue(getApplication().getString(R.string.data_blank));
                    } else {
                        setTempValue(tem);
                    }
                }
            }
        }
        setLastSevenTempInSleepLiveData(tempInSleep);

    }

    /**
     * Passes date and a count of 7 to the repository's recent-record query; showLast7DaySleepData
     * re-checks each record's distance from date before plotting it.
     */
    private List<SleepEntity> getLast7DaySleepData(Date date) {
        return sleepDaoProxy.getRecent(date, 7);
    }

    /**
     * The getters return the mutable holders themselves rather than read-only LiveData views.
     */
    public MutableLiveData<String> getEndSleepTime() {
        return endSleepTime;
    }

    public MutableLiveData<SleepCompareChartBean> getGetUpEarlyLiveData() {
        return getUpEarlyLiveData;
    }

    public MutableLiveData<String> getLastSevenAverageTemp() {
        return lastSevenAverageTemp;
    }

    public MutableLiveData<List<Float>> getLastSevenTempInSleepLiveData() {
        return lastSevenTempInSleepLiveData;
    }

    public MutableLiveData<SleepCompareChartBean> getLessSleepLiveData() {
        return lessSleepLiveData;
    }

    public MutableLiveData<int[]> getRatioColors() {
        return ratioColors;
    }

    public MutableLiveData<List<Integer>> getSleepActionsLiveData() {
        return sleepActionsLiveData;
    }

    public MutableLiveData<SleepAnalysisBean> getSleepAnalysisBeanLiveData() {
        return sleepAnalysisBeanLiveData;
    }

    public MutableLiveData<String> getSleepAverageHeartRateData() {
        return sleepAverageHeartRateData;
    }

    public MutableLiveData<String> getSleepAverageHrvData() {
        return sleepAverageHrvData;
    }

    public MutableLiveData<SleepCompareChartBean> getSleepEarlyLiveData() {
        return sleepEarlyLiveData;
    }

    public MutableLiveData<List<Float>> getSleepHeartRateListData() {
        return sleepHeartRateListData;
    }

    public MutableLiveData<List<Float>> getSleepHrvListData() {
        return sleepHrvListData;
    }

    public MutableLiveData<String> getSleepMaxHeartRateData() {
        return sleepMaxHeartRateData;
    }

    public MutableLiveData<String> getSleepMaxHrvData() {
        return sleepMaxHrvData;
    }

    public MutableLiveData<String> getSleepMinHeartRateData() {
        return sleepMinHeartRateData;
    }

    public MutableLiveData<String> getSleepMinHrvData() {
        return sleepMinHrvData;
    }

    public MutableLiveData<Integer> getSleepQuality() {
        return sleepQuality;
    }

    public MutableLiveData<int[]> getSleepRatio() {
        return sleepRatio;
    }

    public MutableLiveData<SleepSevenTrendsBean> getSleepSevenTrendsLiveData() {
        return sleepSevenTrendsLiveData;
    }

    public MutableLiveData<String> getStartSleepTime() {
        return startSleepTime;
    }

    public MutableLiveData<String> getTotalTime() {
        return totalTime;
    }
}
