// Stand-in for Volley's RequestQueue.RequestFinishedListener.
package app.network;

import com.android.volley.Request;

public interface RequestFinishedCallback {
    void onRequestFinished(Request request);
}
