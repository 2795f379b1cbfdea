// Stand-in for the Play Core update service: the store is never reached, so it answers
// "no update available".
package w2;

import android.content.Context;

public final class h_2 {
    public static final C1.o_2 e = new C1.o_2("AppUpdateService");
    public final Context context;
    public x2.o_2 a = new x2.o_2();

    public h_2(Context context) {
        this.context = context;
    }

    public a_2 requestUpdateInfo(String packageName) {
        return new a_2(1, null);
    }
}
