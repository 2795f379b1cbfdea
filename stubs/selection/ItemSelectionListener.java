// Stand-in for NavigationView.OnNavigationItemSelectedListener (Material).
package selection;

import android.view.MenuItem;

/**
 * Handles the selection of a navigation drawer item; true when handled.
 */
public interface ItemSelectionListener {
    boolean l(MenuItem menuItem);
}
