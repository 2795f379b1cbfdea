/*
 * Wraps one SharedPreferences file and decides whether preference writes get their own editor or
 * share a batched one.
 */
package preferencesupport;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.preference.PreferenceScreen;

/**
 * Holds the default preferences file (package name + "_preferences", the one the table screen
 * reads) and the screen shown. While noCommit is set, every preference writes through one shared
 * editor that the caller applies.
 */
public final class PreferenceRegistry {
    public final SharedPreferences sharedPreferences;
    public boolean noCommit;
    public SharedPreferences.Editor editor;
    public PreferenceScreen preferenceScreen;

    public PreferenceRegistry(Context context) {
        // MODE_PRIVATE limits the file to this app.
        sharedPreferences = context.getSharedPreferences(context.getPackageName() + "_preferences", Context.MODE_PRIVATE);
    }

    public SharedPreferences.Editor getEditor() {
        // Without noCommit, every call returns a fresh editor, and each caller must apply its own
        // changes.
        if (!noCommit) {
            return sharedPreferences.edit();
        }
        // The shared editor is made on first use. It is never cleared here, so the same editor
        // comes back until something else resets the field.
        if (editor == null) {
            editor = sharedPreferences.edit();
        }
        return editor;
    }
}
