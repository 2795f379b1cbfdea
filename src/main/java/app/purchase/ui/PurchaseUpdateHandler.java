/*
 * Handles purchase updates for a SubscriptionFragment. On a 0 result with a list, each purchase
 * whose a() contains "GPA" is reported. With owner.pendingMode 1 it goes through sendInAppPurchase
 * and is then posted to restoreHandler or purchaseHandler; otherwise it goes only through
 * sendSubscriptionPurchase. Any other outcome is written to the fragment's status text as a code
 * and a description.
 */
package app.purchase.ui;

import android.os.Message;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.galnerex.casino.android.BaseApplication;

import java.util.List;

public final class PurchaseUpdateHandler
implements PurchasesUpdatedListener {
    public final SubscriptionFragment owner;

    public PurchaseUpdateHandler(SubscriptionFragment subscriptionFragment) {
        this.owner = subscriptionFragment;
    }

    @Override
    public final void onPurchasesUpdated(BillingResult billingResult, List list) {
        try {
            int responseCode = billingResult.a;
            if (responseCode == 0 && list != null) {
                for (Purchase purchase : (List<Purchase>) list) {
                    if (!purchase.a().contains("GPA")) continue;
                    // Only ids containing "one.trial" go to restoreHandler. Every other id in this
                    // mode, trial or not, goes to purchaseHandler. Both are posted with what 0 and
                    // the purchase as obj.
                    if (this.owner.pendingMode == 1) {
                        SubscriptionFragment.sendInAppPurchase(this.owner, purchase.a(), purchase.c(), purchase.getPurchaseTime(), purchase.getPurchaseToken(), (String) purchase.b().get(0), billingResult.a);
                        if (((String) purchase.b().get(0)).contains("one.trial")) {
                            Message message = this.owner.restoreHandler.obtainMessage(0);
                            message.obj = purchase;
                            this.owner.restoreHandler.sendMessage(message);
                            continue;
                        }
                        Message message = this.owner.purchaseHandler.obtainMessage(0);
                        message.obj = purchase;
                        this.owner.purchaseHandler.sendMessage(message);
                        continue;
                    }
                    // Any pendingMode other than 1 is reported as a subscription and posted to no
                    // handler.
                    SubscriptionFragment.sendSubscriptionPurchase(this.owner, purchase.a(), purchase.c(), purchase.getPurchaseTime(), purchase.getPurchaseToken(), (String) purchase.b().get(0), billingResult.a);
                }
                return;
            }
            // Code 1 shows a string resource. A 0 result with a null list skips both branches and
            // reaches the table below, showing "(0) Success".
            if (responseCode == 1) {
                this.owner.binding.statusText.setVisibility(0);
                this.owner.showMessage(BaseApplication.instance.getString(2131951654));
                return;
            }
            // Unlisted codes give null, which string concatenation prints as "null". Code 1 never
            // reaches this table because it returned above. For example, code 7 shows "(7) Failure
            // to purchase since item is already owned."
            String description = responseCode == 3 ? "Billing API version is not supported for the type requested"
                    : responseCode == 5 ? "Invalid arguments provided to the API."
                    : responseCode == 6 ? "Fatal error during the API action."
                    : responseCode == -2 ? "Requested feature is not supported by Play Store on the current device."
                    : responseCode == 7 ? "Failure to purchase since item is already owned."
                    : responseCode == 8 ? "Failure to consume since item is not owned."
                    : responseCode == 4 ? "Invalid arguments provided to the API."
                    : responseCode == 0 ? "Success"
                    : responseCode == -1 ? "Play Store service is not connected now - potentially transient state."
                    : responseCode == -3 ? "The request has reached the maximum timeout before Google Play responds."
                    : responseCode == 2 ? "Network connection is down."
                    : responseCode == 1 ? "User pressed back or canceled a dialog." : null;
            String text = "(" + responseCode + ") " + description;
            this.owner.binding.statusText.setText(text);
            this.owner.binding.statusText.setVisibility(0);
            return;
        }
        catch (Exception exception) {
            exception.printStackTrace();
            return;
        }
    }
}
