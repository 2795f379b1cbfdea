/*
 * Maps each menu provider to the view owner it lives with. Every menu pass first drops the
 * providers whose owner is destroyed, then asks the rest in the order they were added.
 */
package fragment;

import android.app.Activity;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;

import androidx.core.view.MenuProvider;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * An activity's menu providers. A provider stays while its view owner lives; the activity's
 * options menu is rebuilt when one is added.
 */
public final class MenuHost {
    public final Activity activity;
    /**
     * The LinkedHashMap keeps insertion order. Adding the same provider again replaces its owner
     * but keeps its original position.
     */
    private final Map<MenuProvider, FragmentViewOwner> providers = new LinkedHashMap<>();

    public MenuHost(Activity activity) {
        this.activity = activity;
    }

    public void addMenuProvider(MenuProvider provider, FragmentViewOwner owner) {
        providers.put(provider, owner);
        // Asks the activity to rebuild its options menu, so the new provider's items show up.
        activity.invalidateOptionsMenu();
    }

    public void onCreateMenu(Menu menu, MenuInflater inflater) {
        // Removing through the values view deletes the whole entries, so a destroyed owner's
        // provider is gone for good.
        providers.values().removeIf(owner -> owner.destroyed);
        for (MenuProvider provider : providers.keySet()) {
            provider.onCreateMenu(menu, inflater);
        }
    }

    public boolean onMenuItemSelected(MenuItem item) {
        providers.values().removeIf(owner -> owner.destroyed);
        for (MenuProvider provider : providers.keySet()) {
            // The first provider that returns true takes the item, and the providers after it are
            // not asked.
            if (provider.onMenuItemSelected(item)) {
                return true;
            }
        }
        return false;
    }
}
