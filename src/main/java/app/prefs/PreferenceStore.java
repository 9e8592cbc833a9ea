/*
 * Provides lazy singleton access to the private SharedPreferences file "crp", created from
 * AppContextProvider's context on the first getInstance call. One Editor is made in the
 * constructor and reused for every write, and each put stores a single value and commits it at
 * once.
 */
package app.prefs;

import android.content.Context;
import android.content.SharedPreferences;

import common.AppContextProvider;

public class PreferenceStore {

    private static PreferenceStore instance;
    private SharedPreferences.Editor editor;
    private SharedPreferences preferences;

    private PreferenceStore(Context context) {
        preferences = context.getSharedPreferences("crp", Context.MODE_PRIVATE);
        editor = preferences.edit();
    }

    private static void initInstance(Context context) {
        if (instance == null) {
            // Double-checked locking: the outer null checks skip synchronization once built, and
            // the inner one stops two racing threads from each creating an instance.
            synchronized (PreferenceStore.class) {
                if (instance == null) {
                    instance = new PreferenceStore(context);
                }
            }
        }
    }

    public static PreferenceStore getInstance() {
        if (instance == null) {
            initInstance(AppContextProvider.getContext());
        }
        return instance;
    }


    public String getString(String key, String defValue) {
        return preferences.getString(key, defValue);
    }

    public void putInt(String key, int value) {
        editor.putInt(key, value);
        // commit writes synchronously on the calling thread; its boolean result is ignored here.
        editor.commit();
    }

    public void putString(String key, String value) {
        editor.putString(key, value);
        editor.commit();
    }

}
