/*
 * Android Handler that acknowledges a purchase for a SubscriptionFragment with a bounded number of
 * attempts. A message with what 0 carries the purchase and starts a new cycle. Every message,
 * including later ones with any other what, counts one attempt, and while under the limit it sends
 * an acknowledge request for the stored purchase through the fragment's billingClient with
 * acknowledgeListener as the callback. Past the limit, the fragment shows a string resource
 * through showMessage instead.
 */
package app.purchase.ui;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.Purchase;
import com.galnerex.casino.android.BaseApplication;

import app.session.ComponentHolder;

public final class AcknowledgeHandler
extends Handler {
    public AcknowledgePurchaseParams acknowledgeParams = null;
    public final ComponentHolder acknowledgeListener;
    public final SubscriptionFragment owner;
    public Purchase pendingPurchase = null;
    public int retryCount = 0;

    public AcknowledgeHandler(SubscriptionFragment subscriptionFragment, Looper looper) {
        super(looper);
        this.owner = subscriptionFragment;
        this.acknowledgeListener = new ComponentHolder(1, this);
    }

    @Override
    public final void handleMessage(Message message) {
        try {
            if (message.what == 0) {
                this.retryCount = 0;
                this.pendingPurchase = (Purchase) message.obj;
                String token = this.pendingPurchase.getPurchaseToken();
                if (token == null) {
                    throw new IllegalArgumentException("Purchase token must be set");
                }
                AcknowledgePurchaseParams params = new AcknowledgePurchaseParams(0);
                params.a = token;
                this.acknowledgeParams = params;
            }
            // stop after two attempts
            if (++this.retryCount > 2) {
                this.retryCount = 0;
                String string = BaseApplication.instance.getString(2131951662);
                int mode = SubscriptionFragment.DEFAULT_MODE;
                this.owner.showMessage(string);
                return;
            }
            // A missing "acknowledged" key in c counts as already acknowledged, so no request is
            // sent. A message other than 0 that arrives before any what 0 finds pendingPurchase
            // null, and the exception is only printed.
            if (!this.pendingPurchase.c.optBoolean("acknowledged", true)) {
                this.owner.billingClient.acknowledgePurchase(this.acknowledgeParams, this.acknowledgeListener);
            }
            return;
        }
        catch (Exception exception) {
            exception.printStackTrace();
        }
    }
}
