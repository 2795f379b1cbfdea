/*
 * Reports a consumed purchase through the retry worker once the billing library answers the
 * consume request.
 */
package app.callback;

import app.billing.PurchaseResponseHandler;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeResponseListener;
import com.android.billingclient.api.Purchase;
import com.galnerex.casino.service.PurchaseRetryWork;

/**
 * Consume result of a purchase the retry worker settled: the purchase is reported again with the
 * consume result code.
 */
public final class PurchaseCallback implements ConsumeResponseListener {
    public final PurchaseResponseHandler handler;
    public final Purchase purchase;

    public PurchaseCallback(PurchaseResponseHandler handler, Purchase purchase, int variant) {
        this.handler = handler;
        this.purchase = purchase;
    }

    @Override
    public void onConsumeResponse(BillingResult billingResult, String purchaseToken) {
        try {
            // Sends the purchase's fields with its first product id and the consume response code
            // from billingResult; get(0) throws on an empty product list, and the catch below
            // takes that failure too.
            PurchaseRetryWork.sendPurchaseHistory(handler.worker, purchase.a(), purchase.c(), purchase.getPurchaseTime(), purchase.getPurchaseToken(), purchase.b().get(0), billingResult.a);
        }
        catch (Exception exception) {
            // Any failure is only printed, so no exception escapes into the billing library's
            // callback.
            exception.printStackTrace();
        }
    }
}
