// Stand-in for AndroidX Preference's SwitchPreference: an on/off setting stored as a boolean.
package androidx.preference;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.Switch;

public class SwitchPreference extends Preference {
    public SwitchPreference(Context context) {
        super(context);
    }

    @Override
    protected void write(SharedPreferences.Editor editor, String value) {
        editor.putBoolean(key, Boolean.parseBoolean(value));
    }

    @Override
    public View createView(Context context) {
        Switch view = new Switch(context);
        view.setText(title);
        view.setChecked(registry.sharedPreferences.getBoolean(key, Boolean.parseBoolean(defaultValue)));
        // Persists at once, while AndroidX first asks the change listener, which may veto it.
        view.setOnCheckedChangeListener((button, checked) -> persist(String.valueOf(checked)));
        return view;
    }
}
