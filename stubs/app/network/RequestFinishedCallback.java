// Stand-in for Volley's RequestQueue.RequestFinishedListener.
package app.network;

public interface RequestFinishedCallback {
    void onRequestFinished(V0.i_2 request);
}
