// Stand-in for the navigation lookup of the main activity: its controller over the nav host
// container, created on first use at the start destination.
package navutil;

import android.app.Activity;

import com.galnerex.baccarat.live.R;

import navigation.NavigationController;

public final class ActivityNavigation {
    public static NavigationController q(Activity activity) {
        NavigationController controller = NavigationController.controllers.get(activity);
        if (controller == null) {
            controller = new NavigationController(activity, R.id.nav_host_fragment, R.xml.nav_graph);
            NavigationController.controllers.put(activity, controller);
            controller.navigateNext();
        }
        return controller;
    }
}
