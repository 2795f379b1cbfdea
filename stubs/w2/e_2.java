// Stand-in for the Play Core AppUpdateManager.
package w2;

import android.content.Context;

public final class e_2 {
    public final h_2 a;
    public final c_2 b;
    public final Context c;

    public e_2(h_2 service, c_2 registry, Context context) {
        this.a = service;
        this.b = registry;
        this.c = context;
    }
}
