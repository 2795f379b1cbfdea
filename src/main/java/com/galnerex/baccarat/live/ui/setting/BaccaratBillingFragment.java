/*
 * Adds nothing to SubscriptionFragment; its one override just calls the parent's onViewCreated, so
 * all behaviour is inherited.
 */
package com.galnerex.baccarat.live.ui.setting;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;

import app.purchase.ui.SubscriptionFragment;

public class BaccaratBillingFragment extends SubscriptionFragment {

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }
}
