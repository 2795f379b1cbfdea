// Stand-in for Play Billing's BillingFlowParams: the product a purchase flow is for.
package com.android.billingclient.api;

public final class BillingFlowParams {
    public final ProductDetails productDetails;

    public BillingFlowParams(ProductDetails productDetails) {
        this.productDetails = productDetails;
    }
}
