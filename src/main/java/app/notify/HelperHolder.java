/*
 * Lazily builds one shared ContextHolder and returns that same instance on every later call.
 * Creation and reads both happen under the INSTANCE lock.
 */
package app.notify;

import android.content.Context;
import com.google.android.gms.common.internal.ContextHolder;

/**
 * Holds a single lazily created helper built from the application context.
 */
public final class HelperHolder {
    public ContextHolder helper;

    public static final HelperHolder INSTANCE = new HelperHolder();

    public HelperHolder() {
        this.helper = null;
    }
    public static ContextHolder getInstance(Context context) {
        synchronized (INSTANCE) {
            if (INSTANCE.helper == null) {
                // The application context is kept in preference to the caller's context; when it
                // is null, the given context is used instead.
                Context appContext = context.getApplicationContext();
                if(appContext == null){
                    appContext = context;
                }
                INSTANCE.helper = new ContextHolder(appContext);
            }
            return INSTANCE.helper;
        }
    }
}
