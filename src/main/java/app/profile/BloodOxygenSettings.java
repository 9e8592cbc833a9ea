/*
 * Persists the timed blood-oxygen settings as three preference keys: whether the device supports
 * it, whether it is enabled, and the measurement interval. Only the interval can be read back
 * here, and it reads as 0 until set. The two boolean flags are written but not read in this class.
 */
package app.profile;

import app.ring.sync.ConfigPreferences;

/**
 * 血氧相关参数设置
 */
public class BloodOxygenSettings {

    public static int getBloodOxygenInterval() {
        return ConfigPreferences.getInstance().getInt(
                "timing_blood_oxygen_interval",
                0);
    }

    /**
     * @param support 是否支持定时测量血氧
     */
    public static void setSupported(boolean support) {
        ConfigPreferences.getInstance().putBoolean(
                "support_timing_blood_oxygen",
                support);
    }

    /**
     * @param enable 是否开启定时测量血氧
     */
    public static void setEnabled(boolean enable) {
        ConfigPreferences.getInstance().putBoolean(
                "enable_timing_blood_oxygen",
                enable);
    }

    /**
     * @param interval 血氧测量间隔
     */
    public static void setInterval(int interval) {
        ConfigPreferences.getInstance().putInt(
                "timing_blood_oxygen_interval",
                interval);

    }
}
