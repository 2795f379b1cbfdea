// Stand-in for the menu builder type of the Material/AppCompat menu code.
package menu;

import android.view.Menu;

/**
 * The menu a navigation view shows.
 */
public final class MenuItemData {
    public final Menu menu;

    public MenuItemData(Menu menu) {
        this.menu = menu;
    }
}
