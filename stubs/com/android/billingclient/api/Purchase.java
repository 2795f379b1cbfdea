// Stand-in for Play Billing's Purchase: a purchase held as its JSON record.
package com.android.billingclient.api;

import java.util.Collections;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public final class Purchase {
    /** The purchase record: orderId, productId, purchaseTime, purchaseToken, purchaseState, acknowledged. */
    public final JSONObject c;

    public Purchase(String json) throws JSONException {
        this.c = new JSONObject(json);
    }

    /** Order id. */
    public final String a() {
        return c.optString("orderId");
    }

    /** Product ids. */
    public final List<String> b() {
        return Collections.singletonList(c.optString("productId"));
    }

    /** Purchase state (1 purchased). */
    public final int c() {
        // Returns the raw field, while Play Billing's getPurchaseState maps a raw 4 to PENDING (2)
        // and anything else to PURCHASED (1).
        return c.optInt("purchaseState", 1);
    }

    public final long d() {
        return getPurchaseTime();
    }

    public final String e() {
        return getPurchaseToken();
    }

    public final long getPurchaseTime() {
        return c.optLong("purchaseTime");
    }

    public final String getPurchaseToken() {
        return c.optString("purchaseToken", null);
    }
}
