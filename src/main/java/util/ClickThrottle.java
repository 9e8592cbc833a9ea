/*
 * Rate-limits taps for each instance; every ClickThrottle keeps its own last accepted time.
 */
package util;

import android.os.SystemClock;

/**
 * Drops taps that follow the last accepted tap too closely.
 */
public class ClickThrottle {

    private static final long MIN_INTERVAL_MS = 500;

    /**
     * Stays 0 until the first accepted tap, and the check below always accepts a tap while it is
     * 0.
     */
    private long lastClickTime;

    /**
     * True when the previous accepted tap was under 500 ms ago; otherwise this tap is accepted.
     */
    public boolean isFastClick() {
        long now = SystemClock.elapsedRealtime();
        // A rejected tap does not reset the clock: taps at 1000, 1300 and 1600 ms are accepted,
        // rejected and accepted.
        if (lastClickTime != 0 && now - lastClickTime < MIN_INTERVAL_MS) {
            return true;
        }
        lastClickTime = now;
        return false;
    }
}
