/*
 * Wraps Gson for parsing to arrays, lists and objects and for serialising. Each call makes its own
 * Gson instance. Only the single-object readers catch parse failures.
 */
package app.fitness;

import android.text.TextUtils;

import com.google.gson.Gson;

import java.io.Reader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class JsonUtils {

    /**
     * Empty input or a null parse result gives a new empty list. The returned list can be changed,
     * unlike a bare Arrays.asList view. Parse exceptions are not caught and reach the caller.
     */
    public static <T> List<T> fromJsonArray(String json, Class<T[]> typeClass) {
        if (TextUtils.isEmpty(json)) {
            return new ArrayList<>();
        }
        final Gson g = new Gson();
        T[] locationPoints = g.fromJson(json, typeClass);
        if (locationPoints == null) {
            return new ArrayList<>();
        }
        return new ArrayList<>(Arrays.asList(locationPoints));
    }

    /**
     * Any parsing failure is logged and turned into null, so callers must check for null.
     */
    public static <T> T fromJson(String json, Class<T> clazz) {
        final Gson g = new Gson();
        try {
            return g.fromJson(json, clazz);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Same as fromJson but reads from a stream. The caller still owns the reader and must close
     * it.
     */
    public static <T> T fromJsonReader(Reader reader, Class<T> clazz) {
        final Gson g = new Gson();
        try {
            return g.fromJson(reader, clazz);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public static String toJson(Object obj) {
        return new Gson().toJson(obj);
    }
}
