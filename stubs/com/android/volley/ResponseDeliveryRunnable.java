// Stand-in for Volley's response delivery runnable: runs a DispatchTask of the given kind (kind 4 hands a response to its request's listener).
package com.android.volley;

import app.work.DispatchTask;

public final class ResponseDeliveryRunnable implements Runnable {
    public final DispatchTask task;

    public ResponseDeliveryRunnable(Object request, Object response, Object callback, int kind, int unused) {
        this.task = new DispatchTask(request, response, callback, kind, unused);
    }

    @Override
    public void run() {
        task.run();
    }
}
