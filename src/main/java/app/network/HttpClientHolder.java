/*
 * Lazily creates one shared request queue on first use and hands out a Holder bound to it for each
 * request.
 */
package app.network;

import android.os.Handler;
import android.os.Looper;

import app.support.TaggedWrapper;

import core.Holder;
import com.android.volley.RequestQueue;

/** The app's one HTTP client: a request queue whose replies are delivered on the main thread. */
public final class HttpClientHolder {
    public static final HttpClientHolder instance = new HttpClientHolder();

    private RequestQueue requestQueue;

    /**
     * Synchronized, so concurrent first calls still create only one queue.
     */
    public synchronized RequestQueue requestQueue() {
        if (requestQueue == null) {
            // Delivery goes through a Handler on the main looper, which is why reply callbacks run
            // on the UI thread.
            requestQueue = new RequestQueue(new TaggedWrapper(new Handler(Looper.getMainLooper())));
        }
        return requestQueue;
    }

    public Holder newRequest() {
        // Each call returns a fresh Holder that shares the single queue.
        return new Holder(requestQueue());
    }
}
