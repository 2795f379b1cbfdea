/*
 * Runs subscription steps on the given looper's thread. It reads the screen's product details,
 * billing client and pending mode at the moment each message arrives.
 */
package handler;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import app.purchase.ui.SubscriptionFragment;

import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.galnerex.casino.R;

/**
 * Main-thread steps of the subscription screen: message 0 starts the purchase flow for the product
 * details just found, message 2 queries the product again.
 */
public final class MainHandler extends Handler {
    public final SubscriptionFragment owner;

    /**
     * The variant argument is not stored.
     */
    public MainHandler(SubscriptionFragment owner, Looper looper, int variant) {
        super(looper);
        this.owner = owner;
    }

    @Override
    public void handleMessage(Message message) {
        if (message.what == 0) {
            // With no product details yet, the flow is not started and the status line tells the
            // user the plans are unavailable.
            if (owner.productDetails == null) {
                owner.binding.statusText.setText(R.string.msg_plans_unavailable);
                return;
            }
            BillingResult result = owner.billingClient.launchBillingFlow(owner.getActivity(), new BillingFlowParams(owner.productDetails));
            // A nonzero result.a goes to purchaseListener with a null purchase list, so a failed
            // launch is handled on the same path as a purchase update. A zero value waits for that
            // listener to be called later.
            if (result.a != 0) {
                owner.purchaseListener.onPurchasesUpdated(result, null);
            }
        } else if (message.what == 2) {
            // pendingMode 1 re-queries in-app products, and every other value re-queries
            // subscriptions. Message codes other than 0 and 2 are ignored.
            if (owner.pendingMode == 1) {
                SubscriptionFragment.queryInAppProducts(owner);
            } else {
                SubscriptionFragment.querySubscriptionProducts(owner);
            }
        }
    }
}
