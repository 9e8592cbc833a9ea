/*
 * Base for the per-type history view models: subclasses load data in loadHistory and publish it
 * through historyLiveData for the calendar screen.
 */
package com.dravelio.ring.health.calendar;

import androidx.lifecycle.ViewModel;

import com.dravelio.ring.common.event.EventLiveData;

abstract public class CalendarHistoryViewModel extends ViewModel {

    protected EventLiveData<CalendarHistoryData> historyLiveData = new EventLiveData<>();

    protected CalendarHistoryViewModel() {}

    abstract public void loadHistory();

}
