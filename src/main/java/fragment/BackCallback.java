/*
 * Pairs a screen object with an enabled flag and a mode number that picks what a back press does.
 */
package fragment;

import com.galnerex.casino.ui.LoginFragment;

/**
 * Back press handler of a screen, registered on the activity's back dispatcher. Mode 2 (the
 * login screen) goes up through the navigation controller.
 */
public final class BackCallback {
    public final Object owner;
    public boolean enabled;
    public final int mode;

    public BackCallback(Object owner, boolean enabled, int mode) {
        this.owner = owner;
        this.enabled = enabled;
        this.mode = mode;
    }

    /**
     * Any mode other than 2 does nothing. BackDispatcher still reports the press as taken when
     * such a callback is enabled. With mode 2 the owner must be a LoginFragment, or the cast
     * throws.
     */
    public void handleOnBackPressed() {
        if (mode == 2) {
            ((LoginFragment) owner).layoutBinding.navigateUp();
        }
    }
}
