/*
 * Loads timed heart rate records off the main thread and marks, per calendar month, each day that
 * has at least one record with a nonzero average. fetchHistory filters and groups the records with
 * groupByDate and builds day entries with buildMonthMap. loadHistory posts the one result to
 * historyLiveData on the main thread. Type 19 makes the month grid use the heart rate drawables
 * for data days.
 */
package com.dravelio.ring.health.calendar;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.Emitter;

import androidx.annotation.NonNull;

import com.dravelio.ring.common.db.entity.TimingHeartRateEntity;

import app.repository.TimingHeartRateRepository;

import util.DateUtils;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import io.reactivex.android.schedulers.AndroidSchedulers;

import io.reactivex.schedulers.Schedulers;

public class HeartRateHistoryViewModel extends CalendarHistoryViewModel {

    /**
     * Each month key maps to a DayEntry whose days carry a list of 1f markers. For this type the
     * grid only checks whether a day has a list, not the values in it.
     */
    @NonNull
    private Map<Long, CalendarHistoryData.DayEntry> buildMonthMap(List<TimingHeartRateEntity> listAll) {
        Map<Long, CalendarHistoryData.DayEntry> map = new HashMap<>();
        Map<Long, List<TimingHeartRateEntity>> groupedByDate = groupByDate(listAll);
        Iterator<Map.Entry<Long, List<TimingHeartRateEntity>>> iterator = groupedByDate.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry<Long, List<TimingHeartRateEntity>> item = iterator.next();
            CalendarHistoryData.DayEntry value = new CalendarHistoryData.DayEntry();
            Map<Integer, List<Float>> values = new HashMap<>();
            List<Float> progress = new ArrayList<>();
            for (TimingHeartRateEntity entity : item.getValue()) {
                int dayOfMonth = DateUtils.getDayOfMonth(entity.getDate());
                progress.add(1f);
                values.put(dayOfMonth, progress);
            }
            value.setValues(values);
            map.put(item.getKey(), value);
        }

        return map;
    }


    private Map<Long, List<TimingHeartRateEntity>> groupByDate(List<TimingHeartRateEntity> listAll) {
        Map<Long, List<TimingHeartRateEntity>> groupedByDate = new HashMap<>();
        for (TimingHeartRateEntity entity : listAll) {
            // Records whose average is 0 are skipped, so a day with only such records shows no
            // data mark.
            if (entity.getAverage() == 0) {
                continue;
            }
            // The grouping key is the month start time, so one list holds every kept record of a
            // month.
            long day = DateUtils.getMonthStartTime(entity.getDate());
            List<TimingHeartRateEntity> list = groupedByDate.get(day);
            if (list == null || list.isEmpty()) {
                list = new ArrayList<>();
            }
            list.add(entity);
            groupedByDate.put(day, list);
        }
        return groupedByDate;
    }

    /**
     * A new repository is created on each call. With no records the start date is today and only
     * the current month is listed. Otherwise the first record's date sets the earliest month
     * shown, even if that record was skipped for a zero average. If every record is skipped, the
     * day map is empty.
     */
    private void fetchHistory(Emitter<CalendarHistoryData> emitter) throws Exception {
        CalendarHistoryData data = new CalendarHistoryData();
        TimingHeartRateRepository repository = new TimingHeartRateRepository();
        List<TimingHeartRateEntity> listAll = repository.findFromNow();
        Date now = new Date();
        if (listAll != null && !listAll.isEmpty()) {
            Map<Long, CalendarHistoryData.DayEntry> map = buildMonthMap(listAll);
            data.setDayEntries(map);
            now = listAll.get(0).getDate();
        }
        data.setDate(now);
        data.setType(19);
        emitter.onNext(data);
        emitter.onComplete();
    }

    @Override
    public void loadHistory() {
        // Each call reads the records again and posts one new value. A failure inside fetchHistory
        // posts nothing.
        Observable.create(this::fetchHistory)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<CalendarHistoryData>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(CalendarHistoryData data) {
                        historyLiveData.setValue(data);
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
