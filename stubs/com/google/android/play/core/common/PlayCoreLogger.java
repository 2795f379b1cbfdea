// Stand-in for the Play Core logger.
package com.google.android.play.core.common;

import android.util.Log;

import java.util.Locale;

public final class PlayCoreLogger {
    public final String b;

    public PlayCoreLogger(String tag) {
        this.b = tag;
    }

    public static String c(String tag, String format, Object[] args) {
        return tag + " : " + String.format(Locale.US, format, args);
    }

    public void b(String format, Object... args) {
        if (Log.isLoggable("PlayCore", Log.INFO)) {
            Log.i("PlayCore", c(b, format, args));
        }
    }
}
