// Stand-in for AppCompat's menu item hover listener.
package androidx.appcompat.widget;

import android.view.MenuItem;

import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.view.menu.MenuItemImpl;

public interface MenuItemHoverListener {
    void c(MenuBuilder menu, MenuItemImpl item);

    void h(MenuBuilder menu, MenuItem item);
}
