// Stand-in for Volley's DefaultRetryPolicy: a holds the request timeout in milliseconds.
package com.android.volley;

public final class DefaultRetryPolicy {
    public final int a;

    public DefaultRetryPolicy(int timeoutMs) {
        this.a = timeoutMs;
    }
}
