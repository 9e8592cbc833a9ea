/*
 * Builds paths under the app's external Downloads files directory: a DaRings folder and, inside
 * it, a run folder, joined with the platform separator.
 */
package app.ring.control;

import android.os.Environment;

import com.dravelio.ring.RingApplication;

import java.io.File;

public class AppFilePaths {

    public static String getDaRingsDir() {
        return RingApplication.getAppContext()
                .getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath() +
                File.separator + "DaRings";
    }

    public static String getRunDataDir() {
        return getDaRingsDir() + File.separator + "run";
    }

}
