/*
 * Converts a night's stored sleep data into what the views show: it copies detail entries into
 * stage segments, places "HH:mm" times on the right calendar day, and formats the sleep and wake
 * texts and the total duration. getSleepDate gives the Date that getSleepStartTime and
 * getSleepEndTime then format in the user's 12- or 24-hour clock.
 */
package com.dravelio.ring.health.sleep;

import android.content.Context;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.dravelio.ring.bioRingo.R;
import com.dravelio.ring.common.component.segmentedbar.formatter.SleepTimeDistributionModel;

import app.profile.TimeFormatSettings;

import util.DateUtils;
import util.NumberFormatter;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import segment.SleepSegment;

/**
 * Turns a night's stored detail into what the sleep views show: the stage segments, the
 * fall-asleep and wake-up texts and the total time.
 */
public class SleepViewBinder {

    /**
     * One segment per detail entry, in order; null for a null list.
     */
    @Nullable
    public static List<SleepSegment> getSleepSegmentList(@Nullable List<SleepTimeDistributionModel.DetailBean> detail) {
        if (detail == null) {
            return null;
        }
        List<SleepSegment> segments = new ArrayList<>();
        for (SleepTimeDistributionModel.DetailBean bean : detail) {
            // Type, start, end and total are passed through as stored; an empty detail list gives
            // an empty list, not null.
            segments.add(new SleepSegment(bean.getType(), bean.getStart(), bean.getEnd(), bean.getTotal()));
        }
        return segments;
    }

    /**
     * The moment an "HH:mm" time of the night stored for date stands for. A night ends on the
     * day it is stored for, so times from noon on fall on the day before: "23:10" on 10 March
     * gives 9 March 23:10, "06:40" gives 10 March 06:40. Null when the time cannot be read.
     */
    @Nullable
    public static Date getSleepDate(Date date, String time) {
        if (date == null || TextUtils.isEmpty(time)) {
            return null;
        }
        // Exactly one colon is required. The parts are trimmed below, so " 7:5" reads as 07:05.
        String[] parts = time.split(":");
        if (parts.length != 2) {
            return null;
        }
        int hour;
        int minute;
        try {
            hour = Integer.parseInt(parts[0].trim());
            minute = Integer.parseInt(parts[1].trim());
        } catch (NumberFormatException e) {
            return null;
        }
        // Hour and minute are set on the stored day's start, so only those two fields change
        // before the day shift below.
        Calendar calendar = DateUtils.toCalendar(DateUtils.startOfDay(date));
        calendar.set(Calendar.HOUR_OF_DAY, hour);
        calendar.set(Calendar.MINUTE, minute);
        // 12:00 itself counts as evening: "12:00" on a day is placed at noon of the day before.
        if (hour >= 12) {
            calendar.add(Calendar.DAY_OF_MONTH, -1);
        }
        return calendar.getTime();
    }

    public static String getSleepStartTime(Context context, Date date) {
        // The formatted clock time fills the placeholder of the fall-asleep string resource.
        return context.getString(R.string.sleep_fail_asleep, formatTime(context, date));
    }

    public static String getSleepEndTime(Context context, Date date) {
        return context.getString(R.string.sleep_wake_up, formatTime(context, date));
    }

    /**
     * Hours and minutes, the minutes padded to two digits: 445 shows "7" and "25", 65 "1" and
     * "05".
     */
    public static void bindTotalSleepTimeView(int minutes, TextView hourView, TextView minuteView) {
        hourView.setText(String.valueOf(minutes / 60));
        // Padding keeps a two-digit minute field, so 5 minutes shows "05", where
        // SleepTimeCalculator would show "5".
        minuteView.setText(NumberFormatter.format(minutes % 60, "00"));
    }

    /**
     * The clock time in the user's time system: a time system of 0 is the 12-hour clock.
     */
    private static String formatTime(Context context, Date date) {
        // Any time-system value other than 0 selects the 24-hour format.
        String format = TimeFormatSettings.getTimeSystem(context) == 0
                ? context.getString(R.string.sleep_wake_up_time_format_12)
                : context.getString(R.string.sleep_wake_up_time_format_24);
        return DateUtils.format(date, format);
    }
}
