// Stand-in for the Play services messaging client (no Play services here: a request is kept and answered at once); nextId is the next request id.
package com.google.android.gms.cloudmessaging;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.common.internal.ServiceHelpers;

public class MessengerIpcClient {
    public static MessengerIpcClient instance;

    public int nextId;
    public final List<MessengerRequest> sent = new ArrayList<>();

    public static synchronized MessengerIpcClient getInstance(Context context) {
        if (instance == null) {
            instance = new MessengerIpcClient();
        }
        return instance;
    }

    public synchronized Task send(MessengerRequest request) {
        sent.add(request);
        return ServiceHelpers.t(null);
    }
}
