/*
 * Int identifiers for two raw resources; the class is not instantiable.
 */
package com.dravelio.ring;

public final class R$raw {
    public static final int google_map_night_style = 2131820564;
    public static final int no_data = 2131820565;

    private R$raw() {
    }
}
