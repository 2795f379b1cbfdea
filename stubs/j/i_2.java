// Stand-in for AppCompat's cascading menu popup: its handler n and the shown menus p, outermost first.
package j;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class i_2 {
    public final Handler n = new Handler(Looper.getMainLooper());
    public final List<h_2> p = new ArrayList<>();
}
