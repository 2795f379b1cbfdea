// Stand-in for Play Billing's ProductDetails: a product the store knows.
package com.android.billingclient.api;

public final class ProductDetails {
    /** Product id. */
    public final String c;

    public ProductDetails(String productId) {
        this.c = productId;
    }
}
