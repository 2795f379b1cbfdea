// Stand-in for Play Billing's BillingClient: a local store that knows four in-app products and answers unpaid.
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONException;

/**
 * Holds no purchase of its own: a flow ends user-cancelled and queries return nothing, unless a
 * test has placed a purchase with {@link #addPurchase}; that purchase is then owned until consumed.
 * Results arrive on the main looper, as the store delivers them.
 */
public class BillingClient {
    public static final List<String> IN_APP_PRODUCTS = Arrays.asList("one.day", "three.days", "ten.days", "one.trial");
    static final List<Purchase> owned = new ArrayList<>();

    private final PurchasesUpdatedListener purchasesListener;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private boolean ready;

    BillingClient(Builder builder) {
        this.purchasesListener = builder.c;
    }

    /** Test hook: the account now owns this purchase; the next query or flow for it returns it. */
    public static void addPurchase(Purchase purchase) {
        synchronized (owned) {
            owned.add(purchase);
        }
    }

    /** Test hook: the purchases the account still owns. */
    public static List<Purchase> ownedPurchases() {
        synchronized (owned) {
            return new ArrayList<>(owned);
        }
    }

    /** Test hook: forget every purchase. */
    public static void clearPurchases() {
        synchronized (owned) {
            owned.clear();
        }
    }

    public final boolean d() {
        return ready;
    }

    public final boolean isReady() {
        return ready;
    }

    public final void h(BillingClientStateListener listener) {
        // Ready at once, before the setup callback runs; the real client is ready only once the
        // store service binds.
        ready = true;
        mainHandler.post(() -> listener.onBillingSetupFinished(new BillingResult(0)));
    }

    public final void startConnection(BillingClientStateListener listener) {
        h(listener);
    }

    /** Ends the connection; later calls answer SERVICE_DISCONNECTED (-1). */
    public final void c() {
        ready = false;
    }

    public final void f(QueryProductDetailsParams params, ProductDetailsResponseListener listener) {
        ArrayList<ProductDetails> details = new ArrayList<>();
        for (QueryProductDetailsParams.Product product : params.a) {
            if (IN_APP_PRODUCTS.contains(product.a) && "inapp".equals(product.b)) {
                details.add(new ProductDetails(product.a));
            }
        }
        // Details are listed even when not ready, alongside the -1 code, while the real client
        // gives an empty list then.
        BillingResult result = new BillingResult(ready ? 0 : -1);
        mainHandler.post(() -> listener.onProductDetailsResponse(result, details));
    }

    public final void g(QueryPurchasesParams params, PurchasesResponseListener listener) {
        ArrayList<Purchase> found = new ArrayList<>();
        if (ready && "inapp".equals(params.a)) {
            synchronized (owned) {
                found.addAll(owned);
            }
        }
        BillingResult result = new BillingResult(ready ? 0 : -1);
        mainHandler.post(() -> listener.onQueryPurchasesResponse(result, found));
    }

    public final void queryPurchasesAsync(QueryPurchasesParams params, PurchasesResponseListener listener) {
        g(params, listener);
    }

    /** Starts a purchase flow: an owned purchase of the product comes back, otherwise the user cancels. */
    public final BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        if (!ready) {
            return new BillingResult(-1);
        }
        // An owned product comes back as a fresh OK purchase, while the store answers
        // ITEM_ALREADY_OWNED (7) when an unconsumed in-app product is bought again.
        Purchase bought = find(params.productDetails.c, null);
        mainHandler.post(() -> {
            if (bought == null) {
                purchasesListener.onPurchasesUpdated(new BillingResult(1), null);
            } else {
                purchasesListener.onPurchasesUpdated(new BillingResult(0), Arrays.asList(bought));
            }
        });
        return new BillingResult(0);
    }

    public final void consumeAsync(ConsumeParams params, ConsumeResponseListener listener) {
        int code = -1;
        if (ready) {
            Purchase purchase = find(null, params.a);
            code = purchase == null ? 8 : 0;
            synchronized (owned) {
                owned.remove(purchase);
            }
        }
        BillingResult result = new BillingResult(code);
        mainHandler.post(() -> listener.onConsumeResponse(result, params.a));
    }

    public final void acknowledgePurchase(AcknowledgePurchaseParams params, AcknowledgePurchaseResponseListener listener) {
        int code = -1;
        if (ready) {
            Purchase purchase = find(null, params.a);
            code = purchase == null ? 8 : 0;
            try {
                if (purchase != null) purchase.c.put("acknowledged", true);
            } catch (JSONException e) {
                code = 6;
            }
        }
        BillingResult result = new BillingResult(code);
        mainHandler.post(() -> listener.onAcknowledgePurchaseResponse(result));
    }

    private static Purchase find(String productId, String token) {
        synchronized (owned) {
            for (Purchase purchase : owned) {
                if (purchase.b().get(0).equals(productId) || purchase.getPurchaseToken() != null && purchase.getPurchaseToken().equals(token)) {
                    return purchase;
                }
            }
        }
        return null;
    }

    public static final class Builder {
        public zzcn a;
        public PurchasesUpdatedListener c;

        public Builder(Context context) {
        }

        public final BillingClient a() {
            // Builds without checks, while Play Billing's build throws when no purchases listener
            // or pending purchases support was set.
            return new BillingClient(this);
        }

        public final BillingClient build() {
            return a();
        }
    }
}
