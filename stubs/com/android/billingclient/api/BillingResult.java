// Stand-in for Play Billing's BillingResult: the response code of a billing call.
package com.android.billingclient.api;

public final class BillingResult {
    /** Response code: 0 OK, 1 user cancelled, 7 already owned, 8 not owned, ... */
    public final int a;

    public BillingResult(int responseCode) {
        this.a = responseCode;
    }
}
