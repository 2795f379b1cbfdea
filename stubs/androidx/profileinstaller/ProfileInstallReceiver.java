// Stand-in for AndroidX's profile install receiver: reports whether the app has a baseline profile (no ART profile compiler here).
package androidx.profileinstaller;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import app.support.TaggedWrapper;

import java.io.IOException;

public class ProfileInstallReceiver extends BroadcastReceiver {
    public static final String ACTION_INSTALL_PROFILE = "androidx.profileinstaller.action.INSTALL_PROFILE";

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent == null || !ACTION_INSTALL_PROFILE.equals(intent.getAction())) {
            return;
        }
        TaggedWrapper diagnostics = new TaggedWrapper(8, this);
        try {
            // Only checks that the asset opens, while AndroidX's receiver writes the profile for
            // ART.
            context.getAssets().open("dexopt/baseline.prof").close();
            diagnostics.m(3, null);
        } catch (IOException e) {
            diagnostics.m(6, e);
        }
    }
}
