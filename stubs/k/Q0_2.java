// Stand-in for AppCompat's menu item hover listener.
package k;

import android.view.MenuItem;

import j.o_2;
import j.q_2;

public interface Q0_2 {
    void c(o_2 menu, q_2 item);

    void h(o_2 menu, MenuItem item);
}
