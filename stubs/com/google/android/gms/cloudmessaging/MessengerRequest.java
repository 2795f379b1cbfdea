// Stand-in for a request to the Play services messaging service: its id and its data.
package com.google.android.gms.cloudmessaging;

import android.os.Bundle;

public class MessengerRequest {
    public final int a;
    public final Bundle c;

    public MessengerRequest(int id, int what, Bundle data, int kind) {
        this.a = id;
        this.c = data;
    }
}
