// Stand-in for androidx.navigation.Navigation.findNavController(View): the controller of the
// activity that shows the view.
package navutil;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.view.View;

import navigation.NavigationController;

public final class NavigationLookup {
    public static NavigationController findController(View view) {
        Context context = view.getContext();
        while (context instanceof ContextWrapper && !(context instanceof Activity)) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        // Looks up by activity, not by walking view parents as Navigation does.
        NavigationController controller = NavigationController.controllers.get(context);
        if (controller == null) {
            throw new IllegalStateException("View " + view + " does not have a NavController set");
        }
        return controller;
    }
}
