/*
 * Int identifiers for the launcher and notification icons; cannot be instantiated.
 */
package com.dravelio.ring;

public final class R$mipmap {
    public static final int ic_launcher = 2131623936;
    public static final int ic_notification = 2131623937;

    private R$mipmap() {
    }
}
