// Stand-in for the navigation UI's drawer item listener: navigates to the item's destination
// and closes the drawer.
package androidx.navigation.ui;

import android.view.MenuItem;
import android.view.ViewParent;

import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.navigation.NavigationView;

import navigation.NavigationController;

import selection.ItemSelectionListener;

public final class DrawerItemListener implements ItemSelectionListener {
    public final NavigationController controller;
    public final NavigationView navigationView;

    public DrawerItemListener(NavigationController controller, int kind, NavigationView navigationView) {
        this.controller = controller;
        this.navigationView = navigationView;
    }

    @Override
    public boolean l(MenuItem menuItem) {
        if (!controller.destinations.containsKey(menuItem.getItemId())) {
            return false;
        }
        // Navigates without the single-top and pop-up-to-start options that AndroidX's drawer
        // wiring adds.
        controller.m(menuItem.getItemId(), null);
        ViewParent parent = navigationView.getParent();
        if (parent instanceof DrawerLayout) {
            ((DrawerLayout) parent).closeDrawers();
        }
        return true;
    }
}
