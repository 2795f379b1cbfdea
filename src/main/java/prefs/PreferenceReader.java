/*
 * Static helpers that read and write string values in the app's default SharedPreferences, plus a
 * null check.
 */
package prefs;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.galnerex.casino.android.BaseApplication;

/**
 * Strings kept in the app's default SharedPreferences (push_token, update_cancel_count,
 * nickname).
 */
public final class PreferenceReader {

    /**
     * The preferences are fetched on every call through the application instance, which must exist
     * before any method here runs.
     */
    private static SharedPreferences preferences() {
        return PreferenceManager.getDefaultSharedPreferences(BaseApplication.instance);
    }

    public static String getPreference(String name, String defaultValue) {
        // Returns defaultValue when the name is absent.
        return preferences().getString(name, defaultValue);
    }

    public static void putPreference(String name, String value) {
        // apply updates the in-memory values at once and writes to disk in the background, so a
        // following getPreference already sees the value.
        preferences().edit().putString(name, value).apply();
    }

    /**
     * Throws a NullPointerException with no message when value is null, and does nothing
     * otherwise.
     */
    public static void checkNotNull(Object value) {
        if (value == null) {
            throw new NullPointerException();
        }
    }
}
