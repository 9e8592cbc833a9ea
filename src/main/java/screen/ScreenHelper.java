/*
 * Static helpers for an Activity's window. setupWindow and setTrainingStatusBar are the entry
 * points, and they delegate to initStatusBar and keepScreenOn.
 */
package screen;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.WindowManager;

/**
 * Window setup for the workout screens: a see-through status bar over the content, and the screen
 * kept on while training runs.
 */
public final class ScreenHelper {

    private ScreenHelper() {
    }

    public static void setStatusBarColor(Activity activity, int color) {
        // Window.setStatusBarColor exists only from API 21 on.
        activity.getWindow().setStatusBarColor(color);
    }

    /**
     * Lays the content out under the status bar.
     */
    public static void setImmersive(Activity activity) {
        // These flags lay the content out as if the status bar were hidden while it stays visible,
        // so views need their own top inset to avoid sitting beneath it.
        activity.getWindow().getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
    }

    public static void initStatusBar(Activity activity) {
        setStatusBarColor(activity, Color.TRANSPARENT);
        setImmersive(activity);
    }

    public static void setupWindow(Activity activity) {
        initStatusBar(activity);
    }

    public static void keepScreenOn(Activity activity) {
        // The flag holds only while this window is shown; nothing here clears it.
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    public static void setTrainingStatusBar(Activity activity) {
        keepScreenOn(activity);
    }
}
