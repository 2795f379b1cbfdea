/*
 * Android Handler that consumes a purchase for a SubscriptionFragment with a bounded number of
 * attempts. A message with what 0 stores the purchase and builds its consume params. Each message
 * then counts one attempt and calls consumeAsync on the fragment's billingClient with a
 * ConsumeListener bound to this handler. That listener reports the outcome and, for some result
 * codes, posts message 1 to the fragment's purchaseHandler.
 */
package app.purchase.ui;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.android.billingclient.api.ConsumeParams;
import com.android.billingclient.api.Purchase;
import com.galnerex.casino.android.BaseApplication;

public final class ConsumeHandler
extends Handler {
    public ConsumeParams consumeParams = null;
    public final ConsumeListener consumeListener;
    public final SubscriptionFragment owner;
    public Purchase pendingPurchase = null;
    public int retryCount = 0;

    public ConsumeHandler(SubscriptionFragment subscriptionFragment, Looper looper) {
        super(looper);
        this.owner = subscriptionFragment;
        this.consumeListener = new ConsumeListener(this);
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
                ConsumeParams params = new ConsumeParams(0);
                params.a = token;
                this.consumeParams = params;
            }
            // stop after two attempts
            if (++this.retryCount > 2) {
                this.retryCount = 0;
                String string = BaseApplication.instance.getString(2131951662);
                int mode = SubscriptionFragment.DEFAULT_MODE;
                this.owner.showMessage(string);
                return;
            }
            this.owner.billingClient.consumeAsync(this.consumeParams, this.consumeListener);
            return;
        }
        catch (Exception exception) {
            exception.printStackTrace();
        }
    }
}
