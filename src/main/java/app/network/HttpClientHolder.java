package app.network;

import android.os.Handler;
import android.os.Looper;

import app.support.TaggedWrapper;

import core.Holder;

/** The app's one HTTP client: a request queue whose replies are delivered on the main thread. */
public final class HttpClientHolder {
    public static final HttpClientHolder instance = new HttpClientHolder();

    private U0.k_2 requestQueue;

    public synchronized U0.k_2 requestQueue() {
        if (requestQueue == null) {
            requestQueue = new U0.k_2(new TaggedWrapper(new Handler(Looper.getMainLooper())));
        }
        return requestQueue;
    }

    public Holder newRequest() {
        return new Holder(requestQueue());
    }
}
