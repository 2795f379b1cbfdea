// Stand-in for Play Billing's PurchasesResponseListener (result of a purchases query).
package com.android.billingclient.api;

import java.util.List;

public interface PurchasesResponseListener {
    void onQueryPurchasesResponse(BillingResult billingResult, List list);
}
