/*
 * A plain holder for the context a fragment was attached with, made anew on each attach.
 */
package app.fragment;

import android.content.Context;

/**
 * What a fragment is attached to: the hosting activity's context.
 */
public final class HostActivity {
    public final Context context;

    public HostActivity(Context context) {
        this.context = context;
    }
}
