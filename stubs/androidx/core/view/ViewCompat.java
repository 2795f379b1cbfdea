// Stand-in for AndroidX's ViewCompat (the per-view map).
package androidx.core.view;

import java.util.WeakHashMap;

public class ViewCompat extends viewsupport.ViewSupport {
    public static final WeakHashMap a = viewMap;
}
