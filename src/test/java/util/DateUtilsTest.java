/*
 * Pins down DateUtils' calendar arithmetic using dates built in the default time zone. It covers
 * day bounds, Sunday-to-Saturday weeks across a month change, and month lengths including a leap
 * February. It also covers day and month differences, age from the live clock, and the month key
 * and day index used for history. Every fixed instant comes from one helper, so the methods'
 * results can be compared with equals.
 */
package util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.dravelio.ring.user.UserTestRing;

import org.junit.Test;

import java.util.Calendar;
import java.util.Date;

/**
 * The day, week (Sunday to Saturday) and month ranges the statistics pages query and label, the
 * calendar-day differences the seven-day charts index by, and the month key and day index the
 * history calendar files its days under.
 */
public class DateUtilsTest {

    /**
     * Months are the 0-based Calendar constants. clear() zeroes the seconds and milliseconds,
     * which the equals checks against DateUtils' results depend on.
     */
    private static Date date(int year, int month, int day, int hour, int minute) {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(year, month, day, hour, minute);
        return c.getTime();
    }

    @Test
    public void dayRangeSpansWholeDay() {
        Date noon = date(2024, Calendar.MARCH, 13, 12, 30);
        assertEquals(date(2024, Calendar.MARCH, 13, 0, 0), DateUtils.startOfDay(noon));
        Calendar end = DateUtils.toCalendar(DateUtils.endOfDay(noon));
        // The end of day is checked field by field, 23 h and 999 ms, so an end one millisecond
        // later, on the next day, would fail.
        assertEquals(23, end.get(Calendar.HOUR_OF_DAY));
        assertEquals(999, end.get(Calendar.MILLISECOND));
        assertTrue(DateUtils.isSameDay(noon, DateUtils.endOfDay(noon)));
    }

    @Test
    public void weekRunsSundayToSaturdayAcrossMonths() {
        // Wednesday 2 October 2024: its week starts Sunday 29 September.
        Date wednesday = date(2024, Calendar.OCTOBER, 2, 9, 0);
        // getWeekStart returns a Calendar, hence getTime(). The week's end, Saturday, falls six
        // days after its start, on 5 October, in the next month.
        assertEquals(date(2024, Calendar.SEPTEMBER, 29, 0, 0), DateUtils.getWeekStart(wednesday).getTime());
        Calendar end = DateUtils.getWeekEnd(wednesday);
        assertEquals(Calendar.SATURDAY, end.get(Calendar.DAY_OF_WEEK));
        assertEquals(5, end.get(Calendar.DAY_OF_MONTH));
        assertTrue(DateUtils.isSameWeek(wednesday, date(2024, Calendar.SEPTEMBER, 29, 0, 0)));
        // 6 October is the following Sunday, so it already belongs to the next week.
        assertFalse(DateUtils.isSameWeek(wednesday, date(2024, Calendar.OCTOBER, 6, 0, 0)));
        // A Sunday starts its own week.
        Date sunday = date(2024, Calendar.OCTOBER, 6, 8, 0);
        // startOfWeek is a different method from getWeekStart, and both are held to a Sunday
        // start.
        assertEquals(date(2024, Calendar.OCTOBER, 6, 0, 0), DateUtils.startOfWeek(sunday).getTime());
    }

    @Test
    public void monthRangeAndLengthFollowTheCalendar() {
        Date leapDay = date(2024, Calendar.FEBRUARY, 10, 15, 0);
        assertEquals(date(2024, Calendar.FEBRUARY, 1, 0, 0), DateUtils.getMonthStart(leapDay).getTime());
        // 2024 is a leap year, so February ends on the 29th, and getMonthEnd and getDaysInMonth
        // must agree on it.
        assertEquals(29, DateUtils.getMonthEnd(leapDay).get(Calendar.DAY_OF_MONTH));
        assertEquals(29, DateUtils.getDaysInMonth(leapDay));
        // getDaysOfMonth is a second month-length method; 2023 is not a leap year, so February has
        // 28 days.
        assertEquals(28, DateUtils.getDaysOfMonth(date(2023, Calendar.FEBRUARY, 10, 0, 0)));
        // September 2024 starts on a Sunday (1) and ends on a Monday (2).
        Date september = date(2024, Calendar.SEPTEMBER, 15, 0, 0);
        assertEquals(Calendar.SUNDAY, DateUtils.getWeekdayOfFirstDay(september));
        assertEquals(Calendar.MONDAY, DateUtils.getWeekdayOfLastDay(september));
        assertTrue(DateUtils.isSameMonth(september, date(2024, Calendar.SEPTEMBER, 30, 23, 0)));
        assertFalse(DateUtils.isSameMonth(september, date(2023, Calendar.SEPTEMBER, 15, 0, 0)));
    }

    @Test
    public void daysBetweenCountsCalendarDays() {
        Date lateEvening = date(2024, Calendar.MARCH, 9, 23, 50);
        Date earlyMorning = date(2024, Calendar.MARCH, 10, 0, 10);
        // The two times are twenty minutes apart but fall on two dates, so the result is 1: days
        // are counted by date, not by 24-hour spans.
        assertEquals(1, DateUtils.daysBetween(lateEvening, earlyMorning));
        assertEquals(0, DateUtils.getDaysBetween(earlyMorning, earlyMorning));
        // Order gives the sign: the earlier date first gives +1, and reversed gives -1.
        assertEquals(-1, DateUtils.daysBetween(earlyMorning, lateEvening));
        // Across the end of a month and a clock change anywhere in between.
        assertEquals(6, DateUtils.daysBetween(date(2024, Calendar.MARCH, 28, 12, 0), date(2024, Calendar.APRIL, 3, 1, 0)));
        // The day of month is ignored: (2025 - 2023) * 12 + (JANUARY 0 - NOVEMBER 10) = 24 - 10 =
        // 14, even though 1 January falls before the 30th.
        assertEquals(14, DateUtils.getMonthsBetween(date(2023, Calendar.NOVEMBER, 30, 0, 0), date(2025, Calendar.JANUARY, 1, 0, 0)));
    }

    @Test
    public void ageCountsOnlyBirthdaysReached() {
        // getAge takes today from the clock: both ages are read within one day.
        UserTestRing.awayFromMidnight();
        Calendar birthday = Calendar.getInstance();
        birthday.add(Calendar.YEAR, -30);
        // The birthday is exactly 30 years before now, so the 30th birthday is today and already
        // counts.
        assertEquals(30, DateUtils.getAge(birthday.getTime()));
        // The 30th birthday is tomorrow.
        birthday.add(Calendar.DAY_OF_MONTH, 1);
        assertEquals(29, DateUtils.getAge(birthday.getTime()));
    }

    @Test
    public void historyCalendarKeysADayByItsMonthAndDayOfMonth() {
        Date recorded = date(2024, Calendar.MAY, 17, 7, 45);
        // Any day of May and 1 May share a key, so the key identifies the month, not the day.
        assertEquals(DateUtils.getDateKey(date(2024, Calendar.MAY, 1, 0, 0)), DateUtils.getDateKey(recorded));
        assertEquals(date(2024, Calendar.MAY, 1, 0, 0).getTime(), DateUtils.getMonthStartTime(recorded));
        // The same day of the month in June gives a different key.
        assertFalse(DateUtils.getDateKey(recorded) == DateUtils.getDateKey(date(2024, Calendar.JUNE, 17, 7, 45)));
        // The index is the day of month as it is, 17 for the 17th, so it is 1-based.
        assertEquals(17, DateUtils.getDateIndex(recorded));
        // Only the day changes; the hour and minute, 7:45, are kept.
        assertEquals(date(2024, Calendar.MAY, 3, 7, 45), DateUtils.setDayOfMonth(recorded, 3));
    }
}
