// Stand-in for Volley's VolleyError: a failed request (no connection, timeout or an HTTP error status).
package com.android.volley;

public class VolleyError extends Exception {
    public VolleyError(String message) {
        super(message);
    }

    public VolleyError(Throwable cause) {
        super(cause.toString(), cause);
    }
}
