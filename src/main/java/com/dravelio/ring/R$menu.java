/*
 * Holds the int identifier bottom_nav_menu; the private constructor blocks instances.
 */
package com.dravelio.ring;

public final class R$menu {
    public static final int bottom_nav_menu = 2131558400;

    private R$menu() {
    }
}
