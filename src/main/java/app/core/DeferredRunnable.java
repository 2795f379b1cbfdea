/*
 * A Runnable posted for later that loads a URL into the table screen's web view, provided that
 * screen is the startup activity's pending task and still has a binding.
 */
package app.core;

import app.session.PendingTask;
import app.session.StartupCallback;

import com.galnerex.baccarat.live.ui.home.TableFragment;

/**
 * Work posted to run later. Kind 13: the showup reply's home URL opens in the table screen's page
 * view.
 */
public final class DeferredRunnable implements Runnable {
    public final Object owner;
    public final int kind;
    public final Object payload;

    public DeferredRunnable(Object owner, int kind, Object payload) {
        this.owner = owner;
        this.kind = kind;
        this.payload = payload;
    }

    @Override
    public void run() {
        // The owner must be a StartupCallback, and any other owner fails with a
        // ClassCastException.
        PendingTask task = ((StartupCallback) owner).activity.pendingTask;
        // With no binding there is no view to load into, so nothing happens and nothing throws.
        if (task instanceof TableFragment && ((TableFragment) task).binding != null) {
            ((TableFragment) task).binding.webView.loadUrl((String) payload);
        }
    }
}
