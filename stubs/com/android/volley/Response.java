// Stand-in for Volley's Response: the parsed result a, or the error c; d marks an intermediate response.
package com.android.volley;


import com.android.volley.VolleyError;
public final class Response {
    public final Object a;
    public final VolleyError c;
    public boolean d;

    public Response(Object result, VolleyError error) {
        this.a = result;
        this.c = error;
    }
}
