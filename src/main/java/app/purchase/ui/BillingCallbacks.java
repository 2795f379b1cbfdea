/*
 * Billing callbacks for a SubscriptionFragment that turn query, product-detail, setup and server
 * responses into fragment state, handler messages and on-screen text. Each purchase from a query
 * is reported through SubscriptionFragment.sendInAppPurchase and then posted to one of the
 * fragment's handlers: restoreHandler for trials still inside their window and purchaseHandler for
 * the rest. An empty query result stops the fragment's timer task. Product details fill
 * owner.productDetails and drive owner.actionHandler, and JSON replies carrying a resultCode
 * become text passed to owner.showMessage.
 */
package app.purchase.ui;

import android.content.Context;
import android.os.Message;
import android.widget.TextView;
import android.widget.Toast;

import app.compat.ColorCompat;
import app.compat.CompatLock;
import app.network.ResponseListener;
import com.android.volley.VolleyError;

import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.ProductDetailsResponseListener;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesResponseListener;
import com.galnerex.casino.android.BaseApplication;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public final class BillingCallbacks
implements ProductDetailsResponseListener,
ResponseListener,
PurchasesResponseListener,
BillingClientStateListener {
    public final int variant;
    public final SubscriptionFragment owner;

    public BillingCallbacks(SubscriptionFragment subscriptionFragment, int variant) {
        this.variant = variant;
        this.owner = subscriptionFragment;
    }

    @Override
    public final void onQueryPurchasesResponse(BillingResult billingResult, List list) {
        try {
            // An empty or null list stops the fragment's timer task whatever the result code. It
            // also resets the retry count and drops the timer task reference.
            if (list == null || list.size() == 0) {
                this.owner.retryCount = 0;
                this.owner.timerTask.cancel();
                this.owner.timerTask = null;
                return;
            }
            // With a non-empty list and a result other than 0, nothing is done.
            if (billingResult.a == 0) {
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
                        long elapsed = System.currentTimeMillis() - purchase.getPurchaseTime();
                        long trialLength = days * 86400000;
                        // Expired trials are skipped without being reported. For example, a "week"
                        // trial bought 8 days ago has 691,200,000 ms elapsed against 604,800,000
                        // ms allowed.
                        if (elapsed >= trialLength) continue;
                        SubscriptionFragment.sendInAppPurchase(this.owner, purchase.a(), purchase.c(), purchase.getPurchaseTime(), purchase.getPurchaseToken(), (String) purchase.b().get(0), billingResult.a);
                        // Trials still inside their window are posted with what 0 and the purchase
                        // as obj to restoreHandler. Other purchases go the same way to
                        // purchaseHandler below.
                        Message message = this.owner.restoreHandler.obtainMessage(0);
                        message.obj = purchase;
                        this.owner.restoreHandler.sendMessage(message);
                        continue;
                    }
                    SubscriptionFragment.sendInAppPurchase(this.owner, purchase.a(), purchase.c(), purchase.getPurchaseTime(), purchase.getPurchaseToken(), (String) purchase.b().get(0), billingResult.a);
                    Message message = this.owner.purchaseHandler.obtainMessage(0);
                    message.obj = purchase;
                    this.owner.purchaseHandler.sendMessage(message);
                }
            }
        }
        catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    @Override
    public final void onProductDetailsResponse(BillingResult billingResult, ArrayList list) {
        try {
            if (billingResult.a == 0) {
                for (ProductDetails details : (ArrayList<ProductDetails>) list) {
                    String productId = details.c;
                    // Compares details.c with owner.productId. If several match, the last one
                    // wins. If none match, productDetails keeps its old value, and actionHandler
                    // still gets message 0.
                    if (this.owner.productId.equals(productId)) {
                        this.owner.productDetails = details;
                    }
                }
                this.owner.actionHandler.sendEmptyMessage(0);
                return;
            }
            // give up after too many failed queries
            if (++this.owner.timestamp > 10000L) {
                this.owner.binding.statusText.setText(2131951814);
                TextView statusText = this.owner.binding.statusText;
                Context context = this.owner.getContext();
                Object lock = CompatLock.LOCK;
                statusText.setTextColor(ColorCompat.getColor(context, android.R.color.holo_red_light));
                return;
            }
            this.owner.actionHandler.sendEmptyMessage(2);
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
        try {
            // Nothing is shown once the fragment is detached or has no activity.
            if (this.owner.getActivity() == null || !this.owner.isAdded()) {
                return;
            }
            if (billingResult.a != 0) {
                Context context = BaseApplication.instance;
                // A non-zero setup result shows a long toast built from the application context.
                Toast.makeText(context, context.getString(2131951666), 1).show();
            }
        }
        catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    @Override
    public final void onResponse(JSONObject response) {
        String text = "";
        try {
            int resultCode = response.getInt("resultCode");
            // A positive code and -100 pick different string resources, and 0 returns without
            // showing anything. Any other negative code leaves text empty, so showMessage receives
            // an empty string.
            if (resultCode > 0) {
                text = BaseApplication.instance.getString(2131951664);
            } else {
                if (resultCode == 0) {
                    return;
                }
                if (resultCode == -100) {
                    text = BaseApplication.instance.getString(2131951656);
                }
            }
        }
        catch (Exception exception) {
            // A missing or non-integer resultCode lands here. A short toast shows a fallback
            // string, and the same text is then also passed to showMessage.
            exception.printStackTrace();
            text = BaseApplication.instance.getString(2131951866);
            Toast.makeText(BaseApplication.instance, text, 0).show();
        }
        int mode = SubscriptionFragment.DEFAULT_MODE;
        this.owner.showMessage(text);
    }

    @Override
    public final void onError(VolleyError requestError) {
    }
}
