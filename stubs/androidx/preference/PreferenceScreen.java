// Stand-in for AndroidX Preference's PreferenceScreen: the root of a preference tree.
package androidx.preference;

import android.content.Context;

public final class PreferenceScreen extends PreferenceGroup {
    public PreferenceScreen(Context context) {
        super(context);
    }
}
