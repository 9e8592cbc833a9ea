/*
 * Saves and loads GPS route JSON files under the run-data directory and formats pace text from a
 * string resource. saveRouteFile resolves its target through getRouteFile, which creates the
 * directory and an empty file on demand. readRoutePoints takes a full path and parses the file's
 * JSON into TrainingLocationPoint objects through JsonUtils.
 */
package app.fitness;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dravelio.ring.RingApplication;
import com.dravelio.ring.bioRingo.R;
import com.dravelio.ring.health.workout.gps.TrainingLocationPoint;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import app.ring.control.AppFilePaths;

import util.NumberFormatter;

public class RouteFileStorage {

    @Nullable
    private static File getRouteFile(String name) {
        if (TextUtils.isEmpty(name)) {
            return null;
        }

        File dir = new File(AppFilePaths.getRunDataDir());
        if (!dir.exists()) {
            dir.mkdirs();
        }
        File file = new File(dir, name);
        if (!file.exists()) {
            try {
                file.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return file;
    }

    @NonNull
    public static String formatPaceText(int minute, int second) {
        Context context = RingApplication.getAppContext();
        return context.getString(R.string.pace_format,
                NumberFormatter.format(minute, "00"),
                NumberFormatter.format(second, "00"));
    }

    /**
     * A missing path or file gives an empty list rather than null.
     */
    public static List<TrainingLocationPoint> readRoutePoints(String path) {
        if (TextUtils.isEmpty(path)) {
            return new ArrayList<>();
        }
        File routeFile = new File(path);
        if (!routeFile.exists()) {
            return new ArrayList<>();
        }
        StringBuilder sb = new StringBuilder();
        try (BufferedReader br = new BufferedReader(new FileReader(routeFile))) {
            String line;
            while ((line = br.readLine()) != null) {
                // Lines are joined with no separator, which JSON tolerates since newlines there
                // are only whitespace.
                sb.append(line);
            }
            return JsonUtils.fromJsonArray(sb.toString(), TrainingLocationPoint[].class);
        } catch (IOException e) {
            e.printStackTrace();
        }
        // An IOException while reading also gives an empty list. JSON parse errors are not caught
        // here and reach the caller.
        return new ArrayList<>();
    }

    /**
     * The content overwrites any existing file of that name. If writing fails the error is logged
     * and the File is still returned, possibly created but empty.
     */
    public static File saveRouteFile(String fileName, String content) {
        File routeFile = null;
        try {
            routeFile = getRouteFile(fileName);
            BufferedWriter bw = new BufferedWriter(new FileWriter(routeFile));
            bw.write(content);
            bw.flush();
            bw.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return routeFile;
    }
}
