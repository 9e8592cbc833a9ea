/*
 * Reads the language and country from the default locale on every call, so a locale change takes
 * effect on the next call.
 */
package util;

import java.util.Locale;

/**
 * The app's language and region, from the default locale.
 */
public final class LanguageUtil {

    private LanguageUtil() {
    }

    public static String getLanguageCode() {
        return Locale.getDefault().getLanguage();
    }

    public static boolean isChinese() {
        // Only the language is compared, so both Simplified and Traditional Chinese locales count.
        return "zh".equals(getLanguageCode());
    }

    public static boolean isChineseLanguage() {
        return isChinese();
    }

    /**
     * English, the language of the regions that measure in miles and pounds.
     */
    public static boolean isImperialLanguage() {
        // Any English locale matches, including regions that use metric units.
        return "en".equals(getLanguageCode());
    }

    /**
     * The United States, Liberia and Myanmar, the regions that measure in miles and pounds.
     */
    public static boolean isImperialCountry() {
        String country = Locale.getDefault().getCountry();
        // A locale without a country gives an empty code and is treated as metric.
        return "US".equals(country) || "LR".equals(country) || "MM".equals(country);
    }
}
