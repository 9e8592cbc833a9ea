/*
 * Converts dp to whole pixels using the display's density factor.
 */
package utils;

import android.content.Context;

/**
 * dp to pixels for the screen's density.
 */
public final class DensityUtils {

    private DensityUtils() {
    }

    public static int dp2px(Context context, float dp) {
        // Rounds to the nearest pixel: at density 2.75, 16 dp gives 44 px; at 1.5, 1 dp gives 2
        // px.
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }

    public static int dpToPx(Context context, float dp) {
        return dp2px(context, dp);
    }

    public static int dip2px(Context context, float dp) {
        return dp2px(context, dp);
    }
}
