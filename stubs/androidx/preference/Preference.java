// Stand-in for AndroidX Preference's Preference: a keyed setting that shows its title and stores its value.
package androidx.preference;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.TextView;

import preferencesupport.PreferenceRegistry;

public class Preference {
    public final Context context;
    public String key;
    public CharSequence title;
    public String defaultValue;
    public PreferenceRegistry registry;

    public Preference(Context context) {
        this.context = context;
    }

    /** Joins the registry; a default value not yet stored is written through its editor. */
    public void onAttachedToHierarchy(PreferenceRegistry registry) {
        this.registry = registry;
        if (key != null && defaultValue != null && !registry.sharedPreferences.contains(key)) {
            // A plain Preference writes its default here too, while in AndroidX the base class
            // stores nothing and only subclasses persist an initial value.
            persist(defaultValue);
        }
    }

    public void onDetached() {
        registry = null;
    }

    /** Stores the value, through the registry's shared editor while it holds back commits. */
    protected void persist(String value) {
        SharedPreferences.Editor editor = registry.getEditor();
        write(editor, value);
        if (!registry.noCommit) {
            editor.apply();
        }
    }

    protected void write(SharedPreferences.Editor editor, String value) {
        editor.putString(key, value);
    }

    public View createView(Context context) {
        TextView view = new TextView(context);
        view.setText(title);
        return view;
    }
}
