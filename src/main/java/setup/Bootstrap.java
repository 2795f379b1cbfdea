/*
 * Touches the shared HTTP client's request queue once, so it is ready before the first requests.
 */
package setup;

import app.network.HttpClientHolder;

/**
 * Runs in MainActivity's constructor, after the service URLs are set: gets the HTTP client's
 * request queue ready for the first requests of onCreate.
 */
public final class Bootstrap {
    public static void prepare() {
        HttpClientHolder.instance.requestQueue();
    }
}
