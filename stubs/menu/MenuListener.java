// Stand-in for the menu builder callback of the Material/AppCompat menu code.
package menu;

import android.view.MenuItem;

/**
 * Receives what happens to a shown menu.
 */
public interface MenuListener {
    boolean onNavigationItemSelected(MenuItemData menuItemData, MenuItem menuItem);

    void onDrawerClosed(MenuItemData menuItemData);
}
