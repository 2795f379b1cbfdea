/*
 * Serves two roles: a per-request sender bound to the shared queue, and a view binding for the
 * main screen's app bar that bind makes with no queue. As a sender, one JsonResponseListener
 * handles both success and error and reports to the callback field, so callback must be set before
 * send. The finished listener takes itself back off the queue's list once its request ends.
 */
package core;

import api.JsonResponseListener;

import app.network.JsonRequest;
import app.network.RequestFinishedCallback;
import app.network.ResponseListener;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.galnerex.baccarat.live.R;

import java.util.Map;
import com.android.volley.RequestQueue;
import com.android.volley.Request;

/**
 * One request to the service: set callback, then send posts the parameters as a form and hands
 * the JSON reply (or the error) to the callback on the main thread.
 */
public final class Holder {
    public ResponseListener callback;
    public final JsonResponseListener responseListener = new JsonResponseListener(this, 1);
    /**
     * This is the same object as responseListener, so one listener sees both outcomes.
     */
    public final JsonResponseListener errorListener = responseListener;
    public RequestQueue requestQueue;
    /** Unregisters itself from the queue once the request it was registered for has finished. */
    public final RequestFinishedCallback finishedListener = new RequestFinishedCallback() {
        @Override
        public void onRequestFinished(Request request) {
            // Synchronized on the list itself, so the removal cannot interleave with other changes
            // made under that lock.
            synchronized (requestQueue.finishedListeners) {
                requestQueue.finishedListeners.remove(this);
            }
        }
    };

    public Holder(RequestQueue requestQueue) {
        this.requestQueue = requestQueue;
    }

    /** Binding role: the app bar of the main screen, its message view and toolbar. */
    public View root;
    public TextView message;
    public Toolbar toolbar;

    public static Holder bind(View view) {
        // A binding Holder has a null queue, so send must never be called on it.
        Holder binding = new Holder(null);
        binding.root = view;
        binding.message = view.findViewById(R.id.message);
        binding.toolbar = view.findViewById(R.id.toolbar);
        return binding;
    }

    public void send(String url, Map<String, ?> params) {
        // Each call queues a new request with the same listeners, so calling send twice delivers
        // two replies to the same callback.
        requestQueue.add(new JsonRequest(url, responseListener, errorListener, params));
    }
}
