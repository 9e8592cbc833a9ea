/*
 * Date arithmetic for the day, week and month views, done through Calendar in the default time
 * zone and locale. Range starts come from dayStart(), which zeroes the time fields, and range ends
 * come from dayEnd(), which sets them to the day's last millisecond. Week and month bounds first
 * move the day, then apply one of these two. Many public methods only forward to another method
 * under a second name and return the same result.
 */
package util;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Calendar helpers for the day, week and month views. Weeks run Sunday to Saturday (day-of-week
 * values 1 to 7, as {@link Calendar} numbers them); a range's start is 00:00:00.000 of its first
 * day and its end 23:59:59.999 of its last day.
 */
public final class DateUtils {

    private static final long DAY_MILLIS = 24L * 60 * 60 * 1000;

    private DateUtils() {
    }

    public static Calendar toCalendar(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        return calendar;
    }

    public static String format(Date date, String pattern) {
        // A new SimpleDateFormat is made on every call, so no formatter instance is shared between
        // threads.
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(date);
    }

    public static String formatDate(Date date, String pattern) {
        return format(date, pattern);
    }

    public static boolean isSameDay(Date a, Date b) {
        Calendar ca = toCalendar(a);
        Calendar cb = toCalendar(b);
        // Compared in the default time zone, so the same two instants can fall on one day in one
        // zone and on two days in another.
        return ca.get(Calendar.YEAR) == cb.get(Calendar.YEAR)
                && ca.get(Calendar.DAY_OF_YEAR) == cb.get(Calendar.DAY_OF_YEAR);
    }

    public static boolean isSameWeek(Date a, Date b) {
        // Compares the Sunday 00:00 of each week, so a week that spans the new year still counts
        // as one: a Tuesday 31 December and the Wednesday 1 January after it match.
        return startOfWeek(a).getTimeInMillis() == startOfWeek(b).getTimeInMillis();
    }

    public static boolean isSameMonth(Date a, Date b) {
        Calendar ca = toCalendar(a);
        Calendar cb = toCalendar(b);
        return ca.get(Calendar.YEAR) == cb.get(Calendar.YEAR)
                && ca.get(Calendar.MONTH) == cb.get(Calendar.MONTH);
    }

    public static Date addDays(Date date, int days) {
        Calendar calendar = toCalendar(date);
        // Calendar carries over month and year ends: the 31st of a 31-day month plus one day gives
        // the 1st of the next month.
        calendar.add(Calendar.DAY_OF_MONTH, days);
        return calendar.getTime();
    }

    public static Date addMonths(Date date, int months) {
        Calendar calendar = toCalendar(date);
        // The day is clamped to the new month's length: 31 January plus one month gives the last
        // day of February.
        calendar.add(Calendar.MONTH, months);
        return calendar.getTime();
    }

    /**
     * Calendar days from start to end: 0 on the same day, 1 when end is the next day, negative
     * when end comes first.
     */
    public static int daysBetween(Date start, Date end) {
        // Both ends are moved to 00:00 first, so 23:00 on one day to 01:00 on the next counts 1,
        // not 0.
        long diff = startOfDay(end).getTime() - startOfDay(start).getTime();
        // Rounded, so a day made 23 or 25 hours long by a clock change still counts as one.
        return (int) Math.round((double) diff / DAY_MILLIS);
    }

    public static int getDaysBetween(Date start, Date end) {
        return daysBetween(start, end);
    }

    /**
     * Calendar months from start to end, ignoring the day: January to March is 2.
     */
    public static int getMonthsBetween(Date start, Date end) {
        Calendar cs = toCalendar(start);
        Calendar ce = toCalendar(end);
        // For example, December to the following January gives 12 + 0 - 11 = 1.
        return (ce.get(Calendar.YEAR) - cs.get(Calendar.YEAR)) * 12
                + ce.get(Calendar.MONTH) - cs.get(Calendar.MONTH);
    }

    public static int getYear(Date date) {
        return toCalendar(date).get(Calendar.YEAR);
    }

    /**
     * Full years from birthday to today; one less until this year's birthday is reached.
     */
    public static int getAge(Date birthday) {
        Calendar now = Calendar.getInstance();
        Calendar birth = toCalendar(birthday);
        int age = now.get(Calendar.YEAR) - birth.get(Calendar.YEAR);
        // For a birthday on 1 June, the year difference is lowered by one on 31 May but not from 1
        // June on. A 29 February birthday counts from 1 March in other years.
        if (now.get(Calendar.MONTH) < birth.get(Calendar.MONTH)
                || (now.get(Calendar.MONTH) == birth.get(Calendar.MONTH)
                && now.get(Calendar.DAY_OF_MONTH) < birth.get(Calendar.DAY_OF_MONTH))) {
            age--;
        }
        return age;
    }

    /**
     * 1 (Sunday) to 7 (Saturday).
     */
    public static int getDayOfWeek(Date date) {
        return toCalendar(date).get(Calendar.DAY_OF_WEEK);
    }

    public static int getWeekDayIndex(Date date) {
        return getDayOfWeek(date);
    }

    public static int getDayOfMonth(Date date) {
        return toCalendar(date).get(Calendar.DAY_OF_MONTH);
    }

    /**
     * The day of month, used as the index of a day within its month's entry.
     */
    public static int getDateIndex(Date date) {
        return getDayOfMonth(date);
    }

    public static int getDaysInMonth(Date date) {
        return toCalendar(date).getActualMaximum(Calendar.DAY_OF_MONTH);
    }

    public static int getDaysOfMonth(Date date) {
        return getDaysInMonth(date);
    }

    public static int getHourOfDay(long millis) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(millis);
        return calendar.get(Calendar.HOUR_OF_DAY);
    }

    /**
     * Day of week (1 Sunday to 7 Saturday) of the first day of the date's month.
     */
    public static int getWeekdayOfFirstDay(Date date) {
        // For example, a month that begins on a Friday gives 6.
        return startOfMonth(date).get(Calendar.DAY_OF_WEEK);
    }

    /**
     * Day of week (1 Sunday to 7 Saturday) of the last day of the date's month.
     */
    public static int getWeekdayOfLastDay(Date date) {
        return getMonthEnd(date).get(Calendar.DAY_OF_WEEK);
    }

    /**
     * The given day of the date's month, at the date's time of day.
     */
    public static Date setDayOfMonth(Date date, int day) {
        Calendar calendar = toCalendar(date);
        // Calendar is lenient by default, so out-of-range days roll over: day 0 gives the previous
        // month's last day, and day 32 of a 31-day month gives the next month's 1st.
        calendar.set(Calendar.DAY_OF_MONTH, day);
        return calendar.getTime();
    }

    /**
     * Milliseconds of the month's first instant: equal for every date of one month.
     */
    public static long getMonthStartTime(Date date) {
        return startOfMonth(date).getTimeInMillis();
    }

    /**
     * The key of the date's month, as {@link #getMonthStartTime(Date)}.
     */
    public static long getDateKey(Date date) {
        return getMonthStartTime(date);
    }

    public static Date startOfDay(Date date) {
        return dayStart(date).getTime();
    }

    public static Date getDayStart(Date date) {
        return startOfDay(date);
    }

    public static Date endOfDay(Date date) {
        return dayEnd(toCalendar(date)).getTime();
    }

    public static Date getDayEnd(Date date) {
        return endOfDay(date);
    }

    /**
     * Sunday 00:00 of the date's week.
     */
    public static Calendar startOfWeek(Date date) {
        Calendar calendar = dayStart(date);
        // SUNDAY is 1, so the offset is 1 minus the day of week: a Wednesday (4) moves back 3
        // days, and a Sunday stays where it is.
        calendar.add(Calendar.DAY_OF_MONTH, Calendar.SUNDAY - calendar.get(Calendar.DAY_OF_WEEK));
        return calendar;
    }

    public static Calendar getWeekStart(Date date) {
        return startOfWeek(date);
    }

    public static Calendar getStartOfWeek(Date date) {
        return startOfWeek(date);
    }

    public static Calendar getWeekStartCalendar(Date date) {
        return startOfWeek(date);
    }

    /**
     * Saturday 23:59:59.999 of the date's week.
     */
    public static Calendar getWeekEnd(Date date) {
        Calendar calendar = startOfWeek(date);
        // The start is already Sunday 00:00, so six days later is Saturday, and dayEnd() then sets
        // its time.
        calendar.add(Calendar.DAY_OF_MONTH, 6);
        return dayEnd(calendar);
    }

    public static Calendar getEndOfWeek(Date date) {
        return getWeekEnd(date);
    }

    public static Calendar getWeekEndCalendar(Date date) {
        return getWeekEnd(date);
    }

    /**
     * The 1st of the date's month, 00:00.
     */
    public static Calendar startOfMonth(Date date) {
        Calendar calendar = dayStart(date);
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        return calendar;
    }

    public static Calendar getMonthStart(Date date) {
        return startOfMonth(date);
    }

    public static Calendar getStartOfMonth(Date date) {
        return startOfMonth(date);
    }

    public static Calendar getMonthStartCalendar(Date date) {
        return startOfMonth(date);
    }

    /**
     * The last day of the date's month, 23:59:59.999.
     */
    public static Calendar getMonthEnd(Date date) {
        Calendar calendar = toCalendar(date);
        // getActualMaximum gives this month's real length, e.g. 29 for February in a leap year.
        // dayEnd() overwrites the time afterwards, so toCalendar is enough here.
        calendar.set(Calendar.DAY_OF_MONTH, calendar.getActualMaximum(Calendar.DAY_OF_MONTH));
        return dayEnd(calendar);
    }

    public static Calendar getEndOfMonth(Date date) {
        return getMonthEnd(date);
    }

    private static Calendar dayStart(Date date) {
        Calendar calendar = toCalendar(date);
        // HOUR_OF_DAY is used instead of HOUR, so an afternoon time is also set to midnight rather
        // than to noon.
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar;
    }

    private static Calendar dayEnd(Calendar calendar) {
        calendar.set(Calendar.HOUR_OF_DAY, 23);
        calendar.set(Calendar.MINUTE, 59);
        calendar.set(Calendar.SECOND, 59);
        calendar.set(Calendar.MILLISECOND, 999);
        return calendar;
    }
}
