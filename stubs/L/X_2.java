// Stand-in for AndroidX's ViewCompat (the per-view map).
package L;

import java.util.WeakHashMap;

public class X_2 extends viewsupport.ViewSupport {
    public static final WeakHashMap a = viewMap;
}
