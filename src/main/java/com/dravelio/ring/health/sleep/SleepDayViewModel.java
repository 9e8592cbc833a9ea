/*
 * Loads one day's sleep record from SleepRepository and turns it into LiveData for the screen. The
 * outputs are the total as hours plus zero-padded minutes, the fall-asleep and wake-up texts, and
 * the segment list for the chart. getSleepStatisticsData is the only entry point, and the getters
 * expose the LiveData to observers. The repository read runs on the caller's thread, and every
 * update uses setValue, so the method must be called on the main thread.
 */
package com.dravelio.ring.health.sleep;

import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.dravelio.ring.bioRingo.R;
import com.dravelio.ring.common.component.segmentedbar.formatter.SleepTimeDistributionModel;
import com.dravelio.ring.common.db.entity.SleepEntity;

import app.fitness.JsonUtils;

import app.repository.SleepRepository;

import util.NumberFormatter;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import segment.SleepSegment;

public class SleepDayViewModel extends AndroidViewModel {


    private final MutableLiveData<List<SleepSegment>> sleepListLiveData = new MutableLiveData<>();

    private final MutableLiveData<String> startSleepTime = new MutableLiveData<>();
    private final MutableLiveData<String> endSleepTime = new MutableLiveData<>();
    private final MutableLiveData<String> sleepTotalHour = new MutableLiveData<>();
    private final MutableLiveData<String> sleepTotalMinute = new MutableLiveData<>();
    private final MutableLiveData<Integer> sleepTotalTime = new MutableLiveData<>();

    public SleepDayViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * Shows "--" for hours and minutes and puts data_blank into both time format strings.
     * sleepTotalTime is not touched, so it keeps its earlier value.
     */
    private void showEmptySleep() {
        sleepTotalHour.setValue("--");
        sleepTotalMinute.setValue("--");
        String blank = getApplication().getString(R.string.data_blank);
        String startSleepTimeStr = getApplication().getString(R.string.sleep_fail_asleep, blank);
        String endSleepTimeStr = getApplication().getString(R.string.sleep_wake_up, blank);
        startSleepTime.setValue(startSleepTimeStr);
        endSleepTime.setValue(endSleepTimeStr);
    }

    /**
     * If the time cannot be turned into a Date, the previous wake-up text stays.
     */
    private void showEndSleepTime(Date date, String time) {
        Date endSleepDate = SleepViewBinder.getSleepDate(date, time);
        if (endSleepDate == null) {
            return;
        }
        endSleepTime.setValue(SleepViewBinder.getSleepEndTime(getApplication().getApplicationContext(), endSleepDate));
    }

    /**
     * A null list keeps the previous segments. The empty-day path passes an empty list, which
     * clears the chart only if SleepViewBinder returns a non-null list for it.
     */
    private void showSleepDetail(List<SleepTimeDistributionModel.DetailBean> detail) {
        List<SleepSegment> sleepList = SleepViewBinder.getSleepSegmentList(detail);
        if (sleepList == null) {
            return;
        }
        sleepListLiveData.setValue(sleepList);
    }

    private void showStartSleepTime(Date date, String time) {
        Date startSleepDate = SleepViewBinder.getSleepDate(date, time);
        if (startSleepDate == null) {
            return;
        }
        startSleepTime.setValue(SleepViewBinder.getSleepStartTime(getApplication().getApplicationContext(), startSleepDate));
    }

    private void showTotalSleepTime(int sleepTotalTime) {

        // Example: 452 minutes gives hour "7" and minute "32", and 65 minutes gives "1" and "05".
        int sleepTotalHour = sleepTotalTime / 60;
        String totalMinute = NumberFormatter.format(sleepTotalTime % 60, "00");
        this.sleepTotalHour.setValue(String.valueOf(sleepTotalHour));
        this.sleepTotalMinute.setValue(totalMinute);
        this.sleepTotalTime.setValue(sleepTotalTime);
    }

    public void getSleepStatisticsData(Date date) {
        SleepEntity sleepEntity = SleepRepository.getInstance().getByDay(date);
        // A day counts as empty when there is no record or its detail JSON is empty.
        if (isEmptySleep(sleepEntity)) {
            showEmptySleep();
            showSleepDetail(new ArrayList<>());
            return;
        }
        // 显示总时长
        showTotalSleepTime(SleepRepository.getTotalSleep(sleepEntity));
        // 显示时间
        String detailJson = sleepEntity.getDetail();
        if (TextUtils.isEmpty(detailJson)) {
            return;
        }
        // If parsing gives null or the detail list is empty, the new total is shown but the times
        // and segments from an earlier date remain.
        SleepTimeDistributionModel model = JsonUtils.fromJson(detailJson, SleepTimeDistributionModel.class);
        if(model == null){
            return;
        }
        List<SleepTimeDistributionModel.DetailBean> detailList = model.getDetail();
        if (detailList == null || detailList.isEmpty()) {
            return;
        }

        // 入睡时间
        String startTime = detailList.get(0).getStart();
        // The first segment's start and the last segment's end are taken as the night's bounds,
        // which depends on the detail list being in time order.
        String endTime = detailList.get(detailList.size() - 1).getEnd();
        showStartSleepTime(date, startTime);
        // 清醒时间
        showEndSleepTime(date, endTime);

        showSleepDetail(detailList);
    }

    /**
     * Null-safe check shared by the empty path, which keeps sleepEntity.getDetail() from being
     * called on null.
     */
    private boolean isEmptySleep(SleepEntity sleepEntity) {
        return sleepEntity == null || TextUtils.isEmpty(sleepEntity.getDetail());
    }

    public MutableLiveData<String> getEndSleepTime() {
        return endSleepTime;
    }

    public LiveData<List<SleepSegment>> getSleepSegmentList() {
        return sleepListLiveData;
    }

    public MutableLiveData<String> getSleepTotalHour() {
        return sleepTotalHour;
    }

    public MutableLiveData<String> getSleepTotalMinute() {
        return sleepTotalMinute;
    }

    public MutableLiveData<Integer> getSleepTotalTime() {
        return sleepTotalTime;
    }

    public MutableLiveData<String> getStartSleepTime() {
        return startSleepTime;
    }
}
