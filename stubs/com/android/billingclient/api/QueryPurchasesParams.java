// Stand-in for Play Billing's QueryPurchasesParams: the product type ("inapp" or "subs") to query.
package com.android.billingclient.api;

public final class QueryPurchasesParams {
    public final String a;

    public QueryPurchasesParams(Builder builder) {
        this.a = builder.a;
    }

    public static final class Builder {
        public String a;

        public Builder(int unused) {
        }
    }
}
