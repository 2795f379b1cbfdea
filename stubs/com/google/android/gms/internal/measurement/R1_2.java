// Stand-in for a merged library helper: kind 0 the update-service provider of the update graph, kind 1 the retry worker's acknowledge listener.
package com.google.android.gms.internal.measurement;

import android.content.Context;

import app.billing.PurchaseResponseHandler;

import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.galnerex.casino.service.PurchaseRetryWork;

import providers.ValueSource;
import com.google.android.play.core.appupdate.AppUpdateService;

public final class R1_2 implements AcknowledgePurchaseResponseListener, ValueSource {
    public final Object first;
    public final Object second;

    /** Kind 0: the update service, built on the context that contextSource provides. */
    public R1_2(ValueSource configSource, ValueSource contextSource, int kind) {
        this.first = configSource;
        this.second = contextSource;
    }

    public R1_2(PurchaseResponseHandler handler, Purchase purchase) {
        this.first = handler;
        this.second = purchase;
    }

    @Override
    public Object a() {
        return new AppUpdateService((Context) ((ValueSource) second).a());
    }

    /** Reports the purchase again with the acknowledge result code, as the consume listener does. */
    @Override
    public void onAcknowledgePurchaseResponse(BillingResult billingResult) {
        Purchase purchase = (Purchase) second;
        PurchaseRetryWork.sendPurchaseHistory(((PurchaseResponseHandler) first).worker, purchase.a(), purchase.c(), purchase.getPurchaseTime(), purchase.getPurchaseToken(), purchase.b().get(0), billingResult.a);
    }
}
