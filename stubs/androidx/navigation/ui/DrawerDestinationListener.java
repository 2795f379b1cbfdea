// Stand-in for the navigation UI's drawer glue: the drawer checks the item of the destination.
package androidx.navigation.ui;

import android.os.Bundle;

import com.google.android.material.navigation.NavigationView;

import java.lang.ref.WeakReference;

import navigation.NavigationController;

public final class DrawerDestinationListener implements NavigationController.DestinationListener {
    public final WeakReference<NavigationView> navigationView;

    public DrawerDestinationListener(WeakReference<NavigationView> navigationView, NavigationController controller) {
        this.navigationView = navigationView;
    }

    @Override
    public void onDestinationChanged(NavigationController controller, int destinationId, String label, Bundle args) {
        NavigationView view = navigationView.get();
        if (view == null) {
            controller.removeListener(this);
            return;
        }
        // Checks only the item with this destination's id, while AndroidX also matches items of
        // enclosing destinations.
        view.setCheckedItem(destinationId);
    }
}
