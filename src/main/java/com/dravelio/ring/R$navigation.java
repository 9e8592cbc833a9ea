/*
 * Int identifiers for four navigation graphs, consecutive from 2131689472; the private constructor
 * prevents creating instances.
 */
package com.dravelio.ring;

public final class R$navigation {
    public static final int navigation_activity_statistics_data = 2131689472;
    public static final int navigation_health_statistics = 2131689473;
    public static final int navigation_main = 2131689474;
    public static final int navigation_sleep_statistics_data = 2131689475;

    private R$navigation() {
    }
}
