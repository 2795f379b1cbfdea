/*
 * A callback pair for a request's outcome, receiving either the parsed body or the Volley error.
 */
package app.network;

import org.json.JSONObject;
import com.android.volley.VolleyError;

/** Receives a request's reply on the main thread: its JSON body (null if not JSON) or the error. */
public interface ResponseListener {
    void onResponse(JSONObject response);

    void onError(VolleyError error);
}
