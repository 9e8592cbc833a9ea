/*
 * Holds one calendar history result: a start date, an integer type code and a map from day keys to
 * per-day value maps. getDayValues finds a day's map by turning a Date into the same key through
 * DateUtils.getDateKey.
 */
package com.dravelio.ring.health.calendar;

import util.DateUtils;

import java.util.Date;
import java.util.List;
import java.util.Map;

public class CalendarHistoryData {
    private Date date;
    private int type;
    private Map<Long, DayEntry> dayEntries;

    /**
     * Returns null both when no entries were ever set and when the date's key has no entry, so
     * callers cannot tell those two cases apart.
     */
    public Map<Integer, List<Float>> getDayValues(Date date) {
        if (dayEntries == null) {
            return null;
        }
        long key = DateUtils.getDateKey(date);
        DayEntry result = dayEntries.get(key);
        return result == null ? null : result.getValues();
    }

    public Date getDate() {
        return this.date;
    }

    public int getType() {
        return this.type;
    }

    public void setDayEntries(Map<Long, DayEntry> dayEntries) {
        this.dayEntries = dayEntries;
    }

    public void setDate(Date date) {
        this.date = date;
    }

    public void setType(int type) {
        this.type = type;
    }

    public static class DayEntry {
        private Map<Integer, List<Float>> values;

        public Map<Integer, List<Float>> getValues() {
            return values;
        }

        public void setValues(Map<Integer, List<Float>> values) {
            this.values = values;
        }
    }
}
