// Stand-in for Play Billing's pending-purchases option handed to BillingClient.Builder.
package com.android.billingclient.api;

public final class zzcn {
}
