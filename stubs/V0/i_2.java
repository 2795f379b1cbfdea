// Stand-in for Volley's Request: a POST to url; o and x are the locks of the error listener p and the success listener y.
package V0;

import api.JsonResponseListener;

import java.util.Map;

public abstract class i_2 {
    public final String url;
    public final Object o = new Object();
    public final Object x = new Object();
    public JsonResponseListener p;
    public U0.l_2 y;
    /** Set once the response has been handed to the delivery. */
    public boolean t;
    public boolean shouldCache = true;
    public L.u_2 retryPolicy;
    public U0.k_2 queue;

    protected i_2(String url, U0.l_2 listener, JsonResponseListener errorListener) {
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
