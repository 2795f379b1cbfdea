// Stand-in for Volley's Response.Listener (the success listener a request holds).
package com.android.volley;

public interface SuccessListener {
}
