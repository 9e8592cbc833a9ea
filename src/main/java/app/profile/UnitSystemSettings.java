/*
 * Holds the measurement system as 0 or 1 in one preference, and isValidUnit guards both reading
 * and writing.
 */
package app.profile;

import app.ring.sync.ConfigPreferences;
import util.LanguageUtil;

import logging.Logger;

/**
 * 选择单位
 */
public class UnitSystemSettings {

    /**
     * 单位制
     * 0, 公制
     * 1, 英制
     */
    public static int getUnitSystem() {
        // A stored value outside 0 and 1, such as 2, is reported as 0 rather than returned.
        int unit = ConfigPreferences.getInstance().getInt("measurement_system", 0);
        if (isValidUnit(unit)) {
            return unit;
        }

        return 0;
    }

    public static void setUnitSystem(int unit) {
        // Values other than 0 and 1 are dropped without notice, leaving the previous setting in
        // place.
        if (isValidUnit(unit)) {
            ConfigPreferences.getInstance().putInt("measurement_system", unit);
        }
    }

    public static void initUnitSystemFromLocale() {
        // 英制单位
        if (LanguageUtil.isImperialLanguage() && LanguageUtil.isImperialCountry()) {
            Logger.debug("setBandUnitSystemOfLocale");
            setUnitSystem(1);
        }
    }

    public static boolean isImperial() {
        return getUnitSystem() == 1;
    }

    private static boolean isValidUnit(int unit) {
        return unit == 0 || unit == 1;
    }
}
