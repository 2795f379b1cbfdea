/*
 * TimerTask that calls SubscriptionFragment.pollPurchases for its owning fragment each time it
 * runs. Variant 0 and every other variant take the same path, so the stored variant does not
 * change its behaviour.
 */
package app.purchase.ui;

import java.util.TimerTask;

public final class DelayedAction
extends TimerTask {
    public final int variant;
    public final SubscriptionFragment owner;

    public DelayedAction(SubscriptionFragment subscriptionFragment, int variant) {
        this.variant = variant;
        this.owner = subscriptionFragment;
    }

    @Override
    public final void run() {
        int variant = this.variant;
        SubscriptionFragment subscriptionFragment = this.owner;
        switch (variant) {
            case 0:
                SubscriptionFragment.pollPurchases(subscriptionFragment);
                return;
            default:
                SubscriptionFragment.pollPurchases(subscriptionFragment);
                return;
        }
    }
}
