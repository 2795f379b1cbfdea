/*
 * Handles the result of a purchases query made on a PurchaseRetryWork's billing client, reporting
 * each purchase and then settling it. Only purchases whose a() contains "GPA" are handled. Those
 * whose first b() string contains "trial" are reported and acknowledged only while still inside
 * their trial window, and expired trials are skipped. Every other purchase is reported and then
 * consumed. Reports go through PurchaseRetryWork.sendPurchaseHistory, and each report is followed
 * by a one-second pause on the calling thread before the acknowledge or consume request.
 */
package app.billing;

import app.callback.PurchaseCallback;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeParams;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesResponseListener;
import com.galnerex.casino.service.PurchaseRetryWork;
import com.google.android.gms.internal.measurement.R1_2;

import java.util.List;

public final class PurchaseResponseHandler
implements PurchasesResponseListener {
    public final PurchaseRetryWork worker;

    public PurchaseResponseHandler(PurchaseRetryWork worker) {
        this.worker = worker;
    }

    @Override
    public final void onQueryPurchasesResponse(BillingResult billingResult, List list) {
        try {
            // A null or empty list, or a billingResult.a other than 0, ends handling before
            // anything is reported.
            if (list == null || list.size() == 0 || billingResult.a != 0) {
                return;
            }
            // any failure stops the handling of the remaining purchases
            for (Purchase purchase : (List<Purchase>) list) {
                if (!purchase.a().contains("GPA")) continue;
                if (((String) purchase.b().get(0)).contains("trial")) {
                    // trial length in days, taken from the product id
                    int days = 1;
                    if (((String) purchase.b().get(0)).contains("two")) {
                        days = 2;
                    } else if (((String) purchase.b().get(0)).contains("three")) {
                        days = 3;
                    } else if (((String) purchase.b().get(0)).contains("four")) {
                        days = 4;
                    } else if (((String) purchase.b().get(0)).contains("five")) {
                        days = 5;
                    } else if (((String) purchase.b().get(0)).contains("week")) {
                        days = 7;
                    }
                    long purchaseTime = purchase.getPurchaseTime();
                    // Trial window check. For example, "three" gives 3 * 86400000 = 259,200,000
                    // ms, so a purchase made 2 days ago (172,800,000 ms elapsed) is handled and
                    // one made 4 days ago is skipped. The largest window, 7 days or 604,800,000
                    // ms, still fits in an int.
                    if (System.currentTimeMillis() - purchaseTime < days * 86400000) {
                        PurchaseRetryWork.sendPurchaseHistory(this.worker, purchase.a(), purchase.c(), purchase.getPurchaseTime(), purchase.getPurchaseToken(), (String) purchase.b().get(0), billingResult.a);
                        Thread.sleep(1000L);
                        String token = purchase.getPurchaseToken();
                        if (token == null) {
                            throw new IllegalArgumentException("Purchase token must be set");
                        }
                        AcknowledgePurchaseParams params = new AcknowledgePurchaseParams(0);
                        params.a = token;
                        // A missing "acknowledged" key in c defaults to true, so such a purchase
                        // counts as already acknowledged and no request is sent. The result goes
                        // to an R1_2 built from this handler and the purchase.
                        if (!purchase.c.optBoolean("acknowledged", true)) {
                            this.worker.billingClient.acknowledgePurchase(params, new R1_2(this, purchase));
                        }
                    }
                    continue;
                }
                PurchaseRetryWork.sendPurchaseHistory(this.worker, purchase.a(), purchase.c(), purchase.getPurchaseTime(), purchase.getPurchaseToken(), (String) purchase.b().get(0), billingResult.a);
                Thread.sleep(1000L);
                String token = purchase.getPurchaseToken();
                if (token == null) {
                    throw new IllegalArgumentException("Purchase token must be set");
                }
                ConsumeParams params = new ConsumeParams(0);
                params.a = token;
                // Non-trial purchases are consumed after reporting with no check of an
                // acknowledged flag. PurchaseCallback receives the outcome together with this
                // handler, the purchase and 0.
                this.worker.billingClient.consumeAsync(params, new PurchaseCallback(this, purchase, 0));
            }
        }
        catch (Exception exception) {
            exception.printStackTrace();
        }
    }
}
