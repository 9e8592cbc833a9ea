/*
 * Loads every stored activity record off the main thread, groups the records by calendar month and
 * turns each one into three goal-completion fractions keyed by day of month. fetchHistory builds
 * the result through groupByDate and buildMonthMap. loadHistory runs that work on an IO thread and
 * posts the single CalendarHistoryData to historyLiveData on the main thread. Type 2 tells the
 * month grid to draw ring-style progress cells for these days.
 */
package com.dravelio.ring.health.calendar;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.Emitter;

import androidx.annotation.NonNull;

import com.dravelio.ring.common.db.entity.ActivityEntity;

import util.DateUtils;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import app.fitness.ActivityCompletionCalculator;

import logging.Logger;

import io.reactivex.android.schedulers.AndroidSchedulers;

import app.repository.ActivityRepository;

import io.reactivex.schedulers.Schedulers;

public class ActivityHistoryViewModel extends CalendarHistoryViewModel {

    /**
     * Produces one DayEntry per month key. Inside a month, each day maps to a list of [step,
     * calories, duration] in that order, which the month grid reads as indexes 0, 1 and 2. If two
     * records fall on the same day, the one later in the list replaces the earlier.
     */
    @NonNull
    private Map<Long, CalendarHistoryData.DayEntry> buildMonthMap(List<ActivityEntity> listAll) {
        Map<Long, CalendarHistoryData.DayEntry> map = new HashMap<>();
        Map<Long, List<ActivityEntity>> groupedByDate = groupByDate(listAll);
        Iterator<Map.Entry<Long, List<ActivityEntity>>> iterator = groupedByDate.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry<Long, List<ActivityEntity>> item = iterator.next();
            CalendarHistoryData.DayEntry value = new CalendarHistoryData.DayEntry();
            Map<Integer, List<Float>> values = new HashMap<>();
            for (ActivityEntity entity : item.getValue()) {
                int dayOfMonth = DateUtils.getDayOfMonth(entity.getDate());
                // 步数完成进度
                List<Float> value1 = new ArrayList<>();
                Float stepCompletion = ActivityCompletionCalculator.getStepCompletion(entity);
                // 卡路里完成进度
                Float caloriesCompletion = ActivityCompletionCalculator.getCaloriesCompletion(entity);
                // 时长完成进度
                Float durationCompletion = ActivityCompletionCalculator.getTimeCompletion(entity);
                value1.add(stepCompletion);
                value1.add(caloriesCompletion);
                value1.add(durationCompletion);
                Logger.debug("dayOfMonth: " + dayOfMonth + "stepCompletion: " + stepCompletion + "caloriesCompletion: " + caloriesCompletion + "durationCompletion: " + durationCompletion);
                values.put(dayOfMonth, value1);
            }
            value.setValues(values);
            map.put(item.getKey(), value);
        }
        return map;
    }

    /**
     * The key is the month start time from DateUtils, not the day, so records on the 3rd and the
     * 20th of one month share a list. The isEmpty test never fires for an existing key, because a
     * list is only stored after an add.
     */
    private Map<Long, List<ActivityEntity>> groupByDate(List<ActivityEntity> listAll) {
        Map<Long, List<ActivityEntity>> groupedByDate = new HashMap<>();
        for (ActivityEntity entity : listAll) {
            long day = DateUtils.getMonthStartTime(entity.getDate());
            List<ActivityEntity> list = groupedByDate.get(day);
            if (list == null || list.isEmpty()) {
                list = new ArrayList<>();
            }
            list.add(entity);
            groupedByDate.put(day, list);
        }
        return groupedByDate;
    }

    /**
     * Runs on the IO scheduler. With no records the date stays today and no day entries are set,
     * so the calendar lists only the current month. Otherwise the first record's date becomes the
     * start month from which HistoryCalendarAdapter counts its rows, so the repository's list
     * order decides how far back the calendar reaches.
     */
    private void fetchHistory(Emitter<CalendarHistoryData> emitter) throws Exception {
        ActivityRepository repository = ActivityRepository.getInstance();
        List<ActivityEntity> listAll = repository.getAll();
        CalendarHistoryData data = new CalendarHistoryData();
        Date now = new Date();
        if (listAll != null && !listAll.isEmpty()) {
            Map<Long, CalendarHistoryData.DayEntry> map = buildMonthMap(listAll);
            data.setDayEntries(map);
            now = listAll.get(0).getDate();
        }
        data.setDate(now);
        data.setType(2);
        emitter.onNext(data);
        emitter.onComplete();
    }

    @Override
    public void loadHistory() {
        // Each call builds a one-shot stream, reads the repository again and posts one new value.
        // A failure inside fetchHistory posts nothing to historyLiveData.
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
