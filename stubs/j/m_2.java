// Stand-in for AppCompat's menu builder callback.
package j;

import android.view.MenuItem;

public interface m_2 {
    /** An item was chosen; true when handled. */
    boolean i(o_2 menu, MenuItem item);

    /** The menu changed between modes. */
    void g(o_2 menu);
}
