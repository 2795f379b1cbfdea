/*
 * Keeps back callbacks in the order they were added. On each press it prunes them and offers the
 * press to the newest enabled one.
 */
package fragment;

import android.app.Fragment;

import java.util.ArrayList;
import java.util.List;

/**
 * An activity's back callbacks. The latest enabled callback whose fragment is still added takes
 * a back press; callbacks of removed fragments are dropped.
 */
public final class BackDispatcher {
    /**
     * Disabled callbacks stay in the list, so switching enabled back on later makes them eligible
     * again.
     */
    private final List<BackCallback> callbacks = new ArrayList<>();

    public void addCallback(Fragment owner, BackCallback callback) {
        callbacks.add(callback);
    }

    /** True when a callback took the back press. */
    public boolean onBackPressed() {
        // Pruning comes first, so a callback whose fragment was removed can never take a press.
        // Every owner must be a Fragment here, or the cast throws.
        callbacks.removeIf(callback -> !((Fragment) callback.owner).isAdded());
        // Walks newest to oldest, so the latest enabled callback wins and older ones are not
        // called.
        for (int i = callbacks.size() - 1; i >= 0; i--) {
            BackCallback callback = callbacks.get(i);
            if (callback.enabled) {
                callback.handleOnBackPressed();
                return true;
            }
        }
        return false;
    }
}
