/*
 * Pulls the middle dash-separated part out of a device name and drops its final character.
 */
package app.device;

import android.text.TextUtils;

public class SegmentParser {

    public static String extractSegment(String name) {
        String[] parts = splitByDash(name);
        // At least three parts are needed. For example "AB-C12X-9" splits into "AB", "C12X" and
        // "9" and yields "C12".
        if (parts == null || parts.length < 3 || TextUtils.isEmpty(parts[1])) {
            return null;
        }
        String segment = parts[1];
        return segment.substring(0, segment.length() - 1); // Remove last character
    }

    private static String[] splitByDash(String name) {
        return TextUtils.isEmpty(name) ? null : name.split("-");
    }
}
