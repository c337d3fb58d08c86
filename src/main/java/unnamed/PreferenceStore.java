/*
 * Wraps one SharedPreferences for string reads and for string or boolean writes, each write
 * opening its own editor.
 */
package unnamed;

import android.content.SharedPreferences;

/** Reads and writes one preferences file, each write committed at once. */
public final class PreferenceStore {
    private final SharedPreferences preferences;

    public PreferenceStore(SharedPreferences preferences) {
        this.preferences = preferences;
    }

    public String getString(String key, String defaultValue) {
        return preferences.getString(key, defaultValue);
    }

    public void putString(String key, String value) {
        // commit writes to storage before it returns, so each put blocks its caller until the
        // value is stored.
        preferences.edit().putString(key, value).commit();
    }

    public void putBoolean(String key, boolean value) {
        preferences.edit().putBoolean(key, value).commit();
    }
}
