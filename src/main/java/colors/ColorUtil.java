/*
 * Formats Android colour resources as CSS colour strings for use in web pages.
 */
package colors;

import android.content.Context;

import androidx.annotation.ColorRes;
import androidx.core.content.ContextCompat;

import java.util.Locale;

/**
 * Colours for web pages.
 */
public class ColorUtil {

    /**
     * A colour resource as CSS hex, #RRGGBB followed by the given two-digit alpha, e.g. "80" for
     * half transparent.
     */
    public static String toHexColor(@ColorRes int colorRes, Context context, String alpha) {
        int color = ContextCompat.getColor(context, colorRes);
        // The mask drops Android's leading alpha byte, so 0xFF336699 with alpha "80" gives
        // "#33669980"; Locale.US keeps the hex digits ASCII.
        return String.format(Locale.US, "#%06X", color & 0xFFFFFF) + alpha;
    }
}
