/*
 * Reads the app's version name and code from PackageManager, falling back to an empty string and
 * 0. It also removes long-press behaviour from a TabLayout's tabs.
 */
package app.fitness;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.google.android.material.tabs.TabLayout;

/**
 * The app's version, and the day/week/month tab bars of the statistics screens.
 */
public final class TabLayoutHelper {

    private TabLayoutHelper() {
    }

    public static String getVersionName(Context context) {
        PackageInfo info = getPackageInfo(context);
        return info == null ? "" : info.versionName;
    }

    public static int getVersionCode(Context context) {
        PackageInfo info = getPackageInfo(context);
        return info == null ? 0 : info.versionCode;
    }

    private static PackageInfo getPackageInfo(Context context) {
        try {
            // Flags of 0 ask for the basic package info only. NameNotFoundException is checked, so
            // it must be caught even for the app's own package.
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    /**
     * A tab switches on a tap only: a long press shows no tooltip, as on the main screen's tabs.
     */
    public static void setupTabLayout(TabLayout tabLayout) {
        // Only affects the tabs present now; tabs added later keep the default behaviour.
        for (int i = 0; i < tabLayout.getTabCount(); i++) {
            TabLayout.Tab tab = tabLayout.getTabAt(i);
            if (tab != null) {
                tab.view.setTooltipText(null);
                // Returning true consumes the long press, so no default handling follows.
                tab.view.setOnLongClickListener(v -> true);
            }
        }
    }
}
