/*
 * Ties billing client setup for a PurchaseRetryWork to a purchase restore. When setup finishes, it
 * queries existing "inapp" purchases on the worker's billingClient and hands the list to a new
 * PurchaseResponseHandler that shares the same worker, which reports and settles them. The class
 * also implements the purchase-update, disconnect and network response listener interfaces.
 */
package app.billing;

import app.network.ResponseListener;
import com.android.volley.VolleyError;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.QueryPurchasesParams;
import com.galnerex.casino.service.PurchaseRetryWork;

import java.util.List;

import org.json.JSONObject;

public final class PurchaseRestorer
implements BillingClientStateListener,
PurchasesUpdatedListener,
ResponseListener {
    public final PurchaseRetryWork worker;

    public PurchaseRestorer(PurchaseRetryWork worker) {
        this.worker = worker;
    }

    @Override
    public final void onPurchasesUpdated(BillingResult billingResult, List list) {
        try {
            if (billingResult.a == 0) {
                if (list != null) {
                    for (Purchase purchase : (List<Purchase>) list) {
                    }
                }
            }
        }
        catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    @Override
    public final void onBillingServiceDisconnected() {
    }

    @Override
    public final void onBillingSetupFinished(BillingResult billingResult) {
        // billingResult is not read here, so the query runs on every setup callback. Any exception
        // while building or sending the query is printed and dropped.
        try {
            BillingClient billingClient = this.worker.billingClient;
            QueryPurchasesParams.Builder builder = new QueryPurchasesParams.Builder(0);
            builder.a = "inapp";
            QueryPurchasesParams queryPurchasesParams = new QueryPurchasesParams(builder);
            billingClient.queryPurchasesAsync(queryPurchasesParams, new PurchaseResponseHandler(this.worker));
        }
        catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    @Override
    public final void onResponse(JSONObject response) {
    }

    @Override
    public final void onError(VolleyError requestError) {
    }
}
