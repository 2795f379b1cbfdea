/*
 * One listener class serves every button of the subscription screen, and the variant chosen at
 * construction decides the action. The selection variants record a product id and set pendingMode
 * to 1. Confirm checks that some option is ticked, then posts message 2 to the screen's action
 * handler, which carries the flow on.
 */
package app.purchase.ui;

import android.view.View;
import android.widget.RadioButton;

import com.galnerex.casino.R;

/**
 * Clicks of the subscription screen: 0 opens the PayPal page, 1 confirms the selected plan (query
 * its product, then the purchase flow), 2 to 5 select one day, three days, ten days or the trial.
 */
public final class OptionClickListener implements View.OnClickListener {
    /**
     * Indexed by variant minus 2, in the same order as the radio buttons in onClick.
     */
    private static final String[] PRODUCTS = {"one.day", "three.days", "ten.days", "one.trial"};

    public final SubscriptionFragment owner;
    public final int variant;

    public OptionClickListener(SubscriptionFragment owner, int variant) {
        this.owner = owner;
        this.variant = variant;
    }

    @Override
    public void onClick(View view) {
        if (variant == 0) {
            owner.openPaypalPage();
            return;
        }
        RadioButton[] options = {owner.binding.oneDayOption, owner.binding.threeDaysOption, owner.binding.tenDaysOption, owner.binding.trialOption};
        if (variant == 1) {
            // Confirm needs at least one ticked option; otherwise a prompt is shown and no message
            // is sent.
            boolean selected = false;
            for (RadioButton option : options) {
                selected |= option.isChecked();
            }
            if (!selected) {
                owner.showMessage(owner.getString(R.string.app_subscription_option_selection));
                return;
            }
            // Details from an earlier choice are dropped before message 2 is posted.
            owner.productDetails = null;
            owner.actionHandler.sendEmptyMessage(2);
            return;
        }
        // the trial sits outside the plans' radio group, so the other choices are cleared here
        for (int i = 0; i < options.length; i++) {
            // Exactly one button ends up checked. For example, variant 4 checks index 2, the
            // ten-day option, and unchecks the other three.
            options[i].setChecked(i == variant - 2);
        }
        // variant must be 2 to 5 here, so 2 maps to one.day and 5 to one.trial.
        owner.productId = PRODUCTS[variant - 2];
        owner.pendingMode = 1;
    }
}
