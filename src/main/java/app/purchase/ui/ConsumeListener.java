/*
 * Consume callback that reports its ConsumeHandler's pending purchase after each attempt. For
 * result codes outside a fixed set, it asks for another attempt.
 */
package app.purchase.ui;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeResponseListener;

public final class ConsumeListener
implements ConsumeResponseListener {
    public final ConsumeHandler handler;

    public ConsumeListener(ConsumeHandler consumeHandler) {
        this.handler = consumeHandler;
    }

    @Override
    public final void onConsumeResponse(BillingResult billingResult, String purchaseToken) {
        try {
            // Purchases whose a() lacks "GPA" are neither reported nor retried.
            if (!this.handler.pendingPurchase.a().contains("GPA")) {
                return;
            }
            // The report is sent after a 1.5 second pause on the callback thread, for every result
            // code, including failures.
            Thread.sleep(1500L);
            SubscriptionFragment.sendInAppPurchase(this.handler.owner, this.handler.pendingPurchase.a(), this.handler.pendingPurchase.c(), this.handler.pendingPurchase.getPurchaseTime(), this.handler.pendingPurchase.getPurchaseToken(), (String) this.handler.pendingPurchase.b().get(0), billingResult.a);
            int responseCode = billingResult.a;
            // These codes end the cycle. Any other code, such as 2, which PurchaseUpdateHandler
            // describes as a network failure, leads to 3.5 more seconds of waiting and message 1
            // posted to the owner's purchaseHandler.
            if (responseCode == -2 || responseCode == 1 || responseCode == 4 || responseCode == 5 || responseCode == 8 || responseCode == 0) {
                return;
            }
            // retry the consumption for any other result
            Thread.sleep(3500L);
            this.handler.owner.purchaseHandler.sendEmptyMessage(1);
            return;
        }
        catch (Exception exception) {
            exception.printStackTrace();
            return;
        }
    }
}
