// Stand-in for AppCompat's cascading menu popup: its handler n and the shown menus p, outermost first.
package androidx.appcompat.view.menu;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class CascadingMenuPopup {
    public final Handler n = new Handler(Looper.getMainLooper());
    public final List<CascadingMenuInfo> p = new ArrayList<>();
}
