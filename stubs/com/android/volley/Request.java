// Stand-in for Volley's Request: a POST to url; errorListenerLock and listenerLock guard the error and success listeners.
package com.android.volley;

import api.JsonResponseListener;

import java.util.Map;

public abstract class Request {
    public final String url;
    public final Object errorListenerLock = new Object();
    public final Object listenerLock = new Object();
    public JsonResponseListener errorListener;
    public SuccessListener listener;
    /** Set once the response has been handed to the delivery. */
    public boolean responseDelivered;
    public boolean shouldCache = true;
    public DefaultRetryPolicy retryPolicy;
    public RequestQueue queue;

    protected Request(String url, SuccessListener listener, JsonResponseListener errorListener) {
        this.url = url;
        this.listener = listener;
        this.errorListener = errorListener;
    }

    /** The form parameters posted with the request. */
    public abstract Map<String, ?> getParams();

    /** Marks a step of the request's life (Volley's debug event log). */
    public void addMarker(String marker) {
    }

    /** Ends the request and tells the queue's finished listeners. */
    public void finish(String marker) {
        addMarker(marker);
        if (queue != null) {
            queue.finish(this);
        }
    }
}
