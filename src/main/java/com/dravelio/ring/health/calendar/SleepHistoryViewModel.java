/*
 * Loads every sleep record from SleepRepository on an io thread, builds a CalendarHistoryData of
 * type 3 and posts it to historyLiveData on the main thread. Records are grouped by day key.
 * Within a day, each record with non-empty detail text adds a one-element list holding its
 * completion score from SleepScoreCalculator, keyed by DateUtils.getDateIndex. The start date is
 * the date of the first listed record, or the current time when there are none.
 */
package com.dravelio.ring.health.calendar;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.Observer;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.dravelio.ring.common.db.entity.SleepEntity;

import io.reactivex.android.schedulers.AndroidSchedulers;

import app.repository.SleepRepository;

import util.DateUtils;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.schedulers.Schedulers;

public class SleepHistoryViewModel extends CalendarHistoryViewModel {

    @Override
    public void loadHistory() {
        // Uses the same pipeline as the HRV loader: the query runs on Schedulers.io() and results
        // arrive on the main thread. Because onError is empty, a failure leaves historyLiveData as
        // it was.
        Observable.<CalendarHistoryData>create(this::loadHistory)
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

    /**
     * Emits exactly one item and then completes. With a null or empty list, dayEntries is left
     * null.
     */
    private void loadHistory(ObservableEmitter<CalendarHistoryData> emitter) throws Exception {
        List<SleepEntity> list = SleepRepository.getInstance().getAll();
        CalendarHistoryData calendarHistoryData = new CalendarHistoryData();
        Date startDate = new Date();
        if (list != null && !list.isEmpty()) {
            Map<Long, CalendarHistoryData.DayEntry> entries = buildDayEntries(list);
            calendarHistoryData.setDayEntries(entries);
            SleepEntity dateEntity = list.get(0);
            startDate = dateEntity.getDate();
        }
        calendarHistoryData.setDate(startDate);
        calendarHistoryData.setType(3);
        emitter.onNext(calendarHistoryData);
        emitter.onComplete();
    }

    @NonNull
    private Map<Long, CalendarHistoryData.DayEntry> buildDayEntries(List<SleepEntity> list) {
        Map<Long, CalendarHistoryData.DayEntry> entries = new HashMap<>();
        Map<Long, List<SleepEntity>> groupedSources = groupByDay(list);
        for (Map.Entry<Long, List<SleepEntity>> entry : groupedSources.entrySet()) {
            CalendarHistoryData.DayEntry dayEntry = new CalendarHistoryData.DayEntry();
            Map<Integer, List<Float>> values = new HashMap<>();
            // Each record gets its own list, so when two records of one day map to the same index,
            // the later record in the list replaces the earlier score.
            for (SleepEntity entity : entry.getValue()) {
                // Records without detail text are skipped, but their day still gets an entry,
                // which may hold an empty value map.
                if (TextUtils.isEmpty(entity.getDetail())) {
                    continue;
                }
                int key = DateUtils.getDateIndex(entity.getDate());
                List<Float> value = new ArrayList<>();
                value.add(SleepScoreCalculator.getCompletionScore(entity));
                values.put(key, value);
            }
            dayEntry.setValues(values);
            entries.put(entry.getKey(), dayEntry);
        }
        return entries;
    }

    private Map<Long, List<SleepEntity>> groupByDay(List<SleepEntity> list) {
        Map<Long, List<SleepEntity>> adapterArrayList = new HashMap<>();
        for (SleepEntity entity : list) {
            // Every record is grouped here with no filtering, so each day key present in the
            // records gets an entry in buildDayEntries.
            long key = DateUtils.getDateKey(entity.getDate());
            List<SleepEntity> entityList = adapterArrayList.get(key);
            if (entityList == null || entityList.isEmpty()) {
                entityList = new ArrayList<>();
            }
            entityList.add(entity);
            adapterArrayList.put(key, entityList);
        }
        return adapterArrayList;
    }

}
