// Stand-in for a cloud message: k the intent it arrived in.
package com.google.android.gms.cloudmessaging;

import android.content.Intent;

public class CloudMessage {
    public final Intent k;

    public CloudMessage(Intent intent) {
        this.k = intent;
    }
}
