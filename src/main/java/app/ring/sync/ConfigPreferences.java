/*
 * Wraps the private "config" SharedPreferences file as a process-wide singleton with typed getters
 * and putters. The holder class builds the instance from the application context the first time
 * getInstance runs. Every write goes through one shared Editor.
 */
package app.ring.sync;

import android.content.Context;
import android.content.SharedPreferences;

import com.dravelio.ring.RingApplication;

/**
 * 配置存储帮助类
 */
public class ConfigPreferences {

    private final SharedPreferences prefs;
    /**
     * One Editor is reused for all writes. Each put or remove calls apply right away, so nothing
     * is batched or left waiting for a later commit.
     */
    private final SharedPreferences.Editor editor;

    private ConfigPreferences(Context context) {
        prefs = context.getSharedPreferences("config", Context.MODE_PRIVATE);
        editor = prefs.edit();
    }

    public static ConfigPreferences getInstance() {
        return ConfigPreferencesHolder.instance;
    }

    public boolean getBoolean(String key, boolean defValue) {
        return prefs.getBoolean(key, defValue);
    }

    public int getInt(String key, int defValue) {
        return prefs.getInt(key, defValue);
    }

    public long getLong(String key, long defValue) {
        return prefs.getLong(key, defValue);
    }

    public String getString(String key, String defValue) {
        return prefs.getString(key, defValue);
    }

    public void removeKey(String key) {
        editor.remove(key);
        editor.apply();
    }

    public void putBoolean(String key, boolean value) {
        editor.putBoolean(key, value);
        editor.apply();
    }

    public void putInt(String key, int value) {
        editor.putInt(key, value);
        editor.apply();
    }

    public void putLong(String key, long value) {
        editor.putLong(key, value);
        editor.apply();
    }

    public void putString(String key, String value) {
        editor.putString(key, value);
        editor.apply();
    }

    /**
     * Java initializes this nested class only on first access, which makes the lazy singleton
     * creation thread-safe without locking.
     */
    private static class ConfigPreferencesHolder {

        private static final ConfigPreferences instance = new ConfigPreferences(RingApplication.getAppContext());
    }
}
