/*
 * Splits a minute count into whole hours and leftover minutes and writes both to two text views.
 * The minutes are not padded, so 65 shows "1" and "5".
 */
package com.dravelio.ring.health.sleep;

import android.widget.TextView;

/**
 * Shows a duration in minutes as hours and minutes in two text views.
 */
public class SleepTimeCalculator {

    /**
     * 445 minutes shows "7" and "25"; 50 shows "0" and "50".
     */
    public static void showSleepTime(TextView hourView, TextView minuteView, int minutes) {
        hourView.setText(String.valueOf(minutes / 60));
        minuteView.setText(String.valueOf(minutes % 60));
    }
}
