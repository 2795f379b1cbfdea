// Stand-in for the navigation UI's action bar glue: the bar's title follows the destination's
// label and the home button shows except at top-level destinations.
package androidx.navigation.ui;

import android.os.Bundle;

import base.BaseActivity;

import navigation.NavigationController;

public final class ActionBarDestinationListener implements NavigationController.DestinationListener {
    public final BaseActivity activity;
    public final AppBarConfiguration configuration;

    public ActionBarDestinationListener(BaseActivity activity, AppBarConfiguration configuration) {
        this.activity = activity;
        this.configuration = configuration;
    }

    @Override
    public void onDestinationChanged(NavigationController controller, int destinationId, String label, Bundle args) {
        if (label != null) {
            // The label is used as given, while AndroidX also fills {argument} placeholders from
            // the arguments.
            activity.setTitle(label);
        }
        if (activity.getSupportActionBar() != null) {
            activity.getSupportActionBar().O(!configuration.topLevelDestinations.contains(destinationId));
        }
    }
}
