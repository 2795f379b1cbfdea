// Stand-in for AndroidX Preference's PreferenceGroup: a preference holding others.
package androidx.preference;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import preferencesupport.PreferenceRegistry;

public class PreferenceGroup extends Preference {
    public final List<Preference> children = new ArrayList<>();

    public PreferenceGroup(Context context) {
        super(context);
    }

    public void addPreference(Preference preference) {
        // A child added after attachment stays unattached here, while AndroidX attaches it at
        // once.
        children.add(preference);
    }

    public Preference findPreference(String key) {
        if (key.equals(this.key)) {
            return this;
        }
        for (Preference child : children) {
            Preference found = child instanceof PreferenceGroup ? ((PreferenceGroup) child).findPreference(key)
                    : key.equals(child.key) ? child : null;
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    @Override
    public void onAttachedToHierarchy(PreferenceRegistry registry) {
        super.onAttachedToHierarchy(registry);
        for (Preference child : children) {
            child.onAttachedToHierarchy(registry);
        }
    }

    @Override
    public void onDetached() {
        super.onDetached();
        for (Preference child : children) {
            child.onDetached();
        }
    }
}
