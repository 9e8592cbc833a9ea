/*
 * Turns a payload of at least five bytes into a reminder: enable flag, start hour, end hour,
 * period and steps, one byte each.
 */
package app.ble.parse;

import com.crrepa.ble.conn.bean.CRPActivityReminderInfo;

import util.ByteUtils;

/**
 * 久坐提醒解析。
 */
public class ActivityReminderParser {

    /**
     * 解析久坐提醒。
     */
    public static CRPActivityReminderInfo parseReminder(byte[] values) {
        if (ByteUtils.isEmpty(values) || values.length < 5) {
            return null;
        }

        CRPActivityReminderInfo reminder = new CRPActivityReminderInfo();
        // Any positive byte enables the reminder, and 0 or a byte of 0x80 or above disables it.
        reminder.setEnable(values[0] > 0);
        reminder.setStartHour(values[1]);
        reminder.setEndHour(values[2]);
        reminder.setPeriod(values[3]);
        reminder.setSteps(values[4]);
        return reminder;
    }
}
