// Stand-in for the Play Core request dispatcher.
package x2;

import android.os.Handler;
import android.os.Looper;

public final class o_2 {
    public Handler handler;

    public synchronized Handler a() {
        if (handler == null) {
            handler = new Handler(Looper.getMainLooper());
        }
        return handler;
    }
}
