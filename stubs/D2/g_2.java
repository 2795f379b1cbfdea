// Stand-in for com.google.firebase.FirebaseApp: the default app.
package D2;

public final class g_2 {
    public static final g_2 DEFAULT = new g_2();

    public static g_2 b() {
        return DEFAULT;
    }
}
