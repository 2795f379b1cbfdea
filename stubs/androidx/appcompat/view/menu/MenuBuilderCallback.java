// Stand-in for AppCompat's menu builder callback.
package androidx.appcompat.view.menu;

import android.view.MenuItem;

public interface MenuBuilderCallback {
    /** An item was chosen; true when handled. */
    boolean i(MenuBuilder menu, MenuItem item);

    /** The menu changed between modes. */
    void g(MenuBuilder menu);
}
