// Stand-in for the Play Core request dispatcher.
package com.google.android.play.core.common;

import android.os.Handler;
import android.os.Looper;

public final class RequestDispatcher {
    public Handler handler;

    public synchronized Handler handler() {
        if (handler == null) {
            handler = new Handler(Looper.getMainLooper());
        }
        return handler;
    }
}
