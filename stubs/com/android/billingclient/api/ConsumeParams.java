// Stand-in for Play Billing's ConsumeParams: the token of the purchase to consume.
package com.android.billingclient.api;

public final class ConsumeParams {
    public String a;

    public ConsumeParams(int unused) {
    }
}
