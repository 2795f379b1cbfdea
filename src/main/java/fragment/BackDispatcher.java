package fragment;

import android.app.Fragment;

import java.util.ArrayList;
import java.util.List;

/**
 * An activity's back callbacks. The latest enabled callback whose fragment is still added takes
 * a back press; callbacks of removed fragments are dropped.
 */
public final class BackDispatcher {
    private final List<Object[]> callbacks = new ArrayList<>();

    public void addCallback(Fragment owner, BackCallback callback) {
        callbacks.add(new Object[]{owner, callback});
    }

    /** True when a callback took the back press. */
    public boolean onBackPressed() {
        callbacks.removeIf(entry -> !((Fragment) entry[0]).isAdded());
        for (int i = callbacks.size() - 1; i >= 0; i--) {
            BackCallback callback = (BackCallback) callbacks.get(i)[1];
            if (callback.enabled) {
                callback.handleOnBackPressed();
                return true;
            }
        }
        return false;
    }
}
