// Stand-in for a request to the Play services messaging service: its id and its data.
package com.google.android.gms.cloudmessaging;

import android.os.Bundle;

public class MessengerRequest {
    public final int id;
    public final Bundle data;

    public MessengerRequest(int id, int what, Bundle data, int kind) {
        this.id = id;
        this.data = data;
    }
}
