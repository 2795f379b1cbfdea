/*
 * An activity base that routes the options menu through a MenuHost, back presses through a
 * dispatcher and then the navigation controller, and activity results into its ResultRegistry.
 * setSupportActionBar installs a toolbar as the platform action bar and wraps it, so screens can
 * use getSupportActionBar.
 */
package base;

import android.app.Activity;
import android.content.Intent;
import android.view.Menu;
import android.view.MenuItem;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;

import fragment.BackDispatcher;
import fragment.MenuHost;

import result.ResultRegistry;

/**
 * Base of the app's activities: holds the toolbar that serves as the action bar and hands
 * activity results to its result registry.
 */
public abstract class BaseActivity extends Activity {
    public ActionBar supportActionBar;
    /** Result registry, menu providers and back callbacks of the screens this activity hosts. */
    public final ResultRegistry r = new ResultRegistry(this);
    public final MenuHost menuHost = new MenuHost(this);
    public final BackDispatcher backDispatcher = new BackDispatcher();

    public BackDispatcher getBackDispatcher() {
        return backDispatcher;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        menuHost.onCreateMenu(menu, getMenuInflater());
        // Returns true every time, so the menu is shown even when no provider adds items.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Menu providers get first say, and the platform handles the item only if none of them
        // consumed it.
        return menuHost.onMenuItemSelected(item) || super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        // As the default navigation host, the controller takes back to the previous destination.
        navigation.NavigationController controller = navigation.NavigationController.controllers.get(this);
        // The order is screen back callbacks first, then navigating up, then the platform default,
        // which can finish the activity.
        if (!backDispatcher.onBackPressed() && (controller == null || !controller.navigateUp())) {
            super.onBackPressed();
        }
    }

    public void setSupportActionBar(Toolbar toolbar) {
        setActionBar(toolbar);
        // A null toolbar clears the wrapper, so getSupportActionBar then returns null.
        supportActionBar = toolbar == null ? null : new ActionBar(getActionBar());
    }

    public ActionBar getSupportActionBar() {
        return supportActionBar;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result also goes to the registry, together with its request code.
        r.dispatchResult(requestCode, resultCode, data);
    }
}
