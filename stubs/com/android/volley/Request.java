// Stand-in for Volley's Request: a POST to url; o and x are the locks of the error listener p and the success listener y.
package com.android.volley;

import api.JsonResponseListener;

import java.util.Map;

public abstract class Request {
    public final String url;
    public final Object o = new Object();
    public final Object x = new Object();
    public JsonResponseListener p;
    public SuccessListener y;
    /** Set once the response has been handed to the delivery. */
    public boolean t;
    public boolean shouldCache = true;
    public DefaultRetryPolicy retryPolicy;
    public RequestQueue queue;

    protected Request(String url, SuccessListener listener, JsonResponseListener errorListener) {
        this.url = url;
        this.y = listener;
        this.p = errorListener;
    }

    /** The form parameters posted with the request. */
    public abstract Map<String, ?> getParams();

    /** Marks a step of the request's life (Volley's debug event log). */
    public void a(String marker) {
    }

    /** Ends the request and tells the queue's finished listeners. */
    public void d(String marker) {
        a(marker);
        if (queue != null) {
            queue.finish(this);
        }
    }
}
