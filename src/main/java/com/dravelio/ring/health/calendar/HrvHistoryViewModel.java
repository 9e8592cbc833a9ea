/*
 * Loads HRV records from TimingHrvRepository on an io thread, turns them into a
 * CalendarHistoryData with type 4 and publishes it to historyLiveData on the main thread. Records
 * are grouped by day key. Days whose records all have a zero average are dropped. Each remaining
 * day gets a value map keyed by DateUtils.getDateIndex that holds marker values of 1.0. The start
 * date is the date of the first record in the returned list, or the current time when there are no
 * records.
 */
package com.dravelio.ring.health.calendar;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.Observer;

import androidx.annotation.NonNull;

import com.dravelio.ring.common.db.entity.TimingHrvEntity;

import io.reactivex.android.schedulers.AndroidSchedulers;

import app.repository.TimingHrvRepository;

import util.DateUtils;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.schedulers.Schedulers;

public class HrvHistoryViewModel extends CalendarHistoryViewModel {

    @Override
    public void loadHistory() {
        // The public loadHistory wraps the private emitter overload so the repository query runs
        // off the main thread. A failure only reaches the empty onError, so historyLiveData keeps
        // its previous value.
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
     * The emitter gets one item and then completion. When the list is null or empty, dayEntries
     * stays null, so getDayValues returns null for every date.
     */
    private void loadHistory(ObservableEmitter<CalendarHistoryData> emitter) throws Exception {
        List<TimingHrvEntity> list = new TimingHrvRepository().findFromNow();
        CalendarHistoryData calendarHistoryData = new CalendarHistoryData();
        Date startDate = new Date();
        if (list != null && !list.isEmpty()) {
            TimingHrvEntity dateEntity = list.get(0);
            startDate = dateEntity.getDate();
            Map<Long, CalendarHistoryData.DayEntry> entries = buildDayEntries(list);
            calendarHistoryData.setDayEntries(entries);
        }
        calendarHistoryData.setDate(startDate);
        calendarHistoryData.setType(4);
        emitter.onNext(calendarHistoryData);
        emitter.onComplete();
    }

    @NonNull
    private Map<Long, CalendarHistoryData.DayEntry> buildDayEntries(List<TimingHrvEntity> list) {
        Map<Long, CalendarHistoryData.DayEntry> entries = new HashMap<>();
        Map<Long, List<TimingHrvEntity>> groupedSources = groupByDay(list);
        for (Map.Entry<Long, List<TimingHrvEntity>> entry : groupedSources.entrySet()) {
            CalendarHistoryData.DayEntry dayEntry = new CalendarHistoryData.DayEntry();
            Map<Integer, List<Float>> values = new HashMap<>();
            List<Float> value = new ArrayList<>();
            for (TimingHrvEntity entity : entry.getValue()) {
                // All indices of one day share the same list object, which grows by one 1.0 per
                // record. For a day with records at indices 5, 5 and 9, both key 5 and key 9 map
                // to one list holding three values.
                int index = DateUtils.getDateIndex(entity.getDate());
                value.add(1.0F);
                values.put(index, value);
            }
            dayEntry.setValues(values);
            entries.put(entry.getKey(), dayEntry);
        }
        return entries;
    }

    private Map<Long, List<TimingHrvEntity>> groupByDay(List<TimingHrvEntity> list) {
        Map<Long, List<TimingHrvEntity>> adapterArrayList = new HashMap<>();
        for (TimingHrvEntity entity : list) {
            // A zero average excludes the record before grouping, so a day made only of such
            // records gets no entry at all.
            if (entity.getAverage() == 0) {
                continue;
            }
            long key = DateUtils.getDateKey(entity.getDate());
            List<TimingHrvEntity> entityList = adapterArrayList.get(key);
            // A fresh list is started when the key has no list yet, and it is stored back under
            // the same key after each add.
            if (entityList == null || entityList.isEmpty()) {
                entityList = new ArrayList<>();
            }
            entityList.add(entity);
            adapterArrayList.put(key, entityList);
        }
        return adapterArrayList;
    }

}
