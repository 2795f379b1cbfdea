/*
 * Handles the validity-date broadcast in one of two ways, chosen by kind, on a target object that
 * must match that kind.
 */
package session;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import app.session.SessionUtil;
import app.session.StartupActivity;

import com.galnerex.baccarat.live.ui.home.TableFragment;

/**
 * Receives "sub_valid_date", sent when the validity dates change. Kind 2 serves the table screen:
 * it clears the board and, with a stored email, starts polling again at once. Any other kind serves
 * the started activity, which shows the new validity date in the drawer header.
 */
public final class ValidDateReceiver extends BroadcastReceiver {
    /**
     * For kind 2 the target must be a TableFragment, and for any other kind a StartupActivity, or
     * the cast throws.
     */
    public final int kind;
    public final Object target;

    public ValidDateReceiver(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (kind == 2) {
            TableFragment fragment = (TableFragment) target;
            fragment.clearBoard();
            // Any pending refresh is removed first, so the refresh below never runs twice.
            fragment.handler.removeCallbacks(fragment.refreshTask);
            // The refresh is re-posted only when SessionUtil reports a login, so a logged-out
            // table stays cleared and idle.
            if (SessionUtil.isLoggedIn()) {
                fragment.handler.post(fragment.refreshTask);
            }
        } else {
            ((StartupActivity) target).proceedToApp();
        }
    }
}
